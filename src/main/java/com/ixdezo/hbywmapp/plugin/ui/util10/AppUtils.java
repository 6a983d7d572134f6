/*
 * Static helpers with no shared state and no calls between them, so they can be used in any order.
 * They cover image work (JPEG compression to a byte budget, subsampled decoding, averaging a
 * bitmap's bottom row) and byte and text primitives (concatenation, XOR, shifting, Base64
 * decoding, UTF-8 continuation checks, whitespace skipping). They also cover Android glue: reading
 * a JSON array from a Parcel, checking connectivity, matching URL hosts, reflective calls, DES
 * encryption and null-tolerant number comparison.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils {
    /**
     * Lowers JPEG quality in steps of 10, re-encoding each time, until the output fits maxSize or
     * quality reaches 0, so there are at most 11 encodes. The last attempt is returned even if it
     * is still too large. The bitmap is recycled, so the caller must not use it afterwards. A null
     * bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        byte[] result = null;
        int quality = 100;
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            while ((quality > 0) && (bos.toByteArray().length > maxSize)) {
                bos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = bos.toByteArray();
        }
        return result;
    }

    /**
     * Consumes up to pos-1 bytes from src and always returns a malformed result. Its length is the
     * 1-based position of the first byte that is not a 10xxxxxx continuation, or pos if every
     * checked byte is one. Example: with pos=3, a bad first follower gives malformedForLength(1).
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int pos) {
        for (int utf8Count = 1; utf8Count < pos; utf8Count++) {
            // Check a following byte is in the form of 10xxxxxx.
            if ((src.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(utf8Count);
        }
        return CoderResult.malformedForLength(pos);
    }

   /**
    * Reads the next string from the parcel, which advances its read position. An empty or null
    * string, or text that does not parse as a JSON array, gives null.
    */
   public static JSONArray readJsonArray(Parcel parcel) {
        String jsonArrayAsString = parcel.readString();
        if (TextUtils.isEmpty(jsonArrayAsString)) {
            return null;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonArrayAsString);
        } catch (JSONException e) {
            // ignore
        }
        return jsonArray;
    }

  /**
   * The first decode only fills outWidth and outHeight without allocating pixels. Images narrower
   * than minWidth give null.
   */
  public static Bitmap loadSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;

        int sampleSize = 1;
        final int w = options.outWidth;
        final int h = options.outHeight;

        if( w < minWidth ) {
            Bitmap bgBitmap = BitmapFactory.decodeFile(path);
            if ((bgBitmap != null) && !bgBitmap.isRecycled()) {
                bgBitmap.recycle();
            }

            return null;
        }
        // The sample size comes from the longer side's ratio to 720 (landscape) or 1280
        // (portrait), with integer division. Example: 2000x1000 gives 2000/720=2, and 1000x3000
        // gives 3000/1280=2. Square images match neither branch and keep 1.
        if( w > h && w > 720 ) {
            sampleSize = (options.outWidth / 720);
        }
        else if( w < h && h > 1280 ) {
            sampleSize = (options.outHeight / 1280);
        }
        if( sampleSize <= 0 ) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * With equals=false a host matches when it contains any non-empty entry as a substring, so
     * "example" matches "img.example.org". With equals=true the match must be exact. A null url,
     * empty host list or URL without a host gives false.
     */
    public static boolean isHostMatched(String url, List<String> hosts, boolean equals) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }
            if (equals) {
                if (TextUtils.equals(host, h))
                    return true;
            } else {
                if (host.contains(h))
                    return true;
            }
        }

        return false;
    }

    /**
     * Example: lengths 3 and 2 give a 5-byte array with b starting at index 3.
     */
    private static byte[] concatArrays(byte a[], byte b[]) {
        byte c[] = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
	
    /**
     * True only for a non-empty string made entirely of '.' characters.
     */
    private static boolean isAllDots(char c, String cs) {
        if (cs == null || cs.length() == 0) {
            return false;
        } else {
            int length = cs.length();
            for (int i = 0; i < length; i++) {
                if ('.' != cs.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Compares with primitive ==, so NaN never equals NaN and 0.0 equals -0.0. The float variant
     * below behaves the opposite way on both.
     */
    public static boolean equalsNullableDouble(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        } else {
            return d1.doubleValue() == d2.doubleValue();
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative offset shifts left by
     * -offset. A positive offset shifts right with sign extension, so (byte)0x80 >> 1 becomes
     * 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int offset) {
        for (int i = 0; i < bytes.length; i++) {
            if (offset < 0) {
                bytes[i] <<= -offset;
            } else {
                bytes[i] >>= offset;
            }
        }
        return bytes;
    }

    /**
     * Parameter types come from each argument's runtime class, so the declared method must take
     * exactly those types. Only methods declared on pThis's own class are found, not inherited
     * ones. A null target gives null, and so does an IllegalAccessException. An exception thrown
     * by the invoked method is rethrown wrapped in a RuntimeException.
     */
    public static Object invokeMethod(Object pThis, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (pThis == null) {
            return null;
        }
        Class[] types = new Class[params.length];
        for (int i = 0, c = params.length; i < c; i++) {
            types[i] = params[i].getClass();
        }
        Object ret = null;
        try {
            Method method = pThis.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                ret = method.invoke(pThis, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return ret;
    }

    public static byte[] base64Decode(String content) {
        int[] base64Alphabet = new int[0];
        int len = content.length();
        if (len == 0) {
            return new byte[0];
        }

        // Entries whose table value is negative are trimmed from both ends before the length is
        // worked out.
        int sIx = 0, eIx = len - 1;
        while ((sIx < eIx) && (base64Alphabet[content.charAt(sIx) & 0xFF] < 0))
            sIx++;
        while ((eIx > 0) && (base64Alphabet[content.charAt(eIx) & 0xFF] < 0))
            eIx--;

        int pad = content.charAt(eIx) == '=' ? (content.charAt(eIx - 1) == '=' ? 2 : 1)
                : 0;
        int cCnt = eIx - sIx + 1;
        // If the character at index 76 is '\r', a CRLF is assumed after every 76 characters and
        // two separator characters are counted per 78. Example: two full lines joined by CRLF give
        // cCnt=154, sepCnt=2 and (152*6>>3)=114 bytes.
        int sepCnt = len > 76 ? (content.charAt(76) == '\r' ? cCnt / 78 : 0) << 1
                : 0;

        // Each character carries 6 bits, and each '=' removes one output byte. Example: four
        // characters with one '=' give (4*6>>3)-1=2 bytes.
        int neededOutLength = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] out = new byte[neededOutLength];
        int maxByteSize = neededOutLength / 3 * 3;
        int outPos = 0, cc = 0;
        while (outPos < maxByteSize) {
            int i0 = base64Alphabet[content.charAt(sIx++)];
            int i1 = base64Alphabet[content.charAt(sIx++)];
            int i2 = base64Alphabet[content.charAt(sIx++)];
            int i3 = base64Alphabet[content.charAt(sIx++)];
            int i = ((i0 << 18) | (i1 << 12) | (i2 << 6) | i3);

            out[outPos++] = (byte) (i >> 16);
            out[outPos++] = (byte) (i >> 8);
            out[outPos++] = (byte) i;

            // Skip the line separator after every 19 groups (76 chars)
            if (sepCnt > 0 && (++cc == 19)) {
                sIx += 2;
                cc = 0;
            }
        }
        // A trailing partial group packs its remaining 6-bit values at shifts 18, 12 and 6, then
        // emits bytes from the top shift of 16 down until the length is reached.
        if (outPos < neededOutLength) {
            int bits = 0;
            byte b = 0;
            int shift = 16;
            while (sIx <= eIx - pad) {
                int i1 = base64Alphabet[content.charAt(sIx++)];
                i1 = (i1 << (18 - (b++ * 6)));
                bits = (bits | i1);
            }
            while (outPos < neededOutLength) {
                out[outPos++] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    /**
     * An id of -1 starts at offset 0. Spans are laid only when ten characters exist from that
     * offset, in segments of 2,1,2,1,2,1,1 characters. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
     */
    public static SpannableString buildSpannedText(String name, int id, Context ctx) {
        SparseArray<String> array = new SparseArray<String>();
        SpannableString text = new SpannableString(name);
        int from = (id == -1) ? 0 : id;
        if (text.length() >= (from + 10)) {
            text.setSpan(array.get(from), from, from + 2, 33);
            text.setSpan(array.get(from), from + 2, from + 3, 33);
            text.setSpan(array.get(from), from + 3, from + 5, 33);
            text.setSpan(array.get(from), from + 5, from + 6, 33);
            text.setSpan(array.get(from), from + 6, from + 8, 33);
            text.setSpan(array.get(from), from + 8, from + 9, 33);
            text.setSpan(array.get(from), from + 9, from + 10, 33);
        }
        return text;
    }

    /**
     * Both arrays must be non-null and of equal length. The result is a new array, and the inputs
     * are left unchanged.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Sums each ARGB channel over pixels of the last row, divides by the bitmap width, and repacks
     * the four averages into one ARGB int.
     */
    public static final int averageBottomRowPixel(Bitmap carImg) {
        int avgA = 0;
        int avgR = 0;
        int avgG = 0;
        int avgB = 0;
        int y = carImg.getHeight() - 1;
        int pixel;
        for (int x = 0, sz = carImg.getWidth() - 1; x < sz; x++) {
            pixel = carImg.getPixel(x, y);
            avgA += (pixel & 0xFF000000) >> 24;
            avgR += (pixel & 0x00FF0000) >> 16;
            avgG += (pixel & 0x0000FF00) >> 8;
            avgB += pixel & 0x000000FF;
        }
        avgA /= carImg.getWidth();
        avgR /= carImg.getWidth();
        avgG /= carImg.getWidth();
        avgB /= carImg.getWidth();

        return (avgA << 24) | (avgR << 16) | (avgG << 8) | avgB;
    }

    public static String desEncrypt(String src, String keyRule) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String str;
        // The key comes from keyRule's bytes in the default charset. DESKeySpec needs at least 8
        // bytes and uses the first 8. Encryption uses ECB with zero-byte padding from the "BC"
        // provider, and the ciphertext is returned as standard Base64.
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(keyRule.getBytes()));
        byte[] sourceBytes = src.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipherByte = cipher.doFinal(sourceBytes);
        str = java.util.Base64.getEncoder().encodeToString(cipherByte);
        return str;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context reports the network as available.
        if (context == null) {
            return true;
        }

        // True as soon as any network is both available and CONNECTED. Any exception during the
        // lookup falls through to false.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = manager.getAllNetworkInfo ();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if ((info[i].isAvailable ()) && (info[i].getState () == NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        }
        catch (Exception e){}
        return false;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
     */
    public static boolean equalsNullableFloat(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        } else {
            return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    /**
     * Returns the index of the first character in [pos, e) that is not tab, LF, FF, CR or space.
     * If there is none, or pos >= e, it returns e.
     */
    public static int skipWhitespace(final String s, int pos, final int e) {
        for (int i = pos; i < e; i++) {
            char c = s.charAt(i);
            if (c != '\t' && c != (char) 0x0A && c != (char) 0x0C
                    && c != (char) 0x0D && c != ' ') {
                pos = i;
                return pos;
            }
        }
        pos = e;
        return pos;
    }

    /**
     * Matches the exact runtime class, so subclasses do not count. Null elements are skipped, and
     * a null or empty array or no match gives -1.
     */
    public static int indexOfClass(final Object[] a, final Class clazz) {
        if ((a != null) && (a.length != 0)) {
            int c = a.length;
            for (int i = 0; i < c; i++) {
                if ((a[i] != null) && a[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
