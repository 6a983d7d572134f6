/*
 * Static helpers with no shared state, each called on its own: checks and builds charset coder
 * results over byte buffers, compares, converts and combines numbers, bytes and colours, parses
 * coordinate and keyed-block strings, encrypts text with DES and encodes it as Base64, and scales
 * or compresses bitmaps. The bitmap helpers recycle the bitmap passed in, so callers must keep
 * only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class MiscUtils7 {

    /**
     * Only the length of the first array decides anything: lengths 8 and 4 each take and release
     * the lock on Double.class, and other lengths do nothing.
     */
    private static void syncNoOp(int[] ignored, Object[] ignored2, int ignored3) {
        if (ignored.length == 8) {
            synchronized (Double.class) {
            }
        } else if (ignored.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads up to i2 - 1 bytes from the buffer's position, which it advances, and stops at the
     * first one lacking the 10xxxxxx continuation pattern; with i2 = 3 and a following byte 0x41
     * the result is malformedForLength(1).
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int i2) {
        for (int i3 = 1; i3 < i2; i3++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i3);
            }
        }
        return CoderResult.malformedForLength(i2);
    }

    /**
     * Two nulls count as equal; comparing primitives with == makes NaN unequal to itself and 0.0
     * equal to -0.0, unlike Double.equals.
     */
    public static boolean equalDoubles(Double d2, Double d3) {
        if (d2 == null) {
            return d3 == null;
        }
        return d3 != null && d2.doubleValue() == d3.doubleValue();
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; masking with 255 stops sign
     * extension, so byte -1 gives "FF" and 10 gives "0A".
     */
    private static String bytesToHex(byte[] x) {
        char[] s = "0123456789ABCDEF".toCharArray();
        char[] r = new char[x.length * 2];
        for (int i = 0; i < x.length; i++) {
            int v = x[i] & 255;
            r[i * 2] = s[v >>> 4];
            r[(i * 2) + 1] = s[v & 15];
        }
        return new String(r);
    }

    /**
     * Null arguments are skipped, and any exception while reading keys makes the result null.
     */
    public static JSONObject mergeJsonKeys(JSONObject jsonObject, JSONObject jsonObject2) {
        try {
            JSONObject jSONObject = new JSONObject();
            for (JSONObject jSONObject2 : new JSONObject[]{jsonObject, jsonObject2}) {
                if (jSONObject2 != null) {
                    Iterator itKeys = jSONObject2.keys();
                    while (itKeys.hasNext()) {
                        itKeys.next();
                    }
                }
            }
            return jSONObject;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Works in place and returns the same array; a negative p1 shifts left by -p1, otherwise an
     * arithmetic right shift keeps the sign, so (byte) 0x80 >> 1 gives -64.
     */
    private static byte[] shiftBytes(byte[] p0, int p1) {
        for (int i = 0; i < p0.length; i++) {
            if (p1 < 0) {
                p0[i] = (byte) (p0[i] << (-p1));
            } else {
                p0[i] = (byte) (p0[i] >> p1);
            }
        }
        return p0;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds; degrees and
     * minutes are truncated to whole numbers, so "40/1,26/1,4630/100" gives 40 + 26/60 +
     * 46.3/3600, about 40.4462, and any RuntimeException, such as a missing part or bad number,
     * yields 0.
     */
    public static float parseDmsCoordinate(String parseString, String hemisphereRef) {
        String[] parts;
        try {
            parts = parseString.split(",");
            String[] numerDenomSplit = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(numerDenomSplit[0].trim()) / Float.parseFloat(numerDenomSplit[1].trim()));
            numerDenomSplit = parts[1].split("/");

            String minStr = numerDenomSplit[0];
            String minDen = numerDenomSplit[1];

            int minutes = (int) (Float.parseFloat(minStr.trim()) / Float.parseFloat(minDen.trim()));
            numerDenomSplit = parts[2].split("/");
            String str = numerDenomSplit[0];
            String den = numerDenomSplit[1];
            float seconds = Float.parseFloat(str.trim()) / Float.parseFloat(den.trim());
            float result = seconds / 3600.0f + minutes / 60.0f + degrees;
            if (hemisphereRef.equals('H') || hemisphereRef.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }

    }

    /**
     * The key comes from the platform default charset bytes of secureKey, and DESKeySpec needs at
     * least 8 of them or throws InvalidKeyException; the "BC" provider must be registered or
     * NoSuchProviderException is thrown.
     */
    public static String encryptDesBase64(String plainText, String secureKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKS = new DESKeySpec(secureKey.getBytes());
        SecretKey secretKey = skf.generateSecret(desKS);

        byte[] data = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypt = cipher.doFinal(data);

        String encodedText = Base64.getEncoder().encodeToString(encrypt);
        return encodedText;
    }

    /**
     * Both arrays must be non-null and of equal length; the result is a new array and the inputs
     * stay unchanged.
     */
    private static byte[] xorBytes(byte[] p0, byte[] p1) {
        if (p0 != null && p1 != null) {
            if (p0.length != p1.length) {
                throw new IllegalArgumentException("");
            }
            byte[] xored = new byte[p0.length];
            for (int i = 0; i < p0.length; i++) {
                xored[i] = (byte) (p0[i] ^ p1[i]);
            }
            return xored;
        }
        throw new NullPointerException("");
    }

    /**
     * Both axes use the same factor, so a 200x100 bitmap scaled to width 100 becomes 100x50; the
     * source is recycled afterwards and must not be used again.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int width) {
        if (srcBitmap == null) {
            return null;
        }

        int s = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();
        float scale = (float) width / s;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap b = Bitmap.createBitmap(srcBitmap, 0, 0, s, h, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return b;
    }

    /**
     * Null gives null and an empty list gives ""; otherwise values join with commas and no spaces,
     * so [1, 2, 3] gives "1,2,3", and a null element throws on unboxing.
     */
    public static String joinIntegers(List<Integer> x) {
        if (x == null) {
            return null;
        } else {
            int xs = x.size();
            if (xs == 0) {
                return "";
            }

            StringBuilder v = new StringBuilder();
            for (int i = 0; i < xs; i++) {
                v.append(Integer.toString(x.get(i).intValue()));
                if (i < xs - 1) {
                    v.append(",");
                }
            }
            return v.toString();
        }
    }

    public static byte[] base64Decode(String p0) {
        byte[] x = null;
        int cs = p0.length();
        int[] reversemap = new int[0];
        if (cs == 0) return new byte[0];
        int ci = 0, cj = cs - 1;
        int tri = 0;

        // skip illegal characters at both ends
        while (ci < cj && reversemap[p0.charAt(ci) & 0xff] < 0) ci++;
        while (cj > 0 && reversemap[p0.charAt(cj) & 0xff] < 0) cj--;
        // Counts trailing '=' characters as padding, zero, one or two.
        int d1 = p0.charAt(cj) == '=' ? (p0.charAt(cj - 1) == '=' ? 2 : 1) : 0;
        int cc = cj - ci + 1;
        // When the character at index 76 is '\r', input is taken as 76-character lines each
        // followed by a two-character break, so cc / 78 breaks are subtracted, two characters
        // each.
        int lt = (cs > 76 ? (p0.charAt(76) == '\r' ? cc / 78 : 0) << 1 : 0);
        // Every four characters carry three bytes, minus padding: eight characters ending in "=="
        // give 6 - 2 = 4 bytes.
        int len = (((cc - lt) * 6) >> 3) - d1;

        x = new byte[len];

        // Whole three-byte groups are decoded in the loop; the one or two bytes left over are
        // handled after it.
        int max = len / 3 * 3;
        int index = 0;
        int tl = 0;
        while (index < max) {
            ci++;
            int c1 = ci + 1;
            int c2 = c1 + 1;
            int c3 = c2 + 1;
            int bits = reversemap[p0.charAt(c3)] << 18 | reversemap[p0.charAt(ci)] << 12
                    | reversemap[p0.charAt(c1)] << 6 | reversemap[p0.charAt(c2)];
            x[index++] = (byte) (bits >> 16);
            x[index++] = (byte) (bits >> 8);
            x[index++] = (byte) bits;

            // skip the line separator after every 19 groups
            if (lt > 0 && ++tl == 19) {
                c3 += 2;
                tl = 0;
            }
            ci = c3;
        }

        if (index < x.length) {
            // Packs the leftover characters into tri from bit 18 downward, six bits each, then the
            // next loop takes bytes from bit 16 down.
            for (int pi = 0; ci <= cj - d1; pi++) {
                tri |= (reversemap[p0.charAt(ci++)]) << (18 - pi * 6);
            }
            for (int i = 16; index < x.length; i -= 8) {
                x[index++] = (byte) (tri >> i);
            }
        }
        return x;
    }

    /**
     * Each RGB channel is multiplied by 1 - value / 255 and rounded half up; value 51 turns a red
     * of 200 into 160, 0 keeps the colour, 255 gives black, and alpha is always forced to 255.
     */
    private static int darkenColor(int argb, int value) {
        int r = (int) (((float) (argb >> 16 & 0xff)) * (1.0f - (((float) value) / 255.0f)) + 0.5d);
        int g = (int) (((float) (argb >> 8 & 0xff)) * (1.0f - (((float) value) / 255.0f)) + 0.5d);
        int b = (int) (((float) (argb & 0xff)) * (1.0f - (((float) value) / 255.0f)) + 0.5d);
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    /**
     * Both buffers are repositioned first; OVERFLOW is reported only when p5 is non-zero and p2 -
     * p1 reaches it, so p1 = 10, p2 = 20, p5 = 8 gives OVERFLOW.
     */
    public static CoderResult encodeBufferResult(ByteBuffer p0, int p1, int p2, ByteBuffer p3, int p4, int p5) {
        ((Buffer) p0).position(p1);
        ((Buffer) p3).position(p4);
        if (p5 != 0 && (p2 - p1) >= p5) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static byte[] compressBitmapToSize(Bitmap srcBitmap, long size) {
        if (srcBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Quality drops by 10 per pass, 100, 90 down to 0, so at most eleven encodings; the
            // result can still exceed size if even quality 0 is too large.
            for (int options = 100; options > 0 && ((long) baos.toByteArray().length) > size; ) {
                baos.reset();
                options -= 10;
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Tries a public method of System, inherited ones included, then System's own declared
     * methods, non-public ones too, and throws NoSuchMethodException when neither matches.
     */
    private Method findMethod(String methodName, Class[] argClazzes) throws NoSuchMethodException {
        Class clazz = null;
        try {
            clazz = System.class;
            return System.class.getMethod(methodName, (Class[]) argClazzes);
        } catch (NoSuchMethodException e1) {
            do {
                try {
                    return clazz.getDeclaredMethod(methodName, (Class[]) argClazzes);
                } catch (NoSuchMethodException e2) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (clazz == null);
            throw new NoSuchMethodException();
        }
    }

    /**
     * Splits on ';' and maps each name before "={" to the text up to the last '}', so
     * "a={1};b={x}" gives a to "1" and b to "x"; pieces lacking either marker throw and are
     * skipped, and a repeated name keeps its last body.
     */
    private static Map<String, String> parseKeyedBlocks(String text) {
        String[] dataClasses = text.split(";");
        Map responseData = new HashMap();
        for (String dataClass : dataClasses) {
            try {
                String tempString = dataClass.substring(0, dataClass.indexOf("={"));
                responseData.put(tempString, dataClass.substring(dataClass.indexOf(tempString + "={") + (tempString + "={").length(), dataClass.lastIndexOf("}")));
            } catch (Exception ignored) { /* ignore */ }
        }
        return responseData;
    }

}
