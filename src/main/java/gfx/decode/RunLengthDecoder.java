package gfx.decode;

import android.graphics.Rect;

import java.util.Arrays;

import m6.f_2;

/**
 * Decodes 4-bit run length encoded rows into an ARGB pixel buffer.
 */
public final class RunLengthDecoder {

    public final int[] palette = new int[4];
    public int[] pixels;
    public int rowOffset, rowStride;
    public Rect bounds;
    public boolean flipVertical, flipHorizontal;

    public int lastIndex = -1, lastRun = -1;

    /**
     * Reads nibble-coded runs and fills every second row, starting with row 0 when {@code even} is set.
     */
    public final void decodeRuns(f_2 bits, boolean even, Rect r, int[] out)
    {
        // Even rows start at row 0 and odd rows at row 1, so each call fills every second row and
        // leaves the others in out untouched.
        int w = r.width(), h = r.height(), y = even ? 0 : 1, idx = y * w;

        while (true)
        {
            for (int x = 0; x < w; )
            {
                int run = 0, index, length, multiplier = 1;
                while (true)
                {
                    // Each nibble multiplies the bound by four, so at most four nibbles are read.
                    // For example, nibble 7 stops at once with index 3 and length 1, while nibble
                    // 0 keeps reading.
                    if (run >= multiplier || multiplier > 64)
                    {
                        index = run & 3;
                        // A code below 4 fills the rest of the row with palette entry run.
                        length = (run < 4) ? w : run >> 2; // run < 4: fill to end of line
                        break;
                    }
                    if (bits.b() < 4) // not enough bits left
                    {
                        // Index -1 is never used, because length 0 skips the fill below.
                        index = -1;
                        length = 0;
                        break;
                    }
                    run = run << 4 | bits.i(4);
                    multiplier <<= 2;
                }
                // Clamping keeps a run from spilling into the next row of out.
                length = Math.min(length, w - x);

                if (length > 0)
                {
                    int end = idx + length;
                    Arrays.fill(out, idx, end, palette[index]); // raw ARGB
                    x += length;
                    idx = end;
                }
                else return; // no bits left to decode
            }

            y += 2; // keep same parity
            if (y >= h) return;

            idx = y * w; // start index for next row
            bits.c();
        }
    }

    public static int colorAt(int[] pal, int i)
    {
        // An out-of-range index falls back to entry 0, so pal must not be empty.
        return (i >= 0 && i < pal.length) ? pal[i] : pal[0];
    }

    public static int withAlpha(int rgb, int a4)
    {
        // For example, 15 gives 255 and 8 gives 136.
        int a = a4 * 17; // 0..15 → 0..255
        return (rgb & 0x00FFFFFF) | (a << 24);
    }
}
