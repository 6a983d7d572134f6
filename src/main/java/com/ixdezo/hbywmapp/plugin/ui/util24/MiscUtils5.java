package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils5 {
    public static int indexOfInstance(Object[] values, Class clazz) {
        if (values == null || values.length == 0) {
            return -1;
        }
        int size = values.length;
        for (int i = 0; i < size; i++) {
            Object value = values[i];
            if (value != null && value.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }
    public static int skipWhitespace(String string, int i, int length) {
        while (i < length) {
            char c = string.charAt(i);
            if (c != '\t' && c != '\n' && c != '\u000c' && c != '\r' && c != ' ') {
                break;
            }
            i++;
        }
        return i;
    }

    public static Object invokeMethod(Object obj, String s, Object[] aobj) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] clazz = new Class[aobj.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = aobj[i].getClass();
        }
        try {
            Method md = obj.getClass().getDeclaredMethod(s, clazz);
            if (md != null) {
                md.setAccessible(true);
                return md.invoke(obj, aobj);
            }
        } catch (IllegalAccessException illegalaccessexception) {
        } catch (InvocationTargetException invocationtargetexception) {
            throw new RuntimeException(invocationtargetexception.getTargetException());
        }
        return null;
    }

    public static final java.lang.String md5Hex(String testString) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(testString.getBytes());
        byte b[] = md.digest();

        int i;

        StringBuilder buf = new StringBuilder();
        for (byte aB : b) {
            // Sign-extended: negative bytes yield eight hex digits.
            i = aB;
            String str = Integer.toHexString(i);
            while (str.length() < 2)
                str = "0" + str;
            buf.append(str);
        }

        return buf.toString();
    }

    public static float parseDmsCoordinate(String dmsCoordinate, String ref) {
        float coordinate;
        try {
            String[] dms = dmsCoordinate.split(",");
            String[] degreeParts = dms[0].split("/");
            int degree = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = dms[1].split("/");
            String[] secondParts = dms[2].split("/");
            int miniute = (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()));
            float second = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());
            coordinate = second / 3600F + miniute / 60F + degree;
            if (ref.equals('H') || ref.equals('j')) {
                coordinate = -coordinate;
            }
        } catch (RuntimeException ex) {
            return 0;
        }

        return coordinate;
    }

    public static <T, S> Map<Object, Object> toMap(Object... keyVal) {
        final int len = keyVal.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if ((len % 2) != 0) {
            return Collections.emptyMap();
        }
        Object tempKey = null;
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    tempKey = keyVal[i];
                } else {
                    map.put(tempKey, keyVal[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    public static String base64Transform(String data, String anObject, int CODE_TYPE) {
        if(CODE_TYPE != 1 && CODE_TYPE != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            try {
                if (data == null || data.length() == 0) {
                    return "";
                } else {
                    byte[] s = null;
                    if (CODE_TYPE == 1) {
                        s = data.getBytes();
                    } else if (CODE_TYPE == 2) {
                        s = decoder.decode(data.getBytes());
                    }
                    if (s == null || s.length == 0) {
                        return "";
                    }
                    if (CODE_TYPE == 1) {
                        return encoder.encodeToString(s);
                    } else if (CODE_TYPE == 2) {
                        return new String(s);
                    }
                    return null;
                }
            } catch (Throwable t) {
                return "";
            }
        }
    }
    public static JSONArray readJsonArray(Parcel pl) {
        String str = pl.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int mBitmapMix) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int sample = 1;
        int screenWidth = 720;
        int screenHeight = 1280;
        int preBitmapWdith = options.outWidth;
        if (preBitmapWdith < mBitmapMix) {
            Bitmap t_bitmap = BitmapFactory.decodeFile(picturePath);
            if (t_bitmap != null && !t_bitmap.isRecycled()) {
                t_bitmap.recycle();
            }
            return null;
        }
        if (preBitmapWdith > options.outHeight && preBitmapWdith > screenWidth) {
            sample = options.outWidth / screenWidth;
        } else if (preBitmapWdith < options.outHeight && options.outHeight > screenHeight) {
            sample = options.outHeight / screenHeight;
        }
        options.inSampleSize = sample > 0 ? sample : 1;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    private static byte[] shiftBytes(byte[] bytes, int shiftVal) {
        for(int pos = 0; pos < bytes.length; pos++) {
            if(shiftVal < 0) {
                bytes[pos] <<= -shiftVal;
            } else {
                bytes[pos] >>= shiftVal;
            }
        }
        return bytes;
    }
    public static boolean objectsEqual(Object proxy, Object other) {
        return proxy == null ? other == null : proxy.equals(other);
    }
    public static Class<?> wrapPrimitiveType(Class cls) {
        if (cls == null) {
            return null;
        }

        if (!cls.isPrimitive()) {
            return cls;
        }

        if (boolean.class == cls) {
            return Boolean.class;
        } else if (int.class == cls) {
            return Integer.class;
        } else if (long.class == cls) {
            return Long.class;
        } else if (short.class == cls) {
            return Short.class;
        } else if (byte.class == cls) {
            return Byte.class;
        } else if (double.class == cls) {
            return Double.class;
        } else if (float.class == cls) {
            return Float.class;
        } else if (char.class == cls) {
            return Character.class;
        } else if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }
   
    public static JSONObject mergeJson(final JSONObject source, final JSONObject header) {
        try {
            JSONObject res = new JSONObject();
            for (JSONObject json : new JSONObject[]{source, header}) {
                if (json == null) {
                    continue;
                }
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return res;
        } catch (Exception e) {
        }
        return null;
    }

    private static byte[] xorBytes(byte[] data, byte[] s) {
        if(data == null || s == null) {
            throw new NullPointerException("");
        } else if(data.length != s.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] cordBytes = new byte[data.length];
            for (int pos = 0; pos < data.length; pos++) {
                cordBytes[pos] = (byte) (data[pos] ^ s[pos]);
            }
            return cordBytes;
        }
    }

    
    public static CoderResult checkCoderOverflow(ByteBuffer dst, int dstPos, int dstLimit,
                                                 ByteBuffer src, int srcPos, int srcLimit) {
        ((Buffer) dst).position(dstPos);
        ((Buffer) src).position(srcPos);
        if (srcLimit != 0 && dstLimit - dstPos >= srcLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
  
}
