// Stand-in for the IntelliJ Platform.
package com.intellij.openapi.diagnostic

class Logger(val category: String) {
  companion object {
    fun getInstance(category: String): Logger = Logger(category)
  }
}
