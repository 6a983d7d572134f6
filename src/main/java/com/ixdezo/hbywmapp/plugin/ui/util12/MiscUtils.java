package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MiscUtils {

    public static boolean equalFloats(Float left, Float right) {
        if (left == null) return (right == null);
        return ((right != null) && (Float.compare(left, right) == 0));
    }

    private static void syncDoubleLock(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    
    public static final String md5Hex(String v) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(v.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder localStringBuilder = new StringBuilder();
        int k = arrayOfByte.length;
        for (int j = 0; j < k; j++) {
            String str = Integer.toHexString(arrayOfByte[j] & 0xFF);
            while (str.length() < 2) {
                str = "0".concat(str);
            }
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }
    
    public static Bitmap loadScaledBitmap(Intent intent, int width) {
        
        BitmapFactory.Options newopts = new BitmapFactory.Options();
        Bitmap bitmap = null;
        int option = 1;
        
        String picturePath = "";
        
        if (intent.getData() == null) {
            return null;
        }
        
        if(picturePath.isEmpty()) {
            return null;
        }
        
        newopts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(picturePath, newopts);
        newopts.inJustDecodeBounds = false;
        
        int w = newopts.outWidth, h = newopts.outHeight;
        
        if (w < width) {
            bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            
            return null;
        }
        
        if (w > h && w > 720) {
            option = (int) (newopts.outWidth / 720);
        } else if (w < h && h > 1280) {
            option = (int) (newopts.outHeight / 1280);
        } else {
            option = 1;
        }
        
        if (option <= 0)
            option = 1;
        
        newopts.inSampleSize = option;
        bitmap = BitmapFactory.decodeFile(picturePath, newopts);
        
        return bitmap;
    }
    
    private static int blendColorWithAlpha(int color, int alpha) {
        float alphaF = 1 - (float) alpha / 255;
        float red = ((color >> 16) & 0xFF) * alphaF;
        float green = ((color >> 8) & 0xFF) * alphaF;
        float blue = (color & 0xFF) * alphaF;
        return 0xFF000000 | (int) (red + 0.5) << 16 | (int) (green + 0.5) << 8 | (int) (blue + 0.5);
    }
    
    public static final int averageBottomRowColor(Bitmap bitmap) {
        
        int alphaTotal = 0;
        int redTotal = 0;
        int greenTotal = 0;
        int blueTotal = 0;

        int rows = bitmap.getHeight() - 1;
        int cols = bitmap.getWidth();
        int maxCol = cols - 1;
        
        for (int i = 0; i < maxCol; i++) {

            int pixel = bitmap.getPixel(i, rows);

            alphaTotal += (pixel & 0xff000000) >> 24;
            redTotal += (pixel & 0x00ff0000) >> 16;
            greenTotal += (pixel & 0x0000ff00) >> 8;
            blueTotal += (pixel & 0x000000ff);
        }
        
        int alpha = alphaTotal / cols;
        int red = redTotal / cols;
        int green = greenTotal / cols;
        int blue = blueTotal / cols;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static Object invokeMethod(Object instance, String name, Object[] args) throws NoSuchMethodException {
        
        Method methodToInvoke = null;
        Object returnValue = null;

        if (instance == null)
            return null;

        Class[] parameterTypes = new Class[args.length];
        for (int j = 0; j < parameterTypes.length; j++)
            parameterTypes[j] = args[j].getClass();

        try {
            methodToInvoke = instance.getClass().getDeclaredMethod(name, parameterTypes);
            if (methodToInvoke != null) {
                methodToInvoke.setAccessible(true);
                returnValue = methodToInvoke.invoke(instance, args);
            }
        } catch (IllegalAccessException ex) {
            
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return returnValue;
        
    }
    
    private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return cls.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException exc) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    } else if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public static CoderResult checkBufferOverflow(ByteBuffer src, int pos,
                                                  int max, ByteBuffer dst, int pos2, int size) {
        ((Buffer) src).position(pos);
        ((Buffer) dst).position(pos2);
        return ((size != 0) && (max - pos >= size)) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }
    
    public static String joinIntegers(List<Integer> integers) {
        
        if (integers == null)
            return null;
        
        int len = integers.size();

        if(len == 0)
            return "";

        StringBuilder builder = new StringBuilder();
        String random = null;

        for(int i=0; i < len; i++) {
            random = Integer.toString(integers.get(i));
            builder.append(random);

            if (i < len-1)
                builder.append(",");
        }

        return builder.toString();
    }

    public static boolean urlHostMatches(String url, List<String> hosts, boolean exactly) {
        if (url == null ||hosts == null || hosts.isEmpty())
            return false;

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;

        for (String match : hosts) {
            if (!TextUtils.isEmpty(match)) {
                if (exactly) {
                    if (TextUtils.equals(host, match))
                        return true;
                } else {
                    if (host.contains(match))
                        return true;
                }
            }
        }

        return false;
    }

    public static boolean equalDoubles(Double left, Double right) {
        if (left == null) return (right == null);
        return ((right != null) && (left.doubleValue() == right.doubleValue()));
    }

    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[] { a, b };
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) { }
        return null;
    }

    public static<T, S> Map<Object, Object> buildMap(Object[] data) {
        int size = data.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        
        if (size % 2 != 0) return Collections.emptyMap();

        int capacity = (size * 2) / 3 + 1;
        HashMap<Object, Object> map = new HashMap<>(capacity);

        Object tmp = null;
        for (int index = 0; index < size; index ++) {
            try {
                if (index % 2 == 0) {
                    tmp = data[index];
                    continue;
                }

                map.put(tmp, data[index]);
            } catch (Throwable ignored) { }
        }

        return map;
    }

    public static SpannableString buildStyledText(String text, int score, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        int index = score == -1 ? 0 : score;
        int count = spannableString.length();
        if (count < index + 10) {
            return spannableString;
        } else {
            spannableString.setSpan(spans.get(index), index, index + 2, 33);
            spannableString.setSpan(spans.get(index), index + 2, index + 3, 33);
            spannableString.setSpan(spans.get(index), index + 3, index + 5, 33);
            spannableString.setSpan(spans.get(index), index + 5, index + 6, 33);
            spannableString.setSpan(spans.get(index), index + 6, index + 8, 33);
            spannableString.setSpan(spans.get(index), index + 8, index + 9, 33);
            spannableString.setSpan(spans.get(index), index + 9, index + 10, 33);
            return spannableString;
        }
    }
}
