package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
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

public class CommonUtils {
    /**
     * Compresses a bitmap as JPEG, lowering the quality until it fits the given size, and recycles it.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long sizeInBytes) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int currentQuality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, bytes);
        // Compress the image at lower quality until file size is reduced.
        while (currentQuality > 0 && bytes.toByteArray().length > sizeInBytes) {
            bytes.reset();
            currentQuality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, bytes);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bytes.toByteArray();
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(key, value);
            } else {
                JSONObject val1 = (JSONObject) value;
                Iterator keys = val1.keys();

                while (keys.hasNext()) {
                    keys.next();
                }
            }

        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 移动文件
     *
     * @param srcFile  源文件
     * @param destPath 目标路径。
     */
    public static void moveFile(File srcFile, File destPath) throws IOException {
        File file = new File(destPath, srcFile.getName());

        FileChannel in = null;
        FileChannel out = null;
        try {

            out = new FileOutputStream(file).getChannel();
        } catch (Throwable e) {
        }
        try {
            in = new FileInputStream(srcFile).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();

            srcFile.delete();
            in.close();
            if (out != null) {
                out.close();
            }

        } catch (Throwable e) {
            // any exception ignore
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor = null;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            newRow[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newRow[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRow[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newRow[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newRow[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(newRow);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }

    public static byte[] base64Decode(final String s) {
        int len = s.length();
        int bits = 0;
        int[] DECODE = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int i0 = 0;
        int i1 = len - 1;
        while (i0 < i1 && DECODE[s.charAt(i0) & 0xff] < 0) {
            i0++;
        }
        while (i1 > 0 && DECODE[s.charAt(i1) & 0xff] < 0) {
            i1--;
        }
        int pad;
        if (s.charAt(i1) == '=') {
            if (s.charAt(i1 - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int len89 = i1 - i0 + 1;
        int separators;
        if (len > 76) {
            separators = (s.charAt(76) == '\r' ? len89 / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLen = ((len89 - separators) * 6 >> 3) - pad;
        byte[] buf = new byte[outLen];
        int fullLen = outLen / 3 * 3;

        // Convert four BASE64 characters to three bytes at a time.
        int i4 = 0;
        int j = 0;
        while (i4 < fullLen) {
            i0++;
            int c1 = i0 + 1;
            int c2 = c1 + 1;
            int c3 = c2 + 1;
            int value = DECODE[s.charAt(c3)] << 18 | DECODE[s.charAt(i0)] << 12
                    | DECODE[s.charAt(c1)] << 6 | DECODE[s.charAt(c2)];
            buf[i4++] = (byte) (value >> 16);
            buf[i4++] = (byte) (value >> 8);
            buf[i4++] = (byte) value;
            if (separators > 0 && ++j == 19) {
                i0 = c3 + 2;
                j = 0;
            } else {
                i0 = c3;
            }
        }
        // Decode the remaining one or two bytes.
        if (i4 < outLen) {
            int k = 0;
            for (; i0 <= i1 - pad; i0++) {
                bits |= DECODE[s.charAt(i0)] << 18 - k * 6;
                k++;
            }
            int shift = 16;
            for (; i4 < outLen; i4++) {
                buf[i4] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buf;
    }

    /**
     * 加密
     *
     * @param original
     * @param encryptKey
     */

    public static String desEncrypt(String original, String encryptKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory skf = null;
        skf = SecretKeyFactory.getInstance("DES");

        DESKeySpec desKS = new DESKeySpec(encryptKey.getBytes());
        SecretKey secretKey = skf.generateSecret(desKS);

        byte[] data = null;
        data = original.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] encrypted = cipher.doFinal(data);
        String encryptedText = Base64.getEncoder().encodeToString(encrypted);
        return encryptedText;
    }

    /**
     * 反射调用方法
     *
     * @param object
     * @param methodName
     * @param args
     */

    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        int num = args.length;
        Class[] classes = new Class[num];

        for (int i = 0; i < num; i++) {
            classes[i] = args[i].getClass();
        }
        try {
            Class class1 = object.getClass();
            Method method = class1.getDeclaredMethod(methodName, classes);
            if (null != method) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            Throwable temp = e.getTargetException();
            throw new RuntimeException(temp);
        }
        return null;
    }

    // Get average color of bottom row of bitmap
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int widthMinusOne = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int i = 0; i < widthMinusOne; i++) {
            int color = bitmap.getPixel(i, height);
            alphaSum += (color & 0xFF000000) >> 24;
            redSum += (color & 0x00FF0000) >> 16;
            greenSum += (color & 0x0000FF00) >> 8;
            blueSum += color & 0x000000FF;
        }
        return (alphaSum / width) << 24
                | (redSum / width) << 16
                | (greenSum / width) << 8
                | (blueSum / width);
    }

    // Darkens the color and makes it fully opaque.
    private static int darkenColor(int color, int factor) {
        float darkenFactor = 1.0f - factor / 255f;
        int r = ((int) (((color >> 16) & 0xff) * darkenFactor + 0.5));
        int g = ((int) (((color >> 8) & 0xff) * darkenFactor + 0.5));
        int b = ((int) ((color & 0xff) * darkenFactor + 0.5));
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static Map<String, String> parseKeyedBlocks(String value) {
        String[] range = value.split(";");
        Map<String, String> result = new HashMap<String, String>();
        for (String tmp : range) {
            try {
                String val = tmp.substring(0, tmp.indexOf("={"));
                result.put(val, tmp.substring(tmp.indexOf(val + "={") + (val + "={").length(), tmp.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return result;
    }

    public double parseRatio(String value, double defaultValue) {
        value = this.toString();
        if (value == null) {
            return defaultValue;
        }
        try {
            int index = value.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(value.substring(index + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(value.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int lastNonWhitespaceIndex(String value, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (value.charAt(i)) {
                case '\t':
                case '\n':
                case 0xc:
                case '\r':
                case ' ':
                    break;

                default:
                    return i + 1;
            }
        }
        return start;
    }

    public static Bitmap decodeIntentBitmap(Intent data, int width) {
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap tempBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int outW = options.outWidth;
        int outH = options.outHeight;
        if (outW < width) {
            tempBitmap = BitmapFactory.decodeFile(path);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
            return null;
        }
        int size = 1;
        if (outW > outH && outW > 720) {
            size = options.outWidth / 720;
        } else if (outW < outH && outH > 1280) {
            size = options.outHeight / 1280;
        }

        if (size <= 0) {
            size = 1;
        }
        options.inSampleSize = size;
        tempBitmap = BitmapFactory.decodeFile(path, options);
        return tempBitmap;
    }

    public static boolean floatsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return (b != null) && (Float.compare(a, b) == 0);
    }


    /**
     * 根据路径中的文件生产Bitmap，并进行宽度缩放
     *
     * @param path
     * @param width
     */

    public static Bitmap decodeScaledBitmap(String path, int width) {
        Bitmap tempBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int outW = options.outWidth;
        int outH = options.outHeight;
        if (outW < width) {
            tempBitmap = BitmapFactory.decodeFile(path);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
            return null;
        }
        int size = 1;
        if (outW > outH && outW > 720) {
            size = options.outWidth / 720;
        } else if (outW < outH && outH > 1280) {
            size = options.outHeight / 1280;
        }

        if (size <= 0) {
            size = 1;
        }
        options.inSampleSize = size;
        tempBitmap = BitmapFactory.decodeFile(path, options);
        return tempBitmap;
    }

    private static byte[] shiftBytes(byte[] input, int shift) {
        for (int i = 0; i < input.length; i++) {
            int b = 0;
            if (shift < 0) {
                b = input[i] << -shift;
            } else {
                b = input[i] >> shift;
            }
            input[i] = (byte) b;
        }
        return input;
    }


}
