/*
 * Static helpers with no shared fields, so each method stands alone and none depends on another
 * being called first. They snapshot a database cursor into memory and convert between text and
 * bytes (base64, hex, MD5 digests). They parse degree/minute/second fraction strings, scan strings
 * for whitespace bounds, and decode or scale bitmaps. The rest check network connectivity, read a
 * JSON array from a Parcel, join integer lists, build maps from key/value arrays and attach spans
 * to fixed character ranges.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils4 {
    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor,
     * so the caller owns the returned cursor and the source is always closed in the finally block,
     * even when a column type is unknown and IllegalStateException is thrown. Floats are stored as
     * Double and integers as Long. A fresh cursor sits before the first row, so all rows are
     * copied.
     */
    public static Cursor copyCursor(Cursor cur) {
        try {
            MatrixCursor copyCursor = new MatrixCursor(cur.getColumnNames(),
                    cur.getCount());
            while (cur.moveToNext()) {
                Object[] values = new Object[cur.getColumnCount()];
                for (int i = 0; i < cur.getColumnCount(); i++) {
                    int type = cur.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_BLOB: {
                            values[i] = cur.getBlob(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            values[i] = cur.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            values[i] = cur.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            values[i] = cur.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_NULL: {
                            values[i] = null;
                            break;
                        }
                        default: {
                            throw new IllegalStateException();
                        }
                    }
                }
                copyCursor.addRow(values);
            }
            return copyCursor;
        } finally {
            cur.close();
        }
    }

    public static byte[] base64Decode(String in) {
        int[] base64IntArr = new int[0];
        byte[] result;

        int len = in.length();
        // Empty input yields an empty array before any character is indexed.
        if (len == 0) {
            return new byte[0];
        }

        int oLen;         // length without padding or CRLF
        int pad = 0;      // number of padding characters in input
        int start = 0;
        int end = len - 1;
        while (start < end && base64IntArr[0xff & in.charAt(start)] < 0) {
            start++;
        }
        while (end > 0 && base64IntArr[0xff & in.charAt(end)] < 0) {
            end--;
        }

        // At most two trailing '=' characters are counted as padding.
        if (in.charAt(end) == '=') {
            pad++;
            if (in.charAt(end - 1) == '=') {
                pad++;
            }
        }

        oLen = end - start + 1;

        // When the character at offset 76 is '\r', the input is taken as wrapped into 78-character
        // lines (76 data plus CRLF), and two characters are subtracted per full line.
        int cRLF = (len > 76 ? (in.charAt(76) == '\r' ? oLen / 78 : 0) << 1 : 0);

        // Each character carries 6 bits, so the byte count is chars × 6 / 8 minus padding; for 8
        // characters with 2 pads, (8 × 6 >> 3) − 2 = 4 bytes.
        oLen = ((oLen - cRLF) * 6 >> 3) - pad;
        result = new byte[oLen];

        // Decode groups of 4 characters (six bits each) into 3 bytes.
        int index = 0;
        int lineBytes = 0; // to skip CRLF every 76 characters
        for (int limit = oLen / 3 * 3; index < limit; ) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = base64IntArr[in.charAt(fourth)] << 18 | base64IntArr[in.charAt(start)] << 12
                    | base64IntArr[in.charAt(second)] << 6 | base64IntArr[in.charAt(third)];
            result[index++] = (byte) (bits >> 16);

            result[index++] = (byte) (bits >> 8);

            result[index++] = (byte) bits;

            // After 19 groups (76 characters), the extra 2 added to the position skip the line's
            // CRLF.
            if (cRLF != 0 && ++lineBytes == 19) {
                start = fourth + 2;
                lineBytes = 0;
            } else {
                start = fourth;
            }
        }

        // The 1 or 2 bytes left over when the output length is not a multiple of 3 are assembled
        // from the remaining non-pad characters.
        if (index < oLen) {
            int bits = 0;
            int count = 0;
            for (; start <= end - pad; start++) {
                bits |= base64IntArr[in.charAt(start)] << 18 - count * 6;
                count++;
            }
            for (int i = 16; index < oLen; i -= 8) {
                result[index++] = (byte) (bits >> i);
            }
        }
        return result;
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
     * seconds; degrees and minutes are truncated to whole numbers before combining. For
     * "40/1,30/1,36/1" the result is 40 + 30/60 + 36/3600 = 40.51. Any RuntimeException, such as
     * too few parts or an unparsable number, returns 0.
     */
    public static float dmsToDecimal(String oria, String orir) {
        float b = 0;
        try {
            String[] a = oria.split(",");
            String[] degree = a[0].split("/");
            float degree0 = Float.parseFloat(degree[0].trim());
            float degree1 = Float.parseFloat(degree[1].trim());
            int degree2 = (int) (degree0 / degree1);// 值一 度数
            String[] minutes = a[1].split("/");
            degree0 = Float.parseFloat(minutes[0].trim());
            degree1 = Float.parseFloat(minutes[1].trim());
            int minutes1 = (int) (degree0 / degree1);// 值二 分钟
            String[] seconds = a[2].split("/");
            degree0 = Float.parseFloat(seconds[0].trim());
            degree1 = Float.parseFloat(seconds[1].trim());
            float seconds3 = degree0 / degree1;// 值3 秒
            b = seconds3 / 3600 + minutes1 / 60.0F + degree2;

            if (orir.equals('H') || orir.equals('j')) {
                return -b;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return b;
    }

    public static final String md5(final String s) throws NoSuchAlgorithmException {
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        byte[] strTemp = s.getBytes();

        MessageDigest mlocalDigest = MessageDigest.getInstance("MD5");


        mlocalDigest.update(strTemp);

        byte[] md = mlocalDigest.digest();

        StringBuilder ret = new StringBuilder();
        for (byte b : md) {
            String hex = Integer.toHexString(b & 0xFF);
            // Each byte is left-padded to two lowercase hex digits, so the result is always 32
            // characters.
            while (hex.length() < 2) {
                hex = '0' + hex;
            }
            ret.append(hex);
        }
        return ret.toString();
    }

    /**
     * Returns the index just past the last non-whitespace character in [start, end), or start if
     * that range is all whitespace; for "ab  " with start 0 and end 4 the result is 2.
     */
    public static int findLastNonWhitespace(String type, int start,
                                            int end) {
        int result = start;
        for (int i = end - 1; i >= start; i--) {
            char ch = type.charAt(i);
            if (ch != '\t' && ch != '\r' && ch != '\n' && ch != '\f'
                    && ch != ' ') {
                result = i + 1;
                break;
            }
        }
        return result;
    }

    public static Bitmap decodeScaledBitmap(String srcPath, int limitedSize)//压缩
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the dimensions into opts, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;

        // Images narrower than limitedSize give null.
        if (w < limitedSize) {
            Bitmap srcBitmap = BitmapFactory.decodeFile(srcPath);
            if (srcBitmap != null) {
                if (!srcBitmap.isRecycled()) {
                    srcBitmap.recycle();
                }
            }
            return null;
        } else {
            //保留[width]或者[height]
            int accuracy = 1;

            // Sample size is integer division against a 720-wide landscape or 1280-high portrait
            // bound; a 2000×1000 image gives 2000 / 720 = 2, so it decodes at 1000×500. Square
            // images, or images within the bound, decode at full size.
            if (w > h && w > 720) {
                accuracy = opts.outWidth / 720;
            } else if (w < h && h > 1280) {
                accuracy = opts.outHeight / 1280;
            } else {
                accuracy = 1;
            }

            opts.inSampleSize = accuracy > 0 ? accuracy : 1;
            return BitmapFactory.decodeFile(srcPath, opts);
        }
    }

    /**
     * Produces two uppercase hex digits per byte, high nibble first.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 检查当前网络是否可用
     *
     * @param context Activity或Service的Context
     * @return <b>true</b> 当前网络可用；<b>false</b> 当前网络不可用。
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as available rather than unavailable.
        if (context == null) return true;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // Returns true on the first network that is both available and in the CONNECTED
                // state. A failure while querying the service falls through to false.
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable()) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Parses the string form of this object as "numerator/denominator". A missing slash, a zero
     * denominator or an unparsable part returns defaultValue; "3/4" gives 0.75. The denominator is
     * checked before the numerator is parsed.
     */
    public double fractionToDouble(String champName, double defaultValue) {
        String str = this.toString();
        if (str == null) {
            return defaultValue;
        }
        try {
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double denom = Double.parseDouble(str.substring(pos + 1));
            if (denom == 0) {
                return defaultValue;
            }
            double num = Double.parseDouble(str.substring(0, pos));
            return num / denom;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // Reading advances the parcel's position, so this must be called at the point where the
        // writer stored the string. A null or empty string, or malformed JSON, gives null.
        String jsonstr = parcel.readString();
        if (TextUtils.isEmpty(jsonstr)) {
            return null;
        }

        try {
            return new JSONArray(jsonstr);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Returns the index of the first non-whitespace character in [start, end), or end if there is
     * none; for "  ab" with start 0 and end 4 the result is 2.
     */
    public static int skipWhitespace(String type, int start, int end) {
        int result = end;
        while (start < end) {
            char ch = type.charAt(start);
            if (ch != '\t' && ch != '\r' && ch != '\n' && ch != '\f' && ch != ' ') {
                result = start;
                break;
            }
            start++;
        }
        return result;
    }

    /**
     * 按比例缩放图片，使其至少覆盖指定尺寸，并回收原图
     *
     * @param sBitmap   原图
     * @param dstwidth  目标宽度
     * @param dstheight 目标高度
     * @return 缩放后的新图；原图为 null 时返回 null
     */
    public static Bitmap scaleBitmapTo(Bitmap sBitmap, float dstwidth, float dstheight) {
        if (sBitmap == null) {
            return null;
        }

        float sw = sBitmap.getWidth();
        float sh = sBitmap.getHeight();

        Matrix matrix = new Matrix();

        float ratew = dstwidth / sw;
        float rateh = dstheight / sh;
        // The larger ratio is used so the result covers both target dimensions. Scaling 100×200 to
        // 300×300 gives ratios 3 and 1.5, so scale 3 and a 300×600 result.
        float scale = ratew > rateh ? ratew : rateh;

        matrix.postScale(scale, scale);

        Bitmap afterBitmap = Bitmap.createBitmap(sBitmap, 0, 0, (int) sw, (int) sh, matrix, true);

        // The source bitmap is recycled here, so callers must not draw or reuse the bitmap they
        // passed in.
        if (!sBitmap.isRecycled()) {
            sBitmap.recycle();
        }

        return afterBitmap;
    }

    public static Bitmap loadBitmapFromIntent(Intent data, int limitedSize) {
        // An intent without a data URI gives null.
        if (data.getData() == null) {
            return null;
        }
        String imagePath = "";

        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;


        if (w < limitedSize) {
            Bitmap srcBitmap = BitmapFactory.decodeFile(imagePath);
            if (srcBitmap != null) {
                if (!srcBitmap.isRecycled()) {
                    srcBitmap.recycle();
                }
            }
            return null;
        } else {
            //保留[width]或者[height]
            int accuracy = 1;

            if (w > h && w > 720) {
                accuracy = opts.outWidth / 720;
            } else if (w < h && h > 1280) {
                accuracy = opts.outHeight / 1280;
            } else {
                accuracy = 1;
            }

            opts.inSampleSize = accuracy > 0 ? accuracy : 1;
            return BitmapFactory.decodeFile(imagePath, opts);
        }
    }

    /**
     * A null list gives null and an empty list gives ""; otherwise values are comma-separated with
     * no trailing comma, so [1, 2, 3] gives "1,2,3".
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null)
            return null;

        int N = ids.size();
        if (N == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < N; i++) {
            sb.append(Integer.toString(ids.get(i)))
                    .append(i < N - 1 ? "," : "");
        }
        return sb.toString();
    }


    public static <T, S> Map<Object, Object> buildMap(
            Object[] keysAndValues) {
        // The array alternates key, value, key, value. An empty or odd-length array returns the
        // immutable empty map, so callers must not add to the result in those cases.
        int size = keysAndValues.length;
        if (0 == size) {
            return Collections.emptyMap();
        }
        if (0 != (size % 2)) {
            return Collections.emptyMap();
        }
        // For 4 elements (2 pairs) the initial capacity is 4 × 2 / 3 + 1 = 3.
        Map<Object, Object> map = new HashMap<Object, Object>((size * 2 / 3) + 1);
        Object k = null;
        for (int i = 0; i < size; ++i) {
            try {
                if ((i % 2) == 0) {
                    k = keysAndValues[i];
                } else {
                    // A repeated key keeps the value of its last occurrence.
                    map.put(k, keysAndValues[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return map;
    }

    public static SpannableString buildSpannableString(String text, int index,
                                                       Context mContext) {
        SparseArray<Object> result4checker = new SparseArray<>();
        // An index of -1 is treated as 0.
        if (index == -1)
            index = 0;
        SpannableString resultSpan = new SpannableString(text);
        // Spans are set only when the text has at least index + 10 characters; otherwise the text
        // is returned without spans. The seven ranges split [index, index + 10) into lengths 2, 1,
        // 2, 1, 2, 1, 1; at index 0 they are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9), [9,10).
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at its
        // edges.
        if (resultSpan.length() >= index + 10) {
            resultSpan.setSpan(result4checker.get(index), index, index + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(result4checker.get(index), index + 2,
                    index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(result4checker.get(index), index + 3,
                    index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(result4checker.get(index), index + 5,
                    index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(result4checker.get(index), index + 6,
                    index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(result4checker.get(index), index + 8,
                    index + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(result4checker.get(index), index + 9,
                    index + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return resultSpan;
    }

    /**
     * Null or empty strings give false; otherwise the result is true only when every character is
     * '.'. The char parameter is not read.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0)
            return false;
        for (int i = 0, N = s.length(); i < N; i++) {
            char ch = s.charAt(i);
            if (ch != '.')
                return false;
        }
        return true;
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte, and an odd trailing digit is ignored. "ff" parses to 255,
        // which byteValue narrows to -1. A non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16)
                    .byteValue();
        return bytes;
    }

}
