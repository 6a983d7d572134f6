/*
 * Utility methods with no fields, so calls share no state. They parse ratios, degree/minute/second
 * strings and "name={body}" sections, encode bytes as hex and shift them, fade bitmap colours,
 * read a JSON array from a Parcel, copy a Cursor into memory, check connectivity and encrypt text
 * with DES or RC4. Several methods match ConvertUtils line for line. Each method works only from
 * its arguments, except parseRatio, which parses this object's toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MixedUtils {
    public double parseRatio(String fallback, double defaultValue) {
        // The parsed text comes from toString(), and the first argument is not used.
        String string = toString();
        if (string == null) {
            return defaultValue;
        }
        try {
            int slash = string.indexOf("/");
            if (slash == -1) {
                return defaultValue;
            }
            // Text after the first slash must be a single number, so "3/4/5" throws
            // NumberFormatException and returns defaultValue. Double.parseDouble ignores
            // surrounding whitespace.
            double denominator = Double.parseDouble(string.substring(slash + 1));
            if (denominator == 0.0d) {
                return defaultValue;
            }
            // For example, "3/4" gives 0.75. Having no slash or a zero denominator returns
            // defaultValue.
            return Double.parseDouble(string.substring(0, slash)) / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Consumes the bytes it reads and reports a malformed length equal to the index of the first
     * byte that is not a 10xxxxxx continuation byte. It reports length when all length - 1 bytes
     * are continuations.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int length) {
        for (int index = 1; index < length; index++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    // Averages the channels of the bottom pixel row
    public static final int averageColor(Bitmap bitmap) {
        int lastRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < lastColumn; x++) {
            int pixel = bitmap.getPixel(x, lastRow);
            alphaSum += (-16777216 & pixel) >> 24;
            redSum += (16711680 & pixel) >> 16;
            greenSum += (65280 & pixel) >> 8;
            blueSum += pixel & 255;
        }
        return ((alphaSum / width) << 24) | ((redSum / width) << 16) | ((greenSum / width) << 8) | (blueSum / width);
    }

    private static Map<String, String> parseSections(String str) {
        // A body that contains ';' is cut by this split.
        String[] entries = str.split(";");
        Map<String, String> sections = new HashMap<>();
        for (String entry : entries) {
            try {
                String name = entry.substring(0, entry.indexOf("={"));
                String prefix = name + "={";
                // Takes the text between "name={" and the last '}'. For example, "a={1};b={2}"
                // gives {a=1, b=2}. An entry without "={" or '}' throws inside the try and is
                // skipped, and a repeated name keeps its last body.
                sections.put(name, entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return sections;
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // The read advances the parcel even when null is returned, so reads must follow the
        // writer's order.
        String json = parcel.readString();
        // Null, empty or malformed JSON gives null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    // Scales the RGB channels down by the given alpha and returns an opaque colour
    private static int fadeColor(int color, int alpha) {
        // Each channel is multiplied by the factor and rounded half up. For example, alpha 51
        // gives factor 0.8, so red 200 becomes 160. The input's own alpha bits are discarded.
        float factor = 1.0f - (alpha / 255.0f);
        return (((int) (((color >> 16) & 255) * factor + 0.5d)) << 16) | 0xff000000 | ((int) ((color & 255) * factor + 0.5d)) | (((int) (((color >> 8) & 255) * factor + 0.5d)) << 8);
    }

    /**
     * Returns the index of the first character in [start, end) that is not whitespace, or end if
     * every character is whitespace. It returns start unchanged when start >= end. Only tab,
     * newline, form feed, carriage return and space count as whitespace.
     */
    public static int skipWhitespace(String str, int start, int end) {
        while (start < end) {
            char charAt = str.charAt(start);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                break;
            }
            start++;
        }
        return start;
    }

    /**
     * Takes numerator/denominator parts for degrees, minutes and seconds, for example
     * "10/1,15/1,0/1" gives 10.25. Fractional degrees or minutes are truncated first, so minutes
     * "305/10" count as 30. Any RuntimeException, such as a missing part or a null value, returns
     * 0.
     */
    public static float parseDmsCoordinate(String value, String ref) {
        float f = 0.0f;
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float seconds = (Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim())) / 3600.0f;
            float minutesAndSeconds = (((int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()))) / 60.0f) + seconds;
            f = ((float) degrees) + minutesAndSeconds;
            if (!ref.equals('H') && !ref.equals('j')) {
                return f;
            }
            return -f;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    private static String toHexString(byte[] bytes) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 maps negative bytes to 80 to FF, for example -1 gives "FF". Digits
            // are uppercase with the high nibble first, and empty input gives "".
            int value = bytes[i] & 255;
            int pos = i * 2;
            chars[pos] = digits[value >>> 4];
            chars[pos + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves left and drops
     * bits above bit 7. A positive shift is an arithmetic right shift that keeps the sign, so
     * (byte) 0x81 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    /**
     * Looks up the method on java.lang.System, first among public methods and then among declared
     * ones. Failure throws a NoSuchMethodException with no message.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class<?> cls = System.class;
            try {
                return System.class.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                try {
                    return cls.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    // Only the first class is searched; superclasses are not tried
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException e3) {
            throw new NoSuchMethodException();
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Copies only the rows after the current position, because moveToNext continues from
            // wherever the cursor stands.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // Type codes follow Cursor.FIELD_TYPE_*: 0 null, 1 integer, 2 float, 3 string,
                    // 4 blob.
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
                        row[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        row[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        row[i] = cursor.getString(i);
                    } else if (type == 4) {
                        row[i] = cursor.getBlob(i);
                    } else {
                        // An unknown type code aborts the copy, and the finally block still runs.
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            // The source cursor is closed whether copying succeeds or throws, so callers must not
            // use it afterwards.
            cursor.close();
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context counts as connected.
            return true;
        }
        try {
            // "connectivity" is the Context.CONNECTIVITY_SERVICE name. A missing service or any
            // other exception falls through to false.
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    // True as soon as any network reports both available and CONNECTED.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String desEncryptBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key needs at least 8 bytes in the default charset, and only the first 8 are used.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = text.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        // The Base64 text encodes ECB ciphertext whose length is a multiple of the 8-byte DES
        // block.
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    public static byte[] rc4Encrypt(String key, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // Both the key and the text are encoded as UTF-8, and 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }
}
