// IntelliJ Platform stand-in.
package com.intellij.openapi.ui

abstract class MessageDialogBuilder<T : MessageDialogBuilder<T>> {
  var doNotAskOption: DialogWrapper.DoNotAskOption? = null

  @Suppress("UNCHECKED_CAST")
  fun doNotAsk(option: DialogWrapper.DoNotAskOption?): T = apply { doNotAskOption = option } as T

  class YesNo : MessageDialogBuilder<YesNo>()
}

abstract class DialogWrapper {
  interface DoNotAskOption {
    fun setToBeShown(toBeShown: Boolean, exitCode: Int)

    abstract class Adapter : DoNotAskOption {
      abstract fun rememberChoice(selected: Boolean, exitCode: Int)

      override fun setToBeShown(toBeShown: Boolean, exitCode: Int) {
        rememberChoice(!toBeShown, exitCode)
      }
    }
  }
}
