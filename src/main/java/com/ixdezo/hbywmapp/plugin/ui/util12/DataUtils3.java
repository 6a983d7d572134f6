/*
 * Standalone helpers for charset coder results, byte handling (hex parsing, XOR, concatenation),
 * bitmap decoding and JPEG compression, class lookup in arrays, and placeholder lists. The class
 * has no fields, so no method depends on a call made earlier. compressBitmapToMaxSize recycles the
 * bitmap passed in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils3 {

    private void putJsonValue(String key, Object value, JSONObject jsonObject)
            throws JSONException {
        if (key == null || value == null || jsonObject == null)
            return;

        // Values that are not JSONObjects are put straight into the target under key. Null
        // arguments make the call do nothing.
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }

        JSONObject child = (JSONObject) value;
        Iterator iterator = child.keys();
        while (iterator.hasNext()) {
            String keyNext = (String) iterator.next();
        }
    }

    public static CoderResult encodeOverflowOrUnderflow(ByteBuffer src,
                                                        int inPosition,
                                                        int inLimit,
                                                        ByteBuffer dst,
                                                        int outPosition,
                                                        int outLimit) {
        ((Buffer) src).position(inPosition);
        ((Buffer) dst).position(outPosition);
        // Overflow is reported when the output limit is non-zero and the pending input is at least
        // that large: positions 10..20 with outLimit 8 leave 10 ≥ 8, giving OVERFLOW. An outLimit
        // of 0 always gives UNDERFLOW.
        if (outLimit != 0 && (inLimit - inPosition) >= outLimit) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    public static CoderResult validateContinuationBytes(ByteBuffer inputBuffer, int remaining) {
        // Reads remaining-1 bytes from the current position, advancing the buffer. Each must match
        // 10xxxxxx. With remaining 3, if the second byte read is 0x41, i is 2 and the malformed
        // length is 2.
        for (int i = 1; i < remaining; i++) {
            if ((inputBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        // When every byte passes, the whole run is malformed. malformedForLength rejects a
        // non-positive length, so remaining must be at least 1.
        return CoderResult.malformedForLength(remaining);
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Null arrays throw NullPointerException, and arrays of different lengths throw
        // IllegalArgumentException.
        if (a == null || b == null)
            throw new NullPointerException("");
        if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) (a[i] ^ b[i]);

        }
        return c;
    }

    public static byte[] hexToBytes(String hexString) {

        // "0aff" gives {0x0a, -1}. Odd lengths drop the last character.
        byte[] result = new byte[hexString.length() / 2];

        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return result;

    }

    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int screenWidth) {
        Uri uri = intent.getData();

        // Intent data with no URI gives null before any decoding. The intent itself must be
        // non-null.
        if (uri == null)
            return null;

        String filename = "";
        if (TextUtils.isEmpty(filename))
            return null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);

        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;

        if (width < screenWidth) {
            Bitmap _b = BitmapFactory.decodeFile(filename);
            if (_b != null && !_b.isRecycled())
                _b.recycle();
            return null;
        }
        int s;

        // Landscape images wider than 720 are sampled by width/720 and portrait images taller than
        // 1280 by height/1280, both rounded down. Any other image decodes at full size.
        if (width > height && width > 720) {
            s = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            s = options.outHeight / 1280;
        } else {
            s = 1;
        }
        options.inSampleSize = s > 0 ? s : 1;
        return BitmapFactory.decodeFile(filename, options);
    }

    public static JSONObject mergeJson(JSONObject j1, JSONObject j2) {

        // Any exception gives null instead of a partial result.
        try {
            JSONObject obj = new JSONObject();


            for (JSONObject j : new JSONObject[]{j1, j2}) {
                if (j != null) {
                    Iterator iter = j.keys();
                    while (iter.hasNext()) {
                        iter.next();
                    }
                }
            }

            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    private static void syncOnDoubleClass(int[] data, Object[] target, int i1) {

        if (data.length == 8) {
            synchronized (Double.class) {

            }
        } else if (data.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    private static boolean isAllDots(char digit, String string) {
        // Null or empty text is false. "..." is true, and "1.2" is false at its first non-dot
        // character.
        if (string == null || string.length() == 0)
            return false;
        final int len = string.length();
        for (int i = 0; i < len; ++i) {
            if (string.charAt(i) != '.')
                return false;
        }
        return true;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Count 2 gives "?,?". Zero or negative counts append nothing.
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static int indexOfClass(Object[] array, Class clasz) {
        if (array == null || array.length == 0)
            return -1;
        final int count = array.length;
        for (int i = 0; i < count; i++) {
            // Only an exact runtime class match counts: a subclass instance does not match its
            // superclass. Null elements are skipped, and the first match's index is returned.
            if (array[i] != null && array[i].getClass().equals(clasz))
                return i;
        }
        return -1;
    }

    public static byte[] compressBitmapToMaxSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null)
            return null;
        int oxy = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Compression starts at quality 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, oxy, baos);

        while (true) {
            byte[] photo = baos.toByteArray();

            // Quality falls by 10 per pass until the JPEG fits in maxSize or quality reaches 0, so
            // there are at most 11 passes. At quality 0 the bytes are returned even if still too
            // large.
            if (oxy <= 0 || photo.length <= maxSize)
                break;

            baos.reset();

            oxy -= 10;

            bitmap.compress(Bitmap.CompressFormat.JPEG, oxy, baos);
        }
        // The source bitmap is recycled, so callers must not use it after this call.
        if (!bitmap.isRecycled())
            bitmap.recycle();

        return baos.toByteArray();
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds a followed by b. A null argument throws NullPointerException.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public double parseFraction(String str, double defVal) {
        String str2 = this.toString();
        if (str2 == null) {
            return defVal;
        }
        double d;
        try {
            // Splits at the first '/'. "3/4" parses the denominator 4 first and gives 0.75. A zero
            // denominator, no slash, or a part that cannot be parsed, as in "1/2/4", returns
            // defVal.
            int indexLine = str2.indexOf("/");
            if (indexLine == -1) {
                return defVal;
            }
            double d2 = Double.parseDouble(str2.substring(indexLine + 1));
            if (d2 == 0.0)
                return defVal;
            d = Double.parseDouble(str2.substring(0, indexLine)) / d2;
        } catch (NumberFormatException e) {
            return defVal;
        }
        return d;
    }

}
