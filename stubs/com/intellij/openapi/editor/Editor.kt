// IntelliJ Platform stand-in.
package com.intellij.openapi.editor

import com.intellij.openapi.Disposable
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.*
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage

class Editor(text: String) {
  val document: Document = Document(text)
  val inlayModel: InlayModel = InlayModel(this)
  val colorsScheme: EditorColorsScheme = EditorColorsScheme(Font(Font.MONOSPACED, Font.PLAIN, 14))
  val image: BufferedImage = BufferedImage(320, 60, BufferedImage.TYPE_INT_RGB)
}

class Document(val text: String) {
  fun getLineStartOffset(line: Int): Int = text.lines().subList(0, line).sumOf { it.length + 1 }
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

  /**
   * This stub never gives null, while IntelliJ may return null when an element cannot be made.
   */
  fun <T : EditorCustomElementRenderer> addBlockElement(
    offset: Int, relatesToPrecedingText: Boolean, showAbove: Boolean, priority: Int, renderer: T
  ): Inlay<T>? {
    val properties = InlayProperties().relatesToPrecedingText(relatesToPrecedingText).priority(priority)
    return Inlay(editor, offset, true, showAbove, properties, renderer).also { inlays.add(it) }
  }

  fun <T : EditorCustomElementRenderer> addAfterLineEndElement(
    offset: Int, properties: InlayProperties, renderer: T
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

  /**
   * Paints into the editor image at once, 20 pixels down per list index, while IntelliJ only
   * schedules a repaint.
   */
  fun repaint() {
    val y = 20 * editor.inlayModel.inlays.indexOf(this)
    val region = Rectangle(0, y, renderer.calcWidthInPixels(this), renderer.calcHeightInPixels(this))
    renderer.paint(this, editor.image.createGraphics(), region, TextAttributes())
  }
}
