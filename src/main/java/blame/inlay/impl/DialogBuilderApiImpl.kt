/*
 * Attaches a do-not-ask option to message dialog builders through an adapter. It reports itself
 * available only when the IDE build's baseline version is at most 212.
 */
package blame.inlay.impl

import com.intellij.openapi.application.ApplicationInfo
import com.intellij.openapi.ui.MessageDialogBuilder
import zielu.gittoolbox.module.ui.DoNotAsk
import zielu.gittoolbox.module.ui.MessageDialogBuilderApi

class DialogBuilderApiImpl : MessageDialogBuilderApi {
  override fun isAvailable(): Boolean {
    return ApplicationInfo.getInstance().build.baselineVersion <= 212
  }

  override fun <T : MessageDialogBuilder<T>> doNotAsk(builder: T, doNotAsk: DoNotAsk): T {
    return builder.doNotAsk(DoNotAskAdapter(doNotAsk))
  }
}
