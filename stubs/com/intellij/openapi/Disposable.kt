// Stand-in for the IntelliJ Platform.
package com.intellij.openapi

interface Disposable {
  fun dispose()
}
