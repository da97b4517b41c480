// IntelliJ Platform stand-in.
package com.intellij.openapi.diagnostic

class Logger {
  companion object {
    /**
     * The category is ignored in this stub, while IntelliJ returns a logger for it.
     */
    fun getInstance(category: String): Logger = Logger()
  }
}
