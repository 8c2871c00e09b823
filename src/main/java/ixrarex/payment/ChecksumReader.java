/*
 * Estimates a LayoutMetrics from a table's row slots. Each non-null slot's blockSize mod 30 is
 * counted into one of four frequency counters, chosen by slot number mod 3. The right side shifts
 * that slot number by 2. The most frequent value in each counter forms the metrics, and
 * pruneCandidates then nulls the slots in the same array that disagree with them.
 */
package ixrarex.payment;

public final class ChecksumReader extends Table {

  public final boolean isLeft;

  public ChecksumReader(BoundingBox boundingBox, boolean isLeft) {
    super(boundingBox);
    this.isLeft = isLeft;
  }

  public LayoutMetrics decodeSymbol() {
    TimedSlot[] slots = this.slots;
    FrequencyCounter moduleSizes56 = new FrequencyCounter();
    FrequencyCounter moduleSizes14 = new FrequencyCounter();
    FrequencyCounter moduleSizes28 = new FrequencyCounter();
    FrequencyCounter moduleSizes42 = new FrequencyCounter();

    for (TimedSlot slot : slots) {
      if (slot == null) {
        continue;
      }
      slot.computeSlot();
      // Worked example: with blockSize 47, mod is 17. A left slot 4 gives 4 % 3 = 1, so
      // moduleSizes56 counts 5 and moduleSizes42 counts 2. A right slot 4 becomes 6, giving 0, so
      // moduleSizes14 counts 52.
      int mod = slot.blockSize % 30;
      int slotNum = slot.slot;
      if (!isLeft) {
        slotNum += 2;
      }
      switch (slotNum % 3) {
        case 0:
          moduleSizes14.increment(mod * 3 + 1);
          break;
        case 1:
          moduleSizes56.increment(mod / 3);
          moduleSizes42.increment(mod % 3);
          break;
        case 2:
          moduleSizes28.increment(mod + 1);
          break;
      }
    }

    // Returns null when any counter saw nothing, for example when every slot is null.
    if (moduleSizes14.mostFrequentKeys().length == 0 || moduleSizes28.mostFrequentKeys().length == 0 ||
            moduleSizes42.mostFrequentKeys().length == 0 || moduleSizes56.mostFrequentKeys().length == 0) {
      return null;
    }
    if (moduleSizes28.mostFrequentKeys()[0] < 1) {
      return null;
    }
    // The moduleSizes14 and moduleSizes42 keys must sum to between 3 and 90 inclusive, or no
    // metrics are returned.
    if (moduleSizes14.mostFrequentKeys()[0] + moduleSizes42.mostFrequentKeys()[0] < 3) {
      return null;
    }
    if (moduleSizes14.mostFrequentKeys()[0] + moduleSizes42.mostFrequentKeys()[0] > 90) {
      return null;
    }
    LayoutMetrics layoutMetrics = new LayoutMetrics(moduleSizes28.mostFrequentKeys()[0],
            moduleSizes14.mostFrequentKeys()[0], moduleSizes42.mostFrequentKeys()[0],
            moduleSizes56.mostFrequentKeys()[0]);
    // Mutates the slots array in place, so later readers of this table see only the agreeing
    // slots.
    pruneCandidates(slots, layoutMetrics);
    return layoutMetrics;
  }

  @SuppressWarnings("FallThrough")
  public final void pruneCandidates(TimedSlot[] candidates, LayoutMetrics params) {
    for (int idx = 0; idx < candidates.length; ++idx) {
      TimedSlot candidate = candidates[idx];
      if (candidates[idx] == null) {
        continue;
      }
      int val = candidate.blockSize % 30;
      int slotNum = candidate.slot;
      if (slotNum > params.end) {
        candidates[idx] = null;
        continue;
      }
      if (!isLeft) {
        slotNum += 2;
      }

      switch (slotNum % 3) {
        case 0:
          if (val * 3 + 1 != params.offset) {
            candidates[idx] = null;
          }
          break;
        case 1:
          if (val / 3 != params.y || val % 3 != params.size) {
            candidates[idx] = null;
          }
          break;
        case 2:
          if (val + 1 != params.x) {
            candidates[idx] = null;
          }
      }
    }
  }

  @Override
  public String toString() {
    return new StringBuilder().append("IsLeft: ").append(isLeft).append('\n')
            .append(super.toString()).toString();
  }
}
