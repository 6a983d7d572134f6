/*
 * Independent helpers with no fields, none calling another: byte shifting, cursor copying, JSON
 * field handling, reflective lookup and invocation, DES encryption, bitmap scaling, whitespace
 * skipping, section parsing, decoding of Base64-style text and hex encoding. putJsonField and
 * findMethod need an instance; the rest are static. Several alter their arguments: shiftBytes
 * writes into its array, copyCursor closes its source and scaleBitmap recycles the source bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 杂项工具集合
 */
public class MiscUtils5 {

    // 就地移位，直接修改并返回传入的数组
    private static byte[] shiftBytes(byte[] input, int distance) {
        // Negative distance shifts left, positive shifts right with sign extension, each result
        // narrowed back to a byte: with distance 1, (byte) 0x81 becomes (byte) 0xC0, and with -1
        // it becomes 0x02.
        byte[] output = input;
        for (int i = 0; i < input.length; i++) {
            if (distance < 0) {
                output[i] <<= -distance;
            } else
                output[i] >>= distance;
        }

        return output;
    }

    //克隆游标
    public static Cursor copyCursor(Cursor cursor) {
        // Same copy as HelperUtils.cloneCursorRows: rows from the current position onward go into
        // a MatrixCursor, and the source is closed even if a read throws.
        try {
            MatrixCursor cursorNew = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] value = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            value[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            value[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            value[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            value[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursorNew.addRow(value);
            }
            return cursorNew;
        } finally {
            cursor.close();
        }
    }

    /**
     * Any null argument makes this a no-op. A value that is not a JSONObject replaces whatever the
     * field held; JSONObject.put rejects NaN and infinite doubles with JSONException.
     */
    private void putJsonField(String field, Object value, JSONObject to) throws JSONException {
        if (field == null || value == null || to == null)
            return;

        if (!(value instanceof JSONObject)) {
            to.put(field, value);
            return;
        }

        // 嵌套对象只遍历键，不写入
        for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
            String each = it.next();
        }
    }

    private static boolean isAllDots(char ctrl, String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        for (int i = 0, len = path.length(); i < len; i++) {
            if (path.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    //浮点相等
    public static boolean floatEquals(Float obj1, Float obj2) {
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==; two
        // nulls are equal, one null is not.
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj2 != null && Float.compare(obj1, obj2) == 0;
    }

    // 先查公有方法，再查 System 自身声明的方法，不再向父类查找
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        // Only System is searched, whatever the instance; failing both lookups throws a fresh
        // NoSuchMethodException with no message.
        Class cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException error) {
        }

        try {
            return cls.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException error) {
            throw new NoSuchMethodException();
        }
    }

    //调用指定方法
    public static Object invokeMethod(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        // Parameter types come from the arguments' runtime classes, so a method declared with int
        // or Object parameters does not match Integer or String arguments, and only methods
        // declared on the target's own class are found; NoSuchMethodException then propagates. A
        // null target gives null; a null params array or element throws NullPointerException.
        if (target == null) {
            return null;
        }

        Class[] paramTypes = new Class[params.length];
        for (int i = 0, len = paramTypes.length; i < len; i++) {
            paramTypes[i] = params[i].getClass();
        }
        Method method = null;
        try {

            method = target.getClass().getDeclaredMethod(methodName, paramTypes);


            if (method != null) {
                method.setAccessible(true);
                // setAccessible lets private methods run; a void method returns null, an exception
                // thrown inside is rethrown wrapped in RuntimeException, and an access failure
                // yields null.
                return method.invoke(target, params);
            }

        } catch (IllegalAccessException e) {//ignore
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            throw new RuntimeException(targetException);
        }

        return null;

    }

    //DES加密

    //// 使用java api提供的DES算法
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // Same as HelperUtils.desEncryptWithBc: a key of at least eight bytes, the BC provider,
        // zero-byte padding and Base64 output.
        SecretKeyFactory f = SecretKeyFactory.getInstance("DES");
        SecretKey deskey = f.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] dataBytes = data.getBytes();
        Cipher c1 = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c1.init(Cipher.ENCRYPT_MODE, deskey);
        return Base64.getEncoder().encodeToString(c1.doFinal(dataBytes));
    }

    //缩放位图

