package ixrarex.payment;

/**
 * A stream's characteristics as op flags. Each flag takes two bits: 01 sets it, 10 clears it and
 * 11 (in combined flags) keeps what the stage before had. The set bits line up with the
 * spliterator characteristics of the same name, so a source's characteristics are its flags.
 */
public enum StreamOpFlag {
    DISTINCT(0),
    SORTED(1),
    ORDERED(2),
    SIZED(3);

    public static final int SET_BITS = 0b01;
    public static final int CLEAR_BITS = 0b10;
    public static final int PRESERVE_BITS = 0b11;

    /** The flags a spliterator may report: distinct, sorted, ordered and sized. */
    public static final int SPLITERATOR_CHARACTERISTICS_MASK = 0x01 | 0x04 | 0x10 | 0x40;

    public static final int FLAG_MASK_IS = SPLITERATOR_CHARACTERISTICS_MASK;
    public static final int FLAG_MASK_NOT = FLAG_MASK_IS << 1;
    /** Both bits of every flag, the short-circuit one included. */
    public static final int FLAG_MASK = FLAG_MASK_IS | FLAG_MASK_NOT | (PRESERVE_BITS << 24);

    /** A head stage's combined flags start from every flag both set and cleared. */
    public static final int INITIAL_OPS_VALUE = FLAG_MASK_IS | FLAG_MASK_NOT;

    public static final int NOT_DISTINCT = CLEAR_BITS;
    public static final int NOT_SORTED = CLEAR_BITS << 2;
    public static final int NOT_ORDERED = CLEAR_BITS << 4;
    public static final int NOT_SIZED = CLEAR_BITS << 6;
    /** An operation that may stop before it has seen every element (findFirst, anyMatch). */
    public static final int SHORT_CIRCUIT = SET_BITS << 24;

    public final int set;
    public final int clear;
    public final int preserve;

    StreamOpFlag(int position) {
        int bitPosition = 2 * position;
        this.set = SET_BITS << bitPosition;
        this.clear = CLEAR_BITS << bitPosition;
        this.preserve = PRESERVE_BITS << bitPosition;
    }

    /** Whether the combined flags say this characteristic holds. */
    public boolean isKnown(int flags) {
        return (flags & preserve) == set;
    }

    public boolean isSet(int flags) {
        return isKnown(flags);
    }

    /** The bits of the previous combined flags that the new flags leave as they were. */
    private static int getMask(int flags) {
        return flags == 0
                ? FLAG_MASK
                : ~(flags | ((FLAG_MASK_IS & flags) << 1) | ((FLAG_MASK_NOT & flags) >> 1));
    }

    /** A stage's own flags over the combined flags of the stages before it. */
    public static int combineOpFlags(int newStreamOrOpFlags, int prevCombOpFlags) {
        return (prevCombOpFlags & getMask(newStreamOrOpFlags)) | newStreamOrOpFlags;
    }

    /**
     * A source's flags from its spliterator. A source sorted by a comparator, not in natural
     * order, does not count as sorted.
     */
    public static int fromCharacteristics(SourceSpliterator<?> spliterator) {
        int characteristics = spliterator.characteristics();
        if ((characteristics & SourceSpliterator.SORTED) != 0 && spliterator.getComparator() != null) {
            return characteristics & SPLITERATOR_CHARACTERISTICS_MASK & ~SourceSpliterator.SORTED;
        }
        return characteristics & SPLITERATOR_CHARACTERISTICS_MASK;
    }
}
