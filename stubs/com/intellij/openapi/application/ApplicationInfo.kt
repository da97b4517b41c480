// IntelliJ Platform stand-in; -Dide.build sets the build.
package com.intellij.openapi.application

import com.intellij.openapi.util.BuildNumber

class ApplicationInfo(val build: BuildNumber) {
  companion object {
    /**
     * Unlike IntelliJ, this stub takes the build from the ide.build property.
     */
    fun getInstance(): ApplicationInfo {
      val build = System.getProperty("ide.build", "IC-212.5712.43")
      return ApplicationInfo(BuildNumber(build.substringAfter('-').substringBefore('.').toInt()))
    }
  }
}
