// IntelliJ Platform stand-in.
package com.intellij.openapi.vcs.ui

interface RefreshableOnComponent
