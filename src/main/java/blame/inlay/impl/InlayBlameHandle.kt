/*
 * Wraps a created blame inlay so callers can invalidate its cached rendering or repaint it.
 */
package blame.inlay.impl

import com.intellij.openapi.Disposable
import com.intellij.openapi.editor.Inlay
import com.intellij.openapi.util.Disposer
import zielu.gittoolbox.module.ui.blame.BlameInlay

class InlayBlameHandle(private val inlay: Inlay<BlameInlayRenderer>) : BlameInlay {
  init {
    // Registering the inlay as a child means that disposing the handle through Disposer also
    // disposes the inlay, even though dispose itself does nothing.
    Disposer.register(this, inlay)
  }

  override fun invalidate() {
    inlay.renderer.invalidate()
  }

  override fun repaint() {
    inlay.repaint()
  }

  override fun dispose() {
    // do nothing
  }
}
