// GitToolBox stand-in, with the java.awt input that it hands in.
package zielu.gittoolbox.module.ui.blame

import com.intellij.openapi.Disposable
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.*
import com.intellij.openapi.editor.markup.*
import java.awt.*
import java.awt.geom.Rectangle2D
import zielu.gittoolbox.module.config.model.InlayBlameLocation

class BlamePosition(val lineIndex: Int)

class BlameMetrics(val text: String, val width: Int, val height: Int, val descent: Int, val leftShift: Int)

interface BlameInlay : Disposable {
  fun invalidate()

  fun repaint()
}

interface BlameInlayApi {
  fun isRespectSoftWrapAvailable(): Boolean

  fun addInlay(
    editor: Editor,
    blameText: String,
    position: BlamePosition,
    location: InlayBlameLocation,
    disableSoftWrapping: Boolean,
    input: BlameInlayApiInput
  ): BlameInlay?
}

interface BlameInlayGlyphPainter {
  fun invalidate()

  fun paintTextWithGlyphVectors(inlay: Inlay<*>, graphics: Graphics2D, x: Float, y: Float, text: String)
}

fun interface BlameInlayEffectPainter {
  fun paintTextEffect(
    graphics: Graphics2D, x: Double, region: Rectangle2D, metrics: BlameMetrics, type: EffectType, color: Color
  )
}

interface BlameInlayApiInput {
  fun createGlyphPainter(logger: Logger): BlameInlayGlyphPainter

  fun blameMetrics(inlay: Inlay<*>, text: String, font: Font): BlameMetrics

  fun textAttributes(inlay: Inlay<*>): TextAttributes

  fun updateTargetRegion(region: Rectangle2D)

  fun createEffectPainter(): BlameInlayEffectPainter
}

class AwtBlameInlayInput(private val attributes: TextAttributes) : BlameInlayApiInput {
  private var font: Font? = null
  var targetRegion: Rectangle2D? = null

  override fun createGlyphPainter(logger: Logger): BlameInlayGlyphPainter = object : BlameInlayGlyphPainter {
    override fun invalidate() {
    }

    override fun paintTextWithGlyphVectors(inlay: Inlay<*>, graphics: Graphics2D, x: Float, y: Float, text: String) {
      graphics.drawGlyphVector(font!!.createGlyphVector(graphics.fontRenderContext, text), x, y)
    }
  }

  override fun blameMetrics(inlay: Inlay<*>, text: String, font: Font): BlameMetrics {
    this.font = font
    val fontMetrics = Canvas().getFontMetrics(font)
    return BlameMetrics(text, fontMetrics.stringWidth(text), fontMetrics.height, fontMetrics.descent, 4)
  }

  override fun textAttributes(inlay: Inlay<*>): TextAttributes = attributes

  override fun updateTargetRegion(region: Rectangle2D) {
    targetRegion = region
  }

  override fun createEffectPainter(): BlameInlayEffectPainter =
    BlameInlayEffectPainter { graphics, x, region, metrics, _, color ->
      val y = (region.centerY + metrics.height / 2.0 - metrics.descent + 2).toInt()
      graphics.color = color
      graphics.drawLine(x.toInt(), y, x.toInt() + metrics.width, y)
    }
}
