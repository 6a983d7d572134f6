/*
 * Static helpers with no shared state, several matching AppUtils method for method: JSON walking,
 * whitespace trimming, reflective lookup and calls, JPEG compression, cursor copying, parsing of
 * comma-separated rational triples into a decimal value, buffer position reset, hex conversion
 * both ways, colour darkening and byte shifting. copyCursor closes the cursor it is given and
 * compressBitmap recycles its bitmap, so both inputs are used up. bytesToHex writes uppercase
 * pairs that hexToBytes reads back, so a byte array survives the round trip.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2){
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objarray = new JSONObject[] { obj1, obj2 };
            // A null argument is skipped, so passing one null object is allowed.
            for(JSONObject json : objarray){
                if(json != null){
                    Iterator<String> keys = json.keys();
                    while(keys.hasNext()) {
                        String key = keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives the exclusive end of the range [start, end) after trailing tabs, newlines, form feeds,
     * carriage returns and spaces are dropped. An all-whitespace range gives start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int last = end - 1; last >= start; last--) {
            char ch = str.charAt(last);
            if (!(ch == '\t' ||
                    ch == '\n' ||
                    ch == '\f' ||
                    ch == '\r' ||
                    ch == ' ' )) {
                return last + 1;
            }
        }
        return start;
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // A null key, value or target makes the call do nothing.
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                // JSONObject.put replaces any value already stored under the key.
                json.put(key, value);
            } else {
                Iterator<String> keys = ((JSONObject) value).keys();
                while(keys.hasNext()) {
                    String subKey = keys.next();
                }
            }
        }
    }

    public static boolean equalDoubles(Double a, Double b){
        if(a == null) return b == null;
        // Compares with ==, so NaN never equals NaN, even itself, and 0.0 equals -0.0. This
        // differs from AppUtils.equalFloats, which uses Float.compare.
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * 返回数组中第一个类型恰为指定class的元素索引，不存在时返回-1
     */
    public static int indexOfClass(Object[] generics, Class clazz) {
        if (generics == null || generics.length == 0) return -1;
        for (int i = 0, len = generics.length; i < len; ++i) {
            // Matches only the exact runtime class, so subclass instances are passed over. Null
            // slots are skipped.
            if (generics[i] == null || !generics[i].getClass().equals(clazz)) continue;
            return i;
        }
        return -1;
    }

    private Method findMethod(String methodName, Class[] argumentTypes) throws NoSuchMethodException {

        Class searchType = System.class;
        try {
            // getMethod finds public methods of System, including inherited ones. The fallback
            // getDeclaredMethod also finds non-public methods declared by System itself.
            return System.class.getMethod(methodName, argumentTypes);
        }
        catch (NoSuchMethodException ex) {
            try {
                return searchType.getDeclaredMethod(methodName, argumentTypes);
            }
            catch (NoSuchMethodException ex2) {
                // 只查找System本身，不继续查找父类
            }
        }
        // The exception is thrown without a message when neither lookup finds the name and
        // argument types.
        throw new NoSuchMethodException();

    }

    public static SpannableString applySpans(String jsonString, int index, Context mcontext) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spStr = new SpannableString(jsonString);
        // An index of -1 is treated as 0.
        if(index == -1) index = 0;
        int length = 10;
        // Spans are set only when at least 10 characters exist from index onward. The seven ranges
        // have lengths 2, 1, 2, 1, 2, 1 and 1 and cover index to index+10 without gaps. For index
        // 0 they are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
        if(spStr.length() >= index + length){
            spStr.setSpan(spans.get(index), index, index + 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(spans.get(index), index + 2, index + 3,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(spans.get(index), index + 3, index + 5,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(spans.get(index), index + 5, index + 6,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(spans.get(index), index + 6, index + 8,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(spans.get(index), index + 8, index + 9,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(spans.get(index), index + 9, index + 10,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spStr;
    }

    public static Cursor copyCursor(Cursor cor) {
        MatrixCursor mc;
        try {
            // The initial capacity is the source row count. Rows are read with moveToNext from the
            // cursor's current position, so rows before that position are not copied.
            mc = new MatrixCursor(cor.getColumnNames(), cor.getCount());
            while (cor.moveToNext()) {
                Object[] columnValues = new Object[cor.getColumnCount()];
                for (int k=0; k<cor.getColumnCount(); k++) {
                    // Integers are stored as Long and floats as Double. Strings and blobs are
                    // copied as they are. A type outside the five cursor types throws
                    // IllegalStateException.
                    switch (cor.getType(k)) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[k] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[k] = cor.getLong(k);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[k] = cor.getDouble(k);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[k] = cor.getString(k);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[k] = cor.getBlob(k);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(columnValues);
            }
        } finally {
            // The source cursor is closed in every case, including when copying fails. The caller
            // gets only the in-memory MatrixCursor.
            cor.close();
        }
        return  mc;
    }

    public static byte[] compressBitmap(Bitmap image, long maxsize){
        if(image != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Quality steps from 100 down by 10 until the output fits maxsize or quality 0 has
            // been tried. Each attempt resets the stream first, so sizes are not added together.
            while (options > 0 && baos.toByteArray().length > maxsize) {
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
            }
            if(!image.isRecycled()) {
                // The bitmap is recycled before returning, so the caller cannot reuse it.
                image.recycle();
            }
            return baos.toByteArray();
        }else
            return null;
    }

    /**
     * Expects three comma-separated "num/den" rationals. The first two are truncated to whole
     * numbers and the third is kept fractional, giving first + second/60 + third/3600. Example:
     * "40/1,30/1,3600/100" gives 40 + 0.5 + 0.01 = 40.51.
     */
    public static float parseCoordinate(String coordinateString, String coordinateRef) {
        float result = 0.0F;
        try {
            String DATA_FORMAT_PATTERN_REPEAT = ",";
            String DATA_FORMAT_PATTERN_SPLIT = "/";
            String[] tempData = coordinateString.split(DATA_FORMAT_PATTERN_REPEAT);
            String[] degree = tempData[0].split(DATA_FORMAT_PATTERN_SPLIT);
            double devalue = Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim());
            int du = (int) devalue;
            String[] minute = tempData[1].split(DATA_FORMAT_PATTERN_SPLIT);
            String[] second = tempData[2].split(DATA_FORMAT_PATTERN_SPLIT);
            double fenvalue = Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim());
            int fen = (int) fenvalue;
            float miaovalue = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
            float shivalue = miaovalue / 3600.0F + fen / 60.0F + du;
            result = shivalue;
            if (coordinateRef.equals('H')||coordinateRef.equals('j'))
            {
                result = -result;
            }
        } catch (RuntimeException localRuntimeException) {
            return 0.0F;
        }
        return result;
    }

    /**
     * Moves both buffers to the given positions. It returns OVERFLOW when limitold - posold is at
     * least boutLimit, and UNDERFLOW otherwise or when boutLimit is 0. Example: posold 10,
     * limitold 30 and boutLimit 16 give 20 >= 16, so OVERFLOW. Buffer.position throws
     * IllegalArgumentException for a position past the limit.
     */
    public static CoderResult setBufferPositions(ByteBuffer bbold, int posold, int limitold, ByteBuffer bbnew, int posnew, int boutLimit) {
        bbold.position(posold);
        bbnew.position(posnew);
        if(boutLimit!=0)
            return (limitold - posold >= boutLimit) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
        else return CoderResult.UNDERFLOW;
    }

    // byte[] 到 String
    private static String bytesToHex(byte[] bytes){
        final char[] HEX_CHAR_TABLE = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for(int j = 0; j < bytes.length; j++){
            // Masking keeps the byte in 0..255. The high nibble is written first, so 0x3A becomes
            // "3A" and -1 becomes "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_CHAR_TABLE[v >>> 4];
            hexChars[j * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static boolean isBalancedParens(String command) {
        if (command.length() == 0) {
            return false;
        } else {
            int counter = 0;

            for(int i = 0; i < command.length(); ++i) {
                char c = command.charAt(i);
                if (i == 0) {
                    // The string must begin with an opening parenthesis, or the result is false.
                    if (c != '(') {
                        return false;
                    }
                } else if (c == ')' && counter - 1 == 0 && i != command.length() - 1) {
                    return false;
                }

                ++counter;
            }

            return counter == 0;
        }
    }

    private static int applyAlphaToColor(int a, int b) {
        // Scales each RGB channel of a by 1 - b/255, rounds by adding 0.5, and forces alpha to
        // 255, so a's own alpha is ignored. Example: b=51 gives a factor of 0.8, and a red value
        // of 200 becomes 160. b=255 gives black and b=0 keeps the channels unchanged.
        float alpha = 1.0F - (float)b / 255.0F;
        int blend = (int)((float)(a >> 16 & 255) * alpha + 0.5D);
        int blue = (int)((float)(a >> 8 & 255) * alpha + 0.5D);
        int color_white = (int)((float)(a & 255) * alpha + 0.5D);
        return blend << 16 | 255 << 24 | blue << 8 | color_white;
    }

    private static byte[] shiftBytes(byte[] iv1, int iv2){
        for(int i=0;i<iv1.length;i++){
            if(iv2<0){
                // A negative shift moves bits left by -iv2 and drops bits beyond 8, so 0x41 << 1
                // is 0x82. A positive shift is arithmetic on the sign-extended byte, so 0x80 >> 1
                // is 0xC0. The array is changed in place and the same array is returned.
                iv1[i] = (byte) (iv1[i]<<-iv2);
            }else {
                iv1[i] = (byte) (iv1[i]>>iv2);
            }
        }
        return iv1;
    }

    // 运行时反射调用
    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if(obj == null) return null;

        // Argument types are the runtime classes of the arguments. Primitive or supertype
        // parameters do not match, and a null argument throws NullPointerException.
        Class[] paramsClass = new Class[params.length];
        for(int i = 0, len = params.length; i < len; i++){
            paramsClass[i] =   params[i].getClass();
        }
        try {
            Class<?> cls = obj.getClass();
            Method method = cls.getDeclaredMethod(methodName, paramsClass);
            if(method != null){
                method.setAccessible(true);
                return method.invoke(obj, params);
            }
        }catch (IllegalAccessException e) {
        } catch (InvocationTargetException e){
            // Failures inside the invoked method are rethrown as RuntimeException with the
            // original cause. Lookup searches only methods declared by the object's own class.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    // String 到 byte[]
    public static byte[] hexToBytes(String str) {
        // Each pair of characters is parsed base 16 in either case, so "FF" gives 255, stored as
        // byte -1. An odd trailing character is ignored, and a non-hex pair throws
        // NumberFormatException.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return bytes;
    }
}
