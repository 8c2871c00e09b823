/*
 * Holds the twelve raw artboard resource ids in display order as a read-only list, along with
 * their count.
 */
package ixrarex.payment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The raw SVG artboards of the Sonic animation, in the order they are shown.
 */
public final class ArtboardResources {

    public static final List<Integer> ARTBOARD_IDS = Collections.unmodifiableList(Arrays.asList(
            R.raw.sonic_artboard_01, R.raw.sonic_artboard_02, R.raw.sonic_artboard_03,
            R.raw.sonic_artboard_04, R.raw.sonic_artboard_05, R.raw.sonic_artboard_06,
            R.raw.sonic_artboard_07, R.raw.sonic_artboard_08, R.raw.sonic_artboard_09,
            R.raw.sonic_artboard_10, R.raw.sonic_artboard_11, R.raw.sonic_artboard_12));

    /**
     * Taken from the list's size, so the count follows any change to the list.
     */
    public static final int ARTBOARD_COUNT = ARTBOARD_IDS.size();

    private ArtboardResources() {
    }
}