    /**
     * 按宽、高缩放比中较大的一个等比缩放位图，并回收原图
     *
     * @param src    原位图
     * @param width  目标宽度
     * @param height 目标高度
     * @return 缩放过后的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap src, float width, float height) {
        // Both axes use the larger of the two ratios, so the result roughly covers the target in
        // each dimension: a 400x200 source with target 100x100 uses 0.5 and gives 200x100. The
        // source is recycled after the copy is made.
        if (src == null) {
            return null;
        }
        float imageWidth = src.getWidth(); // 知道位图的真实宽度
        float imageHeight = src.getHeight(); // 知道位图的真实高度
        Matrix matrix = new Matrix();
        float realProportion = width / imageWidth;//宽度的缩放比
        float heightScale = height / imageHeight;//高度的缩放比
        if (heightScale > realProportion) {
            realProportion = heightScale;
        }
        matrix.postScale(realProportion, realProportion);// 进行等比缩放
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, (int) imageWidth, (int) imageHeight, matrix, true);
        if (!src.isRecycled()) src.recycle();
        return bitmap;
    }


    /**
     * Skips whitespace characters in a given string.
     *
     * @param conformed input string
     * @param index     start index
     * @param length    end index (exclusive)
     * @return the new index
     */
    public static int skipWhitespace(String conformed, int index, int length) {
        // Stops at the first character other than tab, newline, form feed, carriage return or
        // space, or at length; ("  ab", 0, 4) gives 2.
        for (; index < length; ++index) {
            char c = conformed.charAt(index);

            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }

        }
        return index;
    }

    /**
     * Each semicolon-separated piece of the form name={detail} maps name to the text between
     * "name={" and the piece's last brace, so "a={1};b={x{y}}" gives a to 1 and b to x{y}. Pieces
     * lacking "={" or a closing brace throw in substring and are dropped; a repeated name keeps
     * the later detail.
     */
    private static Map<String, String> parseSections(String param) {
        String[] sections = param.split(";");
        Map<String, String> sectionMap = new HashMap<>();
        for (int i = 0; i < sections.length; i++) {
            try {
                String sectionName = sections[i].substring(0, sections[i].indexOf("={"));
                String sectionDetail = sections[i].substring(sections[i].indexOf(sectionName + "={") + (sectionName + "={").length(), sections[i].lastIndexOf("}"));
                sectionMap.put(sectionName, sectionDetail);
            } catch (Exception e) {

            }

        }
        return sectionMap;
    }

    // 只遍历两个对象的键，返回的对象始终为空
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        // Null inputs are skipped, and any exception yields null instead of the empty object.
        try {
            JSONObject merge = new JSONObject();
            JSONObject[] array = {first, second};

            for (JSONObject each : array) {
                if (each == null)
                    continue;

                for (Iterator<String> it = each.keys(); it.hasNext(); ) {
                    String key = it.next();
                }
            }

            return merge;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static byte[] decodeBase64(String s) {
        int length = s.length();
        int[] decodeTable = new int[0];

        if (length == 0)
            return new byte[0];

        int start = 0, end = length - 1;

        while (end > 0 && start < end && decodeTable[((int) s.charAt(start)) & 0xFF] < 0)
            start++;
        while (end > 0 && decodeTable[((int) s.charAt(end)) & 0xFF] < 0)
            end--;

        int padNum = 0;

        if (s.charAt(end) == '=')
            if (s.charAt(end - 1) == '=')
                padNum = 2;
            else
                padNum = 1;

        int newLength = end - start + 1;

        int newNewLength = 0;

        // Input longer than 76 characters with '\r' at index 76 is treated as 76-character lines
        // ending in CRLF: newLength / 78 counts lines and the shift doubles that to separator
        // characters, so 156 gives 2 lines and 4 characters.
        if (length > 76) {
            if (s.charAt(76) == '\r')
                newNewLength = newLength / 78;

            newNewLength <<= 1;
        }

        // Each character carries 6 bits and >> 3 divides by 8: a newLength of 8 gives 6 bytes, and
        // 4 with one pad gives 3 - 1 = 2.
        int finalLength = (((newLength - newNewLength) * 6) >> 3) - padNum;

        byte[] d = new byte[finalLength];

        int b = 0;
        int i = 0;
        int r = 0;

        // Each pass packs four 6-bit values into 24 bits and writes them out as three bytes.
        for (; i < finalLength - 2; i += 3) {
            b = decodeTable[s.charAt(start++)] << 18;
            b |= decodeTable[s.charAt(start++)] << 12;
            b |= (decodeTable[s.charAt(start++)]) << 6;
            b |= (decodeTable[s.charAt(start++)]);

            d[i] = (byte) (b >> 16);
            d[i + 1] = (byte) (b >> 8);
            d[i + 2] = (byte) (b);

            // 19 groups of 4 characters fill one 76-character line, after which the two CRLF
            // characters are stepped over.
            if (newNewLength > 0 && ((++r) == 19)) {
                r = 0;
                start += 2;
            }
        }

        // The last one or two bytes come from the characters left before the padding, taken from
        // bit 16 downward.
        if (i < finalLength) {
            b = 0;
            for (r = 0; start <= end - padNum; r++) {
                b |= (decodeTable[s.charAt(start++)]) << (18 - (r * 6));
            }

            for (r = 16; i < finalLength; r -= 8) {
                d[i++] = (byte) (b >> r);
            }
        }

        return d;
    }


    /**
     * Writes each byte as two uppercase hex digits from its high and low nibbles, e.g. {0x0F,
     * (byte) 0xA0} gives "0FA0"; an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
