// IntelliJ Platform stand-in.
package com.intellij.openapi.editor.colors

import java.awt.Font

enum class EditorFontType {
  PLAIN, BOLD, ITALIC, BOLD_ITALIC;

  companion object {
    fun forJavaStyle(style: Int): EditorFontType = values()[style and 3]
  }
}

class EditorColorsScheme(private val font: Font) {
  fun getFont(type: EditorFontType): Font = font.deriveFont(type.ordinal)
}
