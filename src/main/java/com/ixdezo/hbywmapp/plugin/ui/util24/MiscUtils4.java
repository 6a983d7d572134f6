/*
 * Groups unrelated static helpers for null-aware equality, moving a file, JSON and Parcel reading,
 * bitmap scaling and sampled decoding, reflective method calls, Base64 conversion and byte-array
 * handling. The methods share no state and none calls another, so they can be used in any order.
 * The JSON and Parcel helpers return null on failure instead of throwing, and scaleBitmap recycles
 * its input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils4 {

    /**
     * Two nulls count as equal. Otherwise the result comes from a.equals, so a's class decides
     * equality.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Copies srcFile into destFileDir under the same name through a channel transfer, then deletes
     * srcFile. Any Throwable during the copy is caught, and the open channels are closed without
     * rethrowing.
     */
    public static void moveFile(File srcFile, File destFileDir) throws IOException {
        File dest = new File(destFileDir, srcFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(dest).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(srcFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            srcFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /** @param first first JSONObject
     *  @param second second JSONObject
     *  @return new Json or null
     * */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject res = new JSONObject();
            JSONObject[] objs = new JSONObject[2];
            objs[0] = first;
            objs[1] = second;
            for (JSONObject jo : objs) {
                if (jo == null) continue;
                Iterator<String> keys = jo.keys();
                // Keys are only walked; nothing is copied into the result.
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return res;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Scales both axes by w / width, so the aspect ratio is kept. For example, 1000x800 with w =
     * 500 gives factor 0.5 and a 500x400 result. The source is recycled afterwards, so callers
     * must not use it again.
     */
    public static Bitmap scaleBitmap(Bitmap source, int w) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float scaleW = (float) w / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleW);
        Bitmap newBm = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return newBm;
    }

    /**
     * Parameter types come from each argument's runtime class and must match a method declared on
     * obj's own class exactly. args must be non-null, and so must each element, because getClass
     * is called on it. A missing method throws NoSuchMethodException, an exception inside the
     * target is rethrown wrapped in RuntimeException, and an access failure returns null.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        final int length = args.length;
        Class[] argsClass = new Class[length];
        for (int i = 0; i < length; i++) {
            argsClass[i] = args[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * The result holds all of a's bytes followed by all of b's.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public static byte[] base64Decode(String s) {
        int len = s.length();
        int r = 0;
        final int[] b64 = new int[0];
        if (len == 0) {
            return new byte[0];
        }

        int sIx = 0;
        int eIx = len - 1;
        // Skip any invalid characters at beginning of input buffer.
        for (; sIx < eIx && b64[s.charAt(sIx) & 0xff] < 0; sIx++) ;
        // Skip any invalid characters at end of input buffer.
        for (; eIx > 0 && b64[s.charAt(eIx) & 0xff] < 0; eIx--) ;
        // Count any '=' at end of input buffer.
        int pad = (s.charAt(eIx) == '=') ? ((s.charAt(eIx - 1) == '=') ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1; // Content count including possible separators
        // With CRLF line breaks after every 76 characters, each 78-character line carries one
        // separator pair. The shift doubles the pair count into a character count, so cCnt = 156
        // gives 2 << 1 = 4.
        int sepCnt = len > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Each character carries 6 bits, so the character count times 6, shifted right by 3, is
        // the byte count before padding. For example, 8 characters ending in one '=' give (48 >>
        // 3) - 1 = 5 bytes.
        int len1 = ((cCnt - sepCnt) * 6 >> 3) - pad; // The number of decoded bytes
        byte[] d = new byte[len1]; // Preallocate byte[] of exact length
        // With len1 = 5, eLen = 3, so one full 4-character group is decoded here and the remaining
        // 2 bytes are handled in the tail.
        int eLen = (len1 / 3) * 3; // Amount that will be interpreted in 3 byte chunks
        int i = 0, d3 = 0;
        while (i < eLen) {
            sIx++;
            int second = sIx + 1;
            int third = second + 1;
            int fourth = third + 1;
            int a = b64[s.charAt(fourth)] << 18 | b64[s.charAt(sIx)] << 12
                    | b64[s.charAt(second)] << 6 | b64[s.charAt(third)];
            // Store the int as three bytes in sequence in 'd'
            d[i++] = (byte) (a >> 16);
            d[i++] = (byte) (a >> 8);
            d[i++] = (byte) a;
            // Nineteen groups of four characters make 76 characters, the line length assumed
            // above, after which the two separator characters are skipped.
            if (sepCnt > 0 && ++d3 == 19) { // Determine whether sIx points at separator
                fourth += 2; // Skip the separator
                sIx = fourth;
                d3 = 0;
            } else {
                sIx = fourth;
            }
        }
        if (i < len1) { // Decode last 1-3 bytes, if any
            // Each remaining character fills the next 6-bit slot from bit 18 downward, so the high
            // bytes of r are written first below.
            for (int j = 0; sIx <= eIx - pad; j++) {
                r |= b64[s.charAt(sIx++)] << (18 - j * 6);
            }
            // Add r to the byte array 'd' one byte at a time in big-endian order:
            for (int j = 16; i < len1; j -= 8) {
                d[i++] = (byte) (r >> j);
            }
        }
        return d;
    }

    /**
     * Returns the index of the first character at or after i that is not a space, newline,
     * carriage return, tab or form feed, or len if none remains. For example, "  x" from 0 returns
     * 2.
     */
    public static int skipWhitespace(String str, int i, int len) {
        for (; i < len; i++) {
            switch (str.charAt(i)) {
                case ' ':
                case '\n':
                case '\r':
                case '\t':
                case '\f':
                    continue;
                default:
                    return i;
            }
        }
        return len;
    }

    /**
     * A flag of 1 encodes val's bytes as Base64, and 2 decodes Base64 back into text; for example,
     * "hi" with flag 1 gives "aGk=". Both directions use the platform default charset. Null, empty
     * or undecodable input, and any thrown error, yield the empty string.
     */
    public static String base64Convert(String val, String encodeType, int flag) {
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String text = "";

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            if (val == null || val.length() == 0) {
                return text;
            }
            byte[] bytes = null;
            if (flag == 1) {
                bytes = val.getBytes();
            } else if (flag == 2) {
                byte[] s2 = val.getBytes();
                bytes = decoder.decode(s2);
            }
            if (bytes == null || bytes.length == 0) {
                return text;
            }
            if (flag == 1) {
                text = encoder.encodeToString(bytes);
            } else if (flag == 2) {
                text = new String(bytes);
            }
        } catch (Throwable e) {
        }
        return text;
    }

    /**
     * Both arrays must be non-null and of equal length. Each output byte is the XOR of the pair,
     * so 0x0F ^ 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte)(a[i] ^ b[i]);
        }
        return c;
    }

    /**
     * Only takes and immediately releases the lock on Double.class, and only when the array has 8
     * or 4 elements.
     */
    private static void syncOnDoubleClass(int[] the_hashCode_vars, Object[] args, int thisHash) {
        if (the_hashCode_vars.length == 8) {
            synchronized (Double.class) {
            }
        } else if (the_hashCode_vars.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Non-primitive classes, including wrappers, are returned unchanged, and void maps to Void.
     */
    public static Class<?> toWrapperClass(Class cla) {
        if (cla == null) {
            return null;
        }
        if (cla.isPrimitive()) {
            if (boolean.class == cla) {
                return Boolean.class;
            }
            if (int.class == cla) {
                return Integer.class;
            }
            if (long.class == cla) {
                return Long.class;
            }
            if (short.class == cla) {
                return Short.class;
            }
            if (byte.class == cla) {
                return Byte.class;
            }
            if (double.class == cla) {
                return Double.class;
            }
            if (float.class == cla) {
                return Float.class;
            }
            if (char.class == cla) {
                return Character.class;
            }
            if (void.class == cla) {
                return Void.class;
            }
        }
        return cla;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean floatEquals(final Float a, final Float b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        return Float.compare(a, b) == 0;
    }

    /**
     * Consumes the next string from the Parcel even when it is then rejected. An empty or null
     * string, or malformed JSON, gives null.
     */
    public static JSONArray parseJsonArray(Parcel in) {
        String s = in.readString();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Produces two uppercase hex digits per byte. Masking with 0xFF removes sign extension, so
     * byte -1 becomes "FF" rather than a negative index.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Both buffers are repositioned first. The casts bind to Buffer.position(int), not to
     * ByteBuffer's covariant override added in Java 9. OVERFLOW is returned when outputSize is
     * non-zero and the input span from position to limit is at least that size. For example, 2 to
     * 10 with size 8 overflows.
     */
    public static CoderResult coderResultFor(ByteBuffer in, int inputPosition, int inputLimit, ByteBuffer out, int outputPosition, int outputSize) {
        ((Buffer) in).position(inputPosition);
        ((Buffer) out).position(outputPosition);
        if (outputSize != 0 && (inputLimit - inputPosition) >= outputSize) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * The first pass only reads the dimensions. An image narrower than checkSize, or one that
     * fails to decode and so reports width -1, returns null.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int checkSize){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        opts.inJustDecodeBounds = false;
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        if (outWidth < checkSize) {
            Bitmap tmp = BitmapFactory.decodeFile(pathName);
            if(tmp != null && !tmp.isRecycled()){
                tmp.recycle();
            }
            return null;
        }

        int width = 720;
        int height = 1280;

        int inSampleSize = 1;
        // Only the longer side is compared with its 720 or 1280 bound, and square images are not
        // reduced. For example, 3000x2000 gives 3000 / 720 = 4, and 1000x3000 gives 3000 / 1280 =
        // 2. BitmapFactory rounds the sample size down to a power of two.
        if (outWidth > outHeight && outWidth > width) {
            inSampleSize = opts.outWidth / width;
        }else if(outWidth < outHeight && outHeight > height){
            inSampleSize = opts.outHeight / height;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(pathName, opts);
    }
}
