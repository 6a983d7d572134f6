package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {




    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArray = cm.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (NetworkInfo net : networkInfoArray) {
                    if (net.isAvailable() && net.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {/*ignore ex*/}
        return false;
    }



    public static Class<?> toWrapperClass(Class type) {
        if (type == null) return null;
        if (type.isPrimitive()) {
            if (boolean.class == type)
                return Boolean.class;
            else if (int.class == type)
                return Integer.class;
            else if (long.class == type)
                return Long.class;
            else if (short.class == type)
                return Short.class;
            else if (byte.class == type)
                return Byte.class;
            else if (double.class == type)
                return Double.class;
            else if (float.class == type)
                return Float.class;
            else if (char.class == type)
                return Character.class;
            else if (void.class == type)
                return Void.class;
        }
        return type;
    }







    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) return false;
        int l = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') return false;
            } else if (ch == '(') { }
            else if (ch == ')') {
                if ((l - 1) == 0 && i != str.length() - 1) return false;
            }
            l++;
        }
        if (l != 0) return false;
        return true;
    }

    private static String bytesToHex(final byte[] bytes) {
        final char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        final char[] chars = new char[bytes.length * 2];
        for (int i=0; i<bytes.length; ++i) {
            final int byteIndex = bytes[i] & 0xFF;
            chars[i * 2 + 0] = hex[byteIndex >>> 4];
            chars[i * 2 + 1] = hex[byteIndex & 0x0F];
        }
        return new String(chars);
    }






    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize){
        if(bitmap != null){
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while(baos.toByteArray().length > maxSize && quality > 0){
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if(!bitmap.isRecycled())bitmap.recycle();
            return baos.toByteArray();

        }
        return null;
    }


    private static int blendColorWithAlpha(int color, int alpha) {
        float ratio = 1 - (alpha / 255f);
        int r = (int) (((color >> 16) & 0XFF) * ratio + 0.5);
        int g = (int) (((color >> 8) & 0XFF) * ratio + 0.5);
        int b = (int) ((color & 0XFF) * ratio + 0.5);
        return 0XFF << 24 | (r << 16) | (g << 8) | b;
    }
    public static CoderResult coderResultFor(ByteBuffer in, int il, int s, ByteBuffer out, int ol, int dl) {
        in.position(il); // restore position
        out.position(ol); // restore position
        int ir = s - il;
        if (dl == 0 || ir < dl) return CoderResult.UNDERFLOW;
        return CoderResult.OVERFLOW;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int maxWidth){
        if(bitmap == null)return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = (float)maxWidth / (float)width;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if(!bitmap.isRecycled())bitmap.recycle();
        return b;
    }

    public static boolean equalsFloat(Float orgFloat, Float newFloat) {
        if (orgFloat == null) {
            return newFloat == null;
        } else {
            return (newFloat != null) && (Float.compare(orgFloat, newFloat) == 0);
        }
    }
    public static byte[] base64Decode(String s) {
        final int[] lookup = new int[0];
        if (s.length() == 0) return new byte[0];
        int sLen = s.length();
        int sIx = 0, eIx = sLen - 1;
        while (sIx < eIx && lookup[s.charAt(sIx) & 0xff] < 0) sIx++;
        while (eIx > 0 && lookup[s.charAt(eIx) & 0xff] < 0) eIx--;
        int pad = s.charAt(eIx) == '=' ?
                (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1, sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];
        int d = 0, cc = 0;
        int eLen = (len / 3) * 3;
        while (d < eLen) {
            sIx++;
            int secondIx = sIx + 1;
            int thirdIx = secondIx + 1;
            int lastIx = thirdIx + 1;
            int i = lookup[s.charAt(lastIx)] << 18 | lookup[s.charAt(sIx)] << 12 |
                    lookup[s.charAt(secondIx)] << 6 | lookup[s.charAt(thirdIx)];
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >>> 8);
            dArr[d++] = (byte) i;
            if (sepCnt > 0 && ++cc == 19) {
                sIx = lastIx + 2;
                cc = 0;
            } else {
                sIx = lastIx;
            }
        }
        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) i |= lookup[s.charAt(sIx++)] << (18 - j * 6);
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }
        return dArr;
    }
    public static String joinIntegers(List<Integer> integerList) {
        if (integerList == null) return null;
        else {
            int _length = integerList.size();
            if (_length == 0) return "";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < _length; i++) {
                sb.append(Integer.toString(integerList.get(i)));
                if (i < _length - 1) sb.append(",");
            }
            return sb.toString();
        }
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] objects) {
        int _length = objects.length;
        if (_length == 0)  return Collections.emptyMap();
        if (_length % 2 != 0) return Collections.emptyMap();
        HashMap<Object, Object> map = new HashMap<Object, Object>((int) (2 * _length / 3 + 1));
        Object key = null;
        for (int i = 0; i < _length; i++) {
            try {
                if (i % 2 == 0) key = objects[i];
                else map.put(key, objects[i]);
            } catch (Throwable t) {}
        }
        return map;
    }

    public static int skipWhitespace(String source, int index, int sourceEnd) {
        for (int i = index; i < sourceEnd; i++) {
            switch (source.charAt(i)) {
                case '\t': case '\n': case '\u000c': case '\r': case ' ':  continue;
                default:   return i;
            }
        }
        return sourceEnd;
    }
    private static byte[] shiftBytes(byte[] bytes, int n) {
        for (int i = 0; i < bytes.length; i++) {
            if (n < 0) {
                bytes[i] = (byte)(bytes[i] << -n);
            }else{
                bytes[i] = (byte)(bytes[i] >> n);
            }
        }
        return bytes;
    }

    public static boolean equalsDouble(Double orgDouble, Double newDouble) {
        if (orgDouble == null) {
            return newDouble == null;
        } else {
            return (newDouble != null) && (orgDouble.doubleValue() == newDouble.doubleValue());
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float w, float h){
        if(bitmap == null)return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix m = new Matrix();
        float sx = w / width;
        float sy = h / height;
        float sc = sy > sx ? sy : sx;
        m.postScale(sc, sc);
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, m, true);
        if(!bitmap.isRecycled()) bitmap.recycle();
        return b;
    }

    private void putJsonField(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null) return;
        if (jsonObject == null) return;
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            Iterator<String> keysItr = o.keys();
            while (keysItr.hasNext()) {
                keysItr.next();
            }
        } else {
            jsonObject.put(key, value);
        }
    }

}
