// Stand-in for the IntelliJ Platform.
package com.intellij.openapi.progress

interface ProgressIndicator
