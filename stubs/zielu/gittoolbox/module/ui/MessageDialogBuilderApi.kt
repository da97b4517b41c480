// GitToolBox stand-in.
package zielu.gittoolbox.module.ui

import com.intellij.openapi.ui.MessageDialogBuilder

fun interface DoNotAsk {
  fun rememberChoice(selected: Boolean, exitCode: Int)
}

interface MessageDialogBuilderApi {
  fun isAvailable(): Boolean

  fun <T : MessageDialogBuilder<T>> doNotAsk(builder: T, doNotAsk: DoNotAsk): T
}
