/*
 * Gathers independent static helpers. One reads a JSON array string from a Parcel, one copies a
 * Cursor into an in-memory MatrixCursor, and one decodes a bitmap file with a sample size. Others
 * build comma-separated "?" lists, compare nullable Floats, turn hex into bytes, position a pair
 * of ByteBuffers and DES-encrypt text to Base64. The class has no fields, so no call depends on
 * another or on call order. Several methods share their bodies line for line with the MiscUtils
 * methods of the same name without the 2 suffix, so a change to one usually has to be copied to
 * the other.
 */
package com.ixdezo.hbywmapp.plugin.ui.xxtwzy24;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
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
import java.util.Map;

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

public class CodecUtils {

    // 从 Parcel 读出 JSON 数组字符串，空返回 null
    public static JSONArray readJsonArray(Parcel in) {
        // readString consumes the next string slot of the Parcel, so this call must sit at the
        // same point in the read order as the matching write; a null or empty string yields null
        // without any parsing.
        String content = in.readString();
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return new JSONArray(content);
        } catch (JSONException e) {
            return null;
        }
    }

    // 同 MiscUtils.blendColor：对（color, alpha）做黑色混合得到非透明色
    private static int blendColor2(int color, int alpha) {
        // alpha is expected in 0..255 and pulls each channel toward black: factor is 1 at alpha 0
        // (colour kept) and 0 at alpha 255 (black); the alpha byte of color itself is masked off
        // and ignored.
        float factor = 1.0f - (float) alpha / 255.0f;
        double r = ((float) ((color >> 16) & 0xff)) * factor;
        double g = ((float) ((color >> 8) & 0xff)) * factor;
        double b = ((float) (color & 0xff)) * factor;
        // Each channel is rounded by adding 0.5 before the int cast, then the channels are
        // reassembled with full alpha. Example: color 0xFF8040 with alpha 128 gives factor ≈0.498,
        // so r=127, g=64, b=32 and the result 0xFF7F4020.
        return (int) (b + 0.5d) | 0xff000000 | ((int) (r + 0.5d) << 16) | ((int) (g + 0.5d) << 8);
    }

    // 跳过空白字符（与 MiscUtils.skipWhitespace 相同）
    public static int skipWhitespace2(String text, int from, int to) {
        // Only tab, newline, form feed, carriage return and space count as whitespace. Example:
        // text "  ab" with from 0 and to 4 returns 2; an all-blank range, or from >= to, returns
        // to itself.
        for (int i = from; i < to; i++) {
            switch (text.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }
        return to;
    }

    // value 不是 JSONObject 时写入 target；是 JSONObject 时只遍历其键
    private void putJson(String key, Object value, JSONObject target) throws JSONException {
        // Any null argument makes the call a no-op.
        if (key == null || value == null || target == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                it.next();
            }
        } else {
            target.put(key, value);
        }
    }

    // 同 MiscUtils.mapOf：用键值对（交替）构建 Map，失败返回空 Map
    public static <T, S> Map<Object, Object> mapOf2(Object[] args) {
        // args holds keys at even indexes and values at odd ones; a null args array throws here
        // before any check.
        int n = args.length;
        if (n == 0) {
            return Collections.<Object, Object>emptyMap();
        }
        // An odd count means a key without a value, so the whole input is rejected; both early
        // exits return an immutable empty map, so callers must not put into the result.
        if (n % 2 != 0) {
            return Collections.<Object, Object>emptyMap();
        }
        // The capacity is only a sizing hint. Example: args {"a",1,"b",2,"a",3} gives {a=3, b=2},
        // because a later value for a repeated key replaces the earlier one; a null key is
        // accepted by HashMap.
        Map<Object, Object> map = new HashMap<>(n * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < n; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable ignore) {
            }
        }
        return map;
    }

    // 同 MiscUtils.base64Transform：mode 非 1/2 时抛 IllegalArgumentException
    public static String base64Transform2(String input, String key, int mode) {
        // The mode is checked before the input, so an unsupported mode throws even for null or
        // empty input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input skips all work and returns the empty string.
        if (input != null && input.length() != 0) {
            try {
                byte[] raw = null;
                if (mode == 1) {
                    raw = input.getBytes();
                } else if (mode == 2) {
                    raw = decoder.decode(input.getBytes());
                }
                if (raw != null && raw.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    } else if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable ignore) {
            }
        }
        return "";
    }

    // 在 StringBuilder 中连续追加 size 个占位符 "?"，多个之间用逗号分隔
    public static void appendPlaceholders(StringBuilder sb, int size) {
        // Example: size 3 appends "?,?,?"; size 0 or a negative size appends nothing. A comma is
        // written only when another item follows, so there is no trailing separator.
        for (int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
    }

    // 处理 Float 包装类可能为 null 的比较
    public static boolean floatEquals(Float left, Float right) {
        // Two nulls count as equal; a null and a non-null never do.
        if (left == null) {
            return right == null;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike == on
        // unboxed floats.
        return (right != null) && (Float.compare(left, right) == 0);
    }

    // 按路径解码位图：路径为空或宽度小于 width 时返回 null；否则按 720/1280 计算采样率
    public static Bitmap loadScaledBitmap(Intent intent, int width) {
        // The intent must carry a data Uri; without one the method returns null before touching
        // any file.
        if (intent.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode with inJustDecodeBounds only fills outWidth and outHeight without
        // allocating pixels; the flag is cleared so the later decode with the same options object
        // produces a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int origW = options.outWidth;
        int origH = options.outHeight;
        if (origW < width) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }
        // The sample size shrinks the image toward 720 wide for landscape or 1280 high for
        // portrait. Example: 3000x2000 gives 3000/720 = 4 by integer division, 1000x3000 gives
        // 3000/1280 = 2, and a square image keeps 1.
        int sample = 1;
        if (origW > origH && origW > 720) {
            sample = options.outWidth / 720;
        } else if (origW < origH && origH > 1280) {
            sample = options.outHeight / 1280;
        }
        if (sample <= 0) {
            sample = 1;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    // 复制 Cursor 内容到 MatrixCursor（全部读出后关闭原 Cursor）
    public static Cursor copyCursor(Cursor source) {
        MatrixCursor dst;
        try {
            // getCount sizes the MatrixCursor's initial capacity. moveToNext advances from the
            // source's current position, so rows before it are not copied if the source was
            // already moved.
            dst = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    // Each cell is copied by its reported type: integers as Long, floats as
                    // Double, strings as String and blobs as byte[]. The copy therefore keeps the
                    // storage type instead of turning everything into text.
                    int type = source.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                dst.addRow(row);
            }
        } finally {
            // Closing in finally means the source is closed on success and on any exception,
            // including an unknown column type; callers must not use it afterwards and own only
            // the returned copy.
            source.close();
        }
        return dst;
    }

    // 十六进制字符串转字节数组
    public static byte[] hexToBytes2(String hex) {
        // An odd-length string drops its last character. Example: "0aFF" gives {0x0A, (byte)0xFF},
        // where 255 wraps to -1 through byteValue; a non-hex pair throws NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    // 同 MiscUtils.lockNoop：数组长度为 8 或 4 时对 Double.class 加空锁
    private static void lockNoop2(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized(Double.class) {}
        } else if (values.length == 4) {
            synchronized(Double.class) {}
        }
    }

    // 从 pos 起（-1 视为 0）分 7 段调用 setSpan，span 取自空的 SparseArray
    public static SpannableString spanText(String text, int pos, Context context) {
        SparseArray<Object> colors = new SparseArray<>();
        SpannableString span = new SpannableString(text);
        int base = pos == -1 ? 0 : pos;
        // Spans are applied only when the text has at least ten characters from base; shorter text
        // is returned with no spans.
        if (span.length() >= base + 10) {
            span.setSpan(colors.get(base), base, base + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colors.get(base), base + 2, base + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colors.get(base), base + 3, base + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colors.get(base), base + 5, base + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colors.get(base), base + 6, base + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colors.get(base), base + 8, base + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colors.get(base), base + 9, base + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    // 遍历两个 JSON 对象的键，返回新建的空 JSONObject
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] srcs = {a, b};
            for (JSONObject src : srcs) {
                if (src != null) {
                    Iterator<String> keys = src.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    // 同 MiscUtils.positionBuffers：同时对输入/输出缓冲区做定位
    public static CoderResult positionBuffers2(ByteBuffer input, int inStart, int inEnd, ByteBuffer output, int outStart, int outEnd) {
        ((Buffer) input).position(inStart);
        ((Buffer) output).position(outStart);
        // Both positions are set before the check, so they change even when OVERFLOW is returned;
        // outEnd 0 always yields UNDERFLOW. Example: inStart 0, inEnd 10, outEnd 8 gives 10 >= 8,
        // so OVERFLOW; outEnd 12 gives UNDERFLOW.
        if (outEnd != 0 && (inEnd - inStart) >= outEnd) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    // DES ECB 加密后 Base64 输出
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the key and throws InvalidKeyException if there
        // are fewer. Key and data are converted with the platform default charset, so both sides
        // must use the same one.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytesData = data.getBytes();
        // The provider named BC must be registered, or getInstance throws NoSuchProviderException;
        // zero-byte padding fills the last 8-byte block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        byte[] encryptedData = cipher.doFinal(bytesData);
        // The ciphertext comes in whole 8-byte blocks. Example: 5 bytes of data become one 8-byte
        // block and 12 Base64 characters.
        return Base64.getEncoder().encodeToString(encryptedData);
    }
}
