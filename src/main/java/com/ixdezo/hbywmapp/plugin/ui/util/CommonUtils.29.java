package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils {

    //region byte shift
    private static byte[] shiftBytes(byte[] src, int i) {
        for (int j = 0; j < src.length; j++) {
            if (i < 0) {
                src[j] <<= (0 - i);
            } else {
                src[j] >>= i;
            }
        }
        return src;
    }
    //endregion

    //region Base64
    public static String base64Convert(String src, String dest, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (src == null || src.length() == 0) {
            return "";
        }

        try {
            byte[] data = null;
            if (mode == 1) { // encode
                data = src.getBytes();
            } else if (mode == 2) { // decode
                data = decoder.decode(src.getBytes());
            }

            if (data == null || data.length == 0) {
                return "";
            }

            String result = null;
            if (mode == 1) {
                result = encoder.encodeToString(null);
            } else if (mode == 2) {
                result = new String((byte[]) null);
            }

            return result;
        } catch (Throwable t) {
        }

        return "";
    }
    //endregion

    //region Key-Value String
    private static Map<String, String> parseKeyValueMap(String str) {
        String[] array = str.split(";");
        Map<String, String> map = new HashMap<>();
        for (String s : array) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String keyTag = key + "={";
                String value = s.substring(s.indexOf(keyTag) + keyTag.length(), s.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }

        return map;
    }
    //endregion

    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    //region Minor
    public static byte[] hexStringToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static JSONObject mergeJson(JSONObject jo1, JSONObject jo2) {
        JSONObject result;
        try {
            result = new JSONObject();
            JSONObject[] jos = new JSONObject[]{jo1, jo2};
            for (JSONObject jo : jos) {
                if (jo != null) {
                    Iterator<String> iter = jo.keys();
                    while (iter.hasNext()) {
                        iter.next();
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
    //endregion

    static private byte[] xorBytes(byte[] a, byte[] b) {

        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) (a[i] ^ b[i]);
        }
        return c;
    }

    //region Compress Bitmap
    public static byte[] compressBitmap(Bitmap srcBitmap, long maxSize) {
        if (srcBitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            int qualityBase = 100;
            byte[] result = bos.toByteArray();
            while (qualityBase > 0 && result.length > maxSize) {
                bos.reset();
                qualityBase -= 10;
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, qualityBase, bos);
                result = bos.toByteArray();
            }

            if (!srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            return result;
        }

        return null;
    }
    //endregion

    public static String joinIntegers(List<Integer> array) {
        if (array == null)
            return null;

        int size = array.size();

        if (size == 0)
            return "";

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; i++) {
            result.append(Integer.toString(array.get(i)));
            if (i < size - 1) {
                result.append(",");
            }
        }

        return result.toString();
    }

    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        int length = objects.length;
        if (length == 0) return Collections.emptyMap();

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> result = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) { // key
                    key = objects[i];
                } else { // value
                    result.put(key, objects[i]);
                }
            } catch (Throwable t) {
            }
        }

        return result;
    }

    //region Intent / Bitmap
    public static Bitmap decodeBitmapFromIntent(Intent data, int thresholdSize) {
        if (data.getData() == null) return null;
        String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        int scale;
        if (originalWidth < thresholdSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            if (originalWidth > originalHeight && originalWidth > 720) {
                scale = options.outWidth / 720;
            } else if (originalWidth < originalHeight && originalHeight > 1280) {
                scale = options.outHeight / 1280;
            } else {
                scale = 1;
            }

            if (scale <= 0) {
                scale = 1;
            }

            options.inSampleSize = scale;
        }

        return BitmapFactory.decodeFile(filePath, options);
    }
    //endregion

    public static int skipWhitespace(String str, int pos, int limit) {
        int i = pos;
        while (i < limit) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    i++;
                    continue;
                default:
                    return i;
            }
        }
        return limit;
    }

    public double parseFraction(String str, double defValue) {
        String str2 = this.toString();
        if (str2 == null) {
            return defValue;
        }
        try {
            int divi = str2.indexOf("/");
            if (divi == -1) {
                return defValue;
            }
            double d1 = Double.parseDouble(str2.substring(divi + 1));
            if (d1 == 0.0) {
                return defValue;
            }
            double d2 = Double.parseDouble(str2.substring(0, divi));
            return d2 / d1;
        } catch (NumberFormatException e) {
        }
        return defValue;
    }

    public static void moveFile(File srcFile, File descDir) throws IOException {
        File descFile = new File(descDir, srcFile.getName());

        FileChannel in = null;
        FileChannel out = null;
        try {
            out = new FileOutputStream(descFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            in = new FileInputStream(srcFile).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            srcFile.delete();
            in.close();
            if (out != null)
                out.close();
        } catch (Throwable t) {
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
    }

    private static boolean allDots(char ch, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int l = s.length();
        for (int i = 0; i < l; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int curWidth = bitmap.getWidth();
        int curHeight = bitmap.getHeight();
        float scaleWidth = ((float) width) / curWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, curWidth, curHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    public static Bitmap decodeScaledBitmap(String filePath, int thresholdSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        int scale;
        if (originalWidth < thresholdSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            if (originalWidth > originalHeight && originalWidth > 720) {
                scale = options.outWidth / 720;
            } else if (originalWidth < originalHeight && originalHeight > 1280) {
                scale = options.outHeight / 1280;
            } else {
                scale = 1;
            }

            if (scale <= 0) {
                scale = 1;
            }

            options.inSampleSize = scale;
        }

        return BitmapFactory.decodeFile(filePath, options);
    }
}
