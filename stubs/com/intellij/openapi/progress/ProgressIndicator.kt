// IntelliJ Platform stand-in.
package com.intellij.openapi.progress

/**
 * Empty here, unlike the platform interface, which declares the progress methods.
 */
interface ProgressIndicator
