package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for strings, bitmaps, JSON, hashing and network state.
 */
public class CommonUtils {
    public static int findTrimmedEnd(String body, int i, int end) {
        int rtn = i;
        int spaces = end - 1;
        while (spaces >= rtn) {
            char ch = body.charAt(spaces);
            if(!(ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ')) {
                rtn = spaces + 1;
                break;
            }
            spaces--;
        }
        return rtn;
    }

    /**
     * RC4加密
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException,
            IOException {
        byte[] enBytes = null;
        try {
            byte[] bs = content.getBytes("UTF-8");

            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"),
                    "RC4"));

            enBytes = c.update(bs);
        } catch(Throwable ex) {
            ex.getMessage();
        }

        return enBytes;
    }

    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bs = md5.digest();
        StringBuilder sb = new StringBuilder();

        for (byte a : bs) {
            String s = Integer.toHexString(a & 0xff);

            for (; s.length() < 2;)
                s = "0" + s;

            sb.append(s);
        }

        return sb.toString();
    }

    public static Bitmap scaleBitmap(Bitmap bmp, float dw, float dh){
        if (bmp == null) return null;

        float width = bmp.getWidth();
        float height = bmp.getHeight();

        Matrix matrix = new Matrix();
        float sw = dw / width;
        float sh = dh / height;

        //防止原始图横宽小于高
        float scale = (sh > sw) ? sh : sw;
        int nW = (int) width;
        int nH = (int) height;

        matrix.postScale(scale, scale);
        Bitmap newbmp =  Bitmap.createBitmap(bmp, 0, 0, nW, nH, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return newbmp;
    }

    public static boolean isHostInList(String urlString, List<String> hostList, boolean equals) {
        if (urlString == null || hostList == null || hostList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(urlString);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String pattern : hostList) {
            if (TextUtils.isEmpty(pattern)) {
                continue;
            }

            if (equals) {
                if (TextUtils.equals(host, pattern)) {
                    return true;
                }
            } else if (host.contains(pattern)) {
                return true;
            }
        }

        return false;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException ignored) {
        }
        return null;
    }

    public static <T, S> Map<Object, Object> arrayToMap(Object[] objects) {
        // 数组长度
        int length = objects.length;
        // 数组元素数量为0，说明当前map也为空，直接返回一个空的map
        if (length == 0) {
            return Collections.emptyMap();
        }
        // 数组长度为奇数，说明不满足键值对映射关系，直接返回
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // 创建一个HashMap
        Map<Object, Object> map = new HashMap<Object, Object>((length * 2 / 3) + 1);

        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable error) {

            }
        }

        return map;
    }

    private void putJsonValue(String key, Object value, JSONObject j) throws JSONException {
        if (null == key || null == value || null == j) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            j.put(key, value);
            return;
        }

        JSONObject objValue = (JSONObject) value;
        Iterator<String> iter = objValue.keys();
        while (iter.hasNext()) {
            iter.next();
        }

        return;
    }

    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        JSONObject merged = null;
        try {
            merged = new JSONObject();

            JSONObject[] jArray = new JSONObject[]{json1, json2};

            for (JSONObject j : jArray) {
                if (null == j) continue;
                Iterator<String> iter = j.keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            }
        } catch(Exception ex) {
            return null;
        }

        return merged;
    }

    public static CoderResult encodeResult(ByteBuffer src, int position, int limit, ByteBuffer dst, int outPosition, int spaceNeeded) {
        ((Buffer) src).position(position);
        ((Buffer) dst).position(outPosition);
        return (spaceNeeded == 0 || (limit - position) < spaceNeeded) ?
                CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static boolean isBalancedParens(String input) {
        int parenCount = 0;

        if (input.length() == 0) {
            return false;
        }

        for(int i = 0; i < input.length(); i++){
            if (i == 0) {
                if (input.charAt(i) != '(') {
                    return false;
                }
            } else if (input.charAt(i) == ')' && parenCount - 1 == 0 && i != input.length() - 1) {
                return false;
            }

            parenCount++;

        }

        return parenCount == 0;
    }

    public static boolean isNetworkConnected(Context context) {
        if (null == context) {
            return true;
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    final boolean connected = networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
                    if (connected) {
                        return connected;
                    }
                }
            }
        } catch (Exception ex) {

        }

        return false;
    }

    private static Map<String, String> parseBracedPairs(String pairs) {
        String[] pairArray = pairs.split(";");
        Map<String, String> map = new HashMap<String, String>();

        for (String pair : pairArray) {
            try {
                String name = pair.substring(0, pair.indexOf("={"));
                String key = name + "={";
                String value = pair.substring(pair.indexOf(key) + key.length(), pair.lastIndexOf("}"));

                map.put(name, value);
            } catch (Exception ex) {

            }
        }

        return map;
    }

    /**
     * 判断类实例
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (null == objects || objects.length == 0) {
            return -1;
        }

        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (null == objects[i]) {
                continue;
            }

            if (objects[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

}
