/*
 * Region matching backs indexOf: indexOf slides a window over self and checks each start with
 * regionMatchesChars, which compares char by char through charsEqual. regionMatchesString is the
 * String-only form and hands the work to String.regionMatches.
 */
package ixrarex.payment;

/**
 * Region comparison and search in char sequences, with an optional case-insensitive match.
 */
public final class StringSearch {

    private StringSearch() {
    }

    public static boolean regionMatchesString(String self, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        return ignoreCase
                ? self.regionMatches(true, thisOffset, other, otherOffset, length)
                : self.regionMatches(thisOffset, other, otherOffset, length);
    }

    public static boolean regionMatchesChars(CharSequence self, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        // A negative offset or a region that runs past either end gives false rather than an
        // exception; e.g. with self of length 5 and length 3, only thisOffset 0 to 2 pass.
        if (otherOffset < 0 || thisOffset < 0 || thisOffset > self.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!charsEqual(self.charAt(thisOffset + i), other.charAt(otherOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }

    public static boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the upper cases, then the lower cases of those, also matches letters whose
        // upper forms differ but whose lower forms agree.
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }

    /**
     * Index of the first occurrence of string at or after startIndex, or -1. Bit 4 of defaults
     * marks ignoreCase as not given, which means a case-sensitive search.
     */
    public static int indexOf(CharSequence self, String string, int startIndex, boolean ignoreCase, int defaults) {
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase && self instanceof String) {
            return ((String) self).indexOf(string, startIndex);
        }
        int from = Math.max(startIndex, 0);
        // When string is longer than self, to is negative and the loop runs zero times, giving -1.
        int to = self.length() - string.length();
        for (int i = from; i <= to; i++) {
            if (regionMatchesChars(string, 0, self, i, string.length(), ignoreCase)) {
                return i;
            }
        }
        return -1;
    }
}
