package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CommonUtils {

    /*
    * 对字符串分段应用 partternSpans 中的样式
    * index 为开始应用的位置，-1 视为 0
    * */
    public static SpannableString applySpans(String str, int index, Context context) {
        SparseArray<CharacterStyle> partternSpans = new SparseArray<>();

        SpannableString result = new SpannableString(str);
        if (index == -1)
            index = 0;
        //字符串长度不足 index + 10 时直接返回原字符串
        int all = index + 10;
        if (result.length() >= all) {
            int a = index + 2;
            result.setSpan(partternSpans.get(index), index, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int b = index + 3;
            result.setSpan(partternSpans.get(index), a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int c = index + 5;
            result.setSpan(partternSpans.get(index), b, c, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int d = index + 6;
            result.setSpan(partternSpans.get(index), c, d, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int e = index + 8;
            result.setSpan(partternSpans.get(index), d, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int f = index + 9;
            result.setSpan(partternSpans.get(index), e, f, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(partternSpans.get(index), f, all, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     *
     * DES 加密
     *
     * @param encryptText
     *            加密文本
     * @param enckey
     *            秘钥
     * @return Base64 编码的密文
     */
    public static String encryptDesBase64(final String encryptText, final String enckey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(enckey.getBytes()));
        byte[] encryptData = encryptText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(encryptData);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    public static int skipWhitespace(final String target, int start, final int end) {
        while (start < end) {
            final char c = target.charAt(start);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                break;
            start++;
        }
        return start;
    }

    public static JSONObject mergeJson(final JSONObject first, final JSONObject second) {
        try {
            JSONObject thrid = new JSONObject();

            JSONObject[] arrays = {first, second};
            for (int i = 0; i < arrays.length; i++) {
                // 获取单个JSONObject
                if (arrays[i] != null) {
                    // 获取key
                    Iterator<String> iterator = arrays[i].keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                    }
                }
            }

            return thrid;
        } catch (Exception e) {
            return null;
        }
    }

    public static String base64Transform(String txt, String promptMessage, final int mode) {
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (txt == null || txt.length() == 0)
            return "";
        try {
            byte[] fromtxt = null;
            if (mode == 1)
                fromtxt = txt.getBytes();
            else if (mode == 2)
                fromtxt = decoder.decode(txt.getBytes());
            if (fromtxt == null || fromtxt.length == 0)
                return "";
            if (mode == 1)
                return encoder.encodeToString(null);
            else if (mode == 2)
                return new String((byte[]) null);
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    private static byte[] shiftBytes(final byte[] src, final int shift) {
        for (int i = 0; i < src.length; i++)
            if (shift < 0)
                src[i] <<= -shift;
            else
                src[i] >>= shift;
        return src;
    }

    public static byte[] base64Decode(String s) {
        // Check special case
        int sLen = s.length();
        int[] BASE64_IA = new int[0];
        if (sLen == 0) {
            return new byte[0];
        }

        // Start and end index after trimming.
        int start = 0;
        int end = s.length() - 1;

        // Trim illegal chars from start
        while (start < end && BASE64_IA[s.charAt(start) & 0xff] < 0) {
            start++;
        }

        // Trim illegal chars from end
        while (end > 0 && BASE64_IA[s.charAt(end) & 0xff] < 0) {
            end--;
        }
        // get the padding count (=) (0, 1 or 2)
        int padCount = s.charAt(end) == '=' ?
                (s.charAt(end - 1) == '=' ? 2 : 1) : 0; // Count '=' at end.

        // Content count including possible separators
        int cCnt = end - start + 1;
        int sepCnt1 = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // The number of decoded bytes
        int len = ((cCnt - sepCnt1) * 6 >> 3) - padCount;
        // Preallocate byte[] of exact length
        byte[] dArr = new byte[len];

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i1 = BASE64_IA[s.charAt(start++)] << 18;
            int i2 = BASE64_IA[s.charAt(start++)] << 12;
            int i3 = BASE64_IA[s.charAt(start++)] << 6;
            int i4 = BASE64_IA[s.charAt(start++)];
            int i = i1 | i2 | i3 | i4;

            // Add the bytes to the dst array.
            dArr[d++] = (byte) (i >> 16);        // Clear upper bits
            dArr[d++] = (byte) (i >> 8);        // Clear upper bits
            dArr[d++] = (byte) i;               // Truncate

            // If line separator, jump over it.
            if (sepCnt1 > 0 && ++cc == 19) {
                start += 2;
                cc = 0;
            }
        }
        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (int j = 0; start <= end - padCount; j++) {
                i |= BASE64_IA[s.charAt(start++)] << (18 - j * 6);
            }
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }

        return dArr;
    }

    public static int findTrimmedEnd(final String s, final int start, final int originalEnd) {
        for (int end = originalEnd - 1; end >= start; end--) {
            final char c = s.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
        }

        return start;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(row);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static CoderResult checkOverflow(ByteBuffer in, int ip, int iLim, ByteBuffer
            out, int oPosBuffer, int outCap) {
        ((Buffer) in).position(ip);
        ((Buffer) out).position(oPosBuffer);
        int inCap = iLim - ip;

        return (outCap != 0 && inCap >= outCap ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW);
    }

    public static boolean floatObjectsEqual(Float a, Float b) {
        return (a == null) ? b == null : (b != null && Float.compare(a, b) == 0);
    }

    public static Class<?> toWrapperClass(Class clz) {
        if (clz == null)
            return null;
        if (clz.isPrimitive()) {
            if (boolean.class == clz) {
                return Boolean.class;
            } else if (int.class == clz) {
                return Integer.class;
            } else if (long.class == clz) {
                return Long.class;
            } else if (short.class == clz) {
                return Short.class;
            } else if (byte.class == clz) {
                return Byte.class;
            } else if (double.class == clz) {
                return Double.class;
            } else if (float.class == clz) {
                return Float.class;
            } else if (char.class == clz) {
                return Character.class;
            } else if (void.class == clz) {
                return Void.class;
            }
        }
        return clz;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int max_width) {
        if (data.getData() == null) {
            return null;
        }
        String large_path = "";
        if (TextUtils.isEmpty(large_path)) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(large_path, opt);
        opt.inJustDecodeBounds = false;

		/*缩放比例*/
        int scale = 1;

        int width = opt.outWidth;
        int height = opt.outHeight;
        if (width < max_width) {
            Bitmap bitmap = BitmapFactory.decodeFile(large_path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        if (width > height && width > 720) {
            scale = opt.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = opt.outHeight / 1280;
        }
        opt.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(large_path, opt);
    }

    private static byte[] xorBytes(final byte[] a, final byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");
        else if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++)
            result[i] = (byte) (a[i] ^ b[i]);
        return result;
    }

}
