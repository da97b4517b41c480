/*
 * Measures blame text for the inlay model and paints it inside an editor inlay. Width, height and
 * painting all read metrics that are computed once from the text and font, then cached until
 * invalidate clears them. After a font or attribute change, invalidate has to run before the next
 * measure or paint. The glyph painter is built on first paint, and invalidate resets it only if it
 * already exists.
 */
package blame.inlay.impl

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorCustomElementRenderer
import com.intellij.openapi.editor.Inlay
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.EditorFontType
import com.intellij.openapi.editor.markup.EffectType
import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.geom.Rectangle2D
import zielu.gittoolbox.module.config.model.InlayBlameLocation
import zielu.gittoolbox.module.ui.blame.BlameInlayApiInput
import zielu.gittoolbox.module.ui.blame.BlameInlayGlyphPainter
import zielu.gittoolbox.module.ui.blame.BlameMetrics

class BlameInlayRenderer(
  private val text: String,
  private val location: InlayBlameLocation,
  private val input: BlameInlayApiInput
) : EditorCustomElementRenderer {

  /**
   * Cached measurements for the current text and font. Null until first needed, and null again
   * after invalidate.
   */
  private var metrics: BlameMetrics? = null
  /**
   * Created on first paint, with no locking around its creation.
   */
  private val glyphPainter: Lazy<BlameInlayGlyphPainter> = lazy(LazyThreadSafetyMode.NONE) {
    input.createGlyphPainter(logger)
  }

  fun invalidate() {
    metrics = null
    // This check keeps invalidate from creating a painter that has never been used.
    if (glyphPainter.isInitialized()) {
      glyphPainter.value.invalidate()
    }
  }

  private fun getMetrics(inlay: Inlay<*>): BlameMetrics {
    if (metrics == null) {
      val font = getFont(inlay)
      metrics = input.blameMetrics(inlay, text, font)
    }
    return metrics!!
  }

  /**
   * The font style comes from the input's text attributes. Block inlays get a fixed 10-point size,
   * while line-end inlays keep the size of the scheme font.
   */
  private fun getFont(inlay: Inlay<*>): Font {
    val font: Font = getColorsScheme(inlay).getFont(
      EditorFontType.forJavaStyle(getTextAttributes(inlay).fontType)
    )
    return if (location.getBlock()) {
      font.deriveFont(10f)
    } else {
      font
    }
  }

  private fun getTextAttributes(inlay: Inlay<*>): TextAttributes {
    return input.textAttributes(inlay)
  }

  private fun getColorsScheme(inlay: Inlay<*>): EditorColorsScheme {
    return inlay.editor.colorsScheme
  }

  override fun calcWidthInPixels(inlay: Inlay<*>): Int {
    val blameMetrics = getMetrics(inlay)
    // The width covers the left gap plus the text, which is why paint starts drawing at leftShift
    // from the region's left edge.
    return blameMetrics.leftShift + blameMetrics.width
  }

  override fun calcHeightInPixels(inlay: Inlay<*>): Int {
    return getMetrics(inlay).height
  }

  override fun paint(
    inlay: Inlay<*>,
    g: Graphics2D,
    targetRegion: Rectangle2D,
    surroundingAttributes: TextAttributes
  ) {
    input.updateTargetRegion(targetRegion)

    // The original font and color are restored at the end, so changes made here do not carry over
    // to later drawing on the same Graphics2D.
    val font = g.font
    val color = g.color
    val blameMetrics = getMetrics(inlay)
    val attributes = getTextAttributes(inlay)
    val backgroundColor = attributes.backgroundColor
    if (backgroundColor != null) {
      g.color = backgroundColor
      g.fillRect(
        targetRegion.x.toInt(), targetRegion.y.toInt(),
        targetRegion.width.toInt(), targetRegion.height.toInt()
      )
    }
    val foregroundColor = attributes.foregroundColor
    if (foregroundColor != null) {
      g.color = foregroundColor
    }
    val x = targetRegion.x.toFloat() + blameMetrics.leftShift.toFloat()
    val additional = targetRegion.height - blameMetrics.height
    // only surplus height is centered, a deficit is applied as is
    val offset = if (additional > 0) additional / 2.0 else additional
    // The baseline is the top plus the text height, minus the descent, plus the offset. Example
    // with 16 px text and a descent of 4: a 20 px region gives an offset of 2 and y = top + 14,
    // while a 14 px region gives -2 and y = top + 10.
    val y = (targetRegion.y + blameMetrics.height - blameMetrics.descent + offset).toFloat()
    paintText(inlay, g, x, y, blameMetrics.text)
    val effectType = attributes.effectType
    val effectColor = attributes.effectColor
    // An effect is drawn only when both its type and its color are set in the attributes.
    if (effectType != null && effectColor != null) {
      paintEffect(g, x.toDouble(), targetRegion, blameMetrics, effectType, effectColor)
    }
    g.font = font
    g.color = color
  }

  private fun paintText(
    inlay: Inlay<*>,
    graphics: Graphics2D,
    x: Float,
    y: Float,
    textToPaint: String
  ) {
    glyphPainter.value.paintTextWithGlyphVectors(inlay, graphics, x, y, textToPaint)
  }

  private fun paintEffect(
    graphics: Graphics2D, x: Double, region: Rectangle2D, blameMetrics: BlameMetrics,
    type: EffectType, color: Color
  ) {
    input.createEffectPainter().paintTextEffect(graphics, x, region, blameMetrics, type, color)
  }

  companion object {
    @Suppress("Deprecation")
    private val logger: Logger = LoggerHolder.logger
  }
}
