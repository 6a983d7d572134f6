/*
 * A grab bag of standalone helpers for string trimming, Base64 text, reflection, colour math, RC4
 * encryption, bitmap scaling and JPEG compression, SQL placeholders, brace-style key/value
 * parsing, hex and MD5 output, cursor copying and reading JSON from a Parcel. The class has no
 * fields, and no method calls another, so they can be used in any order. Three methods take
 * ownership of what they are given: scaleBitmapWidth and compressBitmap recycle the input bitmap,
 * and copyCursor closes the source cursor. Callers must not touch those objects after the call
 * returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils7 {
    /**
     * 计算字符串（char）序列尾端非空白字符的下一个位置。
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        // Scans backward from end - 1 down to start and stops at the first character that is not
        // one of the five listed whitespace characters. For "ab  " with start 0 and end 4, indexes
        // 3 and 2 are spaces and index 1 is 'b', so it returns 2. Other Unicode whitespace counts
        // as content. If end is not greater than start, the loop does not run and start is
        // returned.
        for (int i = end - 1; i >= start; i--)
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }

        return start; // str is full of whitespace
    }

    /**
     *  base64 解码
     */

    public static byte[] decodeBase64( String s ) {
        int   len = s.length();
        int accum = 0;

        int[] STRIP_REVERSE_MAP = new int[0];
        // An empty input gives an empty array before any character is read.
        if (len == 0) {
            return new byte[0];
        }

        int end   = len - 1;
        int index;
        int padding = 0;

        // skip non base64 characters
        for (index = 0; index < end && STRIP_REVERSE_MAP[s.charAt(index) & 0xFF] < 0; index++) {}

        for (; end > 0 && STRIP_REVERSE_MAP[s.charAt(end) & 0xFF] < 0; end--) {}

        if (s.charAt(end) == '=') { // single pad character
            padding++;

            if (s.charAt(end - 1) == '=') { // double pad character
                padding++;
            }
        }

        // now we determine the real length on the data on the input.
        int dataLen =  end - index + 1;

        // check if we have line breaks, we expect that each
        // 76 byte block is terminated by '\r\n' - which means
        // we subtract 2 more bytes per line...
        int lineBreaks = 0;
        if (len > 76) {
            if (s.charAt(76) == '\r') {
                lineBreaks = (dataLen / 78) << 1;
            }
        }

        // now we allocate the buffer that will hold our result
        int resultLen = ((dataLen - lineBreaks) * 6 >> 3) - padding;
        byte[] result = new byte[resultLen];

        // decode whole groups of three bytes
        int wholeLen = resultLen / 3 * 3;
        int  pos  = 0;
        int lineGroups = 0;
        while (pos < wholeLen) {
            index++;
            int second = index + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = STRIP_REVERSE_MAP[s.charAt(fourth)] << 18 | STRIP_REVERSE_MAP[s.charAt(index)] << 12
                    | STRIP_REVERSE_MAP[s.charAt(second)] << 6 | STRIP_REVERSE_MAP[s.charAt(third)];
            result[pos++] = (byte) (value >> 16);
            result[pos++] = (byte) (value >> 8);
            result[pos++] = (byte) value;

            // skip over the CR and LF after each full line
            if (lineBreaks > 0 && ++lineGroups == 19) {
                index = fourth + 2;
                lineGroups = 0;
            } else {
                index = fourth;
            }
        }

        // decode the remaining one or two bytes
        if (pos < resultLen) {
            int count = 0;
            for (; index <= end - padding; index++) {
                accum |= STRIP_REVERSE_MAP[s.charAt(index)] << 18 - count * 6;
                count++;
            }
            int shift = 16;
            for (; pos < resultLen; pos++) {
                result[pos] = (byte) (accum >> shift);
                shift -= 8;
            }
        }

        return result;
    }

    /**
     * <p>Invoke a declared method of the object's class whose parameter types
     * are exactly the runtime classes of the given arguments.</p>
     *
     * @param object invoke method on this object
     * @param methodName get method with this name
     * @param args use these arguments
     *
     * @return The value returned by the invoked method, or null if the object is null
     * or the method is not accessible
     *
     * @throws NoSuchMethodException if there is no such declared method
     */
    public static Object invokeMethod(
            Object object,
            String methodName,
            Object[] args)
            throws  NoSuchMethodException {
        // A null target gives null rather than an exception. The args array itself must be
        // non-null, and each element must be non-null, because getClass is called on every
        // element.
        if (object == null) {
            return null;
        }

        int arguments = args.length;
        Class[] parameterTypes = new Class[arguments];

        for (int i = 0; i < arguments; i++){
            // Parameter types come from the runtime classes of the arguments, so a method declared
            // with a primitive such as int is not matched by an Integer argument. A parameter
            // declared as a supertype is not matched by a subclass instance either.
            parameterTypes[i] = args[i].getClass();
        }

        Method method = null;
        try {
            Class aClass = object.getClass();
            // getDeclaredMethod looks only at the object's own class, not at inherited methods,
            // and throws NoSuchMethodException when nothing matches.
            method = aClass.getDeclaredMethod(methodName, parameterTypes);
            if (method == null)
                return null;
            // setAccessible lets private and protected methods be invoked too.
            method.setAccessible(true);
            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
            return null;
        }
        catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown as the cause of
            // an unchecked RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
    }

    private static int darkenColor(int color, int factor) {
        // factor runs from 0 (unchanged) to 255 (black), and each RGB channel is scaled by the
        // same adj. Example: 0xFF808080 with factor 51 gives adj 0.8, and 128 * 0.8 + 0.5 = 102.9
        // truncates to 102 (0x66), so the result is 0xFF666666. The input alpha is discarded and
        // the output is always opaque.
        float adj = 1.0f - (factor / 255.0f);
        double cr = ((color >> 16) & 0x00FF) * adj;
        double cg = ((color >> 8) & 0x0000FF) * adj;
        double cb = (color & 0x000000FF) * adj;
        return (0xFF << 24) | ((int) (cr + 0.5) << 16) | ((int) (cg + 0.5) << 8) | (int) (cb + 0.5);
    }

    // 加密算法 - param key 密钥, value 需要加密的值
    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {
        String CIPHER_TYPE = "RC4";
        byte[] newByte = null;
        try {
            // Both key and value are encoded as UTF-8. Any failure, such as an unsupported cipher
            // or an invalid key, is swallowed below and the method returns null.
            byte[] valueBytes = value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance(CIPHER_TYPE);
            byte[] keyBytes = key.getBytes("UTF-8");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, CIPHER_TYPE));
            // RC4 is a stream cipher, so update returns ciphertext the same length as the UTF-8
            // input, and no final call is needed.
            newByte = cipher.update(valueBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return newByte;
    }

    /**
     * 根据指定的宽度等比缩放指定的Bitmap，并回收原Bitmap。
     */
    public static Bitmap scaleBitmapWidth(Bitmap bitmap, int width) {
        if (bitmap == null)
            return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One factor is applied to both axes, so the aspect ratio holds. For example, 200x100
        // scaled to width 100 uses factor 0.5 and yields 100x50.
        float scaleWidth = ((float) width) / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap localBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // The source bitmap is recycled once the scaled copy exists, so the caller must use only
        // the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return localBitmap;
    }

    public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
        final int len = array.length;
        // Empty or odd-length arrays both give an immutable empty map, never a partial one.
        if (len == 0){
            return Collections.emptyMap();
        }
        if (len % 2 != 0){
            return Collections.emptyMap();
        }
        // Even indexes are keys and the following odd indexes are their values. A repeated key
        // keeps its last value, and null keys and values are allowed by HashMap.
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for(int i = 0; i < len; i++){
            try {
                if(i % 2 == 0){
                    key = array[i];
                } else {
                    map.put(key, array[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return map;
    }

    /**
     * Bitmap压缩
     *
     * @param image 要压缩的Bitmap
     * @param size  最大字节数
     * @return 压缩后的JPEG数据，image为null时返回null
     */
    public static byte[] compressBitmap(Bitmap image, long size) {
        byte[] data = null;
        if (image != null) {
            // Quality starts at 100 and drops by 10 per pass (100, 90, down to 0), so there are at
            // most eleven encodings.
            int quality = 100;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            // The loop stops as soon as the JPEG fits within size or quality reaches 0. That means
            // the returned data can still be larger than size when even quality 0 does not fit.
            while (byteArrayOutputStream.toByteArray().length > size
                    && quality > 0) {
                // reset clears the stream so each pass holds only the newest encoding.
                byteArrayOutputStream.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            // The input bitmap is recycled after compression, so the caller hands it over.
            if (!image.isRecycled()) {
                image.recycle();
            }
            data = byteArrayOutputStream.toByteArray();
        }
        return data;
    }

    /**
     * 给查询语句追加占位符。
     *
     * @param sb    要追加占位符的语句
     * @param count 当前添加的占位符个数。
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Writes count question marks separated by commas: 3 gives "?,?,?". A count of zero or
        // less appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 将形如 key={value};key={value} 的字符串解析为map
     *
     * @param result 要解析的字符串
     * @return 解析出的键值对
     */
    private static Map<String, String> parseBraceMap(String result) {
        // Splits on every ';', so a value that itself contains ';' is cut into separate items.
        String[] res = result.split(";");
        Map<String, String> map = new HashMap<>();
        for (String r : res) {
            try {
                // The key is the text before the first "={". An item without "={" makes indexOf
                // return -1, substring throws, and the item is skipped.
                String key = r.substring(0, r.indexOf("={"));
                // The value runs from just after "key={" to the last '}' in the item. For
                // "a={1};b={x}" this yields a to 1 and b to x. A repeated key keeps the later
                // value.
                String value = r.substring(r.indexOf(key + "={") + (key + "={").length(), r.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
                // 忽略格式不正确的项
            }
        }
        return map;
    }

    private void putJsonValue(String key, Object value, JSONObject object) throws JSONException {
        // A null key, value or target object makes the call do nothing.
        if (key == null || value == null || object == null)
            return;

        // Any value other than a JSONObject is stored under key directly.
        if (!(value instanceof JSONObject)) {
            object.put(key, value);
            return;
        }

        JSONObject temp = (JSONObject) value;
        Iterator<String> iterator = temp.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Each byte becomes two uppercase hex digits, high nibble first. For example, 0x0F gives
        // "0F" and -1 gives "FF".
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns the signed byte into 0..255 before the nibbles are split.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 按数组长度对 Double.class 执行空的同步块。
     */
    private static void synchronizedNoop(int[] data, Object[] value, int dataSize){
        if (data.length == 8) {
            synchronized (Double.class){}
        } else if (data.length == 4) {
            synchronized (Double.class){}
        }
    }

    /**
     * Find the index of the first element whose class equals the given class.
     *
     * @param arr the elements to search
     * @param cls the class to look for
     * @return -1 if not found
     */
    public static int indexOfClass(Object[] arr, Class cls) {
        // A null or empty array gives -1.
        if (arr == null || arr.length == 0)
            return -1;
        for (int i = 0, len = arr.length; i < len; i++)
            if (arr[i] != null && arr[i].getClass().equals(cls))
                return i;
        return -1;
    }

    private static boolean isAllDots(char c, String s) {
        // Null or empty strings are false, so only a string of one or more '.' characters, such as
        // "...", gives true.
        if (null == s || s.length() == 0)
            return false;
        for (int i = 0, size = s.length(); i < size; i++)
            if (s.charAt(i) != '.')
                return false;
        return true;
    }

    /**
     * copy cursor 数据
     * @param source 数据库cursor
     */
    public static Cursor copyCursor(Cursor source) {
        Cursor newCursor;
        try {
            // Column names and the row count size the in-memory copy up front.
            newCursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            // Copying starts from the source's current position, so a fresh cursor, positioned
            // before the first row, is copied in full.
            while (source.moveToNext()) {
                Object[] rows = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    int type = source.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            rows[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns are stored as Long and float columns as Double, so
                            // the copy keeps the widest Java type for each.
                            rows[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rows[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rows[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rows[i] = source.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy. The finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                ((MatrixCursor) newCursor).addRow(rows);
            }
        } finally {
            // The source is always closed, on success or on exception, so the caller must not use
            // it afterwards.
            source.close();
        }
        return newCursor;
    }

    private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
        // The result holds byte1 followed by byte2. Neither array may be null.
        byte[] byteNew = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byteNew, 0, byte1.length);
        System.arraycopy(byte2, 0, byteNew, byte1.length, byte2.length);
        return byteNew;
    }

    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes without a charset uses the platform default, so the digest of non-ASCII text
        // depends on that charset.
        byte[] M = src.getBytes();
        md5.update(M);
        byte[] digest = md5.digest();

        StringBuilder result = new StringBuilder();
        for (byte b : digest) {
            String m = Integer.toHexString(b & 0xFF);
            // Pads one-digit values to two characters, so 0x0A becomes "0a". The result is 32
            // lowercase hex characters, unlike the uppercase output of bytesToHex.
            while (m.length() < 2) {
                m = "0".concat(m);
            }

            result.append(m);
        }

        return result.toString();
    }


    /**
     * 读取JSON数组数据
     *
     * @param in 要读取的Parcel
     * @return JSON数组，字符串为空或格式错误时返回null
     */
    public static JSONArray readJsonArray(Parcel in) {
        // Reads the next string from the Parcel and advances its position, so it must match the
        // order in which the data was written.
        String jsonString = in.readString();
        // A null or empty string gives null without attempting to parse.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }
}
