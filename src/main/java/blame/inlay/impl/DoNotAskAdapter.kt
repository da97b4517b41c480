/*
 * Bridges the platform's do-not-ask dialog option to the module's own interface by forwarding the
 * remembered choice and the exit code.
 */
package blame.inlay.impl

import com.intellij.openapi.ui.DialogWrapper
import zielu.gittoolbox.module.ui.DoNotAsk

internal class DoNotAskAdapter(private val doNotAsk: DoNotAsk) : DialogWrapper.DoNotAskOption.Adapter() {
  override fun rememberChoice(selected: Boolean, exitCode: Int) {
    doNotAsk.rememberChoice(selected, exitCode)
  }
}
