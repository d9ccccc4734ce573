package app.buffer;

import kotlin.text.Charsets;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public abstract class BufferKt {

    public static final byte[] HEX_DIGITS_BYTES =
            "0123456789abcdef".getBytes(Charsets.UTF_8);

    /**
     * Reads {@code byteCount} bytes as a UTF-8 line and skips the line terminator that follows,
     * dropping a carriage return before the newline if there is one.
     */
    public static String readUtf8Line(Buffer buffer, long byteCount) throws java.io.EOFException {
        // byteCount is the newline's offset; a zero count has no preceding byte to test for a
        // carriage return.
        if (byteCount > 0) {
            long newline = byteCount - 1;
            // For "ab\r\n" with byteCount 3, read "ab", then skip the CR and the LF.
            if (buffer.getByte(newline) == '\r') {
                String result = buffer.readString(newline, Charsets.UTF_8);
                buffer.skip(2L);
                return result;
            }
        }
        // For "ab\n" with byteCount 2, read "ab", then skip only the LF.
        String result = buffer.readString(byteCount, Charsets.UTF_8);
        buffer.skip(1);
        return result;
    }

    /**
     * Try to match the buffer to `options` and return the selected element.
     */
    public static int select(Buffer buffer, Options options, boolean selectTruncated) {
        // Returns an option index, -1 for no match, or -2 when input ends mid-match and
        // selectTruncated is set. An empty buffer counts as ended.
        Segment head = buffer.head;
        if (head == null) return (!selectTruncated) ? (-1) : (-2);

        Segment s = head;
        byte[] data = s.data;
        int pos = s.pos;
        int limit = s.limit;

        // A node starts with [scanOrSelect, option ending here or -1]. A negative scanOrSelect
        // means that many literal bytes, then one next step. A positive one means that many choice
        // bytes, then as many next steps.
        int[] trie = options.getTrie$okio();
        int triePos = 0;

        int prefixIndex = -1;

        navigate:
        while (true) {
            int scanOrSelect = trie[triePos++];
            int possiblePrefixIndex = trie[triePos++];
            // The latest prefix match is the answer on any later mismatch.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }

            if (s == null) {
                // We are out of data.
                break;
            }

            int nextStep;
            if (scanOrSelect < 0) {
                // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
                int scanByteCount = -1 * scanOrSelect;
                int trieLimit = triePos + scanByteCount;
                while (true) {
                    int c = data[pos++] & 0xff;
                    int b = trie[triePos++];
                    if (b != c) return prefixIndex;
                    boolean scanComplete = (triePos == trieLimit);

                    if (pos == limit) {
                        // We are out of input data in this buffer.
                        s = s.next;
                        pos = s.pos;
                        data = s.data;
                        limit = s.limit;
                        // Segments form a ring, so wrapping back to head means all input is
                        // consumed.
                        if (s == head) {
                            if (!scanComplete) {
                                // We were unable to scan all bytes before being truncated.
                                break navigate;
                            }
                            s = null; // No more segments! The next trie node will be our last.
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[triePos];
                        break;
                    }
                }
            } else {
                // Select: take one byte from the buffer and find a match in the trie.
                int selectChoiceCount = scanOrSelect;
                int selectByte = data[pos++] & 0xff;
                int selectLimit = triePos + selectChoiceCount;
                while (true) {
                    if (triePos == selectLimit) {
                        // If we didn't find our select byte, we're done.
                        return prefixIndex;
                    }
                    if (selectByte == trie[triePos]) {
                        nextStep = trie[triePos + selectChoiceCount];

                        if (pos == limit) {
                            // We are out of input data in this buffer.
                            s = s.next;
                            pos = s.pos;
                            data = s.data;
                            limit = s.limit;
                            if (s == head) {
                                s = null; // No more segments! The next trie node will be our last.
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }

            // Steps >= 0 are option indexes; negative ones are negated trie offsets.
            if (nextStep >= 0) {
                return nextStep; // Selection is complete.
            }
            triePos = -nextStep; // No complete selection; try again.
        }

        if (selectTruncated) return -2;
        return prefixIndex;
    }
}
