// Stand-in for the IntelliJ Platform.
package com.intellij.openapi.editor.markup

import java.awt.Color
import java.awt.Font

enum class EffectType { LINE_UNDERSCORE, WAVE_UNDERSCORE, STRIKEOUT }

class TextAttributes(
  var foregroundColor: Color? = null,
  var backgroundColor: Color? = null,
  var effectColor: Color? = null,
  var effectType: EffectType? = null,
  var fontType: Int = Font.PLAIN
)
