package blame.inlay.impl

/**
 * Placement priorities for blame inlays. Block and line-end inlays share the value -10.
 */
object InlayDefaults {
  /**
   * Priority of a block inlay with blame.
   */
  const val BLOCK_PRIORITY: Int = -10

  /**
   * Priority of an inline inlay with blame.
   */
  const val LINE_END_PRIORITY: Int = -10
}
