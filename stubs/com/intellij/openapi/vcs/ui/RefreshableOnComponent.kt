// Stand-in for the IntelliJ Platform.
package com.intellij.openapi.vcs.ui

interface RefreshableOnComponent
