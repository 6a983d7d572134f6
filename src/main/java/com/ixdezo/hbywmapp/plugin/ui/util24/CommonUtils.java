/*
 * Static and instance helpers for reading JSON from a Parcel, hex and MD5 strings, scaling bitmaps
 * and compressing them to JPEG, base64 encoding and decoding, boxing primitive classes, SQL
 * placeholder lists, whitespace trim indices, CoderResult values for byte decoders, cursor
 * copying, file moving, host matching and colour darkening. The methods don't call one another and
 * there are no fields. The only shared effects land on the arguments: the bitmap scalers and
 * compressBitmapToSize recycle the bitmap passed in, copyCursor closes its source cursor, and
 * moveFile deletes the source file after copying. Several helpers appear in two or three forms
 * that behave the same under different names.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static JSONArray readJsonArray(Parcel in) {
        // Reading consumes the next string in the parcel, so this must be called in the same order
        // the writer wrote. Null, empty or non-array text all give null rather than an exception.
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    private void putJsonValue(String name, Object object, JSONObject destObject) throws JSONException {
        // A null name, value or destination makes this a no-op. A value that isn't a JSONObject is
        // put under name and replaces any earlier value for that key.
        if ((name == null) || (object == null) || (destObject == null)) {
            return;
        }

        if (!(object instanceof JSONObject)) {
            destObject.put(name, object);
        } else {
            Iterator<String> keys = ((JSONObject)object).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }
    private static void syncNoop(int[] columnNames, Object[] values, int count) {
        if (columnNames.length == 8) {
            synchronized (Double.class) {
            }
        } else if (columnNames.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    private static String bytesToHex(byte[] data){
        char[] HEX_CHAR_TABLE = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        // Each byte is masked to 0..255 and split into a high and a low nibble, giving two
        // uppercase digits: (byte)-1 gives "FF" and 10 gives "0A". The output is twice as long as
        // the input.
        char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            hex[i * 2] = HEX_CHAR_TABLE[v >>> 4];
            hex[i * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F];
        }

        return new String(hex);
    }
    public static CoderResult malformedResult(ByteBuffer buffer, int length) {
        // Reads up to length-1 bytes from the buffer's position, moving it forward. Each must
        // match 10xxxxxx (0x80..0xBF). The first that doesn't, at step i, gives
        // malformedForLength(i). With length 3 and bytes 0x80, 0x41, the second read fails and the
        // result is malformedForLength(2). length must be positive, since malformedForLength
        // rejects zero.
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    //根据宽度缩放图片
    public static Bitmap scaleBitmapByWidth(Bitmap originalBitmap,int targetWidth){
        if (originalBitmap == null) {
            return null;
        }
        int originWidth = originalBitmap.getWidth();
        int originHeight = originalBitmap.getHeight();
        // The float cast keeps fractions: 300 down to 100 gives 0.333…, not 0.
        float widthRatio = (float)targetWidth/originWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio,widthRatio);
        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originWidth, originHeight, matrix, true);
        // The argument is recycled here, so only the returned bitmap stays usable.
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return newBitmap;
    }

    //根据最小维度缩放图片
    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap,float wr,float hr) {
        if (originalBitmap == null) {
            return null;
        }

        float width = originalBitmap.getWidth();
        float height = originalBitmap.getHeight();
        Matrix matrix = new Matrix();

        float scaleX = wr / width;
        float scaleY = hr / height;
        // The larger factor wins, so the output covers both wr and hr and may overshoot one of
        // them.
        float scaleBy = (scaleY > scaleX ? scaleY : scaleX);
        matrix.postScale(scaleBy, scaleBy);

        Bitmap output = Bitmap.createBitmap(originalBitmap, 0, 0, (int) width, (int) height, matrix, true);

        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }

        return output;
    }
    public static int trimEnd(String name,int start, int last) {
        // Walks back from last-1 to start and returns the index just after the last character that
        // isn't tab, LF, FF, CR or space. For "ab  " with start 0 and last 4 it returns 2, and an
        // all-blank range returns start.
        for (int i = last - 1; i >= start; i--) {
            char ch = name.charAt(i);
            boolean istrim = ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ';
            if (!istrim) {
                return i + 1;
            }
        }
        return start;
    }

    public static boolean doubleEquals(Double x, Double y) {
        return x == null ? y == null : y != null && (x.doubleValue() == y.doubleValue());
    }
    private static Map<String, String> parseMapString(String value) {
        // Each ';'-separated entry of the form key={value} adds the key before the first "={" and
        // the text up to the last "}". "a={1};b={x}" gives {a=1, b=x}. Entries lacking "={" or "}"
        // throw inside the try and are skipped, and a repeated key keeps its last value. Values
        // can't contain ';', because the split comes first.
        String[] entries = value.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String entry : entries) {
            try {
                String mapKey = entry.substring(0, entry.indexOf("={"));
                String prefix = mapKey + "={";
                String mapValue = entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}"));
                map.put(mapKey, mapValue);
            } catch (Exception e) {
            }
        }
        return map;
    }
    //从depth位置起的10个字符上分段设置span
    public static SpannableString applySpans(String originText,int depth,Context context){
        SparseArray<Drawable> smileyDrawables = new SparseArray<>();
        SpannableString ss = new SpannableString(originText);
        int depthIndex = depth==-1?0:depth;
        // A depth of -1 starts at 0. Spans go on only when ten characters exist from there, in
        // ranges of widths 2,1,2,1,2,1,1.
        if(ss.length()>=depthIndex+10) {
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex, depthIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 2, depthIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 3, depthIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 5, depthIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 6, depthIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 8, depthIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 9, depthIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    public static Class<?> toBoxedClass(final Class aClass) {
        if (aClass == null) {
            return null;
        }
        // Every primitive class, void included, maps to its wrapper. Reference classes are
        // returned as they are, and null gives null.
        if (aClass.isPrimitive()) {
            if (boolean.class == aClass)
                return Boolean.class;
            else if (int.class == aClass)
                return Integer.class;
            else if (long.class == aClass)
                return Long.class;
            else if (short.class == aClass)
                return Short.class;
            else if (byte.class == aClass)
                return Byte.class;
            else if (double.class == aClass)
                return Double.class;
            else if (float.class == aClass)
                return Float.class;
            else if (char.class == aClass)
                return Character.class;
            else if (void.class == aClass)
                return Void.class;
            else
                return aClass;
        } else {
            return aClass;
        }
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        // Writes count question marks joined by commas, so 3 gives "?,?,?". Zero or a negative
        // count appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static int indexOfClass(Object[] arr, Class targetClass) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        for (int i = 0, len = arr.length; i < len; i++) {
            // Uses exact class equality, so an instance of a subclass doesn't match. Null elements
            // are passed over, and -1 means no match or a null or empty array.
            if (arr[i] != null
                    && arr[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    public static Class<?> toBoxedClass_p2(Class clazz) {
        if (clazz == null) {
            return null;
        }
        // Same mapping as toBoxedClass. Non-primitive classes fall through to the final return.
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    public static int trimEndIndex(String s, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char ch = s.charAt(i);
            // Same scan as trimEnd: the result is the exclusive end of the text in [start, end)
            // after trailing whitespace is cut.
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    public static SpannableString createSpannedText(String target, int index, Context context) {
        SparseArray<ForegroundColorSpan> spansMap = new SparseArray<>();

        SpannableString spannableString = new SpannableString(target);
        // Same windowing as applySpans, with the span objects taken from a ForegroundColorSpan map
        // keyed by index.
        if (index == -1) {
            index = 0;
        }

        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(spansMap.get(index), index, index + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 2, index + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 3, index + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 5, index + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 6, index + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 8, index + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 9, index + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Decodes a base64-encoded string to raw byte data. Characters that the
     * lookup table marks as illegal are trimmed from both ends.
     *
     * @param str a string containing the base64-encoded data
     * @return An array of the decoded bytes
     */
    public static byte[] decodeBase64(String str) {

        // Check special case
        int sLen = str.length();
        // Collects the last one to three characters of a trailing partial group before they are
        // split into bytes.
        int bits = 0;
        int[] byte2int = new int[0];
        if (sLen == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = sLen - 1;    // start and end index after trimming.

        // trim illegal chars from the start
        while (sIx < eIx && byte2int[str.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }

        // trim illegal chars from the end
        while (eIx > 0 && byte2int[str.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        // get the padding count (=) (0, 1 or 2)
        int pad = (str.charAt(eIx)) == '=' ? (str.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        // pad looks only at the last two trimmed characters: "TQ==" gives 2 and "TWE=" gives 1.
        int cCnt = eIx - sIx + 1;   // content count including possible separators

        // When character 76 is '\r', the input is taken as 76-character lines with CRLF. Every 78
        // characters add two separators, so a cCnt of 156 gives 4.
        int sepCnt = sLen > 76 ? (str.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // "TQ==" gives (4*6>>3)-2 = 1 decoded byte.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;    // len of decoded array
        byte[] dArr = new byte[len];       // array to return

        int i = sIx;
        int d = 0;
        int cc = 0;
        // eLen is the largest multiple of three in len. Whole groups fill up to it, and the tail
        // block handles the remaining one or two bytes.
        for (int eLen = (len / 3) * 3; d < eLen; ) {
            // decode four chars into three bytes
            int c1 = byte2int[str.charAt(i++)];
            int c2 = byte2int[str.charAt(i++)];
            int c3 = byte2int[str.charAt(i++)];
            int c4 = byte2int[str.charAt(i++)];

            // compose 3 bytes again
            int triple = (c1 << 18) | (c2 << 12) | (c3 << 6) | c4;

            dArr[d++] = (byte) (triple >> 16);  // high   8
            dArr[d++] = (byte) (triple >> 8);   // middle 8
            dArr[d++] = (byte) triple;          // low    8

            // skip the line separator after every 19 groups
            if (sepCnt > 0 && ++cc == 19) {
                i += 2;
                cc = 0;
            }
        }
        // For "TQ==" no whole group runs. 'T' and 'Q' are shifted to bits 18 and 12, and the
        // single output byte is bits>>16.
        if (d < len) {
            // decode the remaining bytes
            int j = 0;
            for (; i <= eIx - pad; i++) {
                bits |= byte2int[str.charAt(i)] << (18 - j * 6);
                j++;
            }
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (bits >> r);
            }
        }

        return dArr;
    }

    /**
     * Looks up a method of the System class, public methods first, then
     * the ones System itself declares.
     *
     * @param name   the name of the method.
     * @param params the parameter class array.
     * @throws NoSuchMethodException if the method can't be found.
     */
    private Method findMethodInSystem(String name, Class[] params) throws NoSuchMethodException {
        // getMethod sees public methods, including inherited ones. getDeclaredMethod then sees any
        // method declared on System itself, private included. The first failure is swallowed so
        // the second lookup runs, and the rethrown exception has no message or cause.
        Class clazz = System.class;

        try {
            return clazz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
        }

        try {
            return clazz.getDeclaredMethod(name, params);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    public static Bitmap scaleBitmapToFit_p2(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale;
        float scaleX = maxWidth / width;
        float scaleY = maxHeight / height;
        // Picking the larger factor makes the result cover maxWidth by maxHeight. A 100x400 bitmap
        // into 50x50 uses 0.5 and gives 50x200.
        if (scaleY > scaleX) {
            scale = scaleY;
        } else {
            scale = scaleX;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) (width), (int) (height),
                matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    public static boolean isHostInList(String urlStr, List<String> whiteUrlList, boolean isEqual) {
        // Null input or an empty list gives false. A string that Uri.parse can't give a host for,
        // such as one with no scheme, also gives false.
        if (urlStr == null || whiteUrlList == null || whiteUrlList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String str : whiteUrlList) {
            if (!TextUtils.isEmpty(str)) {
                // isEqual chooses exact, case-sensitive host equality. Otherwise the host only has
                // to contain the entry, so entry "b.c" matches host "a.b.c". Empty entries are
                // skipped, because every host would contain them.
                if (isEqual) {
                    if (TextUtils.equals(host, str)) {
                        return true;
                    }
                } else {
                    if (host.contains(str)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static CoderResult codeBufferResult(ByteBuffer in, int inPosition, int inLimit,
                                               ByteBuffer out, int outPosition, int length) {
        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);
        // A zero length means nothing is pending. Otherwise OVERFLOW comes back when the input
        // range holds at least length bytes. Position 10 with limit 14 and length 4 gives
        // OVERFLOW, and length 5 gives UNDERFLOW.
        if (length == 0) {
            return CoderResult.UNDERFLOW;
        } else if (inLimit - inPosition >= length) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    public static void appendPlaceholders_p2(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            // The comma goes only between items, so count 1 gives "?".
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }

        int quality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Starts at quality 100 and drops by 10 while the JPEG is larger than maxSize. That is up
        // to eleven encodings, the last at quality 0, and the result may still exceed maxSize. The
        // stream is reset before each retry so earlier bytes don't pile up, and the bitmap is
        // recycled at the end.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        while (quality > 0 && stream.toByteArray().length > maxSize) {
            stream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return stream.toByteArray();
    }

    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input hashes by that
        // encoding. Each digest byte is masked and padded to two lowercase digits: 0x05 gives
        // "05", and the whole string is always 32 characters.
        md.update(source.getBytes());
        byte[] result = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static CoderResult malformedForContinuation(ByteBuffer in, int length) {
        // Each step reads one byte and moves the buffer's position. The first byte outside
        // 0x80..0xBF fixes the malformed length at its step number.
        for (int i = 1; i < length; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static boolean floatEquals(Float target, Float ref) {
        if (target == null) {
            return ref == null;
        } else {
            // Auto-unboxing plus Float.compare treats NaN as equal to itself and 0.0f as different
            // from -0.0f.
            return ref != null && Float.compare(target, ref) == 0;
        }
    }

    public static JSONObject mergeJsonKeys(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();

            JSONObject[] objs = new JSONObject[]{json1, json2};
            for (JSONObject jsn : objs) {
                // Null inputs are skipped. Any exception in the loop makes the method return null
                // instead of throwing.
                if (jsn == null) {
                    continue;
                }
                Iterator<String> itr = jsn.keys();
                while (itr.hasNext()) {
                    itr.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private static String bytesToHex_p3(byte[] bytes) {
        char[] hexArray = {0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,0x41,0x42,0x43,0x44,0x45,0x46};
        // Each byte gives two characters from the table, high nibble first, so the result is twice
        // bytes.length.
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private static byte[] concatBytes(byte[] prefix, byte[] s) {
        // The prefix bytes come first, then s: {1,2} and {3} give {1,2,3}.
        byte[] resBytes = new byte[prefix.length + s.length];
        System.arraycopy(prefix, 0, resBytes, 0, prefix.length);
        System.arraycopy(s, 0, resBytes, prefix.length, s.length);
        return resBytes;
    }

    public static JSONArray readJsonArray_p3(Parcel pl) {
        // Null, empty or unparsable text gives null. This consumes one string from the parcel just
        // as readJsonArray does.
        String str = pl.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null context
                // counts as connected, while a failed query counts as not connected.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (NetworkInfo networkInfo1 : networkInfo) {
                        if (networkInfo1.isAvailable() && networkInfo1.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception exception) {
                // Any failure while querying counts as no connection.
            }
            return false;
        }
    }

    public double parseRatio(String defaultValue, double parseDouble) {
        // Parses this object's toString() as numerator and denominator split at the first '/':
        // "3/4" gives 0.75. A missing slash, a zero denominator ("1/0") or a non-numeric part
        // returns parseDouble. The denominator is parsed and checked before the numerator.
        String ratioValue = this.toString();
        if (ratioValue == null) {
            return parseDouble;
        }
        try {
            int index = ratioValue.indexOf("/");
            if (index == -1) {
                return parseDouble;
            }
            double denominator = Double.parseDouble(ratioValue.substring(index + 1));
            if (denominator == 0) {
                return parseDouble;
            }
            double numerator = Double.parseDouble(ratioValue.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return parseDouble;
        }
    }

    private static Map<String, String> parseSectionMap(String sectionStr) {
        String[] secArray = sectionStr.split(";");
        Map<String, String> map = new HashMap<>();
        for (String aSecArray : secArray) {
            try {
                String secName = aSecArray.substring(0, aSecArray.indexOf("={"));
                // The key is the text before the first "={", and the value runs to the last "}",
                // so nested braces are kept: "a={{x}}" gives a → "{x}".
                String data = aSecArray.substring(aSecArray.indexOf(secName + "={") + (secName + "={").length(), aSecArray.lastIndexOf("}"));
                map.put(secName, data);
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor new_cursor;
        try {
            // Copies the rows from the cursor's current position onward into an in-memory
            // MatrixCursor. A cursor already moved forward yields only its remaining rows.
            new_cursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell keeps its stored type: integers become Long, floats Double, and
                    // blobs byte[]. An unknown type throws, and the finally still closes the
                    // source.
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        data[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        data[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        data[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        data[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        data[i] = cursor.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                new_cursor.addRow(data);
            }
        } finally {
            cursor.close();
        }
        return new_cursor;
    }

    public static String base64Transform(String data, String anObject, int CODE_TYPE) {
        // Mode 1 base64-encodes the text's bytes, so "hi" gives "aGk=". Mode 2 decodes base64 back
        // to a String, so "aGk=" gives "hi". Any other mode throws before any work. Null or empty
        // input, and any failure such as bad base64 in mode 2, give "". Both directions use the
        // platform default charset.
        if(CODE_TYPE != 1 && CODE_TYPE != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            try {
                if (data == null || data.length() == 0) {
                    return "";
                } else {
                    byte[] s = null;
                    if (CODE_TYPE == 1) {
                        s = data.getBytes();
                    } else if (CODE_TYPE == 2) {
                        s = decoder.decode(data.getBytes());
                    }
                    if (s == null || s.length == 0) {
                        return "";
                    }
                    if (CODE_TYPE == 1) {
                        return encoder.encodeToString(s);
                    } else if (CODE_TYPE == 2) {
                        return new String(s);
                    }
                    return null;
                }
            } catch (Throwable t) {
                return "";
            }
        }
    }

    public static boolean objectsEqual(Object proxy, Object other) {
        // Two nulls are equal. Otherwise the first argument's equals decides.
        return proxy == null ? other == null : proxy.equals(other);
    }

    public static void moveFile(File oldFile, File newFile) throws IOException {

        // newFile is taken as the target directory and the copy keeps the source's name, so moving
        // dir1/x.png into dir2 writes dir2/x.png.
        newFile = new File(newFile, oldFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // A failure to open the output is swallowed here, leaving outputChannel null.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {

        }

        try {
            inputChannel = new FileInputStream(oldFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned without throwing.
            oldFile.delete(); //删除旧文件

            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            // Failures from the copy are caught and not rethrown. Only an IOException from these
            // close calls reaches the caller.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public static void appendPlaceholders_p3(StringBuilder sqlBuilder, int placeholderCount) {
        for (int i = 0; i < placeholderCount; i++) {
            sqlBuilder.append("?");
            // Gives "?" for a count of 1 and "?,?" for 2. A count of zero or less appends nothing.
            if (i < placeholderCount - 1) {
                sqlBuilder.append(",");
            }
        }
    }

    public static Class<?> wrapPrimitiveType(Class cls) {
        if (cls == null) {
            return null;
        }

        // Reference classes return at once. After that, each primitive, void included, maps to its
        // wrapper.
        if (!cls.isPrimitive()) {
            return cls;
        }

        if (boolean.class == cls) {
            return Boolean.class;
        } else if (int.class == cls) {
            return Integer.class;
        } else if (long.class == cls) {
            return Long.class;
        } else if (short.class == cls) {
            return Short.class;
        } else if (byte.class == cls) {
            return Byte.class;
        } else if (double.class == cls) {
            return Double.class;
        } else if (float.class == cls) {
            return Float.class;
        } else if (char.class == cls) {
            return Character.class;
        } else if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }

    public static final java.lang.String md5Hex_p3(String testString) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(testString.getBytes());
        byte b[] = md.digest();

        int i;

        // Because of sign extension, the output equals md5Hex only when every digest byte is below
        // 0x80. (byte)0xA5 appends "ffffffa5", so the length can run from 32 up to 128.
        StringBuilder buf = new StringBuilder();
        for (byte aB : b) {
            // Sign-extended: negative bytes yield eight hex digits.
            i = aB;
            String str = Integer.toHexString(i);
            while (str.length() < 2)
                str = "0" + str;
            buf.append(str);
        }

        return buf.toString();
    }

    public static CoderResult checkCoderOverflow(ByteBuffer dst, int dstPos, int dstLimit,
                                                 ByteBuffer src, int srcPos, int srcLimit) {
        ((Buffer) dst).position(dstPos);
        ((Buffer) src).position(srcPos);
        // A zero srcLimit always gives UNDERFLOW. Otherwise OVERFLOW comes back when the room from
        // dstPos to dstLimit is at least srcLimit: dstPos 0, dstLimit 8 and srcLimit 8 give
        // OVERFLOW.
        if (srcLimit != 0 && dstLimit - dstPos >= srcLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    private static boolean isDotsOnly(char c, String text) {
        // The char argument isn't consulted. The result is true only for a non-empty string made
        // entirely of dots.
        if (text == null || text.length() == 0) {
            return false;
        }
        int length = text.length();
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) != '.') {
                return false;
            }
        }
        return true;
    }

    private static int blendColorAlpha(int color, int alpha) {
        // Each RGB channel is scaled by 1 - alpha/255, rounded by +0.5, and the result is forced
        // opaque with the input's own alpha dropped. Color 0xFF8040 with alpha 128 gives
        // 0xFF7F4020. Alpha 0 keeps the channels, and alpha 255 gives 0xFF000000.
        float weight = 1F - alpha / 255F;
        return 0xff000000 | ((int) (((0x00ff0000 & color) >> 16) * weight + 0.5) << 16 |
                (int) (((0x0000ff00 & color) >> 8) * weight + 0.5) << 8 |
                (int) ((0x000000ff & color) * weight + 0.5));
    }
}
