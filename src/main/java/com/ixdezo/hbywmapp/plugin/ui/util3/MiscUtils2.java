/*
 * Independent static helpers with no fields and no calls between members. They cover reading a
 * JSON array from a Parcel, bitmap scaling and sampling, bottom-row colour averaging, in-place
 * byte shifting, span building over a fixed 10-character window, a charset buffer overflow
 * decision, RC4 and DES encryption, reflective method calls, parsing of "key={body}" blocks
 * separated by ';', and moving a file through channels. scaleBitmap recycles its input bitmap.
 * putJsonValue is the only instance method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils2 {
    /**
     * Reads exactly one string from the parcel, so it must be called at the same point in the read
     * order as the matching write. A null or empty string and malformed JSON both give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Uses the larger of the width and height ratios so the result covers both targets with the
     * aspect ratio kept. The input bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(
                bitmap, 0, 0, (int)width, (int)height, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }
    /**
     * Changes the array in place and returns that same array. A negative m shifts left by -m and a
     * non-negative m does an arithmetic right shift. For example, with m = 1, byte 0x81 (-127)
     * becomes 0xC0 (-64) because the sign bit is copied. With m = -1, 0x41 becomes 0x82.
     */
    private static byte[] shiftBytes(byte[] raw, int m) {
        for (int j = 0; j < raw.length; ++j) {
            if (m < 0)        // Left Shift
                raw[j] <<= -m;
            else              // Right Shift
                raw[j] >>= m;
        }
        return raw;
    }
    //压缩图片
    public static Bitmap decodeSampledBitmap(Intent data, int screenWidth){
        // A result Intent with no data URI returns null before any decoding.
        if(data.getData() == null){
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            //不去真的解析图片，只是获取图片的宽高
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile("", options);
            options.inJustDecodeBounds = false;

            final int outWidth = options.outWidth;
            final int outHeight = options.outHeight;

            if (outWidth < screenWidth) {
                Bitmap tmpbm = BitmapFactory.decodeFile("");
                if (tmpbm != null && !tmpbm.isRecycled()) {
                    tmpbm.recycle();
                }
                return null;
            } else {
                // Sample size comes from the long side. For example, a 3000x2000 landscape image
                // gives 3000 / 720 = 4 by integer division, and a 1080x2560 portrait image gives
                // 2560 / 1280 = 2. Square images and images within limits keep 1.
                int inSampleSize = 1;
                if ((outWidth > outHeight) && (outWidth > 720)) {
                    inSampleSize = options.outWidth / 720;
                } else if ((outWidth < outHeight) && (outHeight > 1280)) {
                    inSampleSize = options.outHeight / 1280;
                }
                if (inSampleSize <= 0) {
                    inSampleSize = 1;
                }
                options.inSampleSize = inSampleSize;
                Bitmap bitmap = BitmapFactory.decodeFile("", options);
                return bitmap;
            }
        }
    }
    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        // A null key, value or target is silently ignored.
        if (key == null || value == null || target == null) return;
        if (!(value instanceof JSONObject)) {
            // Any value that is not a JSONObject is stored directly and replaces an existing entry
            // under the same key.
            target.put(key, value);
            return;
        }
        JSONObject child = (JSONObject)value;

        // Nested objects are only walked, nothing of them is copied.
        for (Iterator<String> iterator = child.keys(); iterator.hasNext(); ) {
            iterator.next();
        }
    }
    public static SpannableString buildSpannableText(String text, int commentSuffixIndex,Context model) {
        SparseArray<ForegroundColorSpan> mSchemeSpans = new SparseArray<>();
        SpannableString schemeSpannableString = new SpannableString(text);
        // An index of -1 is treated as the start of the text.
        if (commentSuffixIndex == -1) {
            commentSuffixIndex = 0;
        }
        // Spans are set only when at least 10 characters exist from the index onward. The seven
        // spans tile [index, index + 10) at offsets 2, 3, 5, 6, 8 and 9.
        if (schemeSpannableString.length() >= commentSuffixIndex + 10){
            schemeSpannableString.setSpan(mSchemeSpans.get(commentSuffixIndex), commentSuffixIndex, commentSuffixIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            schemeSpannableString.setSpan(mSchemeSpans.get(commentSuffixIndex), commentSuffixIndex + 2, commentSuffixIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            schemeSpannableString.setSpan(mSchemeSpans.get(commentSuffixIndex), commentSuffixIndex + 3, commentSuffixIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            schemeSpannableString.setSpan(mSchemeSpans.get(commentSuffixIndex), commentSuffixIndex + 5, commentSuffixIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            schemeSpannableString.setSpan(mSchemeSpans.get(commentSuffixIndex), commentSuffixIndex + 6, commentSuffixIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            schemeSpannableString.setSpan(mSchemeSpans.get(commentSuffixIndex), commentSuffixIndex + 8, commentSuffixIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            schemeSpannableString.setSpan(mSchemeSpans.get(commentSuffixIndex), commentSuffixIndex + 9, commentSuffixIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return schemeSpannableString;
    }
    private static void synchronizeByLength(int[] data, Object[] buffers, int accessmode) {
        // Only arrays of length 8 or 4 cause the Double.class monitor to be taken and released.
        if (data.length == 8) {
            synchronized (Double.class) {
            }
        } else if (data.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    /**
     * Moves both buffers back to the given positions. For example, srcLimit 10, srcPosition 7 and
     * required 2 leave 3 bytes, which is at least 2, so the result is OVERFLOW. A required value
     * of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int required) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        return (required != 0) && (srcLimit - srcPosition) >= required ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }
    public static byte[] rc4Encrypt(String keySource, String strSource) throws GeneralSecurityException, IOException {
        try {
            // Both key and text are encoded as UTF-8, so the result does not depend on the
            // platform charset.
            byte[] bSource = strSource.getBytes("UTF-8");

            // A new Cipher is created on every call, so the RC4 keystream restarts each time.
            // Because RC4 is a stream cipher, update alone returns output for all input bytes. Any
            // Throwable ends in a null return.
            Cipher cipher = Cipher.getInstance("RC4");
            Key key = new SecretKeySpec(keySource.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // 同一个Cipher可用于处理多个过程
            return cipher.update(bSource);

        } catch(Throwable e) {
            e.getMessage();
        }
        return null;
    }
    public static  String desEncrypt(String datasource, String password)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key comes from the first 8 bytes of the password's default-charset bytes, and a
        // shorter password throws InvalidKeyException. The cipher needs the "BC" provider and
        // returns standard Base64 text.
        SecretKey deskey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(password.getBytes()));
        byte[] bt = datasource.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bt));
    }
    /**
     * Null-safe equality in which two nulls count as equal.
     */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
    /**
     * Parameter types are taken from the runtime classes of the arguments, so the declared
     * signature must match them exactly. An int parameter is looked up as Integer.class and fails
     * with NoSuchMethodException, and a null argument throws NullPointerException. Only methods
     * declared directly on obj's class are found, not inherited ones.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (obj == null) return null;

        Class<?>[] parameterTypes = new Class<?>[parameters.length];
        int count = parameters.length;
        for (int i = 0; i < count; ++i) {
            parameterTypes[i] = parameters[i].getClass();    /// 此处可能随着类继承层次的不一而参数相应调整
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, parameters);
            }
        } catch (IllegalAccessException illegalArgumentException) {

        } catch (InvocationTargetException invocationTargetException) {
            throw new RuntimeException(invocationTargetException.getTargetException());
        }
        return null;
    }
    /**
     * Sums the channel values of pixels along the bottom row, divides each sum by the bitmap width
     * and packs the four averages back into an ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottomIndex = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;

        int count = width - 1;
        for (int i = 0; i < count; ++i) {
            int color = bitmap.getPixel(i, bottomIndex);

            alphaSum += (color & 0xFF000000) >> 24;
            redSum += (color & 0x00FF0000) >> 16;
            greenSum += (color & 0x0000FF00) >> 8;
            blueSum += color & 0x000000FF;
        }

        return ((alphaSum / width) << 24) |
                ((redSum / width) << 16) |
                ((greenSum / width) << 8) |
                (blueSum / width);
    }
    /**
     * Splits on ';' first, so a body can contain braces but not ';'. For example, "a={1};b={x}}"
     * maps a to "1" and b to "x}" because the body ends at the last '}'.
     */
    private static Map<String, String> parseKeyedBlocks(String data) {
        String[] outBlock = data.split(";");
        Map<String, String> dataMap = new HashMap<>();

        for (String iBuf : outBlock) {
            try {
                String key = iBuf.substring(0, iBuf.indexOf("={"));
                String key2 = key + "={";
                String bodyBuf = iBuf.substring(iBuf.indexOf(key2) + key2.length(), iBuf.lastIndexOf("}"));
                dataMap.put(key, bodyBuf);
            } catch (Exception e) {
                continue;
            }
        }
        return dataMap;
    }
    /**
     * Matches on exact runtime class only, skips null elements and returns -1 when nothing
     * matches.
     */
    public static int indexOfClass(Object[] array, Class<?>type) {
        if (null == array || array.length==0){
            return -1;
        }
        int size=array.length;
        for(int i=0;i<size;i++){
            if (array[i] != null && array[i].getClass().equals(type)) {
                return i;
            }
        }
        return -1;
    }
    //移动文件
    public static void moveFile(File oldFile, File newDir) throws IOException{
        File newFile = new File(newDir, oldFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {}
        try {
            inputChannel = new FileInputStream(oldFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            oldFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity. For example,
     * alpha 51 gives a factor of 0.8, so a red value of 255 becomes 204.
     */
    private static int applyAlpha(int color, int alpha) {
        float colorFactor = 1.0f - (alpha / 255.0f);
        double r = ((color >> 16) & 0xFF) * colorFactor;
        double g = ((color >> 8) & 0xFF) * colorFactor;
        double b = (color & 0xFF) * colorFactor;
        return (int) (b + 0.5) | ((int) (r + 0.5) << 16) | 0xff000000 | ((int) (g + 0.5) << 8);
    }
}
