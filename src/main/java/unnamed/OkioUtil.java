/*
 * Byte-buffer helpers. They provide a lowercase hex digit table, the largest value for each
 * decimal digit count, a line reader that stops at a known newline index, and a trie matcher for
 * the buffer's leading bytes. selectPrefix walks the circular list of buffer segments alongside
 * the options trie. It returns the longest matching option index, -1 when none matches, or -2 when
 * selectTruncated is set and the buffer ends before the trie decides.
 */
package unnamed;
import kotlin.text.Charsets;

public abstract class OkioUtil {
    public static final byte[] HEX_DIGITS;
    /**
     * The entry at index i is the largest value with i decimal digits. For example, index 3 holds
     * 999, index 0 holds -1 and the last entry is Long.MAX_VALUE.
     */
    public static final long[] DIGIT_LIMITS = {-1, 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE};

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        bytes.getClass();
        HEX_DIGITS = bytes;
    }

    /**
     * newline is the index of the \n byte, and a preceding \r (13) is dropped with it. For
     * example, "ab\r\n" with newline 3 reads "ab" and skips 2 bytes, while "ab\n" with newline 2
     * reads "ab" and skips 1. With newline 0, an empty line is read without checking index -1.
     */
    public static final String readUtf8Line(long newline, Buffer buffer) {
        if (newline <= 0 || buffer.getByte(newline - 1) != 13) {
            String line = buffer.readString(newline, Charsets.UTF_8);
            buffer.skip(1L);
            return line;
        }
        String line = buffer.readString(newline - 1, Charsets.UTF_8);
        buffer.skip(2L);
        return line;
    }

    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        BufferSegment head = buffer.head;
        // A null head means an empty buffer, handled at the end.
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            // Each trie node starts with a pair: a scan/select count and a prefix index, where -1
            // means none. A negative count is a run of bytes that must all match; a positive count
            // is a list of byte choices.
            int[] trie = options.trie;
            BufferSegment segment = head;
            int prefixIndex = -1;
            int triePos = 0;
            navigateTrie:
            while (true) {
                int scanOrSelect = trie[triePos];
                int possiblePrefixIndex = trie[triePos + 1];
                triePos += 2;
                // The latest non-negative prefix index is the longest option matched so far and is
                // returned if a later byte mismatches.
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // Scan: every byte of the run has to match in order.
                    int trieLimit = -scanOrSelect + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int value = data[pos] & 0xff;
                        if (value != trie[triePos]) {
                            return prefixIndex;
                        }
                        triePos++;
                        boolean scanComplete = triePos == trieLimit;
                        // When a segment is used up, the walk moves to the next one. Returning to
                        // head means the buffer is exhausted, which breaks out as truncated if the
                        // run is unfinished.
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigateTrie;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[triePos];
                            break;
                        }
                        pos = nextPos;
                    }
                } else {
                    // Select: one byte picks one of several branches.
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    // The choice bytes are followed by the same number of next steps. For example,
                    // a count of 2 at triePos 20 has bytes at 20 and 21 and steps at 22 and 23.
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            // No choice matched this byte, so the longest prefix found so far is
                            // the answer.
                            return prefixIndex;
                        }
                        if (value == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step is a final option index. A negative one is the trie position
                // to continue from, negated.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            // The buffer ran out before a decision, which the caller can treat as needing more
            // data.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // For an empty buffer, -1 is returned, or -2 when truncation is reported.
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
