/*
 * Finds the index of the (maxCount + 1)-th character that is a digit or equals the prefix's first
 * character.
 */
package ixrarex.payment;

public class PrefixMatcher2 {

    public final String prefix;

    public PrefixMatcher2(String prefix) {
        this.prefix = prefix;
    }

    public int findPositionOfCount(int maxCount, String input) {
        int position = -1;
        // Example: maxCount 1 with "a1b2" matches at indexes 1 and 3 and returns 3; the input
        // needs maxCount + 1 matches or charAt throws, and a negative maxCount returns -1.
        for (int i = 0; maxCount >= 0; i++) {
            position++;
            if (Character.isDigit(input.charAt(i)) || (input.charAt(i) == this.prefix.charAt(0))) {
                maxCount--;
            }
        }
        return position;
    }
}
