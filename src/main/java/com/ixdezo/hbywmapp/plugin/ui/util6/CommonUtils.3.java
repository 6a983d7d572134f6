package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static Cursor copyCursor(Cursor from) {
        MatrixCursor cursor;
        try {
            cursor = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] values = new Object[from.getColumnCount()];
                for (int i = 0; i < from.getColumnCount(); i++) {
                    int type = from.getType(i);
                    switch (type) {
                        case 0:
                            values[i] = null;
                            break;
                        case 1:
                            values[i] = from.getLong(i);
                            break;
                        case 2:
                            values[i] = from.getDouble(i);
                            break;
                        case 3:
                            values[i] = from.getString(i);
                            break;
                        case 4:
                            values[i] = from.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(values);
            }
        } finally {
            from.close();
        }
        return cursor;
    }


    public final static String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(s.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (byte b : messageDigest.digest()) {
            String s1 = Integer.toHexString(0xFF & b);
            while (s1.length() < 2) {
                s1 = "0" + s1;
            }
            hexString.append(s1);
        }
        return hexString.toString();
    }


    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) return false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static int applyAlpha(int color, int alpha) {
        int r = (int) (((color >> 16) & 0xff) * (1 - alpha / 255f) + 0.5);
        int g = (int) (((color >> 8) & 0xff) * (1 - alpha / 255f) + 0.5);
        int b = (int) ((color & 0xff) * (1 - alpha / 255f) + 0.5);
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    public static boolean equalObjects(Object o1, Object o2) {
        if (null == o1) {
            return null == o2;
        } else {
            return o1.equals(o2);
        }
    }


    public static byte[] compressBitmap(Bitmap bitmap, long targetSize) {
        byte[] result = null;
        do {
            if (null == bitmap) break;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > targetSize) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        } while (false);
        return result;
    }

    public static Class<?> wrapPrimitiveType(Class<?> type) {
        if (null == type) {
            return null;
        }
        if (type.isPrimitive()) {
            if (boolean.class == type) {
                return Boolean.class;
            }
            if (int.class == type) {
                return Integer.class;
            }
            if (long.class == type) {
                return Long.class;
            }
            if (short.class == type) {
                return Short.class;
            }
            if (byte.class == type) {
                return Byte.class;
            }
            if (double.class == type) {
                return Double.class;
            }
            if (float.class == type) {
                return Float.class;
            }
            if (char.class == type) {
                return Character.class;
            }
            if (void.class == type) {
                return Void.class;
            }
        }
        return type;
    }


    public static int skipWhitespace(String src, int pos, int limit) {
        int result = pos;
        while (result < limit) {
            char c = src.charAt(result);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            result++;
        }
        return result;
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }
        return bytes;
    }

    private static void checkArrayLength(int[] index, Object[] options, int length) {
        if (index.length == Double.BYTES) synchronized (Double.class) {
        }
        else if (index.length == 4) synchronized (Double.class) {
        }
    }

    public static JSONArray readJsonArray(Parcel in) {
        JSONArray result = null;
        String jsonArrayStr = in.readString();
        if (!TextUtils.isEmpty(jsonArrayStr)) {
            try {
                result = new JSONArray(jsonArrayStr);
            } catch (JSONException e) {
            }
        }
        return result;
    }

    public static boolean equalDoubles(Double d1, Double d2) {
        if (null == d1 && null == d2) return true;
        if (null == d1) {
            return false;
        }
        if (null == d2) {
            return false;
        }
        if (d1.doubleValue() == d2.doubleValue()) {
            return true;
        }
        return false;
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        int i = args.length;
        if (i == 0) {
            return Collections.emptyMap();
        }
        if (i % 2 != 0) {
            return Collections.emptyMap();
        }
        Object key = null;
        final Map<Object, Object> map = new HashMap<>((i * 2) / 3 + 1);
        for (int j = 0; j < i; j++) {
            try {
                if (j % 2 == 0) {
                    key = args[j];
                } else {
                    map.put(key, args[j]);
                }
            } catch (Throwable throwable) {
            }
        }
        return map;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] output = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            output[i] = (byte) (a[i] ^ b[i]);
        }
        return output;
    }


    public static boolean isBalancedParens(String parens) {
        int count = 0;
        boolean result;
        if (parens.length() == 0) {
            result = false;
            return result;
        }
        for (int i = 0; i < parens.length(); i++) {
            final char parensChar = parens.charAt(i);
            if (0 == i) {
                if (parensChar != '(') {
                    return false;
                }
            } else if (parensChar != '(' && parensChar == ')' && count - 1 == 0 && i != parens.length() - 1) {
                return false;
            }
            // counts every character, not only parentheses
            count++;
        }
        return count == 0;
    }

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject result = new JSONObject();
        try {
            JSONObject[] jsonList = new JSONObject[]{jsonObject1, jsonObject2};
            for (int i = 0; i < jsonList.length; i++) {
                final JSONObject json = jsonList[i];
                if (null != json) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    public static Bitmap decodeSampledBitmap(String imagePath, int width) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;
        if (!(outWidth >= width)) {
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 0;
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        options.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
