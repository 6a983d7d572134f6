package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CommonUtils {
    public static int indexOfClass(Object[] arr, Class targetClass) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        for (int i = 0, len = arr.length; i < len; i++) {
            if (arr[i] != null
                    && arr[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    public static Class<?> toBoxedClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    public static int trimEndIndex(String s, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char ch = s.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    public static SpannableString createSpannedText(String target, int index, Context context) {
        SparseArray<ForegroundColorSpan> spansMap = new SparseArray<>();

        SpannableString spannableString = new SpannableString(target);
        if (index == -1) {
            index = 0;
        }

        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(spansMap.get(index), index, index + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 2, index + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 3, index + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 5, index + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 6, index + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 8, index + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansMap.get(index), index + 9, index + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Decodes a base64-encoded string to raw byte data. Characters that the
     * lookup table marks as illegal are trimmed from both ends.
     *
     * @param str a string containing the base64-encoded data
     * @return An array of the decoded bytes
     */
    public static byte[] decodeBase64(String str) {

        // Check special case
        int sLen = str.length();
        int bits = 0;
        int[] byte2int = new int[0];
        if (sLen == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = sLen - 1;    // start and end index after trimming.

        // trim illegal chars from the start
        while (sIx < eIx && byte2int[str.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }

        // trim illegal chars from the end
        while (eIx > 0 && byte2int[str.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        // get the padding count (=) (0, 1 or 2)
        int pad = (str.charAt(eIx)) == '=' ? (str.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;   // content count including possible separators

        int sepCnt = sLen > 76 ? (str.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;    // len of decoded array
        byte[] dArr = new byte[len];       // array to return

        int i = sIx;
        int d = 0;
        int cc = 0;
        for (int eLen = (len / 3) * 3; d < eLen; ) {
            // decode four chars into three bytes
            int c1 = byte2int[str.charAt(i++)];
            int c2 = byte2int[str.charAt(i++)];
            int c3 = byte2int[str.charAt(i++)];
            int c4 = byte2int[str.charAt(i++)];

            // compose 3 bytes again
            int triple = (c1 << 18) | (c2 << 12) | (c3 << 6) | c4;

            dArr[d++] = (byte) (triple >> 16);  // high   8
            dArr[d++] = (byte) (triple >> 8);   // middle 8
            dArr[d++] = (byte) triple;          // low    8

            // skip the line separator after every 19 groups
            if (sepCnt > 0 && ++cc == 19) {
                i += 2;
                cc = 0;
            }
        }
        if (d < len) {
            // decode the remaining bytes
            int j = 0;
            for (; i <= eIx - pad; i++) {
                bits |= byte2int[str.charAt(i)] << (18 - j * 6);
                j++;
            }
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (bits >> r);
            }
        }

        return dArr;
    }

    /**
     * Looks up a method of the System class, public methods first, then
     * the ones System itself declares.
     *
     * @param name   the name of the method.
     * @param params the parameter class array.
     * @throws NoSuchMethodException if the method can't be found.
     */
    private Method findMethodInSystem(String name, Class[] params) throws NoSuchMethodException {
        Class clazz = System.class;

        try {
            return clazz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
        }

        try {
            return clazz.getDeclaredMethod(name, params);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale;
        float scaleX = maxWidth / width;
        float scaleY = maxHeight / height;
        if (scaleY > scaleX) {
            scale = scaleY;
        } else {
            scale = scaleX;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) (width), (int) (height),
                matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    public static boolean isHostInList(String urlStr, List<String> whiteUrlList, boolean isEqual) {
        if (urlStr == null || whiteUrlList == null || whiteUrlList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String str : whiteUrlList) {
            if (!TextUtils.isEmpty(str)) {
                if (isEqual) {
                    if (TextUtils.equals(host, str)) {
                        return true;
                    }
                } else {
                    if (host.contains(str)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static CoderResult codeBufferResult(ByteBuffer in, int inPosition, int inLimit,
                                               ByteBuffer out, int outPosition, int length) {
        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);
        if (length == 0) {
            return CoderResult.UNDERFLOW;
        } else if (inLimit - inPosition >= length) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }

        int quality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        while (quality > 0 && stream.toByteArray().length > maxSize) {
            stream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return stream.toByteArray();
    }

    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(source.getBytes());
        byte[] result = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static CoderResult malformedForContinuation(ByteBuffer in, int length) {
        for (int i = 1; i < length; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static boolean floatEquals(Float target, Float ref) {
        if (target == null) {
            return ref == null;
        } else {
            return ref != null && Float.compare(target, ref) == 0;
        }
    }

    public static JSONObject mergeJsonKeys(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();

            JSONObject[] objs = new JSONObject[]{json1, json2};
            for (JSONObject jsn : objs) {
                if (jsn == null) {
                    continue;
                }
                Iterator<String> itr = jsn.keys();
                while (itr.hasNext()) {
                    itr.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
