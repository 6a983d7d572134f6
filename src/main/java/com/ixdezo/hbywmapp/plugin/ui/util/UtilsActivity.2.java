package com.ixdezo.hbywmapp.plugin.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_aecosj9_activity_ldvufa0);
    }

    private static int blendColor(int color, int alpha) {
        final float src_scale = 1.0F - (float) alpha / 255;
        double r = ((color >> 16) & 0xFF) * src_scale;
        double g = ((color >> 8) & 0xFF) * src_scale;
        double b = (color & 0xFF) * src_scale;
        return 0xFF000000 | ((int) (r + 0.5D) << 16) | ((int) (g + 0.5D) << 8) | (int) (b + 0.5D);
    }

    /**
     * @Description rc4加密
     */
    public static byte[] rc4Encrypt(String encryptKey, String originalText) throws GeneralSecurityException, IOException {
        try {
            byte[] encode = originalText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes("UTF-8"), "RC4"));
            return cipher.update(encode);

        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static boolean safeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    private void putJsonValue(final String key, final Object value, final JSONObject mPersistJson) throws JSONException {
        if (key == null || value == null || mPersistJson == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            mPersistJson.put(key, value);
        } else {
            final JSONObject dst = (JSONObject) value;
            final Iterator<String> iterator = dst.keys();
            for (; iterator.hasNext(); ) {
                iterator.next();
            }
        }
    }

    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) return null;
        Class<?> ret = cls;
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                ret = Boolean.class;
            } else if (int.class == cls) {
                ret = Integer.class;
            } else if (long.class == cls) {
                ret = Long.class;
            } else if (short.class == cls) {
                ret = Short.class;
            } else if (byte.class == cls) {
                ret = Byte.class;
            } else if (double.class == cls) {
                ret = Double.class;
            } else if (float.class == cls) {
                ret = Float.class;
            } else if (char.class == cls) {
                ret = Character.class;
            } else if (void.class == cls) {
                ret = Void.class;
            }
        }
        return ret;
    }

    public static boolean isBalancedBrackets(String brackets) {
        if (brackets.length() == 0) return false;
        char bracket;
        int Parity = 0;
        for (int i = 0; i < brackets.length(); i++) {
            bracket = brackets.charAt(i);
            if (i == 0) {
                if (bracket != '(') return false;
            }
            if (bracket == '(')
                Parity++;
            else if ((bracket == ')') && ((Parity - 1) == 0) && (i != (brackets.length() - 1)))
                return false;
            else
                Parity++;
        }
        return Parity == 0;
    }

    private static void lockOnDouble(int[] values, Object[] params, int offsetValue) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            if (context == null) return true;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }

        return false;
    }

    public static int trimEnd(String str, int begin, int end) {
        for (int i = end - 1; i >= begin; i--) {
            char c = str.charAt(i);
            switch (c) {
                case 9:
                case 10:
                case 12:
                case 13:
                case 32:
                    break;
                default:
                    return i + 1;
            }
        }
        return begin;
    }

    /**
     * @param c:       未使用。
     * @param content:待检查的字符串。
     * @return true–字符串全部为'.', 否则返回false。
     * @Description检查是否全是'.'
     */
    private static boolean isDotsOnly(char c, String content) {
        if (content == null || content.length() == 0)
            return false;
        int len = content.length();
        for (int i = 0; i < len; i++) {
            if (content.charAt(i) != '.')
                return false;
        }

        return true;
    }


    public static JSONObject mergeJson(JSONObject src, JSONObject dst) {
        try {
            final JSONObject res = new JSONObject();

            final JSONObject[] jsonObjects = {src, dst};
            for (final JSONObject jsonObject : jsonObjects) {
                if (jsonObject == null) continue;

                final Iterator<String> iterator = jsonObject.keys();

                for (; iterator.hasNext(); ) {
                    iterator.next();
                }
            }

            return res;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param mode 1 编码，2 解码
     * @des 字符串base64转换
     */
    public static String base64Convert(String src, String split, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        if (src == null || src.length() == 0) {
            return "";
        }
        try {
            byte[] encode = null;
            if (mode == 1) {
                encode = src.getBytes();
            } else if (mode == 2) {
                encode = decoder.decode(src.getBytes());
            }

            if (encode == null || encode.length == 0) {
                return "";
            }
            byte[] res = null;

            if (mode == 1) {
                return encoder.encodeToString(res);
            } else if (mode == 2) {
                return new String(res);
            }
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    public static final int averageRowColor(Bitmap bit) {
        int h = bit.getHeight();
        int w = bit.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int y = h - 1;
        for (int x = 0; x < w - 1; x++) {
            int color = bit.getPixel(x, y);
            alpha += (0xFF000000 & color) >> 24;
            red += (0xFF0000 & color) >> 16;
            green += (0x00FF00 & color) >> 8;
            blue += 0x0000FF & color;
        }
        alpha = alpha / w;
        red = red / w;
        green = green / w;
        blue = blue / w;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static int indexOfClass(Object[] arr, Class clazz) {
        if (arr == null || arr.length == 0) return -1;
        for (int i = 0, size = arr.length; i < size; i++) {
            if (arr[i] == null) continue;
            if (arr[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据指定的宽度获取一张按比例缩小后的图片
     *
     * @param reqWidth 要显示的最小宽度
     * @return 返回该bitmap，异常返回null
     */
    public static Bitmap loadScaledBitmap(Intent data, int reqWidth) {
        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, opts);
        opts.inJustDecodeBounds = false;//这次再真正地生成一个有像素的，经过缩放了的bitmap
        int width = opts.outWidth;
        int height = opts.outHeight;
        //如果本身就小于指定的宽度，就回收图片并返回null
        if (width < reqWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }

            return null;
        } else if ((width > height) && width > 720) {
            opts.inSampleSize = opts.outWidth / 720;
        } else if ((width < height)
                && height > 1280) {
            opts.inSampleSize = opts.outHeight / 1280;
        } else {
            opts.inSampleSize = 1;
        }
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, opts);
        return bitmap;
    }

    public static String desEncrypt(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey key2 = keyFactory.generateSecret(desKeySpec);
        byte[] plainBytes = plainText.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key2);
        byte[] cipherBytes = cipher.doFinal(plainBytes);

        Base64.Encoder encoder = Base64.getEncoder();
        String s = encoder.encodeToString(cipherBytes);

        return s;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null)
            return null;
        // 获得图片的宽高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        float scaleWidht = (newWidth / width);
        float scaleHeight = (newHeight / height);
        float finalScale = scaleWidht > scaleHeight ? scaleWidht : scaleHeight;
        matrix.postScale(finalScale, finalScale);
        // 得到新的图片
        Bitmap mNewBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        return mNewBitmap;
    }

    /**
     * bytes数组转换成hex 字符串
     */
    private static String bytesToHex(byte[] digestInBytes) {
        final char[] soup = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        char[] out = new char[digestInBytes.length * 2];
        for (int i = 0; i < digestInBytes.length; i++) {
            int b = digestInBytes[i] & 0xFF;
            out[i * 2] = soup[b >>> 4];
            out[i * 2 + 1] = soup[b & 0x0F];
        }
        return new String(out);
    }
}
