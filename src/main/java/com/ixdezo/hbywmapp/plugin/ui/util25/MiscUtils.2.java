package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiscUtils {
    public static float parseDmsCoordinate(final String dms, final String ref) {
        try {
            final String[] _dms = dms.split(",");

            final String[] _deg = _dms[0].split("/");

            final int intDeg = (int) (Float.parseFloat(_deg[0].trim()) / Float.parseFloat(_deg[1].trim()));

            final String[] _min = _dms[1].split("/");

            final String[] _sec = _dms[2].split("/");

            final float floatSec = (Float.parseFloat(_sec[0].trim()) / Float.parseFloat(_sec[1].trim()));

            final int intMin = (int) (Float.parseFloat(_min[0].trim()) / Float.parseFloat(_min[1].trim()));

            final float result = ((floatSec / 3600F) + (intMin / 60F) + intDeg);

            if (ref.equals('H') ||
                    ref.equals('j')) {
                return -result;
            } else {
                return result;
            }
        } catch (final RuntimeException e) {
            return 0;
        }
    }

    public static Object invokePrivateMethod(
            Object object,
            String methodName,
            Object[] params) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        final int len = params.length;

        Class[] types = new Class[len];

        for (int i = 0; i < len; i++) {
            types[i] = params[i].getClass();
        }

        Class clazz = object.getClass();
        try {
            Method method = clazz.getDeclaredMethod(methodName, types);

            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException ex) {

        } catch (InvocationTargetException ite) {
            throw new RuntimeException(ite.getTargetException());
        }

        return null;
    }

    public static boolean doubleObjectsEqual(Double a, Double b) {
        return a == null ? b == null : b != null && a.doubleValue() == b.doubleValue();
    }

    public double parseRatio(final String ratio, final double defaultValue) {
        final String s = toString();

        if (s == null) return defaultValue;

        try {
            final int div = s.indexOf("/");
            if (div == -1) return defaultValue;

            final double denom = Double.parseDouble(s.substring(div + 1));

            if (denom == 0) return defaultValue;

            return Double.parseDouble(s.substring(0, div)) / denom;
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static void appendPlaceholders(StringBuilder sql, final int size) {
        for (int p = 0; p < size; p++) {
            sql.append("?");
            if (p < (size - 1)) sql.append(",");
        }
    }

    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] b = new byte[len];

        for (int i = 0; i < len; i++) {
            int j = i * 2;
            b[i] = Integer.valueOf(s.substring(j, j + 2), 16).byteValue();
        }

        return b;
    }

    public static Bitmap decodeSampledBitmap(final Intent intent, final int requestSize) {
        if (intent.getData() == null) return null;

        final String path = "";

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        //将这个属性重置为false
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width < requestSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap scaleToFit(final Bitmap pSource, final float pWidth, final float pHeight) {
        if (pSource == null) {
            return null;
        }

        final float originalWidth = pSource.getWidth();
        final float originalHeight = pSource.getHeight();

        final Matrix matrix = new Matrix();

        final float scaleX = pWidth / originalWidth;
        final float scaleY = pHeight / originalHeight;
        final float newSxyScale = scaleY > scaleX ? scaleY : scaleX;

        matrix.postScale(newSxyScale, newSxyScale);

        final Bitmap result = Bitmap.createBitmap(pSource, 0, 0, (int) originalWidth, (int) originalHeight, matrix, true);
        if (!pSource.isRecycled()) {
            pSource.recycle();
        }
        return result;
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static CoderResult malformedLength(ByteBuffer src, int length) {
        for (int i = 1; i < length; i++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static boolean isBalancedParens(String in) {
        if (in.length() == 0) {
            return false;
        }

        int nesting = 0;

        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && nesting - 1 == 0 && i != in.length() - 1) {
                return false;
            }

            nesting++;
        }

        return nesting == 0;
    }

    public static String joinIntegers(final List<Integer> ints) {
        if (ints == null) {
            return null;
        }

        final int len = ints.size();

        if (len == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < len; i++) {
            final int v = ints.get(i);

            sb.append(Integer.toString(v));

            if (i < len - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    public static <T, S> Map<Object, Object> toMap(Object[] kvs) {
        final int len = kvs.length;

        if (len == 0) return Collections.emptyMap();

        Map<Object, Object> result;

        if (len % 2 != 0) return Collections.emptyMap();

        //默认的负载因子是0.75
        result = new HashMap<Object, Object>((len * 2 / 3) + 1);

        Object k = null;

        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) k = kvs[i];
                else result.put(k, kvs[i]);
            } catch (Throwable t) {

            }
        }

        return result;
    }
}
