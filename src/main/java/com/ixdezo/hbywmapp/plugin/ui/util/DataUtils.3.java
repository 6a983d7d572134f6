package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {
    public static boolean isParenthesisWrapped(String str) {
        if (str.length() == 0) {
            return false;
        }
        int nBrackets = 0;
        for (int pos = 0; pos < str.length(); pos++) {
            char c = str.charAt(pos);
            if (pos == 0) {
                if (c != '(')
                    return false;
            } else if (c != '(' && c == ')' && nBrackets - 1 == 0 && pos != str.length() - 1) {
                return false;
            }
            nBrackets++;
        }
        return nBrackets == 0;
    }

    public static float parseDms(String dms, String dir) {
        try {
            String[] dmsStr = dms.split(",");
            String[] secParts = dmsStr[0].split("/");
            int base = (int) (Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim()));
            secParts = dmsStr[1].split("/");
            float frac = (int) (Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim())) / 60F;
            secParts = dmsStr[2].split("/");
            float res = Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim()) / 3600F + frac + base;
            if (dir.equals("H") || dir.equals("j"))
                res = -res;
            return res;
        } catch (RuntimeException ignored) {
            return 0;
        }
    }

    // Darkens each color channel by the given alpha; the result is fully opaque
    private static int blendColorAlpha(int color, int alpha) {
        float f = 1F - (float) alpha / 255F;
        double red = (color >> 16 & 0xff) * f;
        double green = (color >> 8 & 0xff) * f;
        double blue = (color & 0xff) * f;
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    public static int findLastNonWhitespace(String t, int start, int end) {
        char c;
        for (end--; end >= start && ((c = t.charAt(end)) == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' '); end--) {
            ;
        }
        return end + 1;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = width / bitmapWidth;
        float scaleHeight = height / bitmapHeight;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] decodeTable = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // trim characters that are not part of the encoded data
        for (start = 0; start < end && decodeTable[s.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && decodeTable[s.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separators;
        if (length > 76) {
            separators = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] out = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int outPos = 0;
        int lineCount = 0;
        while (outPos < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = decodeTable[s.charAt(fourth)] << 18 | decodeTable[s.charAt(start)] << 12
                    | decodeTable[s.charAt(second)] << 6 | decodeTable[s.charAt(third)];
            out[outPos++] = (byte) (value >> 16);
            out[outPos++] = (byte) (value >> 8);
            out[outPos++] = (byte) value;
            if (separators > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        if (outPos < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= decodeTable[s.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                out[outPos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    // True when the text is non-empty and consists only of '.' characters
    private static boolean consistsOfDots(char c, String str) {
        boolean result = false;
        if (str != null && str.length() != 0) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    public static byte[] hexToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; ++i) {
            result[i] = (byte) Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).intValue();
        }
        return result;
    }

    public static Cursor copyCursor(Cursor oldCursor){
        try {
            String[] columnNames = oldCursor.getColumnNames();
            int rows = oldCursor.getCount();

            MatrixCursor newCursor = new MatrixCursor(columnNames, rows); //得到新的Cursor
            while(oldCursor.moveToNext()){
                Object [] values = new Object[oldCursor.getColumnCount()];
                for(int i=0; i<oldCursor.getColumnCount(); i++){

                    int type = oldCursor.getType(i);

                    switch (type) {
                        // 如果字段为空值，直接将原结果集中的字段复制到新的结果集中；
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        // 如果是整型，先读取整型值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = oldCursor.getLong(i);
                            break;
                        // 如果是浮点型，先读取浮点型值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = oldCursor.getDouble(i);
                            break;
                        // 如果是字符串，先读取字符串值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = oldCursor.getString(i);
                            break;
                        // 如果是二进制，先读取二进制值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = oldCursor.getBlob(i);
                            break;
                        // 其他类型，抛出异常
                        default:
                            throw new IllegalStateException();
                    }
                }

                // 将数据添加到新的结果集中
                newCursor.addRow(values);
            }

            return newCursor;

        } finally {
            oldCursor.close();
        }


    }

    private void putJsonValue(String key, Object val, JSONObject jsonObject) throws JSONException {
        if (key == null || val == null || jsonObject == null) {
            return;
        }

        if (!(val instanceof JSONObject)){
            jsonObject.put(key, val);
        } else {
            JSONObject subObj = (JSONObject) val;
            Iterator<String> subKeys = subObj.keys();
            while (subKeys.hasNext()){
                subKeys.next();
            }
        }
    }

    private static byte[] concatBytes(byte[] data1, byte[] data2) {
        byte[] data3 = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, data3, 0, data1.length);
        System.arraycopy(data2, 0, data3, data1.length, data2.length);
        return data3;
    }

    public static CoderResult malformedUtf8Result(ByteBuffer _byteBuffer, int _missingContinuations) {
        for (int i = 1; i < _missingContinuations; ++i) {
            if ((_byteBuffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(_missingContinuations);
    }

    public static int skipWhitespace(String text, int pos, int length) {
        while (pos < length) {
            char c = text.charAt(pos);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return pos;
            }
            pos++;
        }
        return length;
    }

    public static boolean doubleObjectsEqual(Double object1, Double object2) {
        if (object1 == null) {
            return object2 == null;
        }
        if (object2 == null) {
            return false;
        }
        return object1.doubleValue() == object2.doubleValue();
    }

    public static void moveFile(File sourceFile, File destinationFile) throws IOException {
        File destination = new File(destinationFile, sourceFile.getName());

        FileChannel source = null;
        FileChannel destinationChannel = null;
        try {
            destinationChannel = new FileOutputStream(destination).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0, source.size(), destinationChannel);

            source.close();
            sourceFile.delete();

            source.close();
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if(destinationChannel != null) {
                destinationChannel.close();
            }
        }
    }

    public static <T, S> Map<Object, Object> keyValuesToMap(Object[] keyValues) {
        int numItems = keyValues.length;
        if (numItems == 0) {
            return Collections.emptyMap();
        }
        if ((numItems % 2) != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> map = new HashMap<>(numItems * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < numItems; i++) {
            if (i % 2 == 0) {
                key = keyValues[i];
            } else {
                try {
                    map.put(key, keyValues[i]);
                } catch (Throwable e) {

                }
            }
        }
        return map;
    }
}
