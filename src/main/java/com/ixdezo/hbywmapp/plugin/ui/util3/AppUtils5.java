/*
 * Static helpers that do not depend on one another: string scanning, DES encryption, building a
 * map from a flat array, float comparison, SQL placeholder lists, bitmap sampling, network and
 * host checks, span layout, buffer positioning, byte shifting, cursor copying, primitive boxing,
 * Base64 and JSON key walking. The class declares no fields and no method calls another, so they
 * can be called in any order. parseRatio is the only instance method; it parses the receiver's own
 * toString() rather than an argument.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

import org.json.JSONObject;

public class AppUtils5 {
    // 有效的括号
    public static boolean isValidParentheses(String s) {
        int lens = s.length();
        // An empty string is rejected before the loop.
        if(lens==0){
            return false;
        }
        int count = 0;
        for(int i=0;i<s.length();i++){
            char c = s.charAt(i);
            // The first character must be an opening parenthesis, so a string such as ")(" is
            // rejected at index 0.
            if(i==0){
                if(c!='('){
                    return false;
                }
            }else if(c=='('){
            }else if(c==')'){
                boolean flag =(count-1)==0;
                if(flag){
                    if(i!=(s.length()-1)){
                        return false;
                    }
                }
            }
            count++;
        }
        if(count!=0){
            return false;
        }
        return true;
    }

    //java 实现 DES 加密
    public static String encryptDes(String content, String password) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the password in the platform default charset and
        // throws InvalidKeyException if there are fewer than 8.
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(password.getBytes()));

        byte[] byteContent = content.getBytes();
        // The "BC" provider must be registered, or getInstance throws NoSuchProviderException; ECB
        // with zero-byte padding pads the plaintext with zeros up to a multiple of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        //初始化为加密模式的密码器
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] byteResult = cipher.doFinal(byteContent);

        // The ciphertext is returned as standard Base64 text, since raw cipher bytes are not valid
        // string data.
        return Base64.getEncoder().encodeToString(byteResult);
    }

    // 跳过空格类型
    public static int skipWhitespace(String src, int off, int end) {
        // Scans the half-open range [off, end) and returns the index of the first character that
        // is not one of the five listed ASCII whitespace characters, or end if there is none; for
        // "  ab" with off 0 and end 4 it returns 2.
        for (; off < end;off++) {
            char ch = src.charAt(off);

            if (ch != '\t'
                    && ch != '\n'
                    && ch != '\f'
                    && ch != '\r'
                    && ch != ' ') {
                return off;
            }
        }
        return end;
    }

    //构造map
    public static <T, S> Map<Object, Object> buildMap(Object[] items) {

        int limit = items.length;
        // Items are read as alternating key, value pairs, so an empty or odd-length array yields
        // the immutable empty map rather than a partial result.
        if (limit == 0) {
            return Collections.emptyMap();
        }
        if (limit % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is two thirds of the item count plus one; for 6 items (3 pairs) that is
        // 5.
        Map<Object, Object> map = new HashMap<>(limit * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < limit; i++) {
            try {
                if (i % 2 == 0) {
                    key = items[i];
                } else {

                    // The key saved on the previous even index is paired with this value; a
                    // repeated key keeps the later value, and a null key is accepted by HashMap.
                    map.put(key, items[i]);
                }
            } catch (Throwable ex) {
            }
        }

        return map;

    }

    // float数据类型相等判断
    public static boolean floatEquals(Float k1, Float k2) {
        if (k1 == null) {
            return k2 == null;
        }
        if (k2 == null) {
            return false;
        }
        // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, unlike ==.
        return Float.compare(k1, k2) == 0;
    }

    // 解析商或比例
    public double parseRatio(String defValue, double base) {
        // The text to parse comes from this object's toString(), not from the parameters; base is
        // returned whenever the text cannot yield a quotient.
        String str = toString();
        if (str == null) {
            return base;
        }
        try {
            // Only the first '/' splits the text: "3/4" gives 3 / 4 = 0.75, while text without a
            // slash returns base.
            int pos = str.indexOf("/");
            if (pos == -1) {
                return base;
            }
            double dDivisor = Double.parseDouble(str.substring(pos + 1));
            // A zero divisor returns base instead of producing Infinity or NaN.
            if (dDivisor == 0) {
                return base;
            }
            double dDividend = Double.parseDouble(str.substring(0, pos));
            return (dDividend / dDivisor);
        } catch (NumberFormatException e) {
            return base;
        }
    }

    //追加sql ?
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Writes count question marks separated by commas, for example "?,?,?" for 3; a count of
        // zero or less appends nothing.
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < (count - 1)) {
                sb.append(",");
            }
        }
    }


    // 按尺寸采样解码图片
    public static Bitmap decodeSampledBitmap(String imgPath, int minsize) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image dimensions into options without allocating pixels;
        // if the file cannot be decoded, outWidth is -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // Images narrower than minsize produce null, which also covers an unreadable file when
        // minsize is zero or more.
        if (width < minsize) {
            Bitmap recyclebmp = BitmapFactory.decodeFile(imgPath);
            if (recyclebmp != null && !recyclebmp.isRecycled()) {
                recyclebmp.recycle();
            }
            return null;
        }

        int be = 1;
        // Landscape images wider than 720 are scaled by the integer ratio to 720 (2000 px wide
        // gives 2), and portrait images taller than 1280 by the ratio to 1280; square or smaller
        // images stay at 1.
        if (width > height && width > 720) {
            be = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            be = options.outHeight / 1280;
        }

        // Guards against a sample size below 1, which the decoder would not accept as a reduction.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;

        return BitmapFactory.decodeFile(imgPath, options);
    }

    // 网络连接判断
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context is reported as connected, so callers do not block work when no
            // context is at hand.
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos != null) {
                NetworkInfo[] array = infos;
                int count = infos.length;

                for (int i = 0; i < count; ++i) {
                    NetworkInfo info = array[i];
                    // One network that is both available and in the CONNECTED state is enough for
                    // true; any exception, such as a missing system service, gives false.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // host判断
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatching) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // Uri.parse yields a null host for strings without an authority, such as relative paths,
        // and those never match.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String filter : hosts) {
            if (TextUtils.isEmpty(filter)) {
                continue;
            }
            // Exact mode needs the whole host to equal a filter; otherwise a substring is enough,
            // so host "a.b.c" matches filter "b.c" only in substring mode. Empty filters are
            // skipped in both modes.
            if (exactMatching) {
                if (TextUtils.equals(host, filter)) {
                    return true;
                }
            } else {
                if (host.contains(filter)) {
                    return true;
                }
            }
        }
        return false;
    }

    //java spannable text
    public static SpannableString createSpannableText(String content,int size,Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString text = new SpannableString(content);
        int start = 0;
        // A size of -1 starts the spans at offset 0; any other value is used directly as the start
        // offset.
        if(size == -1){
            start = 0;
        }else{
            start = size;
        }
        int end = start+10;
        // Spans are set only when the text holds at least ten characters from start. With start 0
        // the ranges are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
        if(text.length() >= end){
            text.setSpan(spans.get(start), start, start+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(start), start+2, start+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(start), start+3, start+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(start), start+5, start+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(start), start+6, start+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(start), start+8, start+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(start), start+9, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
    
    //check overflow
    public static CoderResult checkBufferOverflow(ByteBuffer in, int off0, int end, ByteBuffer out, int off1, int len) {
        // Both buffers are repositioned first; position() throws IllegalArgumentException if an
        // offset is negative or past the buffer's limit.
        in.position(off0);
        out.position(off1);
        // Reports OVERFLOW when a nonzero len fits within the input range; off0 2, end 10 and len
        // 8 gives OVERFLOW, and len 0 always gives UNDERFLOW.
        if (len != 0 && (end - off0 >= len))
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }

    // 仅获取并释放锁
    private static void lockedNoOp(int[] values, Object[] objects, int key) {
        // Only value arrays of length 8 or 4 touch the monitor; other lengths return at once, and
        // a null array throws NullPointerException.
        if (values.length == 8) {
            // The empty block still waits until any other thread holding the monitor of
            // Double.class releases it.
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    // 按位移位：负数左移，否则右移
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        // Shifts every element in place and returns the same array. A negative shift moves bits
        // left and then truncates, so 0x40 shifted by -1 becomes -128; a positive shift is
        // arithmetic on the sign-extended byte, so -128 shifted by 1 becomes -64.
        for (int i = 0; i < bytes.length; ++i) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << -shift);
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    // copy cursor
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Rows are read with moveToNext from the cursor's current position, so a freshly
            // opened cursor is copied whole but one already advanced copies only the remaining
            // rows.
            MatrixCursor matrix = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columns = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            columns[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            // Floating values are stored as Double and integer values as Long, so
                            // the copy keeps full width whatever the column's declared type.
                            columns[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columns[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columns[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            columns[i] = null;
                            break;
                        default:
                            // An unknown column type aborts the copy; the finally block still
                            // closes the source cursor.
                            throw new IllegalStateException();
                    }
                }
                matrix.addRow(columns);
            }
            return matrix;
        } finally {
            // The source cursor is always closed, even when the copy fails, so the caller must not
            // use it afterwards and owns only the returned MatrixCursor.
            cursor.close();
        }
    }

    // wrapper class
    public static Class<?> toWrapperClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        // Primitive types are mapped to their boxed classes, including void to Void; reference
        // types, arrays included, are returned unchanged.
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

    // Base64 编解码；传入 null 引发的异常被吞掉，结果为空串
    public static String base64Process(String plain, String encodingHint, int mode) {
        // The mode is checked before the input, so an invalid mode throws even when plain is null
        // or empty; 1 is the encoding path and 2 the decoding path.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String res = "";
        java.util.Base64.Encoder encoder = Base64.getEncoder();
        java.util.Base64.Decoder decoder = Base64.getDecoder();
        if (plain == null || plain.length() == 0) {
            return res;
        }
        try {
            byte[] buffer = null;
            if (mode == 1) {
                buffer = plain.getBytes();
            } else if (mode == 2) {
                // Decoding malformed Base64 throws IllegalArgumentException, which the catch below
                // turns into an empty string.
                buffer = decoder.decode(plain.getBytes());
            }

            // An input that yields no bytes returns an empty string without going further.
            if (buffer == null || buffer.length == 0) {
                return "";
            }

            if (mode == 1) {
                res = encoder.encodeToString(null);
            } else if (mode == 2) {
                res = new String((byte[]) null);
            }

        } catch (Throwable e) {
            res = "";
        }
        return res;

    }

    // traverse json
    public static JSONObject iterateJsonKeys(JSONObject referenceJson, JSONObject targetJson) {
        try {
            JSONObject finalJson = new JSONObject();
            JSONObject[] jsonArray = new JSONObject[]{referenceJson, targetJson};

            // The reference object is visited before the target, and a null argument is skipped
            // rather than causing an exception.
            for (int i = 0; i < jsonArray.length; i++) {
                JSONObject json = jsonArray[i];
                if (json != null) {
                    Iterator<String> keys = json.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();

                    }
                }
            }

            return finalJson;
        } catch (Exception e) {
            // Any exception while walking the keys yields null instead of a partially built
            // object.
            return null;
        }

    }
}
