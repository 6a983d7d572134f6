/*
 * Static helpers for scaling bitmaps, hex and Base64 conversion, comma-joined output, key-value
 * map building, null-safe equality, a network-connectivity check, moving a file into a directory,
 * and trimming trailing whitespace. There are no fields and no method calls another, so each can
 * be changed on its own. The scaling helpers recycle their input bitmap, and moveFile deletes its
 * source file, so callers lose those objects after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceFileUtils {
    private static void synchronizeNoop(int[] iArr, Object[] objArr, int i) {
        if (iArr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Scales both axes by w divided by the source width, keeping the aspect ratio: 400x100 scaled
     * to 200 gives 200x50.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap b, int w) {
        if (b == null) {
            return null;
        }
        int width = b.getWidth();
        int height = b.getHeight();
        float sx = ((float) w) / ((float) width);
        Matrix m = new Matrix();
        m.postScale(sx, sx);
        Bitmap resizedBitmap = Bitmap.createBitmap(b, 0, 0, width, height, m, true);
        // The input is recycled after the copy is made, so only the returned bitmap stays usable.
        if (!b.isRecycled()) {
            b.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Each byte becomes two uppercase hex characters, so {0x00, 0xFF} gives "00FF".
     */
    private static String toHex(byte[] n) {
        char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[(n.length * 2)];
        for (int pos = 0; pos < n.length; pos++) {
            int i = n[pos] & 0xff;
            out[pos * 2] = HEX_DIGITS[i >>> 4];
            out[(pos * 2) + 1] = HEX_DIGITS[i & 0xf];
        }
        return new String(out);
    }

    /**
     * Writes count '?' marks joined by commas into sb, so 2 gives "?,?", and zero appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Returns the index of the first element whose runtime class is exactly clss, or -1 when there
     * is no match or the array is null or empty.
     */
    public static int indexOfClass(Object[] arr, Class clss) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        int max = arr.length;
        for (int i = 0; i < max; i++) {
            // Uses equals on Class, so subclass instances do not match, and null elements are
            // skipped.
            if (arr[i] != null && arr[i].getClass().equals(clss)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An empty string returns an empty array straight away.
     */
    public static byte[] base64Decode(String str) {
        int pad;
        int length = str.length();
        int bits = 0;
        int[] IA = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int eIx = length - 1;
        int sIx;
        // Trim characters that the lookup table marks as invalid from both ends
        for (sIx = 0; sIx < eIx && IA[str.charAt(sIx) & 255] < 0; sIx++) {
        }
        for (; eIx > 0 && IA[str.charAt(eIx) & 255] < 0; eIx--) {
        }
        // Padding is counted from trailing '=' characters: "==" means 2 and a single '=' means 1.
        if (str.charAt(eIx) == '=') {
            if (str.charAt(eIx - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int cCnt = eIx - sIx + 1;
        // When the character at index 76 is '\r', the input is treated as 76-character lines
        // joined by CRLF. Every 78 characters then hold 2 separators, so 156 characters count 4.
        int sepCnt = length > 76 ? (str.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Four Base64 characters carry 24 bits, or 3 bytes. For example, 8 characters with one '='
        // give 8*6/8 - 1 = 5 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];
        // Only whole 3-byte groups are decoded in the main loop; a length of 5 gives 3 here, and
        // the rest is handled below.
        int saveLen = (len / 3) * 3;
        int d = 0;
        int sL = 0;
        while (d < saveLen) {
            sIx++;
            int secondIx = sIx + 1;
            int thirdIx = secondIx + 1;
            int fourthIx = thirdIx + 1;
            int value = IA[str.charAt(fourthIx)] << 18 | IA[str.charAt(sIx)] << 12
                    | IA[str.charAt(secondIx)] << 6 | IA[str.charAt(thirdIx)];
            dArr[d++] = (byte) (value >> 16);
            dArr[d++] = (byte) (value >> 8);
            dArr[d++] = (byte) value;
            // After 19 groups (76 characters) the two line-separator characters are stepped over
            // and the per-line counter resets.
            if (sepCnt > 0 && ++sL == 19) {
                fourthIx += 2;
                sIx = fourthIx;
                sL = 0;
            } else {
                sIx = fourthIx;
            }
        }
        // Decodes the 1 or 2 bytes left over from the last partial group.
        if (d < len) {
            int j = 0;
            for (; sIx <= eIx - pad; sIx++) {
                bits |= IA[str.charAt(sIx)] << 18 - j * 6;
                j++;
            }
            // The first leftover byte comes from bits 16 to 23 of the accumulated value and the
            // next from bits 8 to 15.
            int shift = 16;
            for (; d < len; d++) {
                dArr[d] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return dArr;
    }

    /**
     * Sums each ARGB channel across the bottom row of pixels, divides each sum by the bitmap width
     * and packs the quotients back into one color int.
     */
    public static final int bottomRowAverageColor(Bitmap bitmap) {
        int btmRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < width - 1; i++) {
            int color = bitmap.getPixel(i, btmRow);
            alpha += (color & ~0xffffff) >> 24;
            r += (color & 16711680) >> 16;
            g += (color & 0xff00) >> 8;
            b += color & 0xff;
        }
        return ((((alpha / width) << 24) | ((r / width) << 16)) | ((g / width) << 8)) | (b / width);
    }

    /**
     * Uses the larger of the width and height ratios, so the scaled bitmap covers the target box:
     * 300x100 into 150x150 uses 1.5 and gives 450x150.
     */
    public static Bitmap scaleBitmapToFit(Bitmap b, float w, float h) {
        if (b == null) {
            return null;
        }
        float width = (float) b.getWidth();
        float height = (float) b.getHeight();
        Matrix m = new Matrix();
        float scaleW = w / width;
        float scaleH = h / height;
        if (scaleH > scaleW) {
            scaleW = scaleH;
        }
        m.postScale(scaleW, scaleW);
        Bitmap dest = Bitmap.createBitmap(b, 0, 0, (int) width, (int) height, m, true);
        if (!b.isRecycled()) {
            b.recycle();
        }
        return dest;
    }

    /**
     * Keys sit at even indices and values at the following odd index. Empty or odd-length input
     * returns an immutable empty map, and a later duplicate key overwrites the earlier one.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] paras) {
        int pl = paras.length;
        if (pl == 0) {
            return Collections.emptyMap();
        }
        if (pl % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> res = new HashMap<>(((pl * 2) / 3) + 1);
        Object cKey = null;
        for (int i = 0; i < pl; i++) {
            try {
                if (i % 2 == 0) {
                    cKey = paras[i];
                } else {
                    res.put(cKey, paras[i]);
                }
            } catch (Throwable th) {
            }
        }
        return res;
    }

    /**
     * Two nulls are equal; otherwise the result comes from me.equals(other).
     */
    public static boolean equalsNullSafe(Object me, Object other) {
        if (me == null) {
            return other == null;
        } else {
            return me.equals(other);
        }
    }

    /**
     * Returns true as soon as any network reports available and CONNECTED. Any exception during
     * the lookup leads to false.
     */
    public static boolean isNetworkConnected(Context ctx) {
        if (ctx == null) {
            // A null context is reported as connected.
            return true;
        }
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            NetworkInfo[] info = ((ConnectivityManager) ctx.getSystemService("connectivity")).getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo ni : info) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns null for a null list, "" for an empty one and, for example, "4,5" for [4, 5]. A null
     * element throws on unboxing.
     */
    public static String joinIntegers(List<Integer> parts) {
        if (parts == null) {
            return null;
        }
        int len = parts.size();
        if (len == 0) {
            return "";
        }
        StringBuilder ans = new StringBuilder();
        for (int i = 0; i < len; i++) {
            ans.append(Integer.toString(((Integer) parts.get(i)).intValue()));
            if (i < len - 1) {
                ans.append(",");
            }
        }
        return ans.toString();
    }

    /**
     * Copies victim into the directory target under its own name through file channels, then
     * deletes victim.
     */
    public static void moveFile(File victim, File target) throws IOException {
        File newfile = new File(target, victim.getName());
        FileChannel loutc = null;
        try {
            loutc = new FileOutputStream(newfile).getChannel();
        } catch (Throwable th) {
        }
        FileChannel linc = null;
        try {
            linc = new FileInputStream(victim).getChannel();
            long linclimit = linc.size();
            // The whole source size is requested in one transfer starting at offset 0.
            linc.transferTo(0, linclimit, loutc);
            linc.close();
            // The source is deleted only after the transfer call returns without throwing.
            victim.delete();
            linc.close();
            if (loutc != null) {
                loutc.close();
            }
        } catch (Throwable th2) {
            if (linc != null) {
                linc.close();
            }
            if (loutc != null) {
                loutc.close();
            }
        }
    }

    /**
     * Two nulls are equal, and one null against a value is not.
     */
    public static boolean doubleEquals(Double v1, Double v2) {
        if (v1 == null) {
            return v2 == null;
        } else {
            if (v2 != null) {
                // Primitive == makes NaN unequal to itself and 0.0 equal to -0.0, unlike
                // Double.equals.
                return v1.doubleValue() == v2.doubleValue();
            } else {
                return false;
            }
        }
    }

    /**
     * Scans backward from end - 1 and returns the position just after the last non-whitespace
     * character in [beginIndex, end). "x \n" with 0 and 3 gives 1, and an all-whitespace range
     * gives beginIndex.
     */
    public static int findLastNonWhitespace(String s, int beginIndex, int end) {
        for (int i = end - 1; i >= beginIndex; i--) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return beginIndex;
    }
}
