package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

public class MediaUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, int widthNew) {
        if (null == bitmap) return null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleWidth = (float) widthNew / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        final Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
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

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (null == key || null == value || null == json) return;
        if (!(value instanceof JSONObject)) {
            json.put(key, value);
        } else {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    public static String joinIntegers(List<Integer> array) {
        if (null == array) return null;
        final int size = array.size();
        if (size == 0) return "";
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(array.get(i)));
            if (i < (size - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private static int applyAlpha(int color, int alpha) {
        int r = (int) (((color >> 16) & 0xff) * (1 - alpha / 255f) + 0.5);
        int g = (int) (((color >> 8) & 0xff) * (1 - alpha / 255f) + 0.5);
        int b = (int) ((color & 0xff) * (1 - alpha / 255f) + 0.5);
        return 0xff000000 | r << 16 | g << 8 | b;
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

    private static Map<String, String> parseKeyValueBlocks(String raw) {
        String[] strArray = raw.split(";");
        Map<String, String> out = new HashMap<>();
        for (String t : strArray) {
            try {
                String type = t.substring(0, t.indexOf("={"));
                String endOfTag = type + "={";
                String blockContent = t.substring(t.indexOf(endOfTag) + endOfTag.length(), t.lastIndexOf("}"));
                out.put(type, blockContent);
            } catch (Exception ex) {
            }
        }
        return out;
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

    public static boolean equalFloats(Float f1, Float f2) {
        if (null == f1 && null == f2) return true;
        if (null == f1) {
            return false;
        }
        if (null == f2) {
            return false;
        }
        return 0 == Float.compare(f1, f2);
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        final DESKeySpec dks = new DESKeySpec(key.getBytes());
        final SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        final SecretKey secretKey = skf.generateSecret(dks);
        final byte[] srcBytes = data.getBytes();
        final Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        final byte[] out = cipher.doFinal(srcBytes);
        return Base64.getEncoder().encodeToString(out);
    }

    public double parseRatio(String ratio, double defValue) {
        final String hath = toString();
        double result = defValue;
        if (null == hath) {
            return result;
        }
        try {
            final int index = hath.indexOf("/");
            if (-1 == index) {
                return result;
            }
            final double dis = Double.parseDouble(hath.substring(index + 1));
            if (dis == 0) return result;
            final double out = Double.parseDouble(hath.substring(0, index));
            return result = out / dis;
        } catch (NumberFormatException e) {
            return result;
        }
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

    public static boolean equalObjects(Object o1, Object o2) {
        if (null == o1) {
            return null == o2;
        } else {
            return o1.equals(o2);
        }
    }


    private static void checkArrayLength(int[] index, Object[] options, int length) {
        if (index.length == Double.BYTES) synchronized (Double.class) {
        }
        else if (index.length == 4) synchronized (Double.class) {
        }
    }

    public static CoderResult checkOverflow(ByteBuffer in, int position, int limit, ByteBuffer out, int outPosition, int maxChars) {
        ((Buffer) in).position(position);
        ((Buffer) out).position(outPosition);
        CoderResult result;
        if (0 != maxChars && (limit - position) >= maxChars) {
            result = CoderResult.OVERFLOW;
        } else {
            result = CoderResult.UNDERFLOW;
        }
        return result;
    }

    public static boolean matchesHost(String src, List<String> hosts, boolean matchesALL) {
        if (null == src || null == hosts || hosts.isEmpty()) return false;
        Uri uri = Uri.parse(src);
        String host = uri.getHost();
        if (null == host) return false;
        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) continue;
            if (matchesALL) {
                if (TextUtils.equals(host, h)) return true;
            } else {
                if (host.contains(h)) return true;
            }
        }
        return false;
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
}
