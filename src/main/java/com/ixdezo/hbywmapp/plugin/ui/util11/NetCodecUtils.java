/*
 * Static helpers with no shared state: checking UTF-8 continuation bytes, SQL placeholder lists,
 * MD5 hex, bitmap scaling, RC4, null-aware number comparison, network availability, URL host
 * matching, copying a database cursor into memory, boxing primitive classes, parsing
 * degree-minute-second coordinates, Base64 conversion, skipping whitespace, reading a JSON array
 * from a Parcel and splitting key={value} blocks. Several helpers repeat ones in MiscUtils2 line
 * for line. The bitmap scalers recycle their input and copyCursor closes its input, so callers
 * hand over the argument and keep only the returned object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class NetCodecUtils
{
    /**
     * Reads nb - 1 bytes from the buffer's position, each of which must have the form 10xxxxxx
     * (0x80 to 0xBF). The first byte that fails ends the scan with a malformed length of ii; for
     * example, nb 3 with a bad second byte gives 1. If every byte passes, the result is still
     * malformed, with length nb. Fewer than nb - 1 remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer rbuffer, int nb) {
        for (int ii = 1; ii < nb; ii++) {
            if ((rbuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(ii);
            }
        }
        return CoderResult.malformedForLength(nb);
    }

    /**
     * Joins length question marks with commas, so 2 gives "?,?" and zero gives nothing.
     */
    public static void appendPlaceholders(StringBuilder sql, int length)
    {
        for ( int ii = 0; ii < length; ii++ ) {
            sql.append("?");
            if ( ii < length - 1 ) {
                sql.append(",");
            }
        }
    }
    /**
     * Returns 32 lowercase hex characters, each byte masked with 255 and padded to two digits; the
     * input is encoded with the default charset.
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(input.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexString = new StringBuilder();
        byte[] bytes = digest;
        int count = digest.length;
        for(int i = 0; i < count; i ++) {
            byte b = bytes[i];
            String h = Integer.toHexString(255 & b);
            while(h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Picking the larger factor makes the result cover the whole target box: 1000x500 into 400x400
     * gives factors 0.4 and 0.8, so 0.8 is used and the result is 800x400. The source is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap origionBitmap, float newWidth, float newHeight){
        if ( origionBitmap == null ) {
            return null;
        }
        float width = origionBitmap.getWidth();
        float height = origionBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        float scaledValue = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        matrix.postScale(scaledValue, scaledValue);
        Bitmap targetBitmap = Bitmap.createBitmap(origionBitmap, 0, 0, (int) width, (int) height, matrix, true);
        if ( ! origionBitmap.isRecycled() ) {
            origionBitmap.recycle();
        }
        return targetBitmap;
    }

    /**
     * Needs an exact class match, so a subclass instance is not found. Null entries are skipped,
     * and -1 means no match or an empty or null array.
     */
    public static int indexOfClass(Object[] candidates, Class<?> clazz)
    {
        if ( candidates == null || candidates.length == 0 ) {
            return -1;
        }
        for ( int i = 0, s = candidates.length; i < s; i++ ) {
            if ( candidates[i] != null && candidates[i].getClass().equals(clazz) ) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes key and input as UTF-8 and returns null on any failure rather than throwing.
     */
    public static byte[] rc4Encrypt(final String key, final String input)
            throws GeneralSecurityException, IOException
    {
        try {
            byte[] data = input.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return c.update(data);
        }
        catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Null equals only null; values compare with ==, so NaN is never equal to itself.
     */
    public static boolean doubleEquals(Double lhs, Double rhs)
    {
        if ( lhs == null ) {
            return rhs == null;
        }
        return rhs != null && lhs.doubleValue() == rhs.doubleValue();
    }

    /**
     * Scales both axes by targetWidth / width and recycles the source bitmap.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap origionBitmap, int targetWidth)
    {
        if ( origionBitmap == null ) {
            return null;
        }
        int width = origionBitmap.getWidth();
        int height = origionBitmap.getHeight();
        float scale = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap targetBitmap = Bitmap.createBitmap(origionBitmap, 0, 0, width, height, matrix, true);
        if ( ! origionBitmap.isRecycled() ) {
            origionBitmap.recycle();
        }
        return targetBitmap;
    }

    /**
     * A null context is reported as connected. Otherwise the result is true once any network is
     * both available and CONNECTED; a failed lookup, or no such network, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = manager.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
     * used by doubleEquals.
     */
    public static boolean floatEquals(Float lhs, Float rhs)
    {
        if ( lhs == null ) {
            return rhs == null;
        }
        return rhs != null && Float.compare(lhs, rhs) == 0;
    }

    /**
     * Strict mode needs an exact host match; otherwise the host only has to contain an entry.
     * Blank entries are skipped, and a URL without a host gives false.
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String s: hosts) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            if (strict) {
                // 严格匹配
                if (TextUtils.equals(host, s)) {
                    return true;
                }
            }
            else {
                // 模糊匹配
                if (host.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies rows from the cursor's current position onward into a MatrixCursor with the same
     * columns, so a fresh cursor is copied whole. Integers come out as Long and floats as Double,
     * and an unknown column type throws IllegalStateException. The finally block closes the source
     * even on failure, so it must not be used afterwards.
     */
    public static Cursor copyCursor(Cursor cursor)
    {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] fields = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            fields[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            fields[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            fields[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            fields[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            fields[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(fields);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }
    /**
     * Primitive classes map to their wrappers, such as int.class to Integer.class and void.class
     * to Void.class; other classes come back unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            }else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * Expects three rationals "d/n,m/n,s/n". For "40/1,26/1,4630/100": degrees are 40, minutes
     * (int)26 / 60 = 0.4333 and seconds 46.3 / 3600 = 0.0129, about 40.446 in total. Degrees and
     * minutes are truncated to whole numbers before adding, while seconds keep their fraction.
     * Direction "H" or "j" negates the result, and any parse, index or null error returns 0.
     */
    public static float parseDmsCoordinate(String coordinate, String direction) {
        try {
            String[] values = coordinate.split(",");
            String[] degLong = values[0].split("/");
            float deg = Float.parseFloat(degLong[0].trim());
            int degreed = (int) (deg / Float.parseFloat(degLong[1].trim()));
            String[] minLong = values[1].split("/");
            float min = Float.parseFloat(minLong[0].trim());
            min = min / Float.parseFloat(minLong[1].trim());
            float minLongValue = (int) min / 60F;
            String[] secLong = values[2].split("/");
            float sec = Float.parseFloat(secLong[0].trim());
            sec = sec / Float.parseFloat(secLong[1].trim());
            float secLongValue = sec / 3600F;
            float longValue = secLongValue + minLongValue + degreed;
            if (direction.equals("H") || direction.equals("j")) {
                return -longValue;
            }
            return longValue;
        }
        catch (RuntimeException ignore) {}
        return 0;
    }

    // 编码 1, 解码 2
    public static String base64Convert(String stringToConvert, String key, int mode)
    {
        // Any mode other than 1 or 2 throws before the input is examined. Null or empty input then
        // returns "", and mode 2 input that is not valid Base64 is caught and also gives "".
        if( mode!=1 && mode!=2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if( stringToConvert==null || stringToConvert.length()==0) {
            return "";
        }
        try {
            byte[] bytesToConvert = null;
            if (mode == 1) {    // 编码本地字符串
                bytesToConvert = stringToConvert.getBytes();
            } else if (mode == 2) {    // 反编码base64编码
                bytesToConvert = decoder.decode(stringToConvert.getBytes());
            }
            if (bytesToConvert == null || bytesToConvert.length == 0) {
                return "";
            }
            byte[] aesData = null;
            if (mode == 1) {
                return encoder.encodeToString(aesData);
            } else if (mode == 2) {
                return new String(aesData);
            }
        } catch (Throwable ignore) {
            return "";
        }
        return null;
    }

    /**
     * Advances past tab, newline, form feed, carriage return and space until it meets another
     * character or reaches len, and returns that index: "  x" from 0 gives 2. The inner break
     * leaves the switch and the outer one leaves the loop; len must not exceed s.length().
     */
    public static int skipWhitespace(final String s, int pos, final int len) {
        while (pos < len) {
            switch(s.charAt(pos)) {
                case '\t': case '\n': case '\f':case '\r': case ' ':
                    pos++;
                    continue;
                default:
                    break;
            }
            break;
        }
        return pos;
    }

    /**
     * Consumes one string from the parcel whatever its content; a null, empty or invalid JSON
     * string yields null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(str);
            return array;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Each ';'-separated part is read as key={value}: the key ends at the first "={" and the value
     * runs to the last '}', so "a={1};b={x}" gives {a=1, b=x}. Parts without "={" or a closing '}'
     * are skipped, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseBlocks(String blocks) {
        String[] parts = blocks.split(";");
        Map<String, String> map = new HashMap<>();
        for (String part: parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                String value = part.substring(part.indexOf(key + "={") + (key + "={").length(), part.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignore) {
            }
        }
        return map;
    }

}
