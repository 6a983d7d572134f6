package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static float parseDmsToDecimal(String dms, String ref) {
        try {
            String[] parts = dms.split(",");
            String[] degParts = parts[0].split("/");
            int deg = (int) (Float.parseFloat(degParts[0].trim()) / Float.parseFloat(degParts[1].trim()));
            String[] minParts = parts[1].split("/");
            String[] secParts = parts[2].split("/");
            float min = (int) (Float.parseFloat(minParts[0].trim()) / Float.parseFloat(minParts[1].trim()));
            float sec = Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim());
            float decimal = sec / 3600.0f + min / 60.0f + deg;
            return (ref.equals('H') || ref.equals('j')) ? -decimal : decimal;
        } catch (RuntimeException unused) {
            return 0.0f;
        }
    }

    // Tries System's public methods, then its declared methods; the superclass is never searched
    private Method findMethodInHierarchy(String str, Class<?>[] clsArr) throws NoSuchMethodException {
        Class[] clsArr2 = {System.class};
        for (int i = 0; i < 1; i++) {
            Class<?> cls = clsArr2[i];
            try {
                return System.class.getMethod(str, clsArr);
            } catch (NoSuchMethodException unused) {
                try {
                    return cls.getDeclaredMethod(str, clsArr);
                } catch (NoSuchMethodException unused2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
        throw new NoSuchMethodException();
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonObj1, JSONObject jsonObj2) {
        try {
            JSONObject response = new JSONObject();

            JSONObject[] jObjs = new JSONObject[]{jsonObj1, jsonObj2};
            for (JSONObject jObjsTemp : jObjs) {
                if (jObjsTemp != null) {
                    for (Iterator<String> itr = jObjsTemp.keys(); itr.hasNext(); ) {
                        itr.next();
                    }
                }
            }

            return response;

        } catch (Exception e) {

            return null;
        }
    }

    public static final int averageBottomRowColor(Bitmap source) {
        int row = source.getHeight() - 1;
        int width = source.getWidth();
        int lastColumn = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < lastColumn; x++) {
            int pixel = source.getPixel(x, row);
            alphaSum += (~0xffffff & pixel) >> 24;
            redSum += (0xff0000 & pixel) >> 16;
            greenSum += (0xff00 & pixel) >> 8;
            blueSum += pixel & 0xff;
        }
        return alphaSum / width << 24 | redSum / width << 16 | greenSum / width << 8 | blueSum / width;
    }

    public double parseFraction(String str, double value) {
        try {
            String stringValue = toString();
            if (stringValue == null) {
                return value;
            }
            int indexOf = stringValue.indexOf("/");
            if (indexOf == -1) {
                return value;
            }
            double parseDouble = Double.parseDouble(stringValue.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return value;
            }
            return Double.parseDouble(stringValue.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException unused) {
            return value;
        }
    }

    private static Map<String, String> parseBracedSections(String requestBody) {
        String[] split = requestBody.split(";");
        Map<String, String> hashMap = new HashMap<>();
        for (String str2 : split) {
            try {
                String substring = str2.substring(0, str2.indexOf("={"));
                String str3 = substring + "={";
                String value = str2.substring(str2.indexOf(str3) + str3.length(), str2.lastIndexOf("}"));
                hashMap.put(substring, value);
            } catch (Exception unused) {
            }
        }
        return hashMap;
    }

    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {
        try {
            byte[] valueBytes = value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cipher.update(valueBytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }


    private static int blendColorWithAlpha(int color, int alpha) {
        float factor = 1.0f - ((float) alpha / 255.0f);
        float red = (float) ((color >> 16) & 255) * factor;
        float green = (float) ((color >> 8) & 255) * factor;
        float blue = (float) (color & 255) * factor;
        return (int) (blue + 0.5d) | (((int) (((double) red) + 0.5d)) << 16) | 0xff000000 | (((int) (((double) green) + 0.5d)) << 8);
    }

    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] = (byte) (data[i] << (-shift));
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }
        return data;
    }

    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            if (i2 == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && i - 1 == 0 && i2 != str.length() - 1) {
                return false;
            }
            i++;
        }
        if (i == 0) {
            return true;
        }
        return false;
    }

    private static byte[] xorBytes(byte[] bk, byte[] b2) {
        if (bk == null || b2 == null) {
            throw new NullPointerException("");
        } else if (bk.length != b2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] b3 = new byte[bk.length];
            for (int i = 0; i < bk.length; i++) {
                b3[i] = (byte) (bk[i] ^ b2[i]);
            }
            return b3;
        }
    }

    public static boolean equalDoubles(Double b1, Double b2) {
        if (b1 == null) {
            return b2 == null;
        } else {
            return b2 != null && b1.doubleValue() == b2.doubleValue();
        }
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        Iterator<String> itr = ((JSONObject) value).keys();
        while (itr.hasNext()) {
            itr.next();
        }
    }

    public static byte[] base64Decode(String text) {
        int length = text.length();
        int bits = 0;
        int[] base64Decode = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip characters outside the alphabet at both ends
        for (start = 0; start < end && base64Decode[text.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && base64Decode[text.charAt(end) & 255] < 0; end--) {
        }
        int pad;
        if (text.charAt(end) == '=') {
            pad = text.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            pad = 0;
        }
        int charCount = end - start + 1;
        int separators;
        if (length > 76) {
            separators = (text.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int dataLength = (((charCount - separators) * 6) >> 3) - pad;
        byte[] segment = new byte[dataLength];
        int fullLength = dataLength / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = base64Decode[text.charAt(fourth)] << 18 | base64Decode[text.charAt(start)] << 12
                    | base64Decode[text.charAt(second)] << 6 | base64Decode[text.charAt(third)];
            segment[out++] = (byte) (group >> 16);
            segment[out++] = (byte) (group >> 8);
            segment[out++] = (byte) group;
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        if (out < dataLength) {
            int shiftIndex = 0;
            for (; start <= end - pad; start++) {
                bits |= base64Decode[text.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; out < dataLength; out++) {
                segment[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return segment;

    }

    public static Object invokeDeclaredMethod(Object timer, String concurrentHashMap, Object[] schedulerPrefs) throws NoSuchMethodException {
        if (timer == null) {
            return null;
        } else {
            Class[] clsArr = new Class[schedulerPrefs.length];
            for (int i = 0; i < clsArr.length; i++) {
                clsArr[i] = schedulerPrefs[i].getClass();
            }
            try {
                Method declaredMethod = timer.getClass().getDeclaredMethod(concurrentHashMap, clsArr);
                if (declaredMethod != null) {
                    declaredMethod.setAccessible(true);
                    return declaredMethod.invoke(timer, schedulerPrefs);
                }
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
                throw new RuntimeException(e3.getTargetException());
            }
            return null;
        }
    }

    public static <K extends Object, V> Map<Object, Object> toMap(final Object[] list) {
        final int size = list.length;
        if (size == 0) { // special case
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        final HashMap<Object, Object> ret = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; ++i) {
            try {
                if (i % 2 == 0) {
                    key = list[i];
                } else {
                    ret.put(key, list[i]);
                }

            } catch (Throwable t) {
            }
        }
        return ret;
    }

    public static Bitmap scaleBitmapToWidth(final Bitmap bmp, int newWidth) {
        if (bmp == null) {
            return null;
        }

        final float srcWidth = bmp.getWidth();
        final float srcHeight = bmp.getHeight();
        final float myWidth = newWidth;
        final float ratio = myWidth / srcWidth;
        final Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        final Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, (int) srcWidth,
                (int) srcHeight, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return resizedBitmap;

    }
    

    private static String bytesToHex(byte[] bytes) {
        final char[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexchars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i] & 0xFF;
            int k = i * 2;
            hexchars[k] = HEX[j >>> 4];
            hexchars[(k + 1)] = HEX[(j & 0xF)];
        }
        return new String(hexchars);
    }
    
}
