/*
 * Gathers independent static helpers for hashing and byte transforms, bitmap decoding and scaling,
 * reflection, file moving, URL host checks, text spans, coordinate parsing, color blending and
 * Base64 work. No fields exist, so the methods share no state and can be called in any order. Each
 * method takes everything it needs as arguments and returns a fresh result. Several methods report
 * bad input by returning null, an empty string or 0 rather than throwing, so callers must check
 * those values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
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
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils7
{

    /**
     * Hashes the platform-default encoding of the text and returns 32 lowercase hex characters,
     * two per digest byte.
     */
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(text.getBytes());
        byte[] arrayOfByte = messageDigest.digest();
        StringBuilder stringBuilder = new StringBuilder();
        int length = arrayOfByte.length;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255; a byte of 0x0A gives "a", which
            // the loop below pads to "0a" so every byte keeps a fixed width.
            String str = Integer.toHexString(arrayOfByte[i] & 0xFF);
            while (str.length() < 2) {
                str = "0".concat(str);
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * Two nulls count as equal, a null never equals a non-null, and otherwise the first object's
     * equals decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Any null argument makes this a silent no-op; a non-JSONObject value replaces whatever was
     * already stored under spec.
     */
    private void putJsonValue(String spec, Object jsonValue, JSONObject json) throws JSONException{
        if (spec == null || jsonValue == null || json == null) return;

        if(jsonValue instanceof  JSONObject) {
            JSONObject jsonObject = (JSONObject) jsonValue;
            // nested keys are only walked, nothing is copied
            Iterator<String> i = jsonObject.keys();
            while (i.hasNext()) {
                i.next();
            }
        } else {
            json.put(spec, jsonValue);
        }
    }

    /**
     * Only the host part of the URL is compared, so paths and query strings never match; a URL
     * without a host, such as a bare word, returns false.
     */
    public static boolean matchesHost(String url, List<String> hostStrings, boolean mustMatchEntirely) {
        if (url == null || hostStrings == null || hostStrings.isEmpty()) return false;

        Uri dataUri = Uri.parse(url);
        String host = dataUri.getHost();
        if (host == null) return false;

        for(String hostString : hostStrings) {
            // Empty entries are skipped, so an empty string can never match every host through
            // contains.
            if(TextUtils.isEmpty(hostString)) continue;

            if(mustMatchEntirely) {
                if(TextUtils.equals(host, hostString)) return true;
            } else {
                // Substring match: host "api.example.com" matches entry "example" here, but in
                // whole-match mode only the exact "api.example.com" matches.
                if(host.contains(hostString)) return true;
            }
        }

        return false;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minFileSize) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first decode reads only the dimensions into bmOptions without allocating pixels; the
        // flag is cleared afterwards so the final decode produces a real bitmap.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bmOptions);
        bmOptions.inJustDecodeBounds = false;
        int blackWidth = bmOptions.outWidth;
        int blackHeight = bmOptions.outHeight;
        if (blackWidth < minFileSize) {
            Bitmap tmpBM = BitmapFactory.decodeFile(filePath);
            if (tmpBM != null && !tmpBM.isRecycled()) {
                tmpBM.recycle();
            }
            return null;
        }
        int scale = 1;
        // The sample size is the integer ratio of the long side to 720 or 1280; a 2000x1000 image
        // gives 2000/720 = 2, so it is decoded at 1000x500.
        if (blackWidth > blackHeight && blackWidth > 720) {
            scale = bmOptions.outWidth / 720;
        } else if (blackWidth < blackHeight && blackHeight > 1280) {
            scale = bmOptions.outHeight / 1280;
        }

        // An image between 721 and 1439 wide yields a ratio of 1; the guard also turns a ratio of
        // 0 into 1, since inSampleSize must be at least 1.
        scale = scale > 0 ? scale : 1;
        bmOptions.inSampleSize = scale;
        Bitmap bm = BitmapFactory.decodeFile(filePath, bmOptions);
        return bm;
    }

    public static Object invokeDeclaredMethod(Object object, String name,
                                              Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        // Parameter types come from the runtime classes of the arguments, so the target must be
        // declared with exactly those types; a null element in args throws NullPointerException
        // here.
        Class<?>[] clazz = new Class[args.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = args[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, and a
            // missing method propagates NoSuchMethodException.
            Method method = object.getClass().getDeclaredMethod(name, clazz);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked with the original as
            // its cause; an access failure instead falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static void moveFile(File sourceFile, File targetFolder) throws IOException {
        // The moved file keeps its name inside targetFolder, and an existing file there is
        // overwritten by FileOutputStream.
        File target = new File(targetFolder, sourceFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {

        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned, so an exception during the
            // copy leaves the original in place.
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    private Method findMethod(String name, Class[] parameterTypes) 
        throws NoSuchMethodException
    {
        Class clazz = System.class;
        try {
            // Public methods, including inherited ones, are tried first; the declared lookup below
            // also reaches non-public methods of System itself.
            return clazz.getMethod(name, parameterTypes);
        
        } catch (NoSuchMethodException e) {}
    
        try
        {
            return clazz.getDeclaredMethod(name, parameterTypes);
        }
        catch (NoSuchMethodException e)
        {
            if (clazz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            }
            clazz = clazz.getSuperclass();

        }

        throw new NoSuchMethodException();
    }

    public static SpannableString buildSpannedText(String s, int end, Context context ) {
        final SparseArray<ForegroundColorSpan> colorSpanArray = new SparseArray<>();
        SpannableString textSpanned = new SpannableString(s);

        // An end of -1 means the window starts at index 0; spans are applied only when at least
        // ten characters remain from that start.
        final int start = end == -1 ? 0 : end;
        final int count = 10;
        if (textSpanned.length() >= start + count) {
            // The ten-character window is cut into consecutive pieces of lengths 2, 1, 2, 1, 2, 1
            // and 1, each taking the span stored under the start index.
            textSpanned.setSpan(colorSpanArray.get(start), start, start + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(colorSpanArray.get(start), start + 2, start + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(colorSpanArray.get(start), start + 3, start + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(colorSpanArray.get(start), start + 5, start + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(colorSpanArray.get(start), start + 6, start + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(colorSpanArray.get(start), start + 8, start + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(colorSpanArray.get(start), start + 9, start + count,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return textSpanned;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // One factor scales both axes, so the aspect ratio is kept: a 1080x720 bitmap scaled to
        // width 540 uses 0.5 and becomes 540x360.
        float widthScale = width * 1.0f / w;
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, widthScale);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // The input bitmap is recycled, so callers must use only the returned bitmap afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    private static void lockAndIgnore(int[] values, Object[] args, int flag)
    {
        if (values.length == 8)
        {
            synchronized (Double.class) {
            }
        } else if (values.length == 4)
        {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Both arrays must be non-null and of equal length; each output byte is data XOR key at the
     * same index, such as 0x0F ^ 0xFF = 0xF0.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        if (data == null || key == null) {
            throw new NullPointerException("");
        }
        if (data.length != key.length) {
            throw new IllegalArgumentException("");
        }
        byte[] arrayOfByte = new byte[data.length];
        for (int i = 0; i < data.length; ) {
            arrayOfByte[i] = (byte) (data[i] ^ key[i]);
            i++;
        }
        return arrayOfByte;
    }

    /**
     * Returns the first index whose element has exactly the given class; subclass instances and
     * null elements are skipped, and -1 means no match or an empty array.
     */
    public static int indexOfClass(Object[] items, Class type) {
        if (items == null || items.length == 0)
            return -1;
        int i = items.length;
        for (int j = 0; j < i; j++) {
            if (items[j] != null && items[j].getClass().equals(type))
                return j;
        }
        return -1;
    }

    /**
     * Key and data are both UTF-8 encoded; any failure inside, including an unknown algorithm or
     * an invalid key, is caught and null is returned.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {

        byte[] messageBytes;

        try {
            messageBytes = data.getBytes("UTF-8");
            Cipher cipher = null;
            cipher = Cipher.getInstance("RC4");

            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            messageBytes = cipher.update(messageBytes);

            return messageBytes;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds:
     * "30/1,15/1,3600/100" gives d=30, m=15, s=36.0, so v = 36/3600 + 15/60 + 30 = 30.26.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] parts = dms.split(",");
            String[] pair;
            pair = parts[0].split("/");
            // Degrees and minutes are truncated to whole numbers after the division, while seconds
            // keep their fraction.
            int d = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));

            pair = parts[1].split("/");
            int m = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));

            pair = parts[2].split("/");
            float s = Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim());
            float v = s / 3600.0f + m / 60.0f + d;

            return (ref.equals('H') || ref.equals('j')) ? -v : v;
        } catch (RuntimeException e) {
            // Missing parts, non-numeric text or a null argument all end here and yield 0.
            return .0f;
        }
    }

    /**
     * Each RGB channel is scaled by 1 - alpha/255 and rounded, and the result is always fully
     * opaque; color 0xFF8040 with alpha 128 uses ratio of about 0.498 and yields 0xFF7F4020.
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        final float ratio = 1.0f - alpha / 255.0f;
        final double r = ((color >> 16) & 0xFF) * ratio;
        final double g = ((color >> 8) & 0xFF) * ratio;
        final double b = (color & 0xFF) * ratio;
        return 0xFF000000 | ((int) (r + 0.5) << 16) | ((int) (g + 0.5) << 8) | (int) (b + 0.5);
    }

    /**
     * <p>---base64转码---</p>
     */
    public static String base64Transform(String source,
                                               String key, int mode) {
        // Only mode 1 and mode 2 are accepted; any other mode throws before the source is
        // inspected.
        if (mode == 1 || mode == 2) {
        } else {
            throw new IllegalArgumentException(
                    "wrong mode.");
        }
        final byte[] mainContent = null;
        String result = "";
        // A null or empty source returns an empty string in both modes.
        if (source == null || source.length() == 0) {
            return "";
        }

        byte[] sourceBytes;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        try {
            sourceBytes = null;
            if (mode == 1) {
                sourceBytes = source.getBytes();
            } else if (mode == 2) {
                // Mode 2 expects Base64 text; invalid input throws IllegalArgumentException, which
                // the catch below absorbs, leaving the empty result.
                sourceBytes = decoder.decode(source.getBytes());
            }
            if (sourceBytes == null || sourceBytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                result = encoder.encodeToString(mainContent);
            } else if (mode == 2) {
                result = new String(mainContent);
            }
        } catch (Throwable e) {

        }
        return result;
    }

}
