package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

import org.json.JSONObject;

public class MiscUtils {

    public static byte[] decodeBase64(String paramString) {
        int length = paramString.length();
        int bits = 0;
        // the lookup table is empty, so any input of two or more characters fails with an index error
        int[] decodeMap = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for (start = 0; start < end && decodeMap[paramString.charAt(start) & 0xFF] < 0; start++) {
        }
        for (; end > 0 && decodeMap[paramString.charAt(end) & 0xFF] < 0; end--) {
        }
        int padding;
        if (paramString.charAt(end) == '=') {
            if (paramString.charAt(end - 1) == '=')
                padding = 2;
            else
                padding = 1;
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            separatorCount = (paramString.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] arrayOfByte = new byte[outLength];
        int evenLength = outLength / 3 * 3;
        int out = 0;
        int lineChunks = 0;
        while (out < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = decodeMap[paramString.charAt(fourth)] << 18 | decodeMap[paramString.charAt(start)] << 12
                    | decodeMap[paramString.charAt(second)] << 6 | decodeMap[paramString.charAt(third)];
            arrayOfByte[out++] = ((byte) (value >> 16));
            arrayOfByte[out++] = ((byte) (value >> 8));
            arrayOfByte[out++] = ((byte) value);
            if (separatorCount > 0 && ++lineChunks == 19) {
                fourth += 2;
                start = fourth;
                lineChunks = 0;
            } else {
                start = fourth;
            }
        }
        if (out < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= decodeMap[paramString.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; out < outLength; out++) {
                arrayOfByte[out] = ((byte) (bits >> shift));
                shift -= 8;
            }
        }
        return arrayOfByte;
    }

    /**
     * 颜色变暗
     *
     * @param color        {@link android.graphics.Color}
     * @param darkFactor   变暗参数，如0-255
     */
    private static int darkenColor(int color, int darkFactor) {
        float factor = 1.0f - darkFactor / 255.0f;
        double red = ((color >> 16) & 0xFF) * factor;
        double green = ((color >> 8) & 0xFF) * factor;
        double blue = (color & 0xFF) * factor;
        return (255 << 24) | (((int) (red + 0.5)) << 16) | (((int) (green + 0.5)) << 8) | ((int) (blue + 0.5));
    }

    public static JSONObject mergeJsonKeys(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (JSONObject current : new JSONObject[]{jsonObject1, jsonObject2})
                if (current != null) {
                    Iterator<String> it = current.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] compressBitmapToSize(Bitmap srcBitmap, long maxSize) {
        if (srcBitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            int i = 100;
            while ((i > 0) && (stream.toByteArray().length > maxSize)) {
                stream.reset();
                i -= 10;
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, i, stream);
            }
            if (!srcBitmap.isRecycled())
                srcBitmap.recycle();
            return stream.toByteArray();
        }
        return null;
    }

    public static int findTrimmedEnd(String str, int st, int end) {
        for (; end > st; end--) {
            char ch = str.charAt(end - 1);
            if ((ch != '\t') && (ch != '\n') && (ch != '\f') && (ch != '\r') && (ch != ' '))
                return end;
        }
        return st;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null)
            return null;
        int originalWidth = source.getWidth();
        int originalHeight = source.getHeight();
        float scale = (float) targetWidth / (float) originalWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, originalWidth, originalHeight, matrix, true);
        if (!source.isRecycled())
            source.recycle();
        return result;
    }

    public double parseRatio(String param, double defaultValue) {
        String str = toString();
        if (str == null)
            return defaultValue;
        double num = 0.0D;
        try {
            int index = str.indexOf("/");
            if (index == -1)
                return defaultValue;
            double den = Double.parseDouble(str.substring(index + 1));
            if (den == 0.0D)
                return defaultValue;
            num = Double.parseDouble(str.substring(0, index));
            return num / den;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        if ((paramArrayOfByte1 == null) || (paramArrayOfByte2 == null))
            throw new NullPointerException("");
        if (paramArrayOfByte1.length != paramArrayOfByte2.length)
            throw new IllegalArgumentException("");
        byte[] resultArrayOfByte = new byte[paramArrayOfByte1.length];
        int i = 0;
        while (true) {
            if (i >= paramArrayOfByte1.length)
                return resultArrayOfByte;
            resultArrayOfByte[i] = ((byte) (paramArrayOfByte1[i] ^ paramArrayOfByte2[i]));
            i += 1;
        }
    }

    public static boolean floatObjectsEqual(Float object1, Float object2) {
        if (object1 == null)
            return object2 == null;
        return (object2 != null) && (Float.compare(object1, object2) == 0);
    }

    public static Bitmap decodeScaledBitmap(String filePath, int minWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < minWidth) {
            Bitmap tmpBitmap = BitmapFactory.decodeFile(filePath);
            if ((tmpBitmap != null) && (!tmpBitmap.isRecycled()))
                tmpBitmap.recycle();
            tmpBitmap = null;
            return tmpBitmap;
        }
        int scaleRatio = 1;
        if ((w > h) && (w > 720))
            scaleRatio = opts.outWidth / 720;
        else if ((w < h) && (h > 1280))
            scaleRatio = opts.outHeight / 1280;
        opts.inSampleSize = (scaleRatio > 0 ? scaleRatio : 1);
        return BitmapFactory.decodeFile(filePath, opts);
    }

    public static String encryptDesBase64(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey deskey = keyFactory.generateSecret(dks);
        byte[] src = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        byte finalBuff[] = cipher.doFinal(src);
        return Base64.getEncoder().encodeToString(finalBuff);
    }

    public static Class<?> toWrapperClass(Class type) {
        if (type == null)
            return null;
        if (type.isPrimitive()) {
            if (Boolean.TYPE == type)
                return Boolean.class;
            if (Integer.TYPE == type)
                return Integer.class;
            if (Long.TYPE == type)
                return Long.class;
            if (Short.TYPE == type)
                return Short.class;
            if (Byte.TYPE == type)
                return Byte.class;
            if (Double.TYPE == type)
                return Double.class;
            if (Float.TYPE == type)
                return Float.class;
            if (Character.TYPE == type)
                return Character.class;
            if (Void.TYPE == type)
                return Void.class;
        }
        return type;
    }

    private static Map<String, String> parseSegmentMap(String str) {
        String[] tmpArray = str.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String s : tmpArray) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String key2 = key + "={";
                String val = s.substring(s.indexOf(key2) + key2.length(), s.lastIndexOf("}"));
                map.put(key, val);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public static CoderResult malformedUtf8Length(ByteBuffer data, int byteCount) {
        for (int i = 1; i < byteCount; i++)
            if ((data.get() & 0xC0) != 128)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(byteCount);
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null)
            return null;
        int listCount = list.size();
        if (listCount == 0)
            return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listCount; i++) {
            builder.append(Integer.toString(list.get(i)));
            if (i < listCount - 1)
                builder.append(",");
        }
        return builder.toString();
    }

    public static int indexOfClass(Object[] objs, Class clazz) {
        if ((objs == null) || (objs.length == 0))
            return -1;
        int size = objs.length;
        for (int i = 0; i < size; i++) {
            if ((objs[i] == null) || (!objs[i].getClass().equals(clazz)))
                continue;
            return i;
        }
        return -1;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] dest = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_FLOAT:
                            dest[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            dest[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            dest[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            dest[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            dest[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(dest);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }
}
