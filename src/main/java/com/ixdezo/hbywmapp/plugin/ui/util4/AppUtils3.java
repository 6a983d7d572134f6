/*
 * A stateless set of static helpers for unrelated jobs: Base64 and hex text, joining integers,
 * copying a database cursor into memory, styling fixed character ranges, walking JSON keys, RC4
 * and DES encryption, moving a file through channels, reflective method calls, building a map from
 * alternating keys and values, and scaling or sampling bitmaps. The class has no fields, so no
 * state is shared and calls need no order. None of the methods calls another, and several turn
 * failures into null or empty results instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class AppUtils3 {

    /**
     * Only 1 and 2 are accepted for dir; any other value throws before the input is examined. Null
     * or empty input returns "", and the encoding parameter is never read.
     */
    public static String base64Convert(String sourceString, String encoding, int dir) {
        if (dir == 1 || dir == 2) {
            java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
            java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
            if (!(sourceString == null) && sourceString.length() != 0) {
                try {
                    byte[] bytes = null;
                    if (dir == 1) {
                        bytes = sourceString.getBytes();
                    } else if (dir == 2) {
                        // In mode 2 the input is Base64-decoded first, so text that is not valid
                        // Base64 throws IllegalArgumentException, which the catch below turns into
                        // "".
                        bytes = decoder.decode(sourceString.getBytes());
                    }

                    if (bytes != null && bytes.length != 0) {
                        // never filled, so both conversions fail and the empty result is returned
                        byte[] converted = null;

                        if (dir == 1) {
                            return encoder.encodeToString(converted);
                        }

                        if (dir == 2) {
                            return new String(converted);
                        }
                    }
                } catch (Throwable ex) {
                    // Every Throwable is swallowed here, so the caller gets "" rather than an
                    // exception.
                    ;
                }

                return "";
            } else {
                return "";
            }
        } else {
            throw new IllegalArgumentException("wrong mode.");
        }
    }

    /**
     * Null input returns null and an empty list returns "". Otherwise values are joined with
     * commas and no spaces, e.g. [4, -2, 10] gives "4,-2,10". A null element throws
     * NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        int condition = integers.size();
        if (condition == 0) {
            return "";
        } else {
            StringBuilder buffer = new StringBuilder();

            for (int i = 0; i < condition; ++i) {
                buffer.append(Integer.toString(((Integer) integers.get(i)).intValue()));
                // The separator is skipped after the last index, so the result never ends with a
                // comma.
                if (i < condition - 1) {
                    buffer.append(",");
                }
            }

            return buffer.toString();
        }
    }

    /**
     * Copies the remaining rows into an in-memory MatrixCursor with the same column names and each
     * cell's stored type. The source is closed in every case, even when copying throws. Reading
     * advances with moveToNext from the current position, so rows already passed are not copied.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor e = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    // Codes 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB.
                    // Integers are read as Long and floats as Double, so no value is narrowed. Any
                    // other code throws IllegalStateException, and the source is still closed.
                    switch (cursor.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                e.addRow(row);
            }

            return e;
        } finally {
            cursor.close();
        }
    }

    /**
     * A commaIndex of -1 is treated as 0. Spans are set only when the text has at least ten
     * characters from that start; shorter text comes back unstyled.
     */
    public static SpannableString highlightSpans(String str, int commaIndex, Context context) {
        SparseArray colors = new SparseArray();
        SpannableString styledStr = new SpannableString(str);
        if (commaIndex == -1) {
            commaIndex = 0;
        }

        if (styledStr.length() >= commaIndex + 10) {
            // The seven spans cover commaIndex to commaIndex+10 back to back, in widths
            // 2,1,2,1,2,1,1. With commaIndex 3, the first covers characters 3 and 4 and the last
            // covers character 12. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span
            // edge falls outside it.
            styledStr.setSpan(colors.get(commaIndex), commaIndex, commaIndex + 2, 33);
            styledStr.setSpan(colors.get(commaIndex), commaIndex + 2, commaIndex + 3, 33);
            styledStr.setSpan(colors.get(commaIndex), commaIndex + 3, commaIndex + 5, 33);
            styledStr.setSpan(colors.get(commaIndex), commaIndex + 5, commaIndex + 6, 33);
            styledStr.setSpan(colors.get(commaIndex), commaIndex + 6, commaIndex + 8, 33);
            styledStr.setSpan(colors.get(commaIndex), commaIndex + 8, commaIndex + 9, 33);
            styledStr.setSpan(colors.get(commaIndex), commaIndex + 9, commaIndex + 10, 33);
        }

        return styledStr;
    }

    /**
     * Null arguments are skipped, and any exception raised inside makes the method return null
     * instead of throwing.
     */
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objects;
            // Both objects go into one array so a single loop handles them in argument order.
            int count = (objects = new JSONObject[]{jsonObject1, jsonObject2}).length;

            for (int index = 0; index < count; ++index) {
                JSONObject object = objects[index];
                if (object != null) {
                    Iterator keys = object.keys();

                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns a new array whose length is the sum of both, with source first; e.g. lengths 3 and 2
     * give 5 bytes, with target at indexes 3 and 4. Neither input is changed, and a null input
     * throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] source, byte[] target) {
        byte[] newbyte = new byte[source.length + target.length];
        System.arraycopy(source, 0, newbyte, 0, source.length);
        System.arraycopy(target, 0, newbyte, source.length, target.length);
        return newbyte;
    }

    /**
     * Key and content are both taken as UTF-8. RC4 is a stream cipher, so update alone returns
     * ciphertext as long as the input, with no padding. Any failure, such as no RC4 provider,
     * yields null rather than an exception.
     */
    public static byte[] rc4Encrypt(String key, String content) throws
            GeneralSecurityException, IOException {
        try {
            byte[] encodedData = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, (new SecretKeySpec(key.getBytes("UTF-8"), "RC4")));
            return cipher.update(encodedData);
        } catch (Throwable ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Copies the file into newDir under the same name with a channel transfer, then deletes the
     * original. If the output cannot be opened, oc stays null, the transfer throws, the catch
     * closes the input and the source is not deleted. Only IOException from the close calls in the
     * catch reaches the caller.
     */
    public static void moveFile(File file, File newDir) throws IOException {
        File fileDst = new File(newDir, file.getName());
        FileChannel ic = null;
        FileChannel oc = null;

        try {
            // The destination is opened first and its failure is swallowed, so the destination
            // file is created or truncated even if the source later cannot be read.
            oc = (new FileOutputStream(fileDst)).getChannel();
        } catch (Throwable ex) {
        }

        try {
            ic = (new FileInputStream(file)).getChannel();
            ic.transferTo(0L, ic.size(), oc);
            ic.close();
            // The source is deleted only after transferTo returns without throwing.
            file.delete();
            ic.close();
            if (oc != null) {
                oc.close();
            }
        } catch (Throwable ex) {
            if (ic != null) {
                ic.close();
            }

            if (oc != null) {
                oc.close();
            }
        }

    }

    /**
     * Looks up a method declared directly on the object's runtime class, not an inherited one.
     * Each argument's runtime class is used as the parameter type, so a method taking int will not
     * match an Integer argument, and a null argument throws NullPointerException. A null object
     * returns null, and a missing method throws NoSuchMethodException.
     */
    public static Object callDeclaredMethod(Object obj, String name, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        } else {
            Class[] argTypes = new Class[args.length];

            for (int i = 0; i < argTypes.length; ++i) {
                argTypes[i] = args[i].getClass();
            }

            try {
                Method method = obj.getClass().getDeclaredMethod(name, argTypes);
                if (method != null) {
                    // setAccessible allows private methods to be invoked. An access failure is
                    // swallowed and the method returns null.
                    method.setAccessible(true);
                    return method.invoke(obj, args);
                }
            } catch (IllegalAccessException ex) {
            } catch (InvocationTargetException ex) {
                // An exception thrown by the invoked method is rethrown unchecked, with the
                // original exception as its cause.
                throw new RuntimeException(ex.getTargetException());
            }

            return null;
        }
    }

    /**
     * Pairs alternating entries as key then value, e.g. {"a", 1, "b", 2} gives a=1, b=2. A
     * repeated key keeps its last value. An empty or odd-length array returns an immutable empty
     * map, and a null array throws.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        int length = objs.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // For a length of 6 the initial capacity is 6*2/3+1 = 5. The variable i is then reused
            // as the loop index.
            int i = length * 2 / 3 + 1;
            HashMap map = new HashMap(i);
            Object k = null;

            for (i = 0; i < length; ++i) {
                try {
                    if (i % 2 == 0) {
                        k = objs[i];
                    } else {
                        map.put(k, objs[i]);
                    }
                } catch (Throwable ex) {
                }
            }

            return map;
        }
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper, e.g. int.class to
     * Integer.class. Null and non-primitive types are returned unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> type) {
        if (type != null && type.isPrimitive()) {
            if (Boolean.TYPE == type) {
                return Boolean.class;
            } else if (Integer.TYPE == type) {
                return Integer.class;
            } else if (Long.TYPE == type) {
                return Long.class;
            } else if (Short.TYPE == type) {
                return Short.class;
            } else if (Byte.TYPE == type) {
                return Byte.class;
            } else if (Double.TYPE == type) {
                return Double.class;
            } else if (Float.TYPE == type) {
                return Float.class;
            } else if (Character.TYPE == type) {
                return Character.class;
            } else if (Void.TYPE == type) {
                return Void.class;
            } else {
                return type;
            }
        } else {
            return type;
        }
    }

    /**
     * Scales by the larger of the width and height ratios, keeping the aspect ratio so the result
     * covers the target box. E.g. 200x100 into 100x100 gives ratios 0.5 and 1.0, so the scale is
     * 1.0 and the size 200x100. The input bitmap is recycled, so callers must use only the
     * returned one.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float dstW, float dstH) {
        if (null == bitmap) {
            return null;
        } else {
            float srcW = (float) bitmap.getWidth();
            float srcH = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scale = dstW / srcW;
            float scaleTemp = dstH / srcH;
            if (scaleTemp > scale) {
                scale = scaleTemp;
            }

            matrix.postScale(scale, scale);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) srcW, (int) srcH, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return newBitmap;
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves left and keeps
     * only the low eight bits, so 0x41 with -1 gives 0x82. A positive shift moves right with sign
     * extension, so 0x80 with 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; ++i) {
            if (shift < 0) {
                data[i] = (byte) (data[i] << -shift);
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }

        return data;
    }

    /**
     * Produces two uppercase hex digits per byte, in order. Masking with 255 maps a negative byte
     * into 0 to 255, so -1 becomes "FF" and 10 becomes "0A".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; ++i) {
            int v = bytes[i] & 255;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    /**
     * Returns the first index whose element's class equals clazz exactly, so subclass instances do
     * not match and null elements are skipped. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] objs, Class clazz) {
        if (objs != null && objs.length != 0) {
            Object[] items = objs;
            int count = objs.length;

            for (int index = 0; index < count; ++index) {
                Object obj = items[index];
                if (obj != null && obj.getClass().equals(clazz)) {
                    return index;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * First decodes only the bounds, which reads the image size without allocating pixels. An
     * image narrower than hypoWidth yields null. Otherwise landscape images divide the width by
     * 720 and portrait ones divide the height by 1280, e.g. 3000x2000 gives 3000/720 = 4. Square
     * images and images within those limits decode at full size.
     */
    public static Bitmap decodeSampledBitmap(String photoPath, int hypoWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        Bitmap bp;
        if (outWidth < hypoWidth) {
            bp = BitmapFactory.decodeFile(photoPath);
            if (bp != null && !bp.isRecycled()) {
                bp.recycle();
            }

            return null;
        } else {
            int sampleSize;
            if (outWidth > outHeight && outWidth > 720) {
                sampleSize = options.outWidth / 720;
            } else if (outWidth < outHeight && outHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            } else {
                sampleSize = 1;
            }

            // The guard keeps inSampleSize at least 1. The decoder rounds other values down to a
            // power of two, so 3 acts as 2.
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            bp = BitmapFactory.decodeFile(photoPath, options);
            return bp;
        }
    }

    /**
     * The key's bytes in the platform charset go to DESKeySpec, which uses the first 8 and throws
     * InvalidKeyException if there are fewer. The provider registered as BC must be installed. ECB
     * encrypts each 8-byte block on its own, and zero-byte padding fills the last block, so a
     * 5-byte input gives 8 cipher bytes, returned as 12 Base64 characters.
     */
    public static String desEncrypt(String sInString, String key) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] clear = sInString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(clear);
        return Base64.getEncoder().encodeToString(encrypted);
    }
}
