/*
 * Counts how often each int value occurs and reports the values tied for the highest count.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FrequencyCounter {
    public final Map<Integer, Integer> counts;

    public FrequencyCounter() {
        this.counts = new HashMap<>();
    }

    public void increment(int value) {
        Integer current = this.counts.get(value);
        if (current == null) {
            current = 0;
        }
        this.counts.put(value, current + 1);
    }

    /**
     * One pass over the map: a larger count raises the bar and clears the list, an equal count
     * joins it. For example, counts {3:2, 5:2, 7:1} give 3 and 5 in HashMap iteration order. With
     * nothing counted, the list stays empty.
     */
    public int[] mostFrequentKeys() {
        int maxFrequency = -1;
        List<Integer> keys = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : this.counts.entrySet()) {
            if (entry.getValue() > maxFrequency) {
                maxFrequency = entry.getValue();
                keys.clear();
            }
            if (entry.getValue() == maxFrequency) {
                keys.add(entry.getKey());
            }
        }
        return IntArrayUtils.toIntArray(keys);
    }
}
