/*
 * Holds one shared logger under a fixed category name for this package.
 */
package blame.inlay.impl

import com.intellij.openapi.diagnostic.Logger

object LoggerHolder {
  val logger: Logger = Logger.getInstance("#zielu.gittoolbox.blame.ui.inlay.212")
}
