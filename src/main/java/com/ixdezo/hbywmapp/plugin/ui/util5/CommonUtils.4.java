package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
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

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] info = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static Map<String, String> parseKeyedBlocks(String text) {
        String[] fields = text.split(";");
        Map<String, String> object = new HashMap();
        for (String field : fields) {
            try {
                String key = field.substring(0, field.indexOf("={"));
                String valuestring = field.substring(field.indexOf(key + "={") + (key + "={").length(), field.lastIndexOf("}"));//获取值
                object.put(key, valuestring);
            } catch (Exception e) {
            }
        }
        return object;
    }

    public static CoderResult checkBufferState(ByteBuffer src, int sp, int sl, ByteBuffer dst, int dp, int len) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        return (len != 0 && sl - sp >= len) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static float parseDmsCoordinate(String coordinate, String refBearing) {
        try {
            String[] degreeSpec = coordinate.split(",");
            String[] degreeParts = degreeSpec[0].split("/");
            float degrees = ((float) ((int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim())))) / 1.0f;
            String[] minutesSpec = degreeSpec[1].split("/");
            String[] secondsSpec = degreeSpec[2].split("/");
            float minutes = ((float) ((int) (Float.parseFloat(minutesSpec[0].trim()) / Float.parseFloat(minutesSpec[1].trim())))) / 60.0f;
            float result = ((Float.parseFloat(secondsSpec[0].trim()) / Float.parseFloat(secondsSpec[1].trim())) / 3600.0f) + minutes + degrees;
            return (refBearing.equals('H') || refBearing.equals('j')) ? -result : result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap src, float desWidth, float desHeight) {
        if (src == null) {
            return null;
        }
        float src_width = (float) src.getWidth();
        float src_height = (float) src.getHeight();
        Matrix matrix = new Matrix();
        float sWidth = desWidth / src_width;
        float sHeight = desHeight / src_height;
        float scalesize = sHeight > sWidth ? sHeight : sWidth;
        matrix.postScale(scalesize, scalesize);
        Bitmap dScal = Bitmap.createBitmap(src, 0, 0, (int) src_width, (int) src_height, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return dScal;
    }

    public static Bitmap decodeScaledBitmap(String pathName, int destWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        if (actualWidth < destWidth) {
            Bitmap bitmap_org = BitmapFactory.decodeFile(pathName);
            if (bitmap_org != null && !bitmap_org.isRecycled()) {
                bitmap_org.recycle();
            }
            return null;
        }
        int scaleFactor = 1;
        if (actualWidth > actualHeight && actualWidth > 720) {
            scaleFactor = options.outWidth / 720;
        } else if (actualWidth < actualHeight && actualHeight > 1280) {
            scaleFactor = options.outHeight / 1280;
        }
        if (scaleFactor <= 0) {
            scaleFactor = 1;
        }
        options.inSampleSize = scaleFactor;
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            b[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return b;
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        Cipher cp = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cp.init(1, sk);
        return Base64.getEncoder().encodeToString(cp.doFinal(data.getBytes()));
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent data, int destWidth) {
        if (data.getData() == null) {
            return null;
        }
        String destPath = "";
        if (TextUtils.isEmpty(destPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(destPath, options);
        options.inJustDecodeBounds = false;
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        if (actualWidth < destWidth) {
            Bitmap bitmap_org = BitmapFactory.decodeFile(destPath);
            if (bitmap_org != null && !bitmap_org.isRecycled()) {
                bitmap_org.recycle();
            }
            return null;
        }
        int scaleFactor = 1;
        if (actualWidth > actualHeight && actualWidth > 720) {
            scaleFactor = options.outWidth / 720;
        } else if (actualWidth < actualHeight && actualHeight > 1280) {
            scaleFactor = options.outHeight / 1280;
        }
        if (scaleFactor <= 0) {
            scaleFactor = 1;
        }
        options.inSampleSize = scaleFactor;
        return BitmapFactory.decodeFile(destPath, options);
    }

    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else {
            if (d2 == null) {
                return false;
            }
            return d1.doubleValue() == d2.doubleValue();
        }
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static Class<?> wrapPrimitiveClass(Class clazz) {
        Class<?> resultClazz = clazz;
        if (clazz == null || !clazz.isPrimitive()) {
            return resultClazz;
        }
        if (Boolean.TYPE == clazz) {
            return Boolean.class;
        }
        if (Integer.TYPE == clazz) {
            return Integer.class;
        }
        if (Long.TYPE == clazz) {
            return Long.class;
        }
        if (Short.TYPE == clazz) {
            return Short.class;
        }
        if (Byte.TYPE == clazz) {
            return Byte.class;
        }
        if (Double.TYPE == clazz) {
            return Double.class;
        }
        if (Float.TYPE == clazz) {
            return Float.class;
        }
        if (Character.TYPE == clazz) {
            return Character.class;
        }
        if (Void.TYPE == clazz) {
            return Void.class;
        }
        return clazz;
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            return o1.equals(o2);
        }
    }

    public static int findTrimEnd(String jsonText, int start, int end) {
        int i = end - 1;
        while (i >= start) {
            char c = jsonText.charAt(i);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                i--;
            } else {
                return i + 1;
            }
        }
        return start;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key != null && value != null && jsonObject != null) {
            if (!(value instanceof JSONObject)) {
                jsonObject.put(key, value);
                return;
            }
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    // Looks up a public method of System, then one declared directly on System.
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class clazz = null;
        try {
            clazz = System.class;
            return System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(methodName, params);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    public static String base64Convert(String text, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (text != null && text.length() != 0) {
            byte[] bytes = null;
            try {
                if (mode == 1) {
                    bytes = text.getBytes();
                } else if (mode == 2) {
                    bytes = decoder.decode(text.getBytes());
                }
                if (bytes != null) {
                    if (bytes.length != 0) {
                        if (mode == 1) {
                            return encoder.encodeToString(null);
                        } else if (mode == 2) {
                            return new String((byte[]) null);
                        } else {
                            return null;
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
        return "";
    }
}
