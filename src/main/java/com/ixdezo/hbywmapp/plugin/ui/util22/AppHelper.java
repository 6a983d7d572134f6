/*
 * Static helpers with no shared fields, so each method depends only on its arguments: RC4 and DES
 * encryption, joining integers, moving a file through NIO channels, decoding a downsampled bitmap,
 * parsing hex, reading a JSON array from a Parcel, checking connectivity, darkening a color,
 * copying a Cursor into memory and calling a method by reflection. None of them needs an order of
 * calls. Failures are often turned into a null result, so callers must check return values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {
    
    /**
     * 
     * 函数描述：RC4加密方法 key密钥 data加密字段
     * 
     */
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        // Any failure inside, including an unknown algorithm or charset, is caught and the method
        // returns null instead of throwing, despite the declared exceptions.
        try {
            // 密钥
            byte[] bKey = key.getBytes("UTF-8");
            // 需要加密的字段的byte
            byte[] bData = data.getBytes("UTF-8");
            // 调用getInstance()方法返回一个指定算法RC4的Cipher
            Cipher cipher = Cipher.getInstance("RC4");
            //  Key转化（设定key）
            SecretKeySpec rc4Key = new SecretKeySpec(bKey, "RC4");
            //  初始化（设定加/解密）
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            // For this stream cipher, update returns ciphertext of the same length as the UTF-8
            // input. Empty data makes update return null.
            byte[] encryptData = cipher.update(bData);
            
            return encryptData;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static String joinIntegers(List<Integer> visibilityList) {
        // A null list gives null and an empty list gives "", so callers can tell the two apart.
        if (visibilityList == null) {
            return null;
        }

        final int N = visibilityList.size();
        if (N == 0) {
            return "";
        }

        StringBuilder visibilityBuilder = new StringBuilder();
        for (int i = 0; i < N; i++) {
            visibilityBuilder.append(Integer.toString(visibilityList.get(i)));
            // The separator goes only between elements: [3, 0, 7] gives "3,0,7". A null element
            // throws when it is unboxed.
            if (i < N - 1) {
                visibilityBuilder.append(",");
            }
        }
        return visibilityBuilder.toString();
    }

    public static void moveFile(File file, File dir) throws IOException {
        // The target keeps the source's name inside dir. An existing file there is truncated and
        // overwritten by FileOutputStream.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        // If the target can't be opened, the error is swallowed and outputChannel stays null.
        // transferTo then throws, the catch below absorbs it, and the source file is left in
        // place.
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable locked) {
            //保存不了先不保存
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned without throwing.
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * 图片压缩
     */
    public static Bitmap decodeSampledBitmap(String srcPath, final int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the header into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // Images narrower than minWidth give null.
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            return null;
        }

        int inSampleSize = 1;
        // The sample size is the integer ratio of the long side to 720 for landscape or 1280 for
        // portrait. A 3000x2000 image gives 3000/720 = 4 and a 1000x2000 image gives 2000/1280 =
        // 1. Square images fall through to 1.
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        //设置缩放比例
        inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        options.inSampleSize = inSampleSize;
        // BitmapFactory rounds inSampleSize to a power of two, so 3 decodes like 2. The result is
        // null if the file can't be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        return bitmap;
    }

    public static byte[] hexToBytes(String hex) {
        // Two characters make one byte, and an odd trailing character is ignored: "abc" gives one
        // byte 0xAB. Values above 0x7F wrap through byteValue, so "ff" becomes -1. Non-hex
        // characters throw NumberFormatException.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    
    public double parseFraction(String fraction, double dest) {
        String text = toString();
        if (text == null) {
            return dest;
        }
        try {
            int slashIndex = text.indexOf('/');
            if (slashIndex == -1) {
                return dest;
            }
            double lhs = Double.parseDouble(text.substring(0, slashIndex));
            double rhs = Double.parseDouble(text.substring(slashIndex + 1));
            // A zero denominator returns dest rather than infinity.
            if (rhs == 0) {
                return dest;
            }
            return lhs / rhs;
        } catch (NumberFormatException e) {
            return dest;
        }
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        // One string is consumed from the parcel in every case, so this must be called where the
        // writer wrote the JSON. Null, empty and unparseable input all give null.
        if (TextUtils.isEmpty(json)) return null;

        try {
            return new JSONArray(json);
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * 判断网络是否联网
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                // Returns true as soon as any network is both available and in the CONNECTED
                // state. Connecting or suspended networks don't count.
                for (NetworkInfo info : networkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static SpannableString applySpans(String source, int end, Context context) {
        SparseArray<Object> spans = new SparseArray<>();

        SpannableString text = new SpannableString(source);
        if (end == -1) {
            end = 0;
        }
        // The seven ranges tile end to end+10 with widths 2,1,2,1,2,1,1, so the text must hold at
        // least end+10 characters or no span is set.
        if (text.length() >= end + 10) {
            text.setSpan(spans.get(end), end, end + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 2, end + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 3, end + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 5, end + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 6, end + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 8, end + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 9, end + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return text;
    }


    //利用反射获取方法
    private Method findMethod(String name, Class[] paramTypes)
            throws NoSuchMethodException {
        try {
            Class Cls = System.class;
            try {
                return System.class.getMethod(name, paramTypes);
            } catch (NoSuchMethodException e) {
            }
            while (true) {
                try {
                    return Cls.getDeclaredMethod(name, paramTypes);
                } catch (NoSuchMethodException ex) {
                    Cls = Cls.getSuperclass();
                    if (Cls == null) {
                        throw new NoSuchMethodException();
                    } else if (Cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException nsfe) {
            throw new NoSuchMethodException();
        }

    }

    public static JSONObject mergeJson(JSONObject one, JSONObject two) {
        JSONObject result = new JSONObject();
        try {
            for (JSONObject item : new JSONObject[]{one, two}) {
                Iterator<String> it = null;
                if (item != null) {
                    it = item.keys();
                } else {
                    continue;
                }
                while (it.hasNext()) {
                    String key = it.next();
                }
            }
        } catch (Exception ignored) {
            return null;
        }
        return result;
    }


    private static int applyAlpha(int color, int alpha) {
        float alphaMod = (alpha / 255f); //控制透明度

        // Each RGB channel is scaled by 1 - alpha/255, which darkens toward black, and the input's
        // own alpha byte is dropped.
        float blend = 1 - alphaMod;
        double r = (color >> 16 & 0xFF) * blend;
        double g = (color >> 8 & 0xFF) * blend;
        double b = (color & 0xFF) * blend;

        // The result is always opaque and rounded to the nearest value. For color 0xFF8040 with
        // alpha 64, blend is 0.749: red 255→191 (0xBF), green 128→95.9→96 (0x60), blue 64→47.9→48
        // (0x30), giving 0xFFBF6030.
        return 0xFF << 24 | (int) (r + 0.5) << 16 | (int) (g + 0.5) << 8
                | (int) (b + 0.5);
    }

    public static Cursor copyCursor(Cursor c) {
        try {
            // Rows are copied from the source's current position, so a fresh cursor copies all
            // rows and one already advanced copies only the rest. The MatrixCursor stays readable
            // after the source is closed.
            MatrixCursor result = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];

                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each cell keeps its storage type: integers become Long, floats Double, blobs
                    // byte[] and strings String.
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = c.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            c.close();
        }
    }

    /**
     * 根据方法名执行方法
     *
     * @param invokeObject 执行方法的实例
     * @param declaredName 方法名
     * @param params       参数数组
     */
    public static Object invokeMethod(Object invokeObject, String declaredName, Object[] params)
            throws NoSuchMethodException {
        // A null target returns null before params is read.
        if (invokeObject == null) {
            return null;
        }

        int paramsLength = params.length;
        Class[] paramsClass = new Class[paramsLength];
        for (int i = 0; i < paramsLength; i++) {
            // Parameter types are the runtime classes of the arguments. A method declared with int
            // or Object is not matched when given an Integer or a String, and
            // NoSuchMethodException results. A null argument throws NullPointerException here.
            paramsClass[i] = params[i].getClass();
        }
        try {
            // Only methods declared on the runtime class itself are found, not inherited ones.
            // setAccessible lets private methods be called.
            Method method = invokeObject.getClass().getDeclaredMethod(declaredName, paramsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(invokeObject, params);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        String result = null;
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key in the default charset and throws
        // InvalidKeyException if there are fewer.
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] buffer = content.getBytes();
        // ECB mode with zero-byte padding from the BC provider pads the content with zeros up to
        // the 8-byte block size: 5 input bytes give 8 ciphertext bytes and 12 Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] temp = cipher.doFinal(buffer);
        result = Base64.getEncoder().encodeToString(temp);
        return result;
    }
}
