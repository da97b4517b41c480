// IntelliJ Platform stand-in.
package com.intellij.openapi.editor.markup

import java.awt.*

enum class EffectType { LINE_UNDERSCORE }

class TextAttributes(
  var foregroundColor: Color? = null,
  var backgroundColor: Color? = null,
  var effectColor: Color? = null,
  var effectType: EffectType? = null,
  var fontType: Int = Font.PLAIN
)
