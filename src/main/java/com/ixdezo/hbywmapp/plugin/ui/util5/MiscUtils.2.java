package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MiscUtils {


    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        String basicStr;
        for (byte aByte : bytes) {
            basicStr = Integer.toHexString(aByte & ~0);
            while (basicStr.length() < 2) basicStr = "0" + basicStr;
            md5StrBuff.append(basicStr);
        }
        return md5StrBuff.toString();
    }


    private static boolean isDotsOnly(char c, String host) {
        if (host == null || host.length() == 0) {
            return false;
        }

        final int len = host.length();
        for (int i = 0; i < len; ++i) {
            if (host.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }



    public static Bitmap decodeScaledBitmap(String path, int maxSize) {
        Bitmap bitmap;
        //缩放大小，必须超过最大大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        if (options.outWidth < maxSize ) {
            bitmap= BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }

        if (options.outWidth > options.outHeight && options.outWidth > 720 ){
            options.inSampleSize = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280 ){
            options.inSampleSize = options.outHeight / 1280;
        }
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(path, options);

    }


    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            }
            if (int.class == clazz) {
                return Integer.class;
            }
            if (long.class == clazz) {
                return Long.class;
            }
            if (short.class == clazz) {
                return Short.class;
            }
            if (byte.class == clazz) {
                return Byte.class;
            }
            if (double.class == clazz) {
                return Double.class;
            }
            if (float.class == clazz) {
                return Float.class;
            }
            if (char.class == clazz) {
                return Character.class;
            }
            if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }


    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if(bitmap == null){
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float scale = ((float)width) / w;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h,
                matrix, true);
        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return scaleBitmap;
    }


    //convenience method to create a map
    @SuppressWarnings("unchecked")
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if ((length % 2) != 0) {
            return Collections.emptyMap();
        }
        // The correct size to request for such a collection is "1 + (expected amount of elements) / (load factor)".
        Map<Object, Object> map = new HashMap<>(1 + (length * 2) / 3);
        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable ignore) {
            }

        }
        return map;
    }


    public static boolean floatObjectsEqual(Float float1, Float float2) {
        if (float1 == null) {
            return float2 == null;
        }
        return (float2 != null) && Float.compare(float1, float2) == 0;
    }


    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// set to 100% here
            while (options > 0 && out.toByteArray().length > maxBytes) {
                out.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return out.toByteArray();
        }
        return null;
    }

    public static boolean isValidBracketString(String bracketString) {
        if (bracketString.length() == 0) {
            return false;
        }
        int bracketCount = 0;
        char ss;
        for (int i = 0; i < bracketString.length(); i++) {
            ss = bracketString.charAt(i);
            if (i == 0) {
                if (ss != '(') {
                    return false;
                }
            } else if (ss != '(' && ss == ')' && bracketCount - 1 == 0 && i != bracketString.length() - 1) {
                return false;
            }
            bracketCount++;
        }
        return bracketCount == 0;
    }



    public static boolean isNetworkAvailable(Context context){
        if(context == null) return true;
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netWorkInfos = connectivityManager.getAllNetworkInfo();
            if (netWorkInfos != null) {
                for (int i = 0; i < netWorkInfos.length; i++) {
                    if (netWorkInfos[i].isAvailable() && netWorkInfos[i].getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }catch (Exception e) {
            return false;
        }
        return false;
    }


    private static int applyAlphaToColor(int backgroundColor, int alpha) {
        float factor = 1 - (alpha / 255f);
        double r = ((backgroundColor >> 16) & 0xff) * factor;
        double g = ((backgroundColor >> 8) & 0xff) * factor;
        double b = (backgroundColor & 0xff) * factor;
        return 0xff000000 | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8) | ((int) (b + 0.5));
    }

    private static byte[] shiftBytes(byte[] src, int s) {
        for (int i = 0; i < src.length; i++) {
            if (s < 0) {
                src[i] = (byte) (src[i] << -s);
            } else {
                src[i] = (byte) (src[i] >> s);
            }
        }
        return src;
    }

    public static byte[] base64Decode(String str) {
        int len = str.length();
        int dAll = 0;
        int[] base64 = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int off = 0;
        int end = len - 1;
        while (off < end && base64[str.charAt(off) & 255] < 0) {
            off++;
        }
        while (end > 0 && base64[str.charAt(end) & 255] < 0) {
            end--;
        }
        int pad = str.charAt(end) == '=' ? str.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int cLen = (end - off) + 1;
        int sepCnt = len > 76 ? (str.charAt(76) == '\r' ? cLen / 78 : 0) << 1 : 0;
        len = (((cLen - sepCnt) * 6) >> 3) - pad;
        byte[] bytes = new byte[len];
        int d = 0;
        int cc = 0;
        int eLen = (len / 3) * 3;
        while (d < eLen) {
            off++;
            int second = off + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = base64[str.charAt(fourth)] << 18 | base64[str.charAt(off)] << 12
                    | base64[str.charAt(second)] << 6 | base64[str.charAt(third)];
            bytes[d++] = (byte) (bits >> 16);
            bytes[d++] = (byte) (bits >> 8);
            bytes[d++] = (byte) bits;
            if (sepCnt > 0 && ++cc == 19) {
                fourth += 2;
                off = fourth;
                cc = 0;
            } else {
                off = fourth;
            }
        }
        if (d < len) {
            int shiftIndex = 0;
            for (; off <= end - pad; off++) {
                dAll |= base64[str.charAt(off)] << (18 - (shiftIndex * 6));
                shiftIndex++;
            }
            int shift = 16;
            for (; d < len; d++) {
                bytes[d] = (byte) (dAll >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }


    public static boolean isHostInList(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String  host = uri.getHost();
        if(host == null){
            return false;
        }
        for (String item : hostList) {
            if(TextUtils.isEmpty(item)){
                continue;
            }
            if (exactMatch) {
                if (TextUtils.equals(host,item)) {
                    return true;
                }
            } else if (host.contains(item)) {
                return true;
            }
        }
        return false;
    }

    public static int lastNonWhitespaceIndex(String body, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (body.charAt(i)) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    public static byte[] hexStringToBytes(String hexString) {
        // hexString的长度对2取整，作为bytes的长度
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i*2;
            bytes[i] = Integer.valueOf(hexString.substring(start, start+2), 16).byteValue();
        }
        return bytes;
    }



    public static JSONArray readJsonArray(Parcel parcel) {
        String value = parcel.readString();
        if(TextUtils.isEmpty(value)){
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }


}
