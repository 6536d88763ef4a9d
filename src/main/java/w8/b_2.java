/*
 * Reads an entire InputStream into one byte array. Reading fills chunks of growing size, which are
 * queued in order in a deque. a() then joins them into one array of exactly the number of bytes
 * read.
 */
package w8;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import z8.v_2;

public abstract class b_2 {
    static {
        new a_2();
    }

    public static byte[] a(ArrayDeque deque, int totalLength) {
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) deque.remove();
        // A single chunk of exactly the right size is returned as it is, with no copy.
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        // Copies or truncates the first chunk to the total length. For example, 50 bytes read into
        // a 128-byte chunk gives remaining = 50 - 128 = -78, so the loop is skipped and the
        // truncated copy is returned.
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) deque.remove();
            // The last chunk may be only partly filled, so only the bytes still needed are taken
            // from it.
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] b(InputStream stream) throws IOException {
        stream.getClass();
        ArrayDeque deque = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so this works out to max(128, 0) = 128, giving a first chunk of
        // 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // The limit is Integer.MAX_VALUE minus 8; each chunk is clipped so the running total
        // cannot pass it.
        while (totalRead < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] buffer = new byte[chunkSize];
            deque.add(buffer);
            int offset = 0;
            while (offset < chunkSize) {
                int read = stream.read(buffer, offset, chunkSize - offset);
                if (read == -1) {
                    // At end of stream only totalRead bytes are kept, and the unfilled tail of the
                    // last chunk is dropped.
                    return a(deque, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // Next buffer grows fourfold while small, then doubles.
            bufferSize = v_2.g((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // At the cap, one extra read checks for more data, and any further byte raises
        // OutOfMemoryError.
        if (stream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return a(deque, 2147483639);
    }
}
