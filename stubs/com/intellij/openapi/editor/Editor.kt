// Stand-in for the IntelliJ Platform.
package com.intellij.openapi.editor

import com.intellij.openapi.Disposable
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.EditorFontType
import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage

class Editor(text: String) {
  val document: Document = Document(text)
  val inlayModel: InlayModel = InlayModel(this)
  val colorsScheme: EditorColorsScheme = EditorColorsScheme(Font(Font.MONOSPACED, Font.PLAIN, 14))
  val image: BufferedImage = BufferedImage(640, 40 * document.lines.size, BufferedImage.TYPE_INT_RGB)
  internal val graphics: Graphics2D = image.createGraphics()

  init {
    graphics.fillRect(0, 0, image.width, image.height)
    graphics.color = Color.BLACK
    graphics.font = colorsScheme.getFont(EditorFontType.PLAIN)
    document.lines.forEachIndexed { i, line -> graphics.drawString(line, 0, 40 * i + 36) }
  }
}

class Document(val text: String) {
  val lines: List<String> = text.lines()

  fun getLineStartOffset(line: Int): Int = lines.subList(0, line).sumOf { it.length + 1 }
}

class InlayProperties {
  var disableSoftWrapping: Boolean = false
  var priority: Int = 0
  var relatesToPrecedingText: Boolean = false

  fun disableSoftWrapping(value: Boolean): InlayProperties = apply { disableSoftWrapping = value }

  fun priority(value: Int): InlayProperties = apply { priority = value }

  fun relatesToPrecedingText(value: Boolean): InlayProperties = apply { relatesToPrecedingText = value }
}

interface EditorCustomElementRenderer {
  fun calcWidthInPixels(inlay: Inlay<*>): Int

  fun calcHeightInPixels(inlay: Inlay<*>): Int

  fun paint(inlay: Inlay<*>, g: Graphics2D, targetRegion: Rectangle2D, surroundingAttributes: TextAttributes)
}

class InlayModel(private val editor: Editor) {
  val inlays: MutableList<Inlay<*>> = mutableListOf()

  fun <T : EditorCustomElementRenderer> addBlockElement(
    offset: Int,
    relatesToPrecedingText: Boolean,
    showAbove: Boolean,
    priority: Int,
    renderer: T
  ): Inlay<T>? {
    val properties = InlayProperties().relatesToPrecedingText(relatesToPrecedingText).priority(priority)
    return Inlay(editor, offset, true, showAbove, properties, renderer).also { inlays.add(it) }
  }

  fun <T : EditorCustomElementRenderer> addAfterLineEndElement(
    offset: Int,
    properties: InlayProperties,
    renderer: T
  ): Inlay<T>? = Inlay(editor, offset, false, false, properties, renderer).also { inlays.add(it) }
}

class Inlay<T : EditorCustomElementRenderer>(
  val editor: Editor,
  val offset: Int,
  val isBlock: Boolean,
  val showAbove: Boolean,
  val properties: InlayProperties,
  val renderer: T
) : Disposable {
  override fun dispose() {
    editor.inlayModel.inlays.remove(this)
  }

  fun repaint() {
    val line = editor.document.text.take(offset).count { it == '\n' }
    val g = editor.graphics
    val height = renderer.calcHeightInPixels(this)
    val x = if (isBlock) 0 else g.fontMetrics.stringWidth(editor.document.lines[line]) + 8
    val region = Rectangle(x, 40 * line + (if (showAbove) 20 else 40) - height, renderer.calcWidthInPixels(this), height)
    g.color = Color.WHITE
    g.fill(region)
    g.color = Color.BLACK
    renderer.paint(this, g, region, TextAttributes())
  }
}
