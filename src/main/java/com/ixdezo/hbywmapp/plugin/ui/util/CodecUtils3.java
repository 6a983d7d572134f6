/*
 * Stateless static helpers for JSON and map building, DES encryption with Base64 output, boxed
 * number comparison, section-string parsing, color darkening, whitespace scanning, Base64 text
 * conversion, buffer positioning for coders, array class lookup, hex formatting, reflective calls
 * and downsampled bitmap decoding. The class has no fields and none of its methods call one
 * another, so each can be used alone in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CodecUtils3 {


    public static JSONObject mergeJsonObjects(JSONObject jsonObj1, JSONObject jsonObj2) {
        try {
            JSONObject mergedJson = new JSONObject();
            for (JSONObject obj : new JSONObject[]{jsonObj1, jsonObj2}) {
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    // keys are only walked through; nothing is copied into the result
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergedJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An odd-length array returns an immutable empty map rather than dropping the last element.
     * The casts to T and S are erased at runtime and never fail, so they do not filter anything. A
     * repeated key keeps its last value, and HashMap accepts a null key.
     */
    public static <T, S>
    Map<Object, Object> buildMap(Object[] args) {
        Map<Object, Object> resultMap;
        final int len = args.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }

        Object k = null;
        // The capacity grows with the argument count: for 6 arguments (3 pairs) it is 6*2/3+1 = 5.
        resultMap = new HashMap<Object, Object>(len * 2 / 3 + 1);

        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = (T) args[i];
                } else {
                    resultMap.put(k, (S) args[i]);
                }
            } catch (Throwable ex) {
            }
        }
        return resultMap;
    }

    public static String encryptDesBase64(String message, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // getBytes uses the platform default charset, and DESKeySpec reads the first 8 key bytes,
        // throwing InvalidKeyException when fewer than 8 are present.
        DESKeySpec spec = new DESKeySpec(key.getBytes());
        SecretKey deskey = factory.generateSecret(spec);

        byte[] buffer = message.getBytes();
//        DES，ECB 模式，零字节填充，使用 BouncyCastle("BC") 提供者
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        byte[] encryptData = cipher.doFinal(buffer);
        return Base64.getEncoder().encodeToString(encryptData);
    }

    public static boolean equalDoubles(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        }
        // Primitive == makes NaN unequal to itself and 0.0 equal to -0.0, unlike equalFloats,
        // which uses Float.compare.
        return first.doubleValue() == second.doubleValue();
    }

    /**
     * The input is split on ';', so a value cannot contain ';'. "a={x};b={y}" gives a -> x and b
     * -> y. A segment without "={" or a closing '}' throws inside the try and is skipped. A
     * repeated key keeps its last value.
     */
    private static Map<String, String> parseSectionMap(String data) {
        String[] strings = data.split(";");
        Map<String, String> sectionMap = new HashMap<>();
        for (String s : strings) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String v = key + "={";
                // The value runs up to the last '}' in the segment, so nested braces stay inside
                // it: "a={p={q}}" gives a -> "p={q}".
                String value = s.substring(s.indexOf(v) + v.length(), s.lastIndexOf("}"));
                sectionMap.put(key, value);
            } catch (Exception e) {
            }
        }
        return sectionMap;
    }

    /**
     * Each RGB channel is scaled by (1 - alpha/255) and rounded with +0.5, and the result is
     * always opaque. The input's alpha byte is ignored. For 0xFF8040 and alpha 128, v is about
     * 0.498, giving r 127, g 64, b 32, so the result is 0xFF7F4020. Alpha 0 leaves the color
     * unchanged, and 255 gives black.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float v = 1 - alpha / 255.0f;
        final double r = ((color >> 16) & 0xff) * v + 0.5;
        final double g = ((color >> 8) & 0xff) * v + 0.5;
        final double b = (color & 0xff) * v + 0.5;
        return 0xff << 24 | (((int) r) << 16) | (((int) g) << 8) | ((int) b);
    }


    /**
     * Returns the first index from i that is not tab, newline, form feed, carriage return or
     * space, or labelLen if none is found before it.
     */
    public static int skipWhitespaceForward(String xlatLabel, int i, int labelLen) {
        while (i < labelLen) {
            final char c = xlatLabel.charAt(i);
            if (c == '\t' || c == '\n' ||
                    c == '\f' || c == '\r' || c == ' ') {
                i++;
            } else {
                break;
            }
        }
        return i;
    }

    /**
     * Mode 1 encodes the text's default-charset bytes to Base64, and mode 2 decodes Base64 back to
     * a default-charset string. The mode is checked before the empty-input test, so a bad mode
     * throws even for empty input.
     */
    public static String base64Convert(String str, String str2, int type) {
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        String source = str;
        if (source == null || source.length() == 0) {
            return "";
        }

        try {
            byte[] resultInput = null;
            if (type == 1) {
                resultInput = source.getBytes();
            } else if (type == 2) {
                resultInput = decoder.decode(source.getBytes());
            }

            // Decoding "" or padding-only input yields no bytes, which is returned as "".
            if (resultInput == null || resultInput.length == 0) {
                return "";
            }

            if (type == 1) {
                resultInput = encoder.encodeToString(resultInput).getBytes();
            } else if (type == 2) {
                resultInput = new String(resultInput).getBytes();
            }
            return new String(resultInput);
        } catch (Throwable th) {
            return "";
        }
    }

    public static byte[] base64Decode(String s) {
        // Check special case
        int sLen = s.length();
        int[] base64Inverse = new int[0];
        if (sLen == 0) {
            return new byte[0];
        }


        int sIx = 0, eIx = sLen - 1; // start and end index after trimming.

        // Trim illegal chars from start
        while (sIx < eIx && base64Inverse[s.charAt(sIx) & 0xff] < 0)
            sIx++;

        // Trim illegal chars from end
        while (eIx > 0 && base64Inverse[s.charAt(eIx) & 0xff] < 0)
            eIx--;

        // get the padding count (=) (0, 1 or 2)
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;  // Count '=' at end.
        int cCnt = eIx - sIx + 1;   // Content count including possible separators
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        int len = ((cCnt - sepCnt) * 6 >> 3) - pad; // The number of decoded bytes
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = base64Inverse[s.charAt(sIx++)] << 18 | base64Inverse[s.charAt(sIx++)] << 12
                    | base64Inverse[s.charAt(sIx++)] << 6 | base64Inverse[s.charAt(sIx++)];

            // Add the bytes
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= base64Inverse[s.charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) (i >> r);
        }

        return dArr;
    }


    public static boolean equalFloats(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN but 0.0f as different from -0.0f.
        return Float.compare(first, second) == 0;
    }

    /**
     * Scans leftward from i-1 while characters are whitespace, and the second argument is the
     * lowest index examined. It returns the index just past the last non-whitespace character. For
     * "ab  " with bound 0 and i 4, it stops at 'b' and returns 2. If everything down to the bound
     * is whitespace, the bound itself is returned.
     */
    public static int skipWhitespaceBackward(String constraints, int constraintsLen, int i) {
        while (--i >= constraintsLen) {
            final char c = constraints.charAt(i);
            if (c == '\t' || c == '\n' ||
                    c == '\f' || c == '\r' || c == ' ') {
            } else {
                break;
            }
        }
        return i + 1;
    }


    public static CoderResult checkCoderOverflow(
            ByteBuffer inputBuffer, final int outputLen, int outputForCheckLen,
            ByteBuffer outputBuffer, final int inputLen, int inputForCheckLen) {
        CoderResult result;
        ((Buffer) inputBuffer).position(outputLen);
        ((Buffer) outputBuffer).position(inputLen);


        // For example, outputForCheckLen 10, outputLen 4 and inputForCheckLen 6 gives 10-4 = 6 >=
        // 6, so the result is OVERFLOW. An inputForCheckLen of 0 always gives UNDERFLOW.
        if (inputForCheckLen != 0 &&
                outputForCheckLen - outputLen >= inputForCheckLen) {
            result = CoderResult.OVERFLOW;
        } else {
            result = CoderResult.UNDERFLOW;
        }

        return result;
    }

    public static int indexOfClass(Object[] arr, Class cls) {
        if (arr == null || arr.length == 0 || null == cls) {
            return -1;
        }

        for (int i = 0, len = arr.length; i < len; i++) {
            // Only an exact runtime class match counts, so subclasses are not found. Null elements
            // are skipped.
            if (null != arr[i] && arr[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Produces two uppercase digits per byte, so {0x0A, (byte)0xFF} gives "0AFF". The & 0xFF maps
     * negative bytes into 0..255 before the nibbles are split.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        // Parameter types come from each argument's runtime class. A method declared with a
        // primitive such as int will not match a boxed Integer and fails with
        // NoSuchMethodException, and a null argument throws NullPointerException.
        Class[] paramClass = new Class[params.length];
        for (int i = 0, len = params.length; i < len; i++) {
            Class cls = params[i].getClass();
            paramClass[i] = cls;
        }

        try {
            // getDeclaredMethod searches only the object's own class, so inherited methods are not
            // found. setAccessible then allows private ones to be called.
            Method method = object.getClass().
                    getDeclaredMethod(methodName, paramClass);


            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the target is unwrapped and rethrown as an unchecked
            // RuntimeException, while an access failure falls through to return null.
            Throwable ite = e.getTargetException();
            throw new RuntimeException(ite);
        }
        return null;
    }


    public static android.graphics.Bitmap decodeSampledBitmap(String filePath, int width) {
        Bitmap bm = null;
        int scaledWidth, scaledHeight;
        int sampleSize = 1;

        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels. An unreadable file leaves them at -1.
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        scaledWidth = options.outWidth;
        scaledHeight = options.outHeight;

        // An image whose reported width is below the requested width makes the method return null.
        if (scaledWidth < width) {
            bm = BitmapFactory.decodeFile(filePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        // Landscape images wider than 720 are divided by 720, and portrait images taller than 1280
        // are divided by 1280. A 3000x2000 file gives 3000/720 = 4. A square image keeps a sample
        // size of 1.
        if (scaledWidth > scaledHeight && scaledWidth > 360 * 2) {
            sampleSize = options.outWidth / (360 * 2);
        } else if (scaledWidth < scaledHeight && scaledHeight > 640 * 2) {
            sampleSize = options.outHeight / (640 * 2);
        }

        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        return BitmapFactory.decodeFile(filePath, options);
    }

}
