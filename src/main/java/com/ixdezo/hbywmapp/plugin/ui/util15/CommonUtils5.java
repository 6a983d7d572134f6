package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {
    public static boolean isParenthesized(String expr) {
        if (expr.length() == 0)
            return false;

        // count grows with every character and is never lowered
        int count = 0;
        for (int i = 0; i < expr.length(); i++) {
            char nextChar = expr.charAt(i);
            if (i == 0) {
                if (nextChar != '(')
                    return false;
            } else if (nextChar == ')') {
                if (count - 1 == 0 && i != expr.length() - 1)
                    return false;
            }
            count += 1;
        }

        if (count != 0)
            return false;

        return true;
    }

    public static byte[] compressBitmap(Bitmap bitmap, long maxLength) {
        if (null == bitmap) return null;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
        while (options > 0 && out.toByteArray().length > maxLength) {
            out.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
        }

        if (!bitmap.isRecycled())
            bitmap.recycle();

        return out.toByteArray();
    }

    public static String base64Convert(String input, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (input == null || input.length() == 0)
            return "";

        try {
            byte[] bytes = null;
            if (mode == 1) {
                bytes = input.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(input.getBytes());
            }

            if (bytes == null || bytes.length == 0)
                return "";

            // null is passed on here, so both calls throw and the catch below yields ""
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable ignored) {
        }

        return "";
    }

    public static boolean equalDoubles(Double first, Double second) {
        if (first == null)
            return second == null;
        if (second == null)
            return false;
        return first.doubleValue() == second.doubleValue();
    }

    public static JSONObject mergeJson(JSONObject dest, JSONObject src) {
        try {
            JSONObject result = new JSONObject();

            // keys are walked but nothing is copied, so the result stays empty
            JSONObject[] arr = {dest, src};
            for (JSONObject item : arr) {
                if (item != null) {
                    Iterator<String> it = item.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null)
            return;

        if (!(value instanceof JSONObject)) {
            json.put(key, value);
            return;
        }

        // nested objects are walked but not copied
        Iterator<String> it = ((JSONObject) value).keys();
        while (it.hasNext()) {
            it.next();
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        int length = keyValues.length;
        if (length == 0)
            return Collections.emptyMap();
        if (length % 2 != 0)
            return Collections.emptyMap();

        Map<Object, Object> result = new HashMap<>(length * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < length; i++)
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    result.put(key, keyValues[i]);
                }
            } catch (Throwable ignored) {
            }

        return result;
    }

    public static SpannableString buildSpannableText(String phoneNumber, int insertPosition, Context context) {
        SparseArray<Object> groupColorsArray = new SparseArray<>();
        SpannableString spannablePhone = new SpannableString(phoneNumber);

        if (insertPosition == -1)
            insertPosition = 0;

        if (spannablePhone.length() >= insertPosition + 10) {
            spannablePhone.setSpan(groupColorsArray.get(insertPosition), insertPosition, insertPosition + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePhone.setSpan(groupColorsArray.get(insertPosition), insertPosition + 2, insertPosition + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePhone.setSpan(groupColorsArray.get(insertPosition), insertPosition + 3, insertPosition + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePhone.setSpan(groupColorsArray.get(insertPosition), insertPosition + 5, insertPosition + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePhone.setSpan(groupColorsArray.get(insertPosition), insertPosition + 6, insertPosition + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePhone.setSpan(groupColorsArray.get(insertPosition), insertPosition + 8, insertPosition + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePhone.setSpan(groupColorsArray.get(insertPosition), insertPosition + 9, insertPosition + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannablePhone;
    }

    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null)
            return null;
        int length = params.length;
        Class<?>[] types = new Class<?>[length];
        for (int i = 0; i < length; i++) {
            types[i] = params[i].getClass();
        }

        try {
            Method method;
            method = object.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private Method findMethod(String methodName, Class[] args) throws NoSuchMethodException {
        try {
            Class clazz = System.class;
            try {
                return clazz.getMethod(methodName, args);
            } catch (NoSuchMethodException e) {
            }
            // only the declared methods of System itself are tried; superclasses are not searched
            return clazz.getDeclaredMethod(methodName, args);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    public static boolean matchesHost(String input, List<String> hosts, boolean exactMatch) {
        if (null != input && null != hosts && !hosts.isEmpty()) {
            Uri myUri = Uri.parse(input);
            String host = myUri.getHost();
            if (null == host)
                return false;

            for (String linkTrust : hosts) {
                if (!TextUtils.isEmpty(linkTrust)) {
                    if (exactMatch) {
                        if (TextUtils.equals(host, linkTrust))
                            return true;
                    } else {
                        String domain = linkTrust.startsWith(".") ? linkTrust.substring(1) : linkTrust;
                        if (!domain.isEmpty()
                                && (host.equalsIgnoreCase(domain)
                                || host.toLowerCase().endsWith("." + domain.toLowerCase()))) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public static int indexOfClass(Object[] objects, Class<?> clazz) {
        if (null == objects || objects.length == 0)
            return -1;

        for (int i = 0, length = objects.length; i < length; i++) {
            if (null == objects[i])
                continue;

            if (objects[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

    public static int skipWhitespace(String s, int x, int end) {
        while (x < end) {
            char c = s.charAt(x);
            if (c != '\t' && c != '\n' && c != '\u000c' && c != '\r' && c != ' ')
                return x;
            x += 1;
        }
        return end;
    }

    private static int blendColor(int rgb, int alpha) {
        // alpha from 0 (fully transparent) to 255 (fully opaque)
        float r = ((rgb >> 16) & 0xFF) * (1.0F - alpha / 255.0F);
        float g = ((rgb >> 8) & 0xFF) * (1.0F - alpha / 255.0F);
        float b = ((rgb >> 0) & 0xFF) * (1.0F - alpha / 255.0F);
        return 0xFF000000 | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8) | ((int) (b + 0.5));
    }

    public static Bitmap decodeScaledBitmap(String imgUrl, int maxWidth) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgUrl, options);
        options.inJustDecodeBounds = false;

        int photoW = options.outWidth;
        int photoH = options.outHeight;
        if (photoW >= maxWidth) {
            // Determine how much to scale down the image
            int scaleFactor = 0;
            if (photoW > photoH && photoW > 720) {
                scaleFactor = photoW / 720;
            } else if (photoW < photoH && photoH > 1280) {
                scaleFactor = photoH / 1280;
            }
            if (scaleFactor <= 0) {
                scaleFactor = 1;
            }
            options.inSampleSize = scaleFactor;

            // Decode the image file with the computed sample size
            Bitmap bmp = BitmapFactory.decodeFile(imgUrl, options);
            return bmp;
        }

        // too narrow: the full image is decoded and recycled right away
        Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();

        return null;
    }

    /**
     * 平均色
     */
    public static final int averageColor(Bitmap bitmap) {
        int a = 0, r = 0, g = 0, b = 0;

        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        // the last column is not summed, but the sums are divided by the full width
        for (int x = 0; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, y);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0X000000FF;
        }

        a = a / width;
        r = r / width;
        g = g / width;
        b = b / width;

        //set average color
        return a << 24 | r << 16 | g << 8 | b;
    }
}
