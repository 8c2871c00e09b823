/*
 * Holds a block position and derives a slot number from it; slot stays -1 until computeSlot runs.
 */
package ixrarex.payment;

public final class TimedSlot {

  public final int pageIndex;
  public final int position;
  public final int blockSize;
  public final int sequence;
  public int slot;

  public TimedSlot(int sequence, int page, int position, int blockSize) {
    this.slot = -1;
    this.sequence = sequence;
    this.pageIndex = page;
    this.position = position;
    this.blockSize = blockSize;
  }

  /**
   * Example: blockSize 65 and position 7 give range 65 / 30 = 2 and slot 2 * 3 + 7 / 3 = 8.
   */
  public void computeSlot() {
    int range = blockSize / 30;
    slot = range * 3 + position / 3;
  }

  public boolean isValid() {
    // Valid only after computeSlot and when position equals (slot % 3) * 3; with slot 8 that is 6,
    // so position 7 fails.
    return slot != -1 && position == (slot % 3) * 3;
  }

  @Override
  public String toString() {
    return slot + "|" + blockSize;
  }
}
