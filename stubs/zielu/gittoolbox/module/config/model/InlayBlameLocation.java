// GitToolBox stand-in.
package zielu.gittoolbox.module.config.model;

public enum InlayBlameLocation {
  ABOVE(true), LINE_END(false);

  private final boolean block;

  InlayBlameLocation(boolean block) {
    this.block = block;
  }

  public boolean getBlock() {
    return block;
  }
}
