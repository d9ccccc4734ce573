/*
 * Maps hex characters to their numeric values, and finds by binary search which segment of a
 * SegmentedByteString holds a given byte offset.
 */
package app.buffer;

import okio.SegmentedByteString;

public abstract class HexKt {

    public static final char[] HEX_DIGITS_CHARS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Accepts 0-9, a-f and A-F; ':', 'g' and 'G' are the characters just past each range, so the
     * upper bounds are exclusive. For 'c', c - ('a' - 10) gives 12. Any other character throws.
     */
    public static int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }

        if ('a' <= c && c < 'g') {
            return c - ('a' - 10);
        }

        if ('A' <= c && c < 'G') {
            return c - ('A' - 10);
        }

        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    // Binary search of the segment directory for the segment holding the given offset.
    public static int segmentIndexFor(SegmentedByteString data, int offset) {
        // Searches for offset + 1, so the directory must be ascending across its first
        // segments-length entries. With directory {3, 7}, offset 2 finds key 3 at index 0, and
        // offset 3 misses key 4 and ends with low = 1.
        int key = offset + 1;
        int[] directory = data.getDirectory$okio();
        int low = 0;
        int high = data.getSegments$okio().length - 1;
        int index;
        while (true) {
            if (low > high) {
                index = -low - 1;
                break;
            }
            int mid = (low + high) >>> 1;
            int midVal = directory[mid];
            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                index = mid;
                break;
            }
        }
        // A miss was stored as -low - 1, so ~index gives low back: the first entry larger than the
        // key.
        return (index >= 0) ? index : ~index;
    }

}
