/*
 * Creates an editor inlay that shows blame text for one line and wraps it in a handle. The
 * location setting picks between a block element and an after-line-end element, and the same
 * renderer draws the text in both cases. If the inlay model returns null, addInlay returns null as
 * well.
 */
package blame.inlay.impl

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.InlayProperties
import zielu.gittoolbox.module.config.model.InlayBlameLocation
import zielu.gittoolbox.module.ui.blame.BlameInlay
import zielu.gittoolbox.module.ui.blame.BlameInlayApi
import zielu.gittoolbox.module.ui.blame.BlameInlayApiInput
import zielu.gittoolbox.module.ui.blame.BlamePosition

class BlameInlayFactory : BlameInlayApi {
  override fun isRespectSoftWrapAvailable(): Boolean {
    return true
  }

  override fun addInlay(
    editor: Editor,
    blameText: String,
    position: BlamePosition,
    location: InlayBlameLocation,
    disableSoftWrapping: Boolean,
    input: BlameInlayApiInput
  ): BlameInlay? {
    val lineStartOffset = editor.document.getLineStartOffset(position.lineIndex)
    val renderer: BlameInlayRenderer = BlameInlayRenderer(blameText, location, input)
    // Both branches anchor at the start offset of the line. A block inlay is placed above the line
    // only for ABOVE and below it otherwise.
    if (location.getBlock()) {
      val inlay = editor.inlayModel.addBlockElement(
        lineStartOffset,
        true,
        location == InlayBlameLocation.ABOVE,
        InlayDefaults.BLOCK_PRIORITY,
        renderer
      )
      return inlay?.let { InlayBlameHandle(it) }
    } else {
      val inlay = editor.inlayModel.addAfterLineEndElement(
        lineStartOffset,
        InlayProperties()
          .disableSoftWrapping(disableSoftWrapping)
          .priority(InlayDefaults.LINE_END_PRIORITY)
          .relatesToPrecedingText(true),
        renderer
      )
      return inlay?.let { InlayBlameHandle(it) }
    }
  }
}
