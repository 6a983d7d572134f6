/*
 * Static helpers with no shared instance state. Several repeat helpers found elsewhere in the
 * package: null-safe and Float equality, primitive-to-wrapper mapping, "?" placeholder lists,
 * coder-result overflow checks, FileChannel file moves and a connectivity check. Others compute
 * Base64 output layout, parse degree/minute/second rational coordinates, decode a downscaled
 * Bitmap in two passes, read a JSONArray from a Parcel, find trailing whitespace, RC4-encrypt
 * UTF-8 text and hex-encode bytes. Errors are mostly turned into null, 0 or false, not thrown.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EncodingUtils {
    private static void synchronizedNoop(int[] statArray, Object[] params, int i) {
        if (statArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (statArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * An empty string gives an empty array; for other input the output size comes from the trimmed
     * character span, trailing '=' padding and optional line separators.
     */
    public static byte[] base64Decode(String plainText) {
        int length = plainText.length();
        int bits = 0;
        int[] statArray = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip characters outside the alphabet at both ends.
        for (start = 0; start < end && statArray[plainText.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && statArray[plainText.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // One or two trailing '=' characters each remove one output byte.
        if (plainText.charAt(end) == '=') {
            if (plainText.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            // When character 76 is '\r', the input is read as 76-character lines with two
            // separator characters each, counting charCount / 78 separator pairs.
            separatorCount = (plainText.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Example: 8 characters with two '=' and no separators give (8 * 6 >> 3) - 2 = 4 bytes.
        int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] array = new byte[outLength];
        // Whole 3-byte groups are written in the loop; for 4 output bytes that is 3, and the rest
        // is handled after the loop.
        int fullLength = outLength / 3 * 3;
        int outIndex = 0;
        int lineCount = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = statArray[plainText.charAt(fourth)] << 18 | statArray[plainText.charAt(start)] << 12
                    | statArray[plainText.charAt(second)] << 6 | statArray[plainText.charAt(third)];
            array[outIndex++] = (byte) (value >> 16);
            array[outIndex++] = (byte) (value >> 8);
            array[outIndex++] = (byte) value;
            // After 19 groups, or 76 characters, the two separator characters are stepped over.
            if (separatorCount > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        // Remaining characters are packed at shifts 18, 12, 6, and bytes are taken from shifts 16
        // and 8 until outLength is reached.
        if (outIndex < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= statArray[plainText.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                array[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return array;
    }

    /**
     * Reads "d/d,m/m,s/s" rationals as decimal degrees: whole degrees plus whole minutes / 60 plus
     * fractional seconds / 3600.
     */
    public static float parseDmsCoordinate(String plainText, String ref) {
        float result;
        try {
            String[] parts = plainText.split(",");
            String[] degreeParts = parts[0].split("/");
            // Degrees and minutes are truncated to whole numbers; only seconds keep their
            // fraction.
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            // Example: "30/1,15/1,36/1" gives 30 + 15 / 60 + 36 / 3600 = 30.26.
            result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0f + degrees;
            if (!ref.equals('H') && !ref.equals('j')) {
                return result;
            }
        } catch (RuntimeException e) {
            // Too few parts, a missing '/' or an unparsable number all give 0.
            return 0.0f;
        }
        return -result;
    }

    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    public static boolean nullSafeEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            if (obj2 == null) {
                return true;
            }
        } else {
            return obj1.equals(obj2);
        }
        return false;
    }

    /**
     * Non-primitive classes are returned as given, and null gives null.
     */
    public static Class<?> wrapPrimitive(Class plainText) {
        if (plainText == null) {
            return null;
        } else {
            if (plainText.isPrimitive()) {
                if (Boolean.TYPE == plainText) {
                    plainText = Boolean.class;
                } else if (Integer.TYPE == plainText) {
                    plainText = Integer.class;
                } else if (Long.TYPE == plainText) {
                    plainText = Long.class;
                } else if (Short.TYPE == plainText) {
                    plainText = Short.class;
                } else if (Byte.TYPE == plainText) {
                    plainText = Byte.class;
                } else if (Double.TYPE == plainText) {
                    plainText = Double.class;
                } else if (Float.TYPE == plainText) {
                    plainText = Float.class;
                } else if (Character.TYPE == plainText) {
                    plainText = Character.class;
                } else if (Void.TYPE == plainText) {
                    plainText = Void.class;
                }
            }

            return plainText;
        }
    }

    private void putValue(String key, Object value, JSONObject target)
            throws JSONException {
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                target.put(key, value);
            } else {
                Iterator<String> iterator = ((JSONObject) value).keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
        }
    }

    /**
     * Example: 2 appends "?,?".
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            stringBuilder.append("?");
            if (i2 < i - 1) {
                stringBuilder.append(",");
            }
        }
    }

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject source : new JSONObject[]{jsonObject1, jsonObject2}) {
                if (source != null) {
                    Iterator<String> it = source.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for images narrower than expectedOutputWidth; otherwise it decodes with a
     * sample size that scales landscape images toward width 720 and portrait images toward height
     * 1280.
     */
    public static Bitmap decodeSampledBitmap(String incomingString, int expectedOutputWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(incomingString, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < expectedOutputWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(incomingString);
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            bitmap.recycle();
            return null;
        }
        int sampleSize;
        // Example: 3000x2000 gives 3000 / 720 = 4, 1000x2000 gives 2000 / 1280 = 1, and square
        // images keep 1.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        // Integer division can give 0 for sizes just above the cap, so the sample size is kept at
        // least 1.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(incomingString, options);
    }

    /**
     * Consumes one string at the parcel's current position; a null or empty string, or invalid
     * JSON, gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String val = parcel.readString();
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        try {
            return new JSONArray(val);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the index just past the last non-whitespace character in [start, end); for example,
     * "ab  " with 0 and 4 gives 2, and all whitespace gives start.
     */
    public static int lastNonWhitespaceIndex(String string, int start, int end) {
        int i = end - 1;
        while (i >= start) {
            char c = string.charAt(i);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                i--;
            } else {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Same result as the ternary form: OVERFLOW only when limit is nonzero and sourceEnd -
     * sourcePosition >= limit.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sourcePosition, int sourceEnd, ByteBuffer target, int targetPosition, int limit) {
        source.position(sourcePosition);
        target.position(targetPosition);
        int underflow;
        if (limit == 0 || sourceEnd - sourcePosition < limit) {
            underflow = 1;
        } else {
            underflow = 0;
        }
        if (underflow == 0) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }


    /**
     * Encrypts the UTF-8 bytes of plainText with an RC4 key made from the UTF-8 bytes of key.
     */
    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] bytes2 = cipher.update(bytes);
            return bytes2;
        } catch (Throwable e) {
            e.getMessage();
            // Any failure, including an unsupported algorithm or a null argument, gives null, not
            // an exception.
            return null;
        }
    }

    // 将字节数组转换为十六进制形式的字符串  
    private static String toHexString(byte[] arrayBytes) {
        // Each byte gives two uppercase digits, high nibble first; 0x3C becomes "3C".
        String UID_CHARS = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arrayBytes.length; i++) {
            sb.append(UID_CHARS.charAt((arrayBytes[i] & 0xF0) >>> 4))
                    .append(UID_CHARS.charAt((arrayBytes[i] & 0x0F)));
        }
        return sb.toString();
    }


    /**
     * NaN equals NaN here, and 0.0f differs from -0.0f.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        return Float.compare(first, second) == 0;
    }

    // Copies sourceFile into the directory destFile and then deletes the original.
    public static void moveFile(File sourceFile, File destFile) throws IOException {
        // The new file inside destFile keeps the source's name; an existing file there is
        // truncated.
        File file = new File(destFile, sourceFile.getName());
        FileChannel source = null;
        FileChannel destination = null;

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            destination = fileOutputStream.getChannel();
        } catch(Throwable throwable) {

        }

        try {
            FileInputStream fileInputStream = new FileInputStream(sourceFile);
            source = fileInputStream.getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            // Deletion happens only after the whole transfer call returns; if the output could not
            // be opened, the transfer throws first and the source is kept.
            sourceFile.delete();
            source.close();

            if (destination != null) {
                destination.close();
            }
        } catch(Throwable throwable) {
            // Errors during the transfer are swallowed; only a failing close can throw to the
            // caller.
            if (source != null) {
                source.close();
            }

            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * A null context counts as connected; otherwise true only if some network is available and
     * CONNECTED, and any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if(null == context) {
            return true;
        } else {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if(allNetworkInfo != null) {
                    for (NetworkInfo info : allNetworkInfo) {
                        if(info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception throwable) {
            }

            return false;
        }
    }
}
