/*
 * Static helpers of mixed purpose: JSON and key-value string parsing, DES and RC4 encryption, a
 * network check, host matching, color arithmetic and bitmap scaling. The class has no fields, so
 * methods share no state and can be called in any order. Several return null or false instead of
 * throwing when input is missing or fails to parse, so callers must check results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CryptoNetUtils {

    /**
     * Reads the next string from the parcel and parses it as a JSON array; a null or empty string
     * or a parse failure gives null, and the parcel's read position has moved past the string in
     * every case.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String str = parcel.readString();
        JSONArray jsonArry;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            jsonArry = new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
        return jsonArry;

    }

    /**
     * Encrypts the text with DES in ECB mode and returns the ciphertext as Base64. DESKeySpec uses
     * only the first 8 bytes of the key and throws InvalidKeyException when it has fewer; key and
     * text are turned into bytes with the platform default charset. The zero-byte padding needs
     * the provider registered as BC, otherwise getInstance throws NoSuchProviderException.
     */
    public static String encryptDes(String origData, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec desKey = new DESKeySpec(key.getBytes());// 创建一个DESKeySpec对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");// 创建一个密匙工厂

        SecretKey securekey = keyFactory.generateSecret(desKey);// 将DESKeySpec对象转换成SecretKey对象

        byte[] dataBytes = origData.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataBytes));
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as connected, so callers without a context go ahead as if
        // online.
        if (context == null) {
            return true;
        }
        // Returns true on the first network that is both available and connected; any exception,
        // such as a missing service, falls through to false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo[] = connectivityManager.getAllNetworkInfo();
            if (networkinfo != null) {
                for (NetworkInfo ni : networkinfo) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Encrypts UTF-8 text with an RC4 key built from the key's UTF-8 bytes. As RC4 is a stream
     * cipher, update returns ciphertext as long as the input with no padding. Any failure,
     * including a null argument, is caught and null is returned, so the declared exceptions never
     * reach the caller.
     */
    public static byte[] encryptRc4(String key, String contentStr) throws GeneralSecurityException, IOException {
        try {

            byte[] actualContent = contentStr.getBytes("UTF-8");
            Cipher rc4Cipher = Cipher.getInstance("RC4");
            String encKey = key;
            SecretKeySpec rc4Key = new SecretKeySpec(encKey.getBytes("UTF-8"),"RC4");
            rc4Cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] enK = rc4Cipher.update(actualContent);
            return enK;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    /**
     * Packs averaged alpha, red, green and blue of the bottom row into one ARGB int, each average
     * truncated by integer division. A zero-width bitmap makes count zero and the divisions throw
     * ArithmeticException.
     */
    public static final int averageBottomColor(Bitmap bmp) {
        // 取图片最下面一行像素(排除最右侧)
        int bottomY = bmp.getHeight() - 1;
        int count = bmp.getWidth();
        int w = count - 1;
        // 各颜色通道的累加和
        int a = 0, r = 0, g = 0, b = 0;
        // 将最下面这一行像素的alpha\red\green\blue分别累加
        for (int i = 0; i < w; i++) {
            int pix = bmp.getPixel(i, bottomY);
            // The unsigned shift keeps alpha in 0..255; a signed shift would copy the top bit and
            // add negative values for opaque pixels.
            a += (0xff000000 & pix) >>> 24;
            r += (0x00ff0000 & pix) >> 16;
            g += (0x0000ff00 & pix) >> 8;
            b += (0x000000ff & pix);
        }
        // 取平均值
        return ((a / count) << 24)
                | ((r / count) << 16)
                | ((g / count) << 8)
                | (b / count);
    }

    /**
     * True only for a non-empty string made entirely of '.' characters.
     */
    private static boolean isAllDots(char c, String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        int len = text.length();
        for (int i = 0; i < len ; i++) {
            if (text.charAt(i) != '.'){
                return false;
            }
        }
        return true;
    }



    /**
     * Checks that the string is one parenthesized group: it must start with '(', the open count
     * must not fall to zero before the last character, and must end at zero; other characters are
     * ignored. "(a(b))" gives true, while "()()" gives false because the count reaches zero at
     * index 1. A null string throws NullPointerException.
     */
    public static boolean isBalanced(String string) {
        if (string.length() == 0) {
            return false;
        }
        int trackBalance = 0;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (i == 0) {
                if (c != '(')
                    return false;
                trackBalance++;
            } else {
                if (c == '(') {
                    trackBalance++;
                } else if (c == ')') {
                    trackBalance--;
                    if (trackBalance == 0 && i != string.length() - 1)
                        return false;
                }
            }
        }
        return trackBalance == 0;
    }


    /**
     * Null-safe equality: two nulls are equal, otherwise the first argument's equals method
     * decides.
     */
    public static boolean safeEquals(Object text, Object input) {
        if (text == null)
            return input == null;
        return text.equals(input);
    }

    /**
     * Returns without change when any argument is null; a value that is not a JSONObject is stored
     * under the key, replacing any earlier value.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
        } else {
            JSONObject tempObj = null;
            tempObj = (JSONObject) value;
            Iterator<String> iterator = tempObj.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    /**
     * Turns each pair of hex digits into one byte, so "0aff" gives {10, -1}: "ff" parses to 255
     * and byteValue wraps it to -1. A trailing odd character is ignored, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = new Integer(Integer.valueOf(
                    str.substring(2 * i, 2 * i + 2), 16)).byteValue();
        }
        return bytes;
    }

    /**
     * Scales the whole source by one factor, the larger of the width and height ratios, so the
     * result covers at least the target in both directions. A 200x100 source with a 100x100 target
     * has ratios 0.5 and 1.0, so 1.0 is used and the result stays 200x100. The source is recycled
     * afterwards and must not be drawn again.
     */
    public static Bitmap scaleBitmap(Bitmap source, float newWidth, float newHeight) {
        if (source == null)
            return null;
        float width = source.getWidth();
        float height = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bmp = Bitmap.createBitmap(source, 0, 0, (int) (width),
                (int) height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return bmp;
    }

    /**
     * Returns the index of the first element whose runtime class equals clazz exactly; subclass
     * instances and null elements never match, and a null or empty array gives -1.
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int i = 0, j = objects.length;
        while (i < j) {
            if (null != objects[i] && objects[i].getClass().equals(clazz)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    // 重置两个缓冲区的位置；输入跨度达到输出上限时返回 OVERFLOW
    public static CoderResult checkBufferOverflow(ByteBuffer src, int inPosition, int inLimit, ByteBuffer dst, int ouPosition, int outLimit) {
        // An outLimit of 0 always gives UNDERFLOW; otherwise inPosition 2, inLimit 10 and outLimit
        // 8 give a span of 8, which is not below 8, so OVERFLOW.
        src.position(inPosition);
        dst.position(ouPosition);
        if (outLimit == 0 || inLimit - inPosition < outLimit) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    /**
     * With strictMatch the URL's host must equal an entry; without it, containing the entry as a
     * substring is enough, so host "a.b.c" matches entry "b.c" only in loose mode. Null or empty
     * entries are skipped, and a null URL, an empty list or a URL without a host gives false.
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean strictMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String temp :
                hosts) {
            if (TextUtils.isEmpty(temp)) {
                continue;
            }
            if (strictMatch) {
                if (TextUtils.equals(host, temp)) {
                    return true;
                }
            } else {
                if (host.contains(temp)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Darkens the color toward black by alpha/255 and returns it fully opaque, dropping the
     * input's own alpha. A red channel of 200 with alpha 51 has multiplier 0.8 and becomes 160;
     * adding 0.5 before the int cast rounds to nearest.
     */
    private static int blendWithAlpha(int color, int alpha) {
        float multiplier = 1 - (alpha / 255f);
        float r = ((color >> 16) & 0xff) * multiplier;
        float g = ((color >> 8) & 0xff) * multiplier;
        float b = ((color) & 0xff) * multiplier;
        return 0xff000000
                | ((int) (r + 0.5)) << 16
                | ((int) (g + 0.5)) << 8
                | ((int) (b + 0.5));
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives
     * null, an empty one an empty string, and a null element throws NullPointerException on
     * unboxing.
     */
    public static String joinIntegers(List<Integer> ints){
        if (ints == null) {
            return null;
        }

        int iSize = ints.size();
        if (iSize == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < iSize; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < iSize - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Splits the ten characters starting at i into seven span ranges of lengths 2, 1, 2, 1, 2, 1,
     * 1, with an index of -1 treated as 0. Spans are set only when the text has at least i + 10
     * characters; shorter text comes back without spans.
     */
    public static SpannableString applyColorSpans(String content, int i, Context context) {
        SparseArray<ForegroundColorSpan> spans = new SparseArray<ForegroundColorSpan>();
        SpannableString ss = new SpannableString(content);
        i = i == -1 ? 0 : i;
        if (ss.length() >= i + 10) {
            ss.setSpan(spans.get(i), i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 2, i + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 3, i + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 5, i + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 6, i + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 8, i + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 9, i + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Parses "a={1};b={2}" into a -> "1", b -> "2". Each ';'-separated part takes its key from
     * before the first "={" and its value up to that part's last '}'; a part lacking "={" or '}'
     * throws inside the loop and is skipped. A ';' inside a value splits it, and a repeated key
     * keeps the last value.
     */
    private static Map<String, String> parseKeyValueBlocks(String msg) {
        String[] gstr = msg.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String str : gstr) {
            try {
                String key = str.substring(0, str.indexOf("={"));
                String value = str.substring(str.indexOf(key + "={") + (key + "={").length(), str.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Two nulls are equal and one null is unequal; otherwise the primitive values are compared
     * with ==, so NaN never equals NaN while 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double aaa, Double bbb) {
        if (null == aaa) {
            if (null == bbb) {
                return true;
            } else {

                return false;
            }
        } else {
            if (null == bbb) {
                return false;
            }
            return aaa.doubleValue() == bbb.doubleValue();
        }
    }
}
