/*
 * Stand-alone helpers with no fields and no shared state: hex digests and hex/byte conversion,
 * Base64 and RC4 byte transforms, null-aware equality, colour and coordinate arithmetic, text
 * spans, copying a database cursor into memory, bitmap sampling and a connectivity check. No
 * method calls another in this class, so they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils9 {



    /**
     * Hashes the string's bytes in the platform default charset and returns the 16-byte digest as
     * 32 lowercase hex digits.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] raw = md5.digest();
        StringBuilder hash = new StringBuilder();
        for (byte b : raw) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString gives
            // "ff" and not a sign-extended "ffffffff".
            int intVal = 0xFF & b;
            // toHexString drops leading zeros, so 0x0A comes back as "a" and the loop below pads
            // it to "0a"; without this the output length would vary.
            String hex = Integer.toHexString(intVal);
            while (hex.length() < 2) hex = '0' + hex;
            hash.append(hex);
        }
        return hash.toString();
    }

    /**
     * Looks up a method on java.lang.System, first among public methods including inherited ones,
     * then among all methods declared on System itself; if neither finds it, a new
     * NoSuchMethodException without the original message is thrown.
     */
    private Method findMethod(final String methodName, final Class[] params)
            throws NoSuchMethodException {
        Method method = null;
        try {
            try {
                method = System.class.getMethod(methodName, params);
            } catch (NoSuchMethodException ex) {
                try {
                    method = System.class.getDeclaredMethod(methodName, params);
                } catch (NoSuchMethodException ex1) {
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodException();
        }
        return method;
    }


    /**
     * Scales each RGB channel by 1 - alpha/255, rounding by adding 0.5 before truncation, and
     * forces full opacity while discarding the input's alpha bits; red 200 with alpha 51 gives
     * factor 0.8 and channel 160, alpha 0 leaves channels unchanged and alpha 255 gives opaque
     * black.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float factor = 1 - (float) alpha / 255;
        return (int) ((color >> 16 & 0xFF) * factor + 0.5) << 16 |
                (int) ((color >> 8 & 0xFF) * factor + 0.5) << 8 |
                (int) ((color & 0xFF) * factor + 0.5) |
                0xFF000000;
    }


    public static byte[] base64Decode(String s) {
        int[] base64Alphabet = new int[0];
        int iLen = s.length();
        // Empty input returns an empty array before any table lookup.
        if (iLen == 0)
            return new byte[0];
        int sIx = 0, eIx = iLen - 1;
        // skip illegal characters at both ends
        while (sIx < eIx && base64Alphabet[s.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0 && base64Alphabet[s.charAt(eIx) & 0xff] < 0)
            eIx--;

        // One or two trailing '=' characters reduce the output length by the same count.
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;
        // When the input is longer than 76 characters and character 76 is a carriage return, lines
        // are taken as 76 characters plus CRLF, so each 78-character group holds two separator
        // characters; hence the shift left by one.
        int sepCnt = iLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Every four characters carry three bytes: 8 characters with pad 2 and no separators give
        // (8 * 6 >> 3) - 2 = 4 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];

        int d = 0, cc = 0, shift = 0;
        for (int eof = len / 3 * 3; d < eof; ) {
            int i0 = base64Alphabet[s.charAt(++sIx)];
            int i1 = base64Alphabet[s.charAt(++sIx)];
            int i2 = base64Alphabet[s.charAt(++sIx)];
            int i3 = base64Alphabet[s.charAt(++sIx)];
            int value = i3 << 18 | i0 << 12 | i1 << 6 | i2;
            dArr[d++] = (byte) (value >> 16);
            dArr[d++] = (byte) (value >> 8);
            dArr[d++] = (byte) value;
            // With separators present, after 19 groups of four characters (76 characters) the
            // index skips the two-character line break.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // One or two bytes remain when len is not a multiple of 3: the last characters are packed
        // into shift from bit 18 down in 6-bit steps, then bytes are read out from bit 16 down.
        if (d < len) {
            for (int i = 0, k = 18; sIx <= eIx - pad; i++, k -= 6)
                shift |= base64Alphabet[s.charAt(sIx++)] << k;

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) ((shift >> r) & 0xff);
        }
        return dArr;
    }


    /**
     * Two nulls are equal, a null and a non-null are not, otherwise a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }


    /**
     * Sets seven adjacent spans over the 10 characters starting at weekDayIndex, sized
     * 2,1,2,1,2,1,1, each using the object stored under weekDayIndex in dataArray; an index of -1
     * is treated as 0, and a string shorter than index + 10 is returned with no spans.
     */
    public static SpannableString applySpanStyles(String inputWeekDateStr, int weekDayIndex, Context context) {
        SparseArray<Object> dataArray = new SparseArray<>();
        SpannableString inputString = new SpannableString(inputWeekDateStr);
        if (weekDayIndex == -1) {
            weekDayIndex = 0;
        }
        if (inputString.length() >= weekDayIndex + 10) {
            inputString.setSpan(dataArray.get(weekDayIndex), weekDayIndex, weekDayIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputString.setSpan(dataArray.get(weekDayIndex), weekDayIndex + 2, weekDayIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputString.setSpan(dataArray.get(weekDayIndex), weekDayIndex + 3, weekDayIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputString.setSpan(dataArray.get(weekDayIndex), weekDayIndex + 5, weekDayIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputString.setSpan(dataArray.get(weekDayIndex), weekDayIndex + 6, weekDayIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputString.setSpan(dataArray.get(weekDayIndex), weekDayIndex + 8, weekDayIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputString.setSpan(dataArray.get(weekDayIndex), weekDayIndex + 9, weekDayIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return inputString;
    }


    /**
     * Mode 1 encodes the string's default-charset bytes to standard Base64, mode 2 decodes Base64
     * and builds a default-charset string. Any other mode throws before the input is checked; null
     * or empty input, an empty result and any exception, such as malformed Base64, all give "".
     */
    public static String base64Convert(String value, String charset, int type) {
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (value == null || value.length() == 0) {
            return "";
        }
        try {
            byte[] temp = null;
            if (type == 1) {
                temp = value.getBytes();
            } else if (type == 2) {
                temp = decoder.decode(value.getBytes());
            }
            if (temp == null || temp.length == 0) {
                return "";
            }
            if (type == 1) {
                return encoder.encodeToString(temp);
            } else if (type == 2) {
                return new String(temp);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }


    public static boolean floatEquals(Float a, Float b) {
        // Float.compare makes two NaN values equal and 0.0f differ from -0.0f, which == would not.
        return a == null ? b == null : (b != null && Float.compare(a, b) == 0);
    }


    /**
     * Moves both buffers to the given positions, which throws if a position is past a buffer's
     * limit, then returns OVERFLOW when output_limit is non-zero and limit - position reaches it;
     * position 0, limit 10, output_limit 8 gives OVERFLOW, and output_limit 0 always gives
     * UNDERFLOW.
     */
    public static CoderResult checkBufferState(ByteBuffer src, int position, int limit, ByteBuffer dst, int output_position, int output_limit) {

        src.position(position);
        dst.position(output_position);

        if (output_limit != 0 && (limit - position) >= output_limit) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }


    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so {0x0A, -1} gives "0AFF";
     * md5Hex, by contrast, produces lowercase.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Parses two characters at a time in base 16; byteValue wraps 255 to -1, so "FF" gives -1. An
     * odd length drops the last character, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] b = new byte[hexString.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return b;
    }


    /**
     * Keys an RC4 cipher with the UTF-8 bytes of key and passes the UTF-8 bytes of data through a
     * single update call; any failure, such as an unavailable provider or an unacceptable key
     * length, is caught, so null is returned and the declared exceptions are not thrown.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] byte_data = data.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            rc4.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] encData = rc4.update(byte_data);
            return encData;
        } catch (Throwable e) {
            String msg = e.getMessage();
        }
        return null;
    }


    /**
     * Expects three comma-separated rationals and returns degrees + minutes/60 + seconds/3600,
     * with degrees and minutes truncated to whole numbers first: "40/1,30/1,36/1" gives 40 + 0.5 +
     * 0.01 = 40.51. A missing part, an unparsable number or a null ref throws a RuntimeException,
     * which is caught and yields 0.
     */
    public static float dmsToDecimal(String dms, String ref) {
        float result = 0.0f;
        try {
            String[] DMS = dms.split(",");
            String[] stringD = DMS[0].split("/");
            int degrees = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));
            String[] stringM = DMS[1].split("/");
            String[] stringS = DMS[2].split("/");
            result = (Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim())) / 3600.0f
                    + (int) (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim())) / 60.0f
                    + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return result;
    }


    /**
     * Consumes the next string from the parcel, so it must be called at the position where the
     * matching string was written; null, empty or invalid JSON all give null instead of an
     * exception.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * Copies rows into an in-memory MatrixCursor with the same column names, then closes the
     * source even when copying fails, so callers must not use the original afterwards.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            final MatrixCursor matrixCursor = new MatrixCursor(
                    cursor.getColumnNames(), cursor.getCount());

            // Starts from the cursor's current position, so a fresh cursor at -1 copies every row,
            // while one already moved forward copies only the rows after it.
            while (cursor.moveToNext()) {
                final Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);

                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL: {
                            row[i] = null;
                            break;
                        }
                        // Integer columns are widened to Long and float columns to Double in the
                        // copy.
                        case Cursor.FIELD_TYPE_INTEGER: {
                            row[i] = cursor.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            row[i] = cursor.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            row[i] = cursor.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            row[i] = cursor.getBlob(i);
                            break;
                        }
                        default: {
                            // An unrecognised column type aborts the copy, and the finally block
                            // still closes the source.
                            throw new IllegalStateException();
                        }
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }


    /**
     * Does nothing when any argument is null; a value that is not a JSONObject is stored under
     * name, replacing any existing entry.
     */
    private void putJsonField(String name, Object o, JSONObject obj) throws JSONException {
        if (name == null || o == null || obj == null) {
            return;
        }
        if (!(o instanceof JSONObject)) {
            obj.put(name, o);
            return;
        }
        JSONObject jsonObject = (JSONObject) o;
        Iterator<String> iteration = jsonObject.keys();
        while (iteration.hasNext()) {
            String tempName = iteration.next();
        }
    }


    public static Bitmap decodeSampledBitmap(Intent data, int recommendWidth) {
        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight without allocating
        // pixels; the flag is cleared so the final decode returns a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        // Images narrower than recommendWidth give null, and the full-size bitmap decoded here is
        // recycled at once.
        if (w < recommendWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        // The sample size is the whole-number ratio to a 720-wide landscape or 1280-tall portrait
        // frame: a 3000x2000 image gives 3000 / 720 = 4, while square images and images within the
        // frame keep 1.
        if (w > h && w > 720) {
            inSampleSize = (options.outWidth / 720);
        } else if (w < h && h > 1280) {
            inSampleSize = (options.outHeight / 1280);
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(picturePath, options);
    }


    /**
     * Returns true when any network listed by getAllNetworkInfo is both available and connected; a
     * null context is treated as connected, and any exception thrown during the lookup gives
     * false.
     */
    public static boolean isNetworkAvailable(Context con) {
        if (con == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
