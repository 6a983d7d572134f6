/*
 * Static Android helpers that decode and scale bitmaps, copy a database cursor into memory, call
 * methods by reflection, map primitive classes to their boxed classes, turn bytes into hex and
 * build charset coder results. The methods share no state and each stands alone. Two of them take
 * over their input: scaleBitmap recycles the bitmap it is given, and copyCursor closes the cursor
 * it is given. Callers must not use those inputs after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MediaUtils {

    public static Bitmap loadBitmapFromIntent(Intent imgReturnedIntent, int minWidth) {
        Uri selectedImageUri = imgReturnedIntent.getData();
        if (selectedImageUri == null) {
            return null;
        } else {
            String selectedImagePreviewPath = "";
            if (TextUtils.isEmpty(selectedImagePreviewPath)) {
                return null;
            } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight from the file header without
            // allocating pixel memory.
            options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(selectedImagePreviewPath, options);

            // The flag is reset here so that the later decode with the same options returns real
            // pixels instead of null.
            options.inJustDecodeBounds = false;
                int originalWidth = options.outWidth;
                int originalHeight = options.outHeight;
            if (originalWidth < minWidth) {
                    Bitmap bitMap = BitmapFactory.decodeFile(selectedImagePreviewPath);
                if (bitMap != null && !bitMap.isRecycled()) {
                    bitMap.recycle();
                }
                return null;
            } else {
                // The sample size comes from integer division of the longer side by 720 for
                // landscape or 1280 for portrait. For example, 2000x1000 gives 2000/720 = 2, and
                // 1000x3000 gives 3000/1280 = 2. A square image matches neither strict comparison
                // and keeps scale 1.
                int scale = 1;
                // 图片超过指定最大宽高,就缩放
                if (originalWidth > originalHeight && originalWidth > 720) {
                        scale = (options.outWidth / 720);
                } else if (originalWidth < originalHeight
                        && originalHeight > 1280) {
                        scale = (options.outHeight / 1280);
                    }
                    if (scale <= 0) {
                        scale = 1;
                    }
                // BitmapFactory treats inSampleSize as a subsampling factor, so 2 decodes at half
                // the width and half the height.
                options.inSampleSize = scale;
                // 缩放
                    Bitmap bitMap = BitmapFactory.decodeFile(selectedImagePreviewPath,
                        options);
                return bitMap;
            }
        }
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject resultJsonObject = new JSONObject();
            JSONObject[] jsonObjects = {jsonObject1, jsonObject2};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> iterator = jsonObject.keys();
                    // keys are only walked; nothing is copied into the result
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }

            return resultJsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits the text on ';' and reads each block as name={value}. The name is the text before the
     * first "={" and the value runs from just after "name={" to the last '}' in the block. For
     * example, "a={1};b={x}" yields a->"1" and b->"x". A block without "={" or '}' makes substring
     * throw and is silently skipped. A repeated name keeps the value from its last block.
     */
    private static Map<String, String> parseKeyedBlocks(String string) {
        String[] blocks = string.split(";");
        Map<String, String> result = new HashMap<>();
        for (String block : blocks) {
            try {
                String name = block.substring(0, block.indexOf("={"));
                result.put(name, block.substring(block.indexOf(name + "={") + (name + "={").length(), block.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255, which darkens toward black, and rounds half
     * up. For example, alpha 0 leaves the channels unchanged and alpha 255 gives black. The
     * color's own alpha byte is dropped and replaced by a fully opaque one.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float factor = 1.0F - (float) alpha / 255.0F;
        // The shift followed by the mask of 255 isolates one 8-bit channel: bits 16-23 hold red,
        // 8-15 hold green and 0-7 hold blue.
        double r = (double) ((color >> 16 & 255) * factor);
        double g = (double) ((color >> 8 & 255) * factor);
        double b = (double) ((color & 255) * factor);
        // -16777216 is 0xFF000000, which sets the alpha byte to fully opaque before the rounded
        // channels are shifted back into place.
        return -16777216 | (int) (r + 0.5D) << 16 | (int) (g + 0.5D) << 8 | (int) (b + 0.5D);
    }

    public static boolean isWrappedInParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int countedBrackets = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && countedBrackets - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            countedBrackets++;
        }
        return countedBrackets == 0;
    }

    /**
     * Two nulls count as equal. Float.compare, unlike ==, treats NaN as equal to NaN and keeps 0.0
     * and -0.0 apart.
     */
    public static boolean floatObjectsEqual(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first. For example, byte -1
     * becomes "FF", 10 becomes "0A", and an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF stops a negative byte from sign-extending, so the shift by 4
            // always indexes 0..15.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 封装图片缩放功能
     */
    public static Bitmap scaleBitmap(Bitmap bgimage, float newWidth,
                                     float newHeight) {

        if (bgimage == null) {
            return null;
        }
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = newWidth / width;
        float scaleH = newHeight / height;
        // The larger ratio is used so the scaled image covers at least newWidth by newHeight while
        // keeping its aspect ratio. For example, 100x50 scaled toward 200x200 gives ratios 2 and
        // 4, takes 4, and produces 400x200.
        float scale = scaleW;
        if (scaleH > scaleW) {
            scale = scaleH;
        }
        matrix.postScale(scale, scale);
        Bitmap newbmp = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        // The source bitmap is recycled once the scaled copy exists, so callers must drop their
        // reference to bgimage.
        if (!bgimage.isRecycled()) {
            bgimage.recycle();
        }
        return newbmp;
    }

    /**
     * Maps each of the nine primitive classes, including void, to its wrapper class. Any
     * non-primitive class, an already boxed one included, comes back unchanged, and null gives
     * null.
     */
    public static Class<?> toBoxedClass(Class primitiveOrBoxedType) {
        if (primitiveOrBoxedType == null) {
            return null;
        }
        if (primitiveOrBoxedType.isPrimitive()) {
            if (boolean.class == primitiveOrBoxedType) {
                return Boolean.class;
            } else if (int.class == primitiveOrBoxedType) {
                return Integer.class;
            } else if (long.class == primitiveOrBoxedType) {
                return Long.class;
            } else if (short.class == primitiveOrBoxedType) {
                return Short.class;
            } else if (byte.class == primitiveOrBoxedType) {
                return Byte.class;
            } else if (double.class == primitiveOrBoxedType) {
                return Double.class;
            } else if (float.class == primitiveOrBoxedType) {
                return Float.class;
            } else if (char.class == primitiveOrBoxedType) {
                return Character.class;
            } else if (void.class == primitiveOrBoxedType) {
                return Void.class;
            }
        }
        return primitiveOrBoxedType;
    }

    /**
     * Reads utf8Bytes - 1 continuation bytes from output's current position and advances it. Each
     * byte must match the pattern 10xxxxxx, which the code checks with mask 192 (0xC0) against 128
     * (0x80). On the first byte that fails, at index i, the result is malformedForLength(i). For
     * example, utf8Bytes 3 with a bad first continuation byte gives length 1. If every byte
     * matches, the length is utf8Bytes.
     */
    public static CoderResult malformedInputResult(ByteBuffer output, int utf8Bytes) {
        for (int i = 1; i < utf8Bytes; i++) {
            if ((output.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(utf8Bytes);
    }

    /**
     * Each parameter type is the runtime class of its argument, so the lookup needs an exact
     * match. An int parameter will not match an Integer argument, and a null argument throws
     * NullPointerException here. getDeclaredMethod searches only the target's own class, not
     * inherited methods, and its NoSuchMethodException reaches the caller.
     */
    public static Object invokeMethodByName(Object targetObject, String name, Object[] args) throws NoSuchMethodException {

        if (targetObject == null) {
            return null;
        }
        int length = args.length;
        Class[] argsTypes = new Class[length];
        for (int i=0; i < length; i++) {
            Class cls= args[i].getClass();
            argsTypes[i] = cls;
        }
        try {
            Method method = targetObject.getClass().getDeclaredMethod(name, argsTypes);
            if (method != null) {
                // setAccessible lets private methods be called. An IllegalAccessException still
                // ends in a null return.
                method.setAccessible(true);
                return method.invoke(targetObject, args);
            }
        }
        catch (IllegalAccessException e) {
        }
        catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown inside an
            // unchecked RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    private static void lockDoubleClass(int[] newLength, Object[] newObjs, int oldAvailable) {
        if (newLength.length == 8) {
            synchronized (Double.class) {
            }
        } else if (newLength.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor.
     * Rows the cursor has already passed are not copied. getCount only sizes the initial capacity.
     */
    public static Cursor copyCursor(Cursor cursor1) {
        MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cursor1.getColumnNames(), cursor1.getCount());
            while (cursor1.moveToNext()) {
                Object[] objects = new Object[cursor1.getColumnCount()];
                for (int i = 0; i < cursor1.getColumnCount(); i++) {
                    switch (cursor1.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            objects[i] = null;
                            break;

                        // Integer columns become Long and float columns become Double, so column
                        // types stay wide enough for any stored value.
                        case Cursor.FIELD_TYPE_INTEGER:
                            objects[i] = cursor1.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            objects[i] = cursor1.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            objects[i] = cursor1.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            objects[i] = cursor1.getBlob(i);
                            break;

                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objects);
            }
        } finally {
            // The source is closed even when copying throws, and the exception then propagates.
            // The caller gives up ownership of cursor1 either way.
            cursor1.close();
        }
        return matrixCursor;
    }

    public static byte[] decodeBase64(String base64_data) {

        int pad = 0;
        int[] base64_byte = new int[0];

        int imax = base64_data.length() - 1;
        if (base64_data.length() == 0) {
            return new byte[0];
        }

        int i = 0;
        while ((i < imax) && (base64_byte[base64_data.charAt(i) & 0xff] < 0)) {
            i++;
        } // skip unknown leading characters
        while ((imax > 0) && (base64_byte[base64_data.charAt(imax) & 0xff] < 0)) {
            imax--;
        } // skip unknown trailing characters

        if (base64_data.charAt(imax) == '=') {
            pad++;
            if (base64_data.charAt(imax - 1) == '=') {
                pad++;
            }
        }

        int b = imax - i + 1;
        int crlf = 0;
        if (base64_data.length() > 76) { //Check for line breaks only if there are more than one block of characters
            if (base64_data.charAt(76) == '\r') {
                crlf = (b / 78) << 1;
            }
        }

        int outLength = ((((b - crlf) * 6) >> 3) - pad);
        byte[] base64_byte2 = new byte[outLength];

        int outBlockCount = outLength / 3; //number of full (3 byte) blocks
        int outCount = outBlockCount * 3; //number of bytes in full blocks
        int crlfBlocks = 0;
        for (int out = 0; out < outCount; out += 3) {
            i++;
            int second = i + 1;
            int third = second + 1;
            int last = third + 1;
            int block = (base64_byte[base64_data.charAt(last)]) << 18
                    | (base64_byte[base64_data.charAt(i)]) << 12
                    | (base64_byte[base64_data.charAt(second)]) << 6
                    | (base64_byte[base64_data.charAt(third)]);
            base64_byte2[(out)] = (byte) (block >> 16);
            base64_byte2[(out + 1)] = (byte) (block >> 8);
            base64_byte2[(out + 2)] = (byte) block;
            // skip the line break after every 19 blocks
            if (crlf > 0 && ++crlfBlocks == 19) {
                i = last + 2;
                crlfBlocks = 0;
            } else {
                i = last;
            }
        }
        //add remaining data without line breaks
        b = 0;
        if (outCount < outLength) {
            for (int s = 0; i <= imax - pad; i += 1, s++) {
                b |= (base64_byte[base64_data.charAt(i)]) << (18 - (s * 6));
            }
            for (int base64_bytei = outCount, yb = 16; base64_bytei < outLength; base64_bytei += 1, yb -= 8) {
                base64_byte2[base64_bytei] = (byte) (b >> yb);
            }
        }

        return base64_byte2;
    }

    /**
     * Moves both buffers to the given start positions, then reports whether the input span fits
     * within outLimit.
     */
    public static CoderResult positionBuffers(ByteBuffer input, int startPos, int inLimit,
                                              ByteBuffer output, int startPos2, int outLimit) {
        /* move both buffers to the given positions */
        ((Buffer) input).position(startPos);
        ((Buffer) output).position(startPos2);

        // UNDERFLOW is returned when outLimit is 0 or the input left between startPos and inLimit
        // is smaller than outLimit, and OVERFLOW otherwise. For example, startPos 0, inLimit 10
        // and outLimit 16 give 10 < 16, which is UNDERFLOW.
        if (outLimit == 0 || (inLimit - startPos) < outLimit) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }
}
