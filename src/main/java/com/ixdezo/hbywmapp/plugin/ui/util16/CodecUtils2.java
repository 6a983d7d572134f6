/*
 * Static helpers with no fields, so calls share no state and each works only on its arguments.
 * They cover null-tolerant equality, reading a JSON array from a Parcel, laying spans over a fixed
 * ten-character window, and scaling bitmaps. They also darken an RGB colour, skip whitespace in a
 * string, DES-encrypt text to Base64, report a malformed multi-byte sequence from a ByteBuffer,
 * and join integers with commas. Both bitmap scalers recycle the bitmap they are given, so callers
 * must use only the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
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

public class CodecUtils2 {

    private void putJsonEntry(String tagKey, Object tagValue, JSONObject json) throws JSONException {
        // Any null argument makes this a no-op; a value that is not a JSONObject is stored under
        // tagKey and replaces any earlier value for that key.
        if (tagKey == null || tagValue == null || json == null) return;

        if (!(tagValue instanceof JSONObject)) {
            json.put(tagKey, tagValue);
        } else {
            JSONObject object = (JSONObject) tagValue;
            for (Iterator iterator = object.keys(); iterator.hasNext(); ) {
                iterator.next();
            }
        }
    }

    public static boolean equalsSafe(Object one, Object two) {
        // Two nulls compare equal and null never equals a non-null value; otherwise the result
        // comes from the first argument's equals, so the order of arguments matters for asymmetric
        // equals implementations.
        if (one == null)  return two == null;

        return one.equals(two);
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Consumes one string at the parcel's current read position, so this must be called at the
        // same point in the sequence where the string was written.
        String content = in.readString();
        // Both a null and an empty string give null, and malformed JSON also gives null rather
        // than an exception, so callers cannot tell these cases apart.
        if (TextUtils.isEmpty(content)) return null;

        try {
            return new JSONArray(content);
        } catch (JSONException e) {
            return null;
        }
    }

    public static SpannableString applySpans(String comment, int flag, Context context) {
        SparseArray resMapping = new SparseArray();
        SpannableString originStr = new SpannableString(comment);
        // -1 is treated as the window starting at 0.
        if (flag == -1) flag = 0;
        // Spans are set only when at least ten characters exist from flag onward; 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For example, with a length of 12 and flag 2, the seven
        // adjacent ranges are 2-4, 4-5, 5-7, 7-8, 8-10, 10-11 and 11-12.
        if (originStr.length() >= flag + 10) {
            originStr.setSpan(resMapping.get(flag), flag, flag + 2, 33);
            originStr.setSpan(resMapping.get(flag), flag + 2, flag + 3, 33);
            originStr.setSpan(resMapping.get(flag), flag + 3, flag + 5, 33);
            originStr.setSpan(resMapping.get(flag), flag + 5, flag + 6, 33);
            originStr.setSpan(resMapping.get(flag), flag + 6, flag + 8, 33);
            originStr.setSpan(resMapping.get(flag), flag + 8, flag + 9, 33);
            originStr.setSpan(resMapping.get(flag), flag + 9, flag + 10, 33);
        }
        return originStr;
    }

    public static Bitmap scaleToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        // Taking the larger ratio makes the result cover the whole target box, so one side may
        // exceed it. For example, 400x200 into 100x100 gives scaleX 0.25 and scaleY 0.5, so sc is
        // 0.5 and the result is 200x100.
        float sc = (scaleY > scaleX) ? scaleY : scaleX;

        matrix.postScale(sc, sc);

        // 根据缩放比例得出新的图像。
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled once the scaled copy exists, so the caller's reference to it must
        // not be drawn or read again.
        if (!bitmap.isRecycled()) bitmap.recycle();
        return newBitmap;
    }

    private static int applyAlphaToColor(int color, int alpha){
        // Each RGB channel is multiplied by 1 - alpha/255 and rounded half up, and -16777216
        // (0xFF000000) forces full opacity, dropping the input's own alpha. For example, 0x808080
        // with alpha 51 gives 0.8 and 128*0.8 = 102.4, which rounds to 102, giving 0xFF666666.
        float value = 1.0f - (float) alpha / 255.0f;
        double red = ((color >> 16) & 255) * value;
        double green = ((color >> 8) & 255) * value;
        double blue = (color & 255) * value;
        return ((int) (blue + 0.5d)) | (((((int) (red + 0.5d)) << 16) | -16777216) | (((int) (green + 0.5d)) << 8));
    }

    public static int skipWhitespace(String string, int current, int length) {
        // Returns the first index at or after current that is not one of the five ASCII whitespace
        // characters, or length if there is none. For example, "  ab" from 0 to 4 returns 2.
        // length must not exceed string.length().
        while (current < length) {
            char c = string.charAt(current);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            current++;
        }
        return current;
    }

    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // key.getBytes() uses the platform default charset; DESKeySpec takes the first 8 bytes and
        // throws InvalidKeyException if fewer are available.
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] input = content.getBytes();
        // This transformation is requested from the "BC" provider by name, so
        // NoSuchProviderException is thrown where that provider is not installed.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // The ciphertext is a whole number of 8-byte DES blocks. For example, 5 input bytes give 8
        // bytes, which encode to 12 standard Base64 characters.
        byte[] cipherByte = cipher.doFinal(input);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(cipherByte);
    }

    public static CoderResult malformedSequence(ByteBuffer in, int length) {
        // The count starts at 1 because it includes one byte before the buffer's current position.
        // Each get() advances the buffer, so a failing byte is also consumed. For example, with
        // length 3 and next bytes 0x80 then 0x41, i=2 fails and malformedForLength(2) is returned.
        for (int i = 1; i < length; i++) {
            // 192 masks the top two bits, and 128 is the 10xxxxxx pattern every continuation byte
            // must match.
            if ((((byte) in.get()) & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static String joinIntegers(List<Integer> ids) {
        // A null list gives null and an empty list gives "", while a null element throws on
        // intValue(). For example, [3, 14, 7] becomes "3,14,7" with no spaces.
        if (ids == null) return null;

        int size = ids.size();
        if (size == 0)  return "";

        StringBuilder multiIds = new StringBuilder();
        for (int i = 0; i < size; i++) {
            multiIds.append(Integer.toString(ids.get(i).intValue()));
            if (i < size-1)
                multiIds.append(",");
        }
        return multiIds.toString();
    }

    private static void syncUnused(int array[], Object[] object, int sync) {
        if (array.length == 8) {
            synchronized (Double.class) { }
        } else if (array.length == 4) {
            synchronized (Double.class) { }
        }
    }

    public static Bitmap scaleToWidth(Bitmap oldBitmap, int width) {
        if (oldBitmap == null) return null;

        int oldBitWidth = oldBitmap.getWidth();
        int oldBitHeight = oldBitmap.getHeight();

        // A single factor for both axes keeps the aspect ratio. For example, 400x300 scaled to
        // width 200 gives sc 0.5 and a 200x150 result.
        float sc = ((float) width) / oldBitWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(sc, sc);

        // 根据缩放比例得出新的图像。
        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitWidth, oldBitHeight, matrix, true);
        if (!oldBitmap.isRecycled()) oldBitmap.recycle();
        return newBitmap;
    }

    public static Bitmap loadSampledBitmap(Intent targetIntent, int fromWidth) {
        if (targetIntent.getData() == null) return null; //intent中的数据为空。

        String file = "";
        if (TextUtils.isEmpty(file)) return null; //  拿到图片的路径失败。

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight; inJustDecodeBounds is reset so the
        // final decode produces pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < fromWidth) {
            Bitmap temp = BitmapFactory.decodeFile(file);
            if (temp != null && !temp.isRecycled())
                temp.recycle();

            return null; // 图片尺寸太小
        }

        int size = 1;
        // Landscape images wider than 720 are divided by 720 and portrait images taller than 1280
        // by 1280, while square images keep size 1. For example, 3000x2000 gives 3000/720 = 4.
        if (width > height && width > 720)
            size = opts.outWidth / 720;
        else if (width < height && height > 1280)
            size = opts.outHeight / 1280;

        if (size <= 0) size = 1;
        opts.inSampleSize = size;

        Bitmap out = BitmapFactory.decodeFile(file, opts);
        return out;
    }

    public static byte[] base64Decode(String inString) {
        int iLen = inString.length();
        int ip = 0;
        int i1;
        int i2;
        int i3;
        int o0;
        int o1;
        int o2;
        int o3;
        int sIx = 0;
        int eIx = iLen - 1;
        int bits = 0;
        int[] ibuf = new int[0];
        // An empty input returns an empty array before any character is read.
        if (iLen == 0) {
            return new byte[0];
        }
        while (sIx < eIx && ibuf[inString.charAt(sIx) & 255] < 0) {
            sIx++;
        }
        while (eIx > 0 && ibuf[inString.charAt(eIx) & 255] < 0) {
            eIx--;
        }
        // One or two trailing '=' characters mean one or two fewer output bytes.
        int pad = inString.charAt(eIx) == '=' ? inString.charAt(eIx - 1) == '=' ? 2 : 1 : 0;
        int cCnt = (eIx - sIx) + 1;
        // If character 76 is a carriage return, the text is treated as having CRLF after every 76
        // characters, that is a 78-character stride, and two separator characters are counted per
        // full line.
        int sepCnt = iLen > 76 ? (inString.charAt(76) == 13 ? cCnt / 78 : 0) << 1 : 0;
        // Every 4 characters hold 3 bytes. For example, 8 characters with one '=' give 8*6/8 = 6
        // bytes, and len2 becomes 5.
        int len = ((cCnt - sepCnt) * 6) >> 3;
        int len2 = len - pad;
        byte[] out = new byte[len2];
        int d = 0;
        int eLen = (len2 / 3) * 3;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            i1 = sIx + 1;
            i2 = i1 + 1;
            i3 = i2 + 1;
            int block = (ibuf[inString.charAt(i3)] << 18) | (ibuf[inString.charAt(sIx)] << 12)
                    | (ibuf[inString.charAt(i1)] << 6) | ibuf[inString.charAt(i2)];
            o0 = d + 1;
            out[d] = (byte) (block >> 16);
            o1 = o0 + 1;
            out[o0] = (byte) (block >> 8);
            o2 = o1 + 1;
            out[o1] = (byte) block;
            d = o2;
            sIx = i3;
            if (sepCnt > 0) {
                cc++;
                if (cc == 19) {
                    sIx += 2;
                    cc = 0;
                }
            }
        }
        if (d < len2) {
            o3 = 0;
            ip = sIx;
            while (ip <= eIx - pad) {
                bits |= ibuf[inString.charAt(ip)] << (18 - (o3 * 6));
                o3++;
                ip++;
            }
            o0 = 16;
            o2 = d;
            while (o2 < len2) {
                o1 = o2 + 1;
                out[o2] = (byte) (bits >> o0);
                o0 -= 8;
                o2 = o1;
            }
            d = o2;
        }
        return out;
    }

    public static JSONObject mergeJson(JSONObject one, JSONObject two) {
        try {
            JSONObject output = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{one, two};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                        iterator.next();
                    }
                }
            }
            return output;
        } catch (Exception e) {

            return null;
        }
    }

}
