package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MediaUtils3 {




    public static Bitmap loadBitmapFromIntent(Intent data, int limit_width){
        if (data.getData() == null) return null;

        String picturePath = "";

        if (TextUtils.isEmpty(picturePath)) return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, opts);
        opts.inJustDecodeBounds = false;
        int img_width = opts.outWidth;
        int img_height = opts.outHeight;
        if(img_width < limit_width){
            Bitmap bmp = BitmapFactory.decodeFile(picturePath);
            if(bmp != null && !bmp.isRecycled()) bmp.recycle();
            return null;
        }
        int sampleSize = 1;
        if(img_width > img_height && img_width > 720){
            sampleSize = opts.outWidth / 720;
        }else if(img_width < img_height && img_height > 1280){
            sampleSize = opts.outHeight / 1280;
        }
        opts.inSampleSize = sampleSize > 0 ? sampleSize: 1;

        return BitmapFactory.decodeFile(picturePath, opts);
    }






    private static Map<String, String> parseKeyBlocks(String sourceData) {
        String[] pieces = sourceData.split(";");
        Map<String, String> result = new HashMap<>();
        for (String s : pieces) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                result.put(key, s.substring(s.indexOf(key + "={") + (key + "={").length(), s.lastIndexOf("}")));
            } catch (Exception e) {
                //NOP
            }
        }
        return result;
    }

    public static void appendPlaceholders(StringBuilder placeholderBuilder, int placeholderCount) {
        for (int i = 0; i < placeholderCount; ++i) {
            placeholderBuilder.append("?");
            if (i < placeholderCount - 1) {
                placeholderBuilder.append(",");
            }
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float wFit, float hFit){
        if(bitmap == null)return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix m = new Matrix();
        float sx = wFit / width;
        float sy = hFit / height;
        float sc = sy > sx ? sy : sx;
        m.postScale(sc, sc);
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, m, true);
        if(!bitmap.isRecycled()) bitmap.recycle();
        return b;
    }

    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] destArray) {
        int _length = destArray.length;
        if (_length == 0)  return Collections.emptyMap();
        if (_length % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> map = new HashMap<Object, Object>((int) (2 * _length / 3 + 1));
        Object key = null;
        for (int i = 0; i < _length; i++) {
            try {
                if (i % 2 == 0) key = destArray[i];
                else map.put(key, destArray[i]);
            } catch (Throwable t) {/*NOP*/}
        }
        return map;
    }

    public static boolean isHostInList(String checkedPath, List<String> excludeUrl, boolean exactMatch) {
        if (null != checkedPath && null != excludeUrl) {
            if (excludeUrl.isEmpty()) {
                return false;
            }
            String checkedUrl = Uri.parse(checkedPath).getHost();
            if (null == checkedUrl) {
                return false;
            }
            for (String excludeHost : excludeUrl) {
                if (null != excludeHost && !TextUtils.isEmpty(excludeHost)) {
                    if (exactMatch) {
                        if (TextUtils.equals(checkedUrl, excludeHost)) {
                            return true;
                        }
                    } else {
                        if (checkedUrl.contains(excludeHost)) {
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    public static String base64Convert(String source, String kv, int mode){

        if(mode != 1 && mode != 2)throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if(source == null || source.length() == 0)return "";

        try {
            byte[] sourceData = null;
            if(mode == 1){
                sourceData = source.getBytes();
            }else if(mode == 2){
                sourceData = decoder.decode(source.getBytes());
            }
            if(sourceData == null || sourceData.length == 0)return "";
            byte[] result = null;


            if(mode == 1){
                return encoder.encodeToString(result);
            }else if(mode == 2){
                return new String(result);
            }

        } catch (Throwable e) {
            return "";
        }
        return null;
    }

    private static boolean isAllDots(char c, String data) {

        if(data == null || data.length() == 0) {
            return false;
        }

        boolean allDots = true;
        int l = data.length();
        for(int i = 0; i < l; i++){
            char nc = data.charAt(i);
            if(nc != '.'){
                allDots = false;
                break;
            }
        }
        return allDots;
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



    public double parseRatio(String def, double defRatio) {
        double ret = defRatio;
        String str = toString();
        if (str == null) {
            return defRatio;
        }
        try {
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defRatio;
            }
            double denom = Double.parseDouble(str.substring(pos + 1));
            if (denom == 0) {
                return defRatio;
            }
            double numer = Double.parseDouble(str.substring(0, pos));
            ret = numer / denom;
        } catch (NumberFormatException e) {
            //NOP
        }
        return ret;
    }

    public static boolean equalsFloat(Float orgFloat, Float newFloat) {
        if (orgFloat == null) {
            return newFloat == null;
        } else {
            return (newFloat != null) && (Float.compare(orgFloat, newFloat) == 0);
        }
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


    public static CoderResult malformedResult(ByteBuffer in, int l) {
        for (int i = 1; i < l; i++) if ((in.get() & 0xC0) != 0x80) return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(l);
    }

    public static CoderResult coderResultFor(ByteBuffer in, int il, int s, ByteBuffer out, int ol, int dl) {
        in.position(il); // restore position
        out.position(ol); // restore position
        int ir = s - il;
        if (dl == 0 || ir < dl) return CoderResult.UNDERFLOW;
        return CoderResult.OVERFLOW;
    }




    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[]{json1, json2};
            for (JSONObject jsonObject : jsonObjs) {
                if (jsonObject != null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }




    public static int lastNonWhitespaceEnd(String str, int start, int l) {
        for (int i = l-1; i >= start; i--) {
            switch (str.charAt(i)) {
                case '\t': case '\n': case '\u000c': case '\r': case ' ':  continue;
                default:   return i + 1;
            }
        }
        return start;
    }

}
