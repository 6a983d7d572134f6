package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(bytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(target, args);
            }
        } catch (IllegalAccessException unused) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static boolean floatEquals(Float first, Float second) {
        boolean result = false;
        if (first == null) {
            if (second == null) {
                result = true;
            }
            return result;
        } else if (second != null && Float.compare(first.floatValue(), second.floatValue()) == 0) {
            result = true;
        }
        return result;
    }

    public static Bitmap scaleBitmapWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = ((float) targetWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (createBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static CoderResult coderResult(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst,
            int dstPosition, int dstRemaining) {
        src.position(srcPosition);
        dst.position(dstPosition);
        return (dstRemaining == 0 || srcLimit - srcPosition < dstRemaining) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip characters outside the table at both ends
        for (start = 0; start < end && table[str.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int count = end - start + 1;
        int separators;
        if (length > 76) {
            separators = (str.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLength = ((count - separators) * 6 >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int outIndex = 0;
        int lineGroups = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[str.charAt(fourth)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            int nextIndex = outIndex + 1;
            bArr[outIndex] = (byte) (value >> 16);
            int lastIndex = nextIndex + 1;
            bArr[nextIndex] = (byte) (value >> 8);
            outIndex = lastIndex + 1;
            bArr[lastIndex] = (byte) value;
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        if (outIndex < outLength) {
            int shiftIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= table[str.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                bArr[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (createBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static boolean objectEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] != null && array[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean doubleEquals(Double first, Double second) {
        boolean result = false;
        if (first == null) {
            if (second == null) {
                result = true;
            }
            return result;
        } else if (second != null && first.doubleValue() == second.doubleValue()) {
            result = true;
        }
        return result;
    }

    public double parseRatio(String name, double defaultValue) {
        String obj = toString();
        if ((obj == null)) {
            return defaultValue;
        }
        try {
            int indexOf = obj.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            double parseDouble = Double.parseDouble(obj.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(obj.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static byte[] compressBitmapToJpeg(Bitmap bitmap, long maxBytes) {
        if ((bitmap != null)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            while (quality > 0 && byteArrayOutputStream.toByteArray().length > maxBytes) {
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    public static byte[] hexToBytes(String str) {
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            bArr[i] = Integer.valueOf(str.substring(offset, offset + 2), 16).byteValue();
        }
        return bArr;
    }

    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(name, parameterTypes);
                    } catch (NoSuchMethodException notDeclared) {
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            throw new NoSuchMethodException();
                        }
                        if (cls != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException();
    }

    public static SpannableString applySpans(String text, int start, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        if (spannableString.length() >= end) {
            int pos2 = start + 2;
            spannableString.setSpan(spans.get(start), start, pos2, 33);
            int pos3 = start + 3;
            spannableString.setSpan(spans.get(start), pos2, pos3, 33);
            int pos5 = start + 5;
            spannableString.setSpan(spans.get(start), pos3, pos5, 33);
            int pos6 = start + 6;
            spannableString.setSpan(spans.get(start), pos5, pos6, 33);
            int pos8 = start + 8;
            spannableString.setSpan(spans.get(start), pos6, pos8, 33);
            int pos9 = start + 9;
            spannableString.setSpan(spans.get(start), pos8, pos9, 33);
            spannableString.setSpan(spans.get(start), pos9, end, 33);
        }
        return spannableString;
    }

    private static byte[] shiftBytes(byte[] bArr, int shift) {
        for (int index = 0; index < bArr.length; index++) {
            if (shift < 0) {
                bArr[index] = (byte) (bArr[index] << (-shift));
            } else {
                bArr[index] = (byte) (bArr[index] >> shift);
            }
        }
        return bArr;
    }
}
