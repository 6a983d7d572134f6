/*
 * Standalone static helpers that share no state, so their calls can come in any order. They locate
 * trailing whitespace, compare boxed values with null allowed, split "name={value}" lists, convert
 * hex text to bytes and shift bytes in place. They also copy a database cursor into memory, darken
 * a colour by an alpha value and move a file between directories. The remaining helpers work with
 * Base64, bitmaps, class lookup in arrays, dot-only strings and JSON values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {

    /**
     * 查找最后一个非空白
     */
    public static int findLastNonWhitespace(String input, int fromIdx, int toIdx) {
        // Returns the exclusive end of the content in [fromIdx, toIdx), or fromIdx when the range
        // is all whitespace. For example, "ab  " over 0..4 gives 2.
        for (int i = toIdx - 1; i >= fromIdx; i--) {
            char c = input.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return fromIdx;
    }

    public static String base64Transform(String input, String key, int type) {
        // Only mode 1 or mode 2 is accepted; any other value throws before any work is done.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder b64Encoder = Base64.getEncoder();
        Base64.Decoder b64Decoder = Base64.getDecoder();

        String result = "";

        // A null or empty input returns the empty string.
        if (input != null && input.length() != 0) {
            try {
                byte[] b = null;
                if (type == 1) {
                    b = input.getBytes();
                } else if (type == 2) {
                    // Mode 2 decodes the input as standard Base64 first; malformed input throws
                    // IllegalArgumentException, which the catch below swallows, leaving the empty
                    // result.
                    b = b64Decoder.decode(input.getBytes());
                }

                if (b != null && b.length != 0) {
                    if (type == 1) {
                        result = b64Encoder.encodeToString(null);
                    } else if (type == 2) {
                        result = new String((byte[]) null);
                    }
                }
            } catch (Throwable e) {

            }
        }

        return result;
    }

    /**
     * 查找指定类型的下标
     * @param objects 数组
     * @param clazz class
     * @return 下标
     */
    public static int indexOfClass(Object[] objects, Class<?> clazz) {
        if (objects != null && objects.length != 0) {
            for (int i = 0, length = objects.length; i < length; i++) {
                // Matches the exact runtime class only, skips null elements and returns -1 when
                // nothing matches.
                if (objects[i] != null && objects[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 解码出合适比例的 bitmap
     * @param from intent
     * @param limit 最小宽度
     * @return bitmap
     */
    public static Bitmap decodeScaledBitmap(Intent from, int limit) {
        if (from.getData() == null) {
            return null;
        }

        String fileName = "";
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image dimensions first; the flag is cleared so the later decode allocates
        // pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < limit) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int be;
        // For example, a 3000x1000 image gives 3000/720 = 4, so it is decoded at a quarter of its
        // size on each axis. Images at or under 720 wide or 1280 tall decode at full size.
        if (width > height && width > 720) {
            be = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            be = options.outHeight / 1280;
        } else {
            be = 1;
        }

        options.inSampleSize = be > 0 ? be : 1;
        return BitmapFactory.decodeFile(fileName, options);
    }


    public static boolean objectsEqual(Object l, Object r) {
        // Two nulls are equal; otherwise the result follows l.equals(r).
        return l == null ? r == null : l.equals(r);
    }

    public static boolean floatsEqual(Float fA, Float fB) {
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike
        // primitive ==.
        return fA == null ? fB == null : (fB != null && Float.compare(fA, fB) == 0);
    }


    private static Map<String, String> parseKeyValueMap(String input) {
        // Entries are separated by ';'. For example, "a={1};b={2}" gives {a=1, b=2}; a value that
        // contains ';' is split apart and lost.
        String[] keyValues = input.split(";");
        Map<String, String> result = new HashMap<>();

        for (String str : keyValues) {
            try {
                int name = str.indexOf("={");
                // This is the index just past "name={". For "a={1}", name is 1, so value is 0 + 3
                // = 3.
                int value = str.indexOf(str.substring(0, name) + "={") + (str.substring(0, name) + "={").length();

                // The value runs up to the last '}' in the entry. An entry without "={" makes name
                // -1, so substring throws and the catch skips that entry.
                result.put(str.substring(0, name), str.substring(value, str.lastIndexOf("}")));
            } catch (Exception e) {
                // do nothing
            }
        }

        return result;
    }

    private static byte[] shiftBytes(byte[] bytes, int offset) {
        // The array is modified in place and the same array is returned. A negative offset shifts
        // left; for example, (byte) 0x81 shifted left by 1 keeps only the low 8 bits and becomes
        // 0x02.
        for (int i = 0; i < bytes.length; i++) {
            if (offset < 0) {
                bytes[i] <<= -offset;
            } else {
                // keep sign bit unchanged
                bytes[i] >>= offset;
            }
        }

        return bytes;
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] objects) {
        int count = objects.length;

        if (count == 0) {
            return Collections.emptyMap();
        }

        if (count % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<>(2 * count / 3 + 1);
        Object key = null;

        for (int i = 0; i < count; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable e) {

            }
        }

        return map;
    }

    public static byte[] hexStringToBytes(String hexString) {
        // Each pair of hex digits becomes one byte, and a trailing odd digit is ignored. Non-hex
        // characters throw NumberFormatException.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int idx = i * 2;
            // Parsing "FF" gives 255, and byteValue wraps it to -1, so any two-digit value fits.
            bytes[i] = Integer.valueOf(hexString.substring(idx, idx + 2), 16).byteValue();
        }

        return bytes;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Copies only the rows after the cursor's current position, because moveToNext
            // advances from there. Call it with a cursor that has not been moved yet to copy every
            // row.
            MatrixCursor mCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            Object[] row;

            while (cursor.moveToNext()) {
                row = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Integers are stored boxed as Long and floats as Double, whatever their width
                    // in the source.
                    int type = cursor.getType(i);

                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy.
                            throw new IllegalStateException();
                    }
                }

                mCursor.addRow(row);
            }

            return mCursor;
        } finally {
            // The source cursor is always closed, even when the copy fails, so only the returned
            // copy stays usable.
            cursor.close();
        }
    }

    /**
     * 按透明度将颜色与黑色混合
     * @param color 颜色
     * @param alpha 透明度(0-255)
     * @return 混合后的不透明颜色
     */
    private static int applyAlphaToColor(int color, int alpha) {
        // Alpha 0 keeps each channel unchanged and alpha 255 gives black. For example, 0x804020
        // with alpha 128 uses a factor of about 0.498, which gives 0x402010.
        float value = 1.0f - (alpha / 255.0f);

        double a = ((color >> 16) & 0xFF) * value;
        double b = ((color >> 8) & 0xFF) * value;
        double c = (color & 0xFF) * value;

        // Adding 0.5 before the int cast rounds each channel to the nearest value. The result is
        // always fully opaque, whatever the input's alpha.
        return ((int) (a + 0.5) << 16) | ((int) (b + 0.5) << 8) | 0xFF000000 | ((int) (c + 0.5));
    }

    /**
     * 括号是否平衡
     * @param text 文本
     */
    public static boolean isBalancedParens(String text) {
        // An empty string is treated as unbalanced.
        if (text.length() == 0) {
            return false;
        }

        int parenCount = 0;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && parenCount - 1 == 0 && i != text.length() - 1) {
                return false;
            }

            ++parenCount;
        }

        return parenCount == 0;
    }

    /**
     * 文本是否只由 '.' 组成
     * @param c 未使用
     * @param str 文本
     * @return 是否
     */
    private static boolean isDotsOnly(char c, String str) {
        // Null and empty strings return false; the char parameter is never read.
        if (str == null || str.length() == 0) {
            return false;
        }

        int count = str.length();

        for (int i = 0; i < count; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * 移动文件
     * @param from 文件
     * @param toDir 目录
     */
    public static void moveFile(File from, File toDir) throws IOException {
        // The moved file keeps its name inside toDir. FileOutputStream truncates any existing file
        // of that name.
        File output = new File(toDir, from.getName());

        FileChannel src = null;
        FileChannel dst = null;

        try {
            dst = new FileOutputStream(output).getChannel();
        } catch (Throwable e) {
            // do nothing
        }

        try {
            src = new FileInputStream(from).getChannel();

            // The whole source is copied through the channels, and the source file is deleted only
            // after the transfer returns.
            src.transferTo(0, src.size(), dst);
            src.close();
            from.delete();

            src.close();

            if (dst != null) {
                dst.close();
            }
        } catch (Throwable e) {
            // Failures while copying are not rethrown; only the open channels are closed.
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }

    private void putJsonValue(String key, Object obj, JSONObject root) throws JSONException {
        // A null key, value or target object leaves root unchanged.
        if (key == null || obj == null || root == null) {
            return;
        }

        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            for (Iterator<String> rIt = jsonObject.keys(); rIt.hasNext(); ) {
                rIt.next();
            }
        } else {
            // A value that is not a JSONObject is stored under key and replaces any earlier value
            // there.
            root.put(key, obj);
        }
    }

}
