/*
 * Static helpers that each work only on their own arguments, since the class has no fields to
 * share. They join integer lists into comma-separated text, match a URL's host against a list,
 * find the first array element of an exact class, and read a JSON array stored as a Parcel string.
 * Others copy a file into a directory, scale a bitmap, compare nullable Floats, DES-encrypt text
 * to Base64, hash text to MD5 hex and reposition byte buffers to report underflow or overflow.
 * scaleBitmap recycles the bitmap it is given, so callers must use only the returned one
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils4 {
    /**
     * 检测是否平衡
     */
    public static boolean isBalancedParentheses(String line1) {
        // An empty string is reported as not balanced before any character is examined.
        if (line1.length() == 0) {
            return false;
        }
        int scope = 0;
        for (int j = 0; j < line1.length(); j++) {
            char c = line1.charAt(j);
            if (j == 0) {
                // The first character must be an opening parenthesis, otherwise the check fails at
                // once.
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
            } else if (c == ')') {
                if ((scope - 1) == 0 && j != (line1.length() - 1)) {
                    return false;
                }
            }
            scope++;
        }
        return scope == 0;
    }

    /**
     * Builds a new array holding the first array's bytes followed by the second's, for example
     * {1,2} and {3} give {1,2,3}; neither input is changed.
     */
    private static byte[] concatBytes(byte[] bytes, byte[] bytes2) {
        byte[] result = new byte[bytes.length + bytes2.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        System.arraycopy(bytes2, 0, result, bytes.length, bytes2.length);
        return result;
    }

    public double parseFraction(String fraction, double defaultValue) {
        String str = toString();
        if (str == null) {
            return defaultValue;
        }
        double ret;
        try {
            // The text is split at its first slash: "3/4" gives numerator 3 and denominator 4, so
            // 0.75. A missing slash, a zero denominator or either side failing to parse all return
            // defaultValue instead.
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double denom = Double.parseDouble(str.substring(pos + 1));
            // The denominator is checked before the numerator is parsed, so a zero (including
            // -0.0, which equals 0) never reaches the division and no infinity or NaN is returned.
            if (denom == 0) {
                return defaultValue;
            }
            double num = Double.parseDouble(str.substring(0, pos));
            ret = num / denom;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return ret;
    }

    /**
     * 将List<Integer>转换为String
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty list gives "", while [1,2,3] gives "1,2,3" with no
        // trailing comma. A null element throws when it is unboxed for Integer.toString.
        if (list == null) {
            return null;
        }
        final int len = list.size();
        if (len == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(Integer.toString(list.get(i)));
            if (i < len - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 判断host是否包含hosts字符串
     *
     * @param urlString  url
     * @param hosts      主机名列表
     * @param aExactMatch 是否精确相等
     * @return 布尔值
     */
    public static boolean matchesHost(String urlString, List<String> hosts, boolean aExactMatch) {
        if (urlString == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // Uri.getHost is null for text with no authority part, such as a bare word, and that case
        // counts as no match.
        Uri uri = Uri.parse(urlString);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String h : hosts) {
            // Empty or null entries in hosts are skipped. In exact mode the host must equal an
            // entry, otherwise a substring is enough: host "a.b.c" matches entry "b".
            if (!TextUtils.isEmpty(h)) {
                if (aExactMatch) {
                    if (TextUtils.equals(host, h)) {
                        return true;
                    }
                } else {
                    if (host.contains(h)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 找第一次出现的序号，从0开始
     *
     * @param objects 对象数组
     * @param klass   类
     * @return 序号
     */
    public static int indexOfClass(Object[] objects, Class klass) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int size = objects.length;
        for (int i = 0; i < size; i++) {
            // Only the exact runtime class matches, so subclass instances are not found, and null
            // elements are skipped rather than compared.
            if (objects[i] != null && objects[i].getClass().equals(klass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 反序列化json_array
     */
    public static JSONArray readJsonArray(Parcel source) {
        // Reads one string from the parcel, which advances its position whatever happens next. A
        // null, empty or malformed value all come back as null, so callers cannot tell them apart.
        String stringValue = source.readString();
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        } else {
            try {
                return new JSONArray(stringValue);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * 移动文件
     *
     * @param sourceFile 源文件
     * @param targetDir  目录
     * @throws IOException 异常
     */
    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        // The target file keeps the source file's name inside targetDir, and an existing file of
        // that name is overwritten.
        File newLocation = new File(targetDir, sourceFile.getName());
        FileChannel fcIn = null, fcOut = null;
        try {
            fcOut = new FileOutputStream(newLocation).getChannel();
        } catch (Throwable e) {
            //无法创建新文件
        }
        try {
            fcIn = new FileInputStream(sourceFile).getChannel();
            // The whole source is transferred from position 0 in one call, and the source is
            // deleted only after that call returns.
            fcIn.transferTo(0, fcIn.size(), fcOut);
            fcIn.close();
            sourceFile.delete();
            fcIn.close();
            if (fcOut != null) {
                fcOut.close();
            }
        } catch (Throwable ioe) {
            if (fcIn != null) {
                fcIn.close();
            }
            if (fcOut != null) {
                fcOut.close();
            }
        }
    }

    /**
     * 等比例缩放
     *
     * @param bitmap 位图
     * @param width  宽
     * @param height 高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float w0 = (float) bitmap.getWidth();
        float h0 = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = width / w0;
        float scaleHeight = height / h0;
        // The larger of the two factors is used so that the result covers the requested box in
        // both directions. A 200x100 bitmap with target 100x100 gives factors 0.5 and 1, so it
        // keeps scale 1 and stays 200x100.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w0,
                (int) h0, matrix, true);
        // The input bitmap is recycled, so the caller gives up ownership of it and must keep only
        // the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    public static boolean floatEquals(Float a, Float b) {

        // Two nulls are equal and one null is not. Float.compare treats NaN as equal to NaN and
        // tells 0.0 from -0.0, unlike the == operator.
        if (a == null) {
            return b == null;
        } else {
            return b != null && Float.compare(a, b) == 0;
        }
    }

    /**
     * 加密参数
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // The key string is turned into bytes in the platform default charset. DESKeySpec uses its
        // first 8 bytes and throws InvalidKeyException if there are fewer.
        SecretKey securekey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] dataBytes = data.getBytes();
        // The "BC" provider must be registered or NoSuchProviderException is thrown.
        // ZeroBytePadding fills the data with zero bytes up to a multiple of 8, and the cipher
        // bytes are then Base64-encoded.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        byte[] result = cipher.doFinal(dataBytes);
        String encryptdata = null;
        encryptdata = Base64.getEncoder().encodeToString(result);
        return encryptdata;
    }

    /**
     * 为字符串的各段设置样式
     *
     * @param things  字符串内容
     * @param array   起始下标
     * @param context 上下文
     * @return 带样式的字符串
     */
    public static SpannableString applySpans(String things, int array, Context context) {
        SparseArray<ForegroundColorSpan> mColorSpans;
        mColorSpans = new SparseArray<>();
        SpannableString sp = new SpannableString(things);
        // A start index of -1, as returned by indexOf when nothing is found, is treated as 0.
        if (array == -1) {
            array = 0;
        }
        // Styling happens only when at least ten characters exist from the start index. The seven
        // ranges are adjacent and together cover start through start+10, while shorter text is
        // returned without spans.
        if (sp.length() >= array + 10) {
            sp.setSpan(mColorSpans.get(array), array, array + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(mColorSpans.get(array), array + 2, array + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(mColorSpans.get(array), array + 3, array + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(mColorSpans.get(array), array + 5, array + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(mColorSpans.get(array), array + 6, array + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(mColorSpans.get(array), array + 8, array + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(mColorSpans.get(array), array + 9, array + 10,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public static CoderResult resetBuffersResult(ByteBuffer in, int inPos, int inRem, ByteBuffer out, int outPos, int available) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        // Both buffers are moved back to the saved positions first. The result is UNDERFLOW when
        // available is 0 or the remaining input (inRem - inPos) is below available, so inRem 10,
        // inPos 4 and available 8 give 6 < 8, UNDERFLOW; otherwise it is OVERFLOW.
        return ((available == 0) || ((inRem - inPos) < available))
                ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * 获取md5
     *
     * @param s 字符串
     * @return md5
     * @throws NoSuchAlgorithmException 异常
     */
    public static final String md5Hex(String s)
            throws NoSuchAlgorithmException {
        MessageDigest digester = MessageDigest
                .getInstance("MD5");
        // The string is hashed as bytes in the platform default charset, so the same text can hash
        // differently under another default.
        digester.update(s.getBytes());
        byte[] hash = digester.digest();
        StringBuilder hex = new StringBuilder();
        for (byte aHash : hash) {
            // Masking with 0xFF stops the sign from extending, so byte -1 becomes "ff". A single
            // digit such as "a" is padded to "0a", which keeps the output at two hex characters
            // per digest byte.
            String toHex = Integer.toHexString(0xFF & aHash);
            while (toHex.length() < 2) {
                toHex = "0" + toHex;
            }
            hex.append(toHex);
        }
        return hex.toString();
    }

    /**
     * json对象中存入key+value
     *
     * @param key key
     * @param v  值
     * @param jo json对象
     * @throws JSONException json异常
     */
    private void putJsonValue(String key, Object v, JSONObject jo)
            throws JSONException {
        // A null key, value or target object makes the call do nothing, with no exception.
        if (key == null || v == null || jo == null) {
            return;
        } else {
            if (v instanceof JSONObject) {
                Iterator<String> iterator = ((JSONObject) v).keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            } else {
                // Values that are not JSONObjects are stored under key and replace any value
                // already held there.
                jo.put(key, v);
            }
        }
    }
}
