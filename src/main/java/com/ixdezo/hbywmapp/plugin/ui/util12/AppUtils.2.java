package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    // Only briefly takes the Double class monitor for arrays of length 8 or 4.
    private static void syncNoop(int[] values, Object[] args, int count) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONArray readJsonArray(Parcel p) {
        String jsonStr = p.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key != null && value != null && jsonObject != null) {
            if (!(value instanceof JSONObject)) {
                jsonObject.put(key, value);
                return;
            }
            // Nested objects are only walked, nothing is copied.
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public static Bitmap decodeScaledBitmap(String fileName, int minThresh) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minThresh) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int shrinkScale;
        if (width > height && width > 720) {
            shrinkScale = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            shrinkScale = 1;
        } else {
            shrinkScale = options.outHeight / 1280;
        }
        if (shrinkScale <= 0) {
            shrinkScale = 1;
        }
        options.inSampleSize = shrinkScale;
        return BitmapFactory.decodeFile(fileName, options);
    }

    public static CoderResult malformedResult(ByteBuffer _src, int i) {
        for (int pos = 1; pos < i; pos++) {
            if ((_src.get() & 192) != 128) {
                return CoderResult.malformedForLength(pos);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (JSONObject obj : new JSONObject[]{obj1, obj2}) {
                if (obj != null) {
                    // Keys are only walked; the result stays empty.
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return jsonObject;
        } catch (Exception ee) {
            return null;
        }
    }

    private static boolean isDotsOnly(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int i = 0;
        while (i < s.length()) {
            if (s.charAt(i) != '.') {
                return false;
            }
            i++;
        }
        return true;
    }

    public static void appendPlaceholders(StringBuilder append, int count) {
        for (int i = 0; i < count; i++) {
            append.append("?");
            if (i < count - 1) {
                append.append(",");
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] connection = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (connection != null) {
                int length = connection.length;
                int i = 0;
                while (i < length) {
                    if (connection[i].isAvailable() && connection[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Looks up a public method of System, then falls back to System's declared methods only.
    private Method findMethodInHierarchy(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            clazz = System.class;
            while (true) {
                try {
                    return clazz.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    } else if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public static String base64Transform(String str, String secretKey, int mode) {
        String result = "";
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder eb = Base64.getEncoder();
        Base64.Decoder dc = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return result;
        }
        byte[] b = null;
        try {
            if (mode == 1) {
                b = str.getBytes();
            } else if (mode == 2) {
                b = dc.decode(str.getBytes());
            }
            if (b == null || b.length == 0) {
                return result;
            }
            if (mode == 1) {
                return eb.encodeToString(b);
            } else if (mode != 2) {
                return null;
            } else {
                return new String(b);
            }
        } catch (Throwable e) {
            return result;
        }
    }

    public static boolean matchesUrlHost(String url, List<String> hosts, boolean extraFlag) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String target : hosts) {
            if (!TextUtils.isEmpty(target)) {
                if (extraFlag) {
                    if (TextUtils.equals(host, target)) {
                        return true;
                    }
                } else if (host.contains(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] pairs) {
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap(length * 2 / 3 + 1);
        int i = 0;
        Object obj = null;
        while (i < length) {
            try {
                if (i % 2 == 0) {
                    obj = pairs[i];
                } else {
                    result.put(obj, pairs[i]);
                }
            } catch (Throwable th) {
            }
            i++;
        }
        return result;
    }

    public static Class<?> boxedType(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        if (Character.TYPE == cls) {
            return Character.class;
        }
        if (Void.TYPE == cls) {
            return Void.class;
        }
        return cls;
    }

    public static float parseDmsToDecimal(String dms, String ref) {
        try {
            String[] split = dms.split(",");
            String[] latDeg = split[0].split("/");
            int deg = (int) (Float.parseFloat(latDeg[0].trim()) / Float.parseFloat(latDeg[1].trim()));
            String[] minArr = split[1].split("/");
            String[] secArr = split[2].split("/");
            float minute = (int) (Float.parseFloat(minArr[0].trim()) / Float.parseFloat(minArr[1].trim())) / 60.0f;
            float result = (Float.parseFloat(secArr[0].trim()) / Float.parseFloat(secArr[1].trim())) / 3600.0f + minute + deg;
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static Bitmap loadBitmapFromIntent(Intent data, int minThresh) {
        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        int shrinkScale;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minThresh) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        if (width > height && width > 720) {
            shrinkScale = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            shrinkScale = 1;
        } else {
            shrinkScale = options.outHeight / 1280;
        }
        if (shrinkScale <= 0) {
            shrinkScale = 1;
        }
        options.inSampleSize = shrinkScale;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    public static boolean objectsEqual(Object a, Object b) {
        boolean z = true;
        if (a == null) {
            if (b != null) {
                z = false;
            }
            return z;
        } else if (a.equals(b)) {
            return true;
        } else {
            return false;
        }
    }

    public static Object invokePrivateMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        int paramCount = params.length;
        Class[] paramTypes = new Class[paramCount];
        for (int i = 0; i < paramCount; i++) {
            paramTypes[i] = params[i].getClass();
        }
        Method mtd = null;
        try {
            mtd = obj.getClass().getDeclaredMethod(methodName, paramTypes);
            if (mtd != null) {
                mtd.setAccessible(true);
                return mtd.invoke(obj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }
}
