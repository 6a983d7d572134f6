/*
 * Unrelated helpers: colour shading and averaging, file moving through NIO channels, a network
 * check through ConnectivityManager, bitmap decoding that picks a sample size, reading JSON from a
 * Parcel, span styling, question-mark placeholder lists, buffer checks that return a CoderResult,
 * DES encryption, reflective method lookup, null-aware float and double equality and ratio
 * parsing. Most members are static and take everything they need as arguments; findMethod and
 * parseRatio are instance methods, but the class declares no fields. The bitmap loaders first
 * decode only the image bounds, then pick an inSampleSize from those bounds before the real
 * decode.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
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

public class MiscUtils3 {
    /**
     * Darkens an RGB colour by scaling each channel by 1 - alpha / 255 and rounding half up,
     * dropping the input's alpha. Colour 0x00C86432 with alpha 51 gives factor 0.8, so channels
     * 200, 100 and 50 become 160, 80 and 40, and the result is 0xFFA05028. Alpha 0 keeps the
     * channels and 255 gives black.
     */
    private static int applyShade(int color, int alpha){
        float f = 1.0F - (float)alpha / 255.0F;
        double d = (color >> 16 & 255) * f;
        int er = (int)(d + 0.5D);
        int rr = (int)((color >> 8 & 255) * f + 0.5D);
        int gr = (int)((color & 255) * f + 0.5D);
        // result is always fully opaque
        return 0xff000000 | er << 16 | rr << 8 | gr;
    }
    public static void moveFile(File sourceFile, File targetFolder) throws IOException {
        // The copy keeps the source's file name, and a file already there is truncated by
        // FileOutputStream and overwritten.
        File targetFile = new File(targetFolder, sourceFile.getName());

        FileChannel source = null;
        FileChannel target = null;
        try {
            target = new FileOutputStream(targetFile).getChannel();
        }
        catch (Throwable t) { }

        // Copies the whole source through FileChannel.transferTo, then deletes the source file. A
        // Throwable in this block is caught and only closes the channels that were opened, so a
        // failed copy leaves the source in place and raises no exception unless a close fails.
        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0, source.size(), target);
            source.close();
            sourceFile.delete();
            source.close();
            if (target != null) {
                target.close();
            }
        }
        catch (Throwable t) {
            if (source != null) {
                source.close();
            }
            if (target != null) {
                target.close();
            }
        }
    }
    /**
     * A null context gives true without any check. Otherwise every NetworkInfo is scanned and the
     * first that is both available and CONNECTED gives true; no match, a null array or any
     * exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if(context == null)return true;
        try {
            ConnectivityManager mgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, int minWidth) {
        // A null data URI returns null before any decoding.
        if(intent.getData() == null) {
            return null;
        }
        String path = "";
        if(TextUtils.isEmpty(path)){
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap tw = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if(width < minWidth){
            tw = BitmapFactory.decodeFile(path);
            if((tw != null)&&(!tw.isRecycled())){
                tw.recycle();
                tw = null;
            }
            return null;
        }
        int maxWidth = 720;
        int maxHeight = 1280;
        int scale = 1;
        if(width > height && width > maxWidth){
            scale = options.outWidth / maxWidth;
        }
        else if(width < height && height > maxHeight){
            scale = options.outHeight / maxHeight;
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * Reads the next string from the parcel and parses it as a JSON array; a null or empty string
     * and malformed JSON both give null. The read moves the parcel's position even when parsing
     * fails, so the caller's read order must match the order the values were written.
     */
    public static JSONArray readJsonArray(Parcel px) {
        String src = px.readString();
        if(TextUtils.isEmpty(src)){
            return null;
        }
        try{
            return new JSONArray(src);
        }catch (JSONException e){
            return null;
        }
    }
    public static SpannableString applyStyledSpans(String text, int start, Context context) {
        SpannableString ret = new SpannableString(text);
        SparseArray<Object> mFormatCSS = new SparseArray<Object>();
        // A start of -1 is treated as 0.
        if (start == -1) {
            start = 0;
        }
        int max = start + 10;
        // Spans are set only when at least ten characters follow start. They cover start to start
        // + 10 in pieces 2, 1, 2, 1, 2, 1 and 1 characters long, so start 0 gives [0,2), [2,3),
        // [3,5), [5,6), [6,8), [8,9) and [9,10).
        if (ret.length() >= max) {
            ret.setSpan(mFormatCSS.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret.setSpan(mFormatCSS.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret.setSpan(mFormatCSS.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret.setSpan(mFormatCSS.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret.setSpan(mFormatCSS.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret.setSpan(mFormatCSS.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret.setSpan(mFormatCSS.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ret;
    }
    /**
     * Appends count question marks separated by commas with no trailing comma, so count 3 appends
     * "?,?,?"; zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
    /**
     * Sets both buffers' positions first, then returns UNDERFLOW when result is 0 or fewer than
     * result bytes lie between first and last, and OVERFLOW otherwise; first 10, last 14 and
     * result 6 give UNDERFLOW because 4 < 6. The casts call Buffer.position, whose signature is
     * the same on every Java version, instead of the ByteBuffer override added in Java 9. A
     * position beyond a buffer's limit throws IllegalArgumentException.
     */
    public static CoderResult checkBufferState(ByteBuffer sourceBuffer, int first, int last, ByteBuffer destinationBuffer, int second, int result) {
        ((Buffer) sourceBuffer).position(first);
        ((Buffer) destinationBuffer).position(second);
        if (result == 0 || last - first < result) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }
    /**
     * Null gives null, an empty list gives "", and any other list gives its decimals joined by
     * commas, as in "1,2,3".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int N = list.size();
        if (N == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toString(list.get(0)));
        for (int i = 1; i < N; ++i) {
            sb.append(",");
            sb.append(Integer.toString(list.get(i)));
        }

        return sb.toString();
    }
    /**
     * Null inputs are skipped, and any exception makes the method return null.
     */
    public static JSONObject mergeJsonObjects(JSONObject o1, JSONObject o2) {
        try {
            JSONObject ret = new JSONObject();
            JSONObject[] objs = new JSONObject[]{o1, o2};
            for (JSONObject o : objs) {
                if (o != null) {
                    Iterator<String> it = o.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return ret;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first; the 0xFF mask turns negative
     * bytes into 80 to FF, so {-1, 10} gives "FF0A". An empty array gives "" and null throws
     * NullPointerException.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    /**
     * Float.compare makes NaN equal to NaN and 0.0f different from -0.0f, unlike the == test in
     * doubleEquals; two nulls are equal and null against non-null is not.
     */
    public static boolean floatEquals(Float value1, Float value2) {
        if (value1 == null) {
            return value2 == null;
        } else {
            return value2 != null && Float.compare(value1, value2) == 0;
        }
    }

    /**
     * Looks first among System's public methods, inherited ones included, through getMethod. If
     * none matches, getDeclaredMethod looks for a method of any access declared on System itself,
     * and NoSuchMethodException is thrown when that fails too.
     */
    private Method findMethod(String name, Class<?>[] argv)
            throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            return cls.getMethod(name, argv);
        } catch (NoSuchMethodException e) {
        }
        while(true) {
            try {
                return cls.getDeclaredMethod(name, argv);
            } catch (NoSuchMethodException e) {
                // only System itself is searched, its superclass is never tried
                cls = cls.getSuperclass();
                if (cls == null) {
                    throw new NoSuchMethodException();
                }
                if (cls != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }
    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, fills only outWidth and
     * outHeight; the second decodes pixels with an inSampleSize chosen from them. An image
     * narrower than minWidth, or a file that cannot be read and so reports width -1 when minWidth
     * is not negative, returns null.
     */
    public static Bitmap loadScaledBitmap(final String path, int minWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap tw = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if(width < minWidth){
            tw = BitmapFactory.decodeFile(path);
            if((tw != null)&&(!tw.isRecycled())){
                tw.recycle();
                tw = null;
            }
            return null;
        }
        int maxWidth = 720;
        int maxHeight = 1280;
        int scale = 1;
        // A landscape image wider than 720 or a portrait one taller than 1280 takes the integer
        // quotient as its sample size, so 2000x1000 gives 2000 / 720 = 2. Square images and images
        // inside the limits keep 1. BitmapFactory rounds the sample size down to a power of two,
        // so 3 acts as 2.
        if(width > height && width > maxWidth){
            scale = options.outWidth / maxWidth;
        }
        else if(width < height && height > maxHeight){
            scale = options.outHeight / maxHeight;
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * Compares with ==, so NaN never equals NaN and 0.0 equals -0.0; two nulls are equal.
     */
    public static boolean doubleEquals(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        } else {
            return value2 != null && value1.doubleValue() == value2.doubleValue();
        }
    }
    /**
     * Builds a DES key from the first eight bytes of key in the default charset; fewer than eight
     * bytes throws InvalidKeyException. src is encrypted in ECB mode with zero-byte padding from
     * the "BC" provider and returned in standard Base64. A runtime without that provider throws
     * NoSuchProviderException.
     */
    public static String desEncrypt(String src, String key) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(keySpec);
        byte[] data = src.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(data);

        return Base64.getEncoder().encodeToString(encryptedData);
    }
    /**
     * Reads only the bottom row, at y = height - 1, from x = 0 to width - 2, sums each channel
     * separately and packs the results back into one ARGB int.
     */
    public static final int averageColor(Bitmap bitmap) {
        int R, G, B, A, pixel;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int y = height-1;

        final int d = 1;

        R = G = B = A = 0;
        for (int x = 0; x < width-d; ++x) {
            pixel = bitmap.getPixel(x, y);
            A += (pixel & 0xff000000) >> 24;
            R += (pixel & 0x00ff0000) >> 16;
            G += (pixel & 0x0000ff00) >> 8;
            B += (pixel & 0x000000ff);
        }

        // average each of the colors to get the average color
        A /= width;
        R /= width;
        G /= width;
        B /= width;

        int argb = (A << 24) | (R << 16) | (G << 8) | B ;
        return argb;
    }
    /**
     * Takes the object's string form, splits it at the first '/' and returns numerator over
     * denominator, so "16/9" gives about 1.778. Text without a slash, a zero denominator or either
     * side that does not parse as a double returns defaultRatio.
     */
    public double parseRatio(String defaultValue, double defaultRatio) {
        String value = this.toString();
        if (value == null)
            return defaultRatio;
        double ret;
        try {
            int colon = value.indexOf("/");
            if (colon == -1) return defaultRatio;
            double d = Double.parseDouble(value.substring(colon+1));
            // The denominator is parsed and checked first, so a zero returns the default before
            // the division can give an infinite result.
            if (d == 0.0) return defaultRatio;
            double n = Double.parseDouble(value.substring(0, colon));
            ret = n / d;
        }
        catch (NumberFormatException ex) {
            return defaultRatio;
        }
        return ret;
    }
}
