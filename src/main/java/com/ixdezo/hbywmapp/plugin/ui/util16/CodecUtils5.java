/*
 * Static helpers that are independent of one another: MD5 and hex encoding, RC4 encryption,
 * building CoderResult values for a byte decoder, copying a database cursor into memory, shrinking
 * a bitmap to a JPEG size limit, checking connectivity and laying out text spans. The class has no
 * fields and none of its methods call each other, so each can be changed in isolation. Most
 * helpers are static. findMethod and parseRatio are instance methods.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils5 {
    private static void syncByLength(int[] len, Object[] lock, int i) {
        if(len.length == 8) {
            synchronized (Double.class) {}
        } else if(len.length == 4) {
            synchronized (Double.class) {}
        }
    }

    /**
     * The string is encoded with the platform default charset, so non-ASCII input can hash
     * differently across devices. The 16-byte digest becomes 32 lowercase hex characters.
     */
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(string.getBytes());
        byte[] result = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for(byte b : result){
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather than
            // a sign-extended value.
            int num = b & 0xFF;
            String hex = Integer.toHexString(num);
            // Pads single-digit values, so 0x0A becomes "0a" and each byte always takes two
            // characters.
            while(hex.length() < 2){
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Two nulls count as equal. Otherwise the left side's equals decides, so the result follows
     * lhs's equals even if it is not symmetric.
     */
    public static boolean equalsNullSafe(Object lhs, Object rhs) {
        return lhs == null ? rhs == null : lhs.equals(rhs);
    }

    /**
     * Consumes UTF-8 continuation bytes (top bits 10) after a lead byte, up to j - 1 of them, and
     * reports the sequence length. For example, with j = 3 and next bytes 0x80, 0x41: 0x80
     * matches, so i becomes 2. Then 0x41 stops the loop, giving malformed length 2.
     */
    public static CoderResult malformedCodingResult(ByteBuffer in, int j) {
        int i;
        for(i = 1; i < j; ++i) {
            // get() advances the buffer even for the byte that ends the loop, so the caller sees
            // that byte as consumed.
            if((in.get() & 0xC0) != 0x80) {
                break;
            }
        }
        return CoderResult.malformedForLength(i);
    }

    // Fails with NoSuchMethodException unless System itself has the public method
    private Method findMethod(String name, Class[] parameters) throws NoSuchMethodException {
        Class currentClass = System.class;
        try {
            return System.class.getMethod(name, parameters);
        } catch(NoSuchMethodException noSuchMethodException) {
            try {
                return currentClass.getDeclaredMethod(name, parameters);
            } catch(NoSuchMethodException noSuchMethodException1) {
                currentClass = currentClass.getSuperclass();
            }
        }
        if(currentClass == null) {
            throw new NoSuchMethodException();
        }
        throw new NoSuchMethodException();
    }

    public static org.json.JSONArray readJsonArray(Parcel source) {
        // Reading the string advances the parcel, so this must run at the same point in the read
        // order as the matching write.
        String arrayStr = source.readString();
        JSONArray array = null;
        // A null or empty string yields null instead of an empty array. Malformed JSON also yields
        // null, because the exception is dropped.
        if(!TextUtils.isEmpty(arrayStr)) {
            try {
                array = new JSONArray(arrayStr);
            } catch(JSONException jSONException) {}
        }
        return array;
    }

    /**
     * Copies every row from the cursor's current position into a MatrixCursor and always closes
     * the source, even if a read throws. The caller then owns only the returned copy. If the
     * source was already advanced, rows before that position are not copied.
     */
    public static Cursor copyCursor(Cursor cursor) {
        int oType;
        try {
            MatrixCursor mCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while(cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for(int i = 0; i < cursor.getColumnCount(); i++) {
                    oType = cursor.getType(i);
                    // Codes 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB.
                    // Any other code aborts the copy.
                    if(oType == 0) {
                        values[i] = null;
                    } else if(oType == 1) {
                        values[i] = cursor.getLong(i);
                    } else if(oType == 2) {
                        values[i] = cursor.getDouble(i);
                    } else if(oType == 3) {
                        values[i] = cursor.getString(i);
                    } else if(oType == 4) {
                        values[i] = cursor.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                mCursor.addRow(values);
            }
            return mCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the RC4 keystream applied to the UTF-8 bytes of pass. Any failure, such as an
     * unavailable cipher, yields null rather than an exception.
     */
    public static byte[] rc4Encrypt(String key, String pass) throws GeneralSecurityException, IOException {
        try {
            byte[] bPass = pass.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec RC4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. RC4 is a stream cipher, so update alone returns the
            // full output for the input.
            cipher.init(1, RC4Key);
            return cipher.update(bPass);
        } catch(Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static boolean equalsFloat(Float lhs, Float rhs) {
        if(lhs == null) {
            return rhs == null;
        }
        if(rhs == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        return Float.compare(lhs.floatValue(), rhs.floatValue()) == 0;
    }

    /**
     * Starts at JPEG quality 100 and drops by 10 until the output fits maxSize. After quality 0 it
     * stops, even if the output is still too large. The input bitmap is recycled, so callers must
     * not draw it afterwards. A null bitmap gives null.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap, long maxSize) {
        byte[] result = null;
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            while(options > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        }
        return result;
    }

    /**
     * Returns false for an empty string or one whose first character is not an opening
     * parenthesis.
     */
    public static boolean isBalancedParens(String str) {
        if(str.length() == 0) {
            return false;
        }
        int depth = 0;
        for(int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if(i == 0) {
                if(c != '(') {
                    return false;
                }
            } else if(c != '(' && c == ')' && depth - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            depth++;
        }
        return depth == 0;
    }

    /**
     * A null context is reported as connected. Any exception from the connectivity service is
     * reported as not connected.
     */
    public static boolean isNetworkAvailable(Context appContext) {
        if(appContext == null) {
            return true;
        }
        try {
            NetworkInfo[] infos = ((ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            if(infos != null) {
                for(int i = 0; i < infos.length; i++) {
                    // A network counts only if it is both available and in the CONNECTED state.
                    // The first match ends the scan.
                    if(infos[i].isAvailable() && infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch(Exception e) {}
        return false;
    }

    // Reads this object's string form as "numerator/denominator"
    public double parseRatio(String propertyName, double defaultValue) {
        int index;
        double denominator;
        double result;
        // propertyName is not read. For a string such as "3/4" the result is 0.75.
        String string = toString();
        try {
            if(string == null) {
                return defaultValue;
            }
            if((index = string.indexOf("/")) == -1) {
                return defaultValue;
            }
            // A missing slash, a zero denominator or unparsable text on either side all return
            // defaultValue.
            if((denominator = Double.parseDouble(string.substring(index + 1))) == 0.0) {
                return defaultValue;
            }
            result = Double.parseDouble(string.substring(0, index));
        } catch(NumberFormatException numberFormatException) {
            return defaultValue;
        }
        return result / denominator;
    }

    /**
     * Sums each ARGB channel over pixels of the bottom row, then divides each total by the bitmap
     * width and shifts it back into its byte position.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int Y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int X = width - 1;
        int totalRed = 0;
        int totalGreen = 0;
        int totalBlue = 0;
        int totalAlpha = 0;
        int x = 0;
        while(x < X) {
            int color = bitmap.getPixel(x, Y);
            totalAlpha += (color & 0xFF000000) >> 24;
            totalRed += (color & 0xFF0000) >> 16;
            totalGreen += (color & 0xFF00) >> 8;
            totalBlue += color & 0xFF;
            x++;
        }
        return totalAlpha / width << 24 |
               totalRed / width << 16 |
               totalGreen / width << 8 |
               totalBlue / width;
    }

    /**
     * Two uppercase hex digits per byte, taken from the high and low 4 bits. For example, 0x3C
     * gives "3C", in contrast to md5Hex's lowercase output.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexDigit = {
            '0','1','2','3','4','5','6','7',
            '8','9','A','B','C','D','E','F'
        };
        char[] hexValue = new char[bytes.length * 2];
        for(int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            hexValue[i * 2] = hexDigit[value >>> 4];
            hexValue[i * 2 + 1] = hexDigit[value & 15];
        }
        return new String(hexValue);
    }

    /**
     * Matches only the exact runtime class, not subclasses or interfaces. It returns the first
     * match, or -1 when the array is null, empty or has no match.
     */
    public static int indexOfInstance(Object[] array, Class clazz) {
        int index = -1;
        if(array != null && array.length != 0) {
            for(int length = array.length, i = 0; i < length; i++) {
                if(array[i] != null && array[i].getClass().equals(clazz)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Rewinds both buffers to the given positions before reporting a result. For example, with
     * oldest 4, endEX 10 and e 6, the span 6 is at least e, so OVERFLOW is returned. When e is 0,
     * the result is always UNDERFLOW.
     */
    public static CoderResult flushResult(ByteBuffer in, int oldest, int endEX, ByteBuffer out, int start, int e) {
        ((Buffer) in).position(oldest);
        ((Buffer) out).position(start);
        if(e != 0 && endEX - oldest >= e) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static SpannableString spanText(String str, int seconds, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannableString = new SpannableString(str);
        // A value of -1 is treated as offset 0.
        if(seconds == -1) {
            seconds = 0;
        }
        int length = seconds + 10;
        // Spans are set only when the text reaches offset + 10. They cover seven adjacent ranges
        // of lengths 2, 1, 2, 1, 2, 1 and 1. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if(spannableString.length() >= length) {
            int start = seconds + 2;
            spannableString.setSpan(spans.get(seconds), seconds, start, 33);
            start = seconds + 3;
            spannableString.setSpan(spans.get(seconds), seconds + 2, start, 33);
            start = seconds + 5;
            spannableString.setSpan(spans.get(seconds), seconds + 3, start, 33);
            start = seconds + 6;
            spannableString.setSpan(spans.get(seconds), seconds + 5, start, 33);
            start = seconds + 8;
            spannableString.setSpan(spans.get(seconds), seconds + 6, start, 33);
            start = seconds + 9;
            spannableString.setSpan(spans.get(seconds), seconds + 8, start, 33);
            spannableString.setSpan(spans.get(seconds), seconds + 9, length, 33);
        }
        return spannableString;
    }
}
