/*
 * Static helpers, plus one instance method, that keep no shared state and can be called in any
 * order. They cover exact-class array search, RC4 encryption, UTF-8 decoder results, text spans,
 * whitespace bounds, bitmap sampling, cursor copying, hex and JSON conversion, URL host matching
 * and a connectivity check. The two whitespace scanners work as a pair: skipWhitespace gives the
 * first kept index and findTrimmedEnd gives the exclusive end, so a caller can trim a range
 * without copying it. The two CoderResult helpers build results in the form a java.nio charset
 * decoder loop returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils4 {
    /**
     * Matches on the exact runtime class, so subclasses never match. Null elements are skipped,
     * and a null or empty array gives -1; for example, {null, "a", 1} with String.class gives 1.
     */
    public static int indexOfClass(Object[] objArr, Class cls) {
        if (objArr == null || objArr.length == 0) {
            return -1;
        }
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            if (objArr[i] != null && objArr[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both strings are encoded as UTF-8 and the password bytes become the RC4 key. Because RC4 is
     * a stream cipher, the single update call returns as many bytes as it is given. Any failure,
     * including a null argument, is caught and returns null, so callers must check for null rather
     * than rely on the declared exceptions.
     */
    public static byte[] rc4Encrypt(String password, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytesData = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(password.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.update(bytesData);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Reads byteCount - 1 bytes from the input's current position and advances it. Each byte must
     * have the top two bits 10 of a UTF-8 continuation byte: mask 192 keeps those bits and 128 is
     * their required value. A failing byte reports a malformed length of count, meaning the lead
     * byte plus the valid bytes before it. For example, with byteCount 3 and a second byte 0x41,
     * 0x41 & 192 = 64, so the result is malformedForLength(1).
     */
    public static CoderResult checkContinuationBytes(ByteBuffer input, int byteCount) {
        for (int count = 1; count < byteCount; count++) {
            if ((input.get() & 192) != 128) {
                return CoderResult.malformedForLength(count);
            }
        }
        return CoderResult.malformedForLength(byteCount);
    }

    /**
     * Builds a new array with array1's bytes followed by array2's and leaves both inputs
     * unchanged; a null argument throws.
     */
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        byte[] mergedArray = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, mergedArray, 0, array1.length);
        System.arraycopy(array2, 0, mergedArray, array1.length, array2.length);
        return mergedArray;
    }

    public double parseRatio(String str, double defaultValue) {
        String string = toString();
        if (string == null) {
            return defaultValue;
        }
        try {
            // Splits at the first slash, so "3/4" gives 0.75, while "1/2/4" fails to parse "2/4"
            // and returns defaultValue.
            int slashIndex = string.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }
            double dDenominator = Double.parseDouble(string.substring(slashIndex + 1));
            // A zero denominator returns defaultValue instead of producing infinity or NaN.
            if (dDenominator == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(string.substring(0, slashIndex)) / dDenominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static void lockOnDoubleClass(int[] listenerCounts, Object[] listeners, int countUpdates) {
        if (listenerCounts.length == 8) {
            synchronized (Double.class) {
            }
        } else if (listenerCounts.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static SpannableString buildSpannedText(String str, int d, Context c) {
        SpannableString spanner;
        SparseArray colors = new SparseArray();
        spanner = new SpannableString(str);
        // An offset of -1 is treated as 0.
        if (d == -1) {
            d = 0;
        }
        // Spans are set only when the text extends at least ten characters past d, in seven
        // adjacent pieces covering d to d + 10; shorter text comes back with no spans.
        if (spanner.length() >= d + 10) {
            spanner.setSpan(colors.get(d), d, d + 2, 33);
            spanner.setSpan(colors.get(d), d + 2, d + 3, 33);
            spanner.setSpan(colors.get(d), d + 3, d + 5, 33);
            spanner.setSpan(colors.get(d), d + 5, d + 6, 33);
            spanner.setSpan(colors.get(d), d + 6, d + 8, 33);
            spanner.setSpan(colors.get(d), d + 8, d + 9, 33);
            spanner.setSpan(colors.get(d), d + 9, d + 10, 33);
        }
        return spanner;
    }

    /**
     * Returns the first index in [start, end) that is not a tab, newline, form feed, carriage
     * return or space. If every character is whitespace, or start >= end, it returns end; for
     * example, "  ab" with (0, 4) gives 2.
     */
    public static int skipWhitespace(String str, int start, int end) {
        while (start < end) {
            switch (str.charAt(start)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    start++;
                    break;
                default:
                    return start;
            }
        }
        return end;
    }

    public static Bitmap decodeScaledBitmap(Intent data, int requiredWidth) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String realPath = "";
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels; the flag is
        // then cleared so the same options can decode real pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        options.inJustDecodeBounds = false;
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        if (actualWidth < requiredWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            bitmap.recycle();
            return null;
        }
        // The sample size is the integer ratio of the long side to 720 for wider images or to 1280
        // for taller ones. For example, 2000x1000 gives 2000/720 = 2, halving each dimension, and
        // a square image keeps 1.
        int sample = 1;
        if (actualWidth > actualHeight && actualWidth > 720) {
            sample = options.outWidth / 720;
        } else if (actualWidth < actualHeight && actualHeight > 1280) {
            sample = options.outHeight / 1280;
        }
        if (sample <= 0) {
            sample = 1;
        }
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(realPath, options);
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor
     * with the same columns, so a fresh cursor is copied whole. The finally block closes the
     * source even when copying throws.
     */
    public static Cursor copyCursor(Cursor tmpCursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(tmpCursor.getColumnNames(), tmpCursor.getCount());
            while (tmpCursor.moveToNext()) {
                Object[] objArr = new Object[tmpCursor.getColumnCount()];
                for (int position = 0; position < tmpCursor.getColumnCount(); position++) {
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB.
                    // Integers become Long and floats become Double, and an unknown type throws
                    // after the finally block has closed the source.
                    switch (tmpCursor.getType(position)) {
                        case 0:
                            objArr[position] = null;
                            break;
                        case 1:
                            objArr[position] = Long.valueOf(tmpCursor.getLong(position));
                            break;
                        case 2:
                            objArr[position] = Double.valueOf(tmpCursor.getDouble(position));
                            break;
                        case 3:
                            objArr[position] = tmpCursor.getString(position);
                            break;
                        case 4:
                            objArr[position] = tmpCursor.getBlob(position);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objArr);
            }
            return matrixCursor;
        } finally {
            tmpCursor.close();
        }
    }

    /**
     * Both buffers are repositioned first so the caller sees the consumed and produced progress.
     * For example, with position 10 and limit 14, required 4 gives OVERFLOW, while required 5 or 0
     * gives UNDERFLOW.
     */
    public static CoderResult checkBufferLimits(ByteBuffer input, int position, int limit, ByteBuffer output, int outPosition, int required) {
        ((Buffer) input).position(position);
        ((Buffer) output).position(outPosition);
        if (required != 0) {
            if (limit - position >= required) {
                return CoderResult.OVERFLOW;
            }
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first. The & 255 removes sign
     * extension, so {0x0A, -1} gives "0AFF" and the output is always twice the input length.
     */
    private static String toHexString(byte[] buf) {
        int digits = buf.length;
        char[] hex = new char[(digits * 2)];
        int index = 0;
        for (int b : buf) {
            int current = b & 255;
            int digit = index + 1;
            hex[index] = "0123456789ABCDEF".charAt(current >>> 4);
            index = digit + 1;
            hex[digit] = "0123456789ABCDEF".charAt(current & 15);
        }
        return new String(hex);
    }

    /**
     * Reads the next string from the parcel and advances its position. A null or empty string and
     * malformed JSON both return null, so callers cannot tell an absent value from an invalid one.
     */
    public static JSONArray parseJsonArray(Parcel in) {
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean hostMatches(String url, List<String> domains, boolean exactMatch) {
        if (url == null || domains == null || domains.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : domains) {
            if (!TextUtils.isEmpty(domain)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else if (host.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans backward from end - 1 and returns the index just past the last non-whitespace
     * character, or start if the range is all whitespace. Combined with skipWhitespace, " ab "
     * with (0, 4) gives the bounds 1 and 3, which is "ab".
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        int end2 = end - 1;
        while (end2 >= start) {
            switch (str.charAt(end2)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    end2--;
                    break;
                default:
                    return end2 + 1;
            }
        }
        return start;
    }

    /**
     * A null context reports true. Any exception, such as a SecurityException from the
     * connectivity service, reports false. Otherwise the result is true only when some network is
     * both available and CONNECTED.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            if (context == null) {
                return true;
            }
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

}
