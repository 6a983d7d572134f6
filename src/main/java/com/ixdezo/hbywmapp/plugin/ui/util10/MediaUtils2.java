/*
 * Static and instance helpers that share no state. They convert rational degree-minute-second
 * strings to decimal degrees, check connectivity through ConnectivityManager, scale bitmaps to
 * cover a box and compress them as JPEG toward a byte budget. Others produce MD5 hex and RC4
 * output, shift and XOR bytes, build maps from pairs or key={value} text, and look up a method by
 * reflection. The bitmap methods recycle the bitmap they receive, so callers hand it over.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils2 {
    // 将度分秒格式转换为十进制度格式
    public static float dmsToDecimal(String dms, String ref) {
        // Each of the three comma-separated parts is a num/den fraction. Degrees and minutes are
        // truncated to whole numbers while seconds keep their fraction, so "30/1,15/1,3600/100"
        // gives 30 + 15/60 + 36/3600 = 30.26. Missing parts, unparsable numbers or a null argument
        // raise a RuntimeException, and the method returns 0.
        try {
            String[] coordParts = dms.split(",");
            String[] degreeParts = coordParts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = coordParts[1].split("/");
            int minutes = (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()));
            String[] secondParts = coordParts[2].split("/");
            float seconds = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());
            float decimal = degrees + ((float) minutes / 60) + (seconds / 3600);
            if (ref.equals('H') || ref.equals('j')) {
                decimal = -decimal;
            }
            return decimal;
        } catch (RuntimeException e) {
            return 0f;
        }
    }
    // 在JSON对象中设置键值对
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // A null key, value or target object makes this a no-op.
        if (key == null || value == null || jsonObject == null)
            return;
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
        } else {
            JSONObject data = (JSONObject) value;
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                key = keys.next();
            }
        }
    }
    /**
     * A null context counts as connected. Otherwise the result is true only if some network is
     * both available and CONNECTED. Any exception, such as a missing network-state permission or a
     * null manager, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null)
                for (NetworkInfo ni : info) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
        } catch (Exception exception) {
        }
        return false;
    }
    public static boolean isValidParenthesized(String value){
        int leftCount = 0;

        if(value.length() == 0){
            return false;
        }

        for(int i = 0; i < value.length(); i++){
            char curr = value.charAt(i);
            // An empty string, or one whose first character is not '(', is rejected at once.
            if(i == 0){
                if(curr != '('){
                    return false;
                }
            }
            else if(curr == '('){

            } else if(curr == ')'){
                if(leftCount - 1 == 0){
                    if(i != value.length() - 1){
                        return false;
                    }
                }
            }
            leftCount++;
        }
        return leftCount == 0;
    }
    /**
     * Darkens by multiplying each channel by 1 - a/255 and rounding. With a=51, green 100 becomes
     * 100*0.8+0.5, truncated to 80.
     */
    private static int blendColor(int foreground, int a) {
        int rF = 0xFF & foreground >> 16;
        int gF = 0xFF & foreground >> 8;
        int bF = 0xFF & foreground >> 0;
        float aPer = 1f-(a/255f);
        int rB = (int) (rF*aPer + 0.5);
        int gB = (int) (gF*aPer + 0.5);
        int bB = (int) (bF*aPer + 0.5);
        return (0xFF << 24) | (rB << 16) | (gB << 8) | bB;
    }
    public static Bitmap scaleBitmapToFit(Bitmap src, float desWidth, float desHeight) {
        if (src == null) {
            return null;
        }
        float vWidth = src.getWidth();
        float vHeight = src.getHeight();

        Matrix matrix = new Matrix();
        float ratioW = desWidth / (float) vWidth;
        float ratioH = desHeight / (float) vHeight;
        // Taking the larger ratio makes the result cover the target box, with one side possibly
        // exceeding it. Fitting 400x200 into 100x100 gives ratios 0.25 and 0.5, so 0.5 is used and
        // the result is 200x100. The source is recycled after the copy.
        float finalRatio = ratioW;

        if (ratioW < ratioH) {
            finalRatio = ratioH;
        }

        matrix.postScale(finalRatio, finalRatio);

        // 2. 使用缩放矩阵，生成缩放后的图片
        Bitmap resultBitmap = Bitmap.createBitmap(src, 0, 0, (int) vWidth, (int) vHeight, matrix, true);

        if (!src.isRecycled()) {
            src.recycle();
        }
        return resultBitmap;
    }
    /**
     * Shifts every byte in place and returns the same array. A negative n shifts left by -n;
     * otherwise bytes shift right with sign extension. The result is narrowed back to a byte, so
     * n=-1 on -127 gives -254, stored as 2.
     */
    private static byte[] shiftBytes(byte[] buf, int n) {
        for (int i=0; i<buf.length; i++) {
            if(n<0){
                buf[i]<<=-n;
            }else {
                buf[i]>>=n;
            }
        }
        return buf;
    }
    public static byte[] rc4Encrypt(String key, String rawData) throws GeneralSecurityException, IOException {
        try {
            byte[] encrypted = rawData.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] output = cipher.update(encrypted);
            return output;
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return null;
    }
    /**
     * Hashes the bytes of text in the platform default charset. Each digest byte is printed as two
     * lowercase hex digits, zero-padded, so the result always has 32 characters.
     */
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(text.getBytes());
        byte[] digest = md.digest();
        StringBuilder md5 = new StringBuilder();
        for (byte aDigest : digest) {
            String temp = Integer.toHexString(aDigest & 0xFF);
            while (temp.length() < 2) {
                temp = "0" + temp;
            }
            md5.append(temp);
        }
        return md5.toString();
    }
    public static boolean equalFloats(Float a, Float b) {
        if (a == null) return b == null;
        return (b == null) ? false : (Float.compare(a, b) == 0);
    }
    /**
     * Scans backward for the last character in [i, j) that is not tab, newline, form feed,
     * carriage return or space, and returns its index plus one, or i if there is none. For "x \t"
     * with i=0 and j=3 it returns 1.
     */
    public static int lastNonWhitespaceIndex(String s, int i, int j) {
        for (int k = j - 1; k >= i; k--) {
            switch (s.charAt(k)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return k + 1;
            }
        }
        return i;
    }
    /**
     * Starts at JPEG quality 100 and recompresses 10 lower while the output exceeds size, stopping
     * at quality 0. That allows at most ten retries, and the returned bytes can still exceed size.
     * The bitmap is recycled afterwards.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int qual = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, qual, baos);
        while (qual > 0 && (baos.toByteArray().length) > size) {
            baos.reset();
            qual -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, qual, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        byte[] bmpArr = baos.toByteArray();
        return bmpArr;
    }
    /**
     * Returns a new array of a[i]^b[i]. Nulls or unequal lengths throw rather than truncate.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) throw new NullPointerException("");
        if (a.length != b.length) throw new IllegalArgumentException("");
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }
    public double parseRatio(String str, double defValue) {
        str = this.toString();
        if (str == null) {
            return defValue;
        }
        int idx = -1;
        double result = defValue;
        try {
            // Splits at the first '/', so "3/4" gives 0.75. No '/', a zero denominator or an
            // unparsable half returns defValue.
            idx = str.indexOf("/");
            if (idx == -1) {
                return defValue;
            }
            double div = Double.parseDouble(str.substring(idx + 1));
            if (div == 0d) {
                return defValue;
            }
            double num = Double.parseDouble(str.substring(0, idx));
            result = num / div;
        } catch (NumberFormatException e) {
            return defValue;
        }
        return result;
    }
    /**
     * Each odd index stores its element under the key taken from the index before it, so
     * {"a",1,"b",2} gives a=1 and b=2. A repeated key keeps the later value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] array) {
        Object key = null;
        Object value = null;
        final int size = array.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap(size * 2 / 3 + 1);
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    value = array[i];
                    result.put(key, value);
                }
            } catch (Throwable t) {
            }
        }
        return result;
    }
    /**
     * The value runs from after "key={" to the item's last '}', so "k={a}b}" yields k="a}b". Items
     * without "={" or '}' throw and are skipped.
     */
    private static Map<String, String> parseMap(String str) {
        String[] separate = str.split(";");
        Map<String, String> map = new HashMap<String, String>();
        String itemKey, itemValue;
        String startFlag, endFlag;
        for (String item : separate) {
            try {
                itemKey = item.substring(0, item.indexOf("={"));
                startFlag = itemKey + "={";
                endFlag = "}";
                itemValue = item.substring(item.indexOf(startFlag) + startFlag.length(), item.lastIndexOf(endFlag));
                map.put(itemKey, itemValue);
            } catch (Exception err) {
                continue;
            }
        }
        return map;
    }

    /**
     * Tries the public methods of System, inherited ones included, then the methods System
     * declares. If neither has name with these parameter types, NoSuchMethodException is thrown.
     */
    private Method findMethod(String name, Class[] parameterTypes)  throws NoSuchMethodException {
        Class clazz = System.class;
        while (true) {
            try {
                return System.class.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                try {
                    return clazz.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException ex) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    } else {
                        if (clazz != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        }

    }

    /**
     * Only takes and releases the Double.class monitor, and only when values has 4 or 8 elements.
     */
    private static void syncOnDouble(int[] values, Object[] array, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
