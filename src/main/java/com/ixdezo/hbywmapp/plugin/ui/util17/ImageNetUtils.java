/*
 * Static helpers with no shared state: JPEG compression, scaling and sampled decoding of bitmaps,
 * whitespace scanning of strings, MD5, Base64 and RC4 transforms, reading a JSON array from a
 * Parcel, and a connectivity check. The compress and scale helpers recycle the Bitmap they are
 * given, so callers must use only the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageNetUtils {
    /**
     * desWidth is a byte limit on the JPEG output, not a pixel width. Quality starts at 100 and
     * drops by 10 per pass (100, 90, ... 0) until the output fits or quality reaches 0, so the
     * result can still exceed the limit.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long desWidth) {
        if(bitmap == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while(baos.toByteArray().length > desWidth && options > 0) {
            // Clears the previous attempt so each pass measures only the new encoding.
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The input is recycled even when the first encoding already fits.
        if(!bitmap.isRecycled())
            bitmap.recycle();
        return baos.toByteArray();
    }
    /**
     * Consumes one string from the Parcel whether or not it parses, so reads stay aligned with the
     * write order; empty, null or malformed JSON gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String s = in.readString();
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * The key and plaintext are UTF-8 bytes; any failure, such as a key length the provider
     * rejects, is swallowed and yields null instead of throwing.
     */
    public static byte[] rc4Encrypt(String str, String strContent) throws GeneralSecurityException, IOException {
        try
        {
            byte[] keys = str.getBytes("UTF-8");
            byte[] input = strContent.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKey k = new SecretKeySpec(keys,"RC4");
            cipher.init(Cipher.ENCRYPT_MODE,k );
            byte[] r = cipher.update(input);
            return r;
        }
        catch(Throwable t) {
            t.getMessage();
            return null;
        }
    }
    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap, float targetWidth,
                                   float targetHeight) {
        if(originalBitmap == null)
            return null;

        float originalWidth = originalBitmap.getWidth();
        float originalHeight = originalBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleX = targetWidth / originalWidth;
        float scaleY = targetHeight / originalHeight;
        // Takes the larger factor so the result covers both target dimensions; 200x100 into
        // 100x100 gives scaleX 0.5, scaleY 1, so the output stays 200x100.
        float scaleValue = scaleY > scaleX ? scaleY : scaleX;
        matrix.postScale(scaleValue, scaleValue);

        Bitmap transformedBitmapSrc = Bitmap.createBitmap(originalBitmap, 0, 0,
                (int) originalWidth, (int) originalHeight, matrix,
                true);

        // The source is recycled, so the caller's original reference is unusable after this call.
        if(!originalBitmap.isRecycled())
            originalBitmap.recycle();

        return transformedBitmapSrc;
    }
    public static boolean isBalancedParens(String parenString) {
        if (parenString.length() == 0) return false;
        int open = 0;
        for (int i = 0; i < parenString.length(); ++i) {
            char c = parenString.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c == '(') {
                // intentionally empty
            } else if (c == ')') {
                int close = open - 1;
                if (close == 0 && i != parenString.length() - 1) return false;
            }
            ++open;
        }
        return open == 0;
    }
    /**
     * Returns the exclusive end of the trimmed range; for "  ab " with start 0 and end 5, index 3
     * holds 'b' so 4 is returned. An all-whitespace range returns start.
     */
    public static int findLastNonWhitespace(String input, int start, int end) {
        for (int i = end - 1; i >= start; --i) {
            char c = input.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') return i + 1;
        }
        return start;
    }
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] b = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b, 0, b1.length);
        System.arraycopy(b2, 0, b, b1.length, b2.length);
        return b;
    }
    /**
     * Parses "a={1};b={2}" into a=1 and b=2. A segment without "={" or "}" makes substring throw
     * and is silently dropped; values containing ';' are cut at the split.
     */
    private static Map<String,String> parseKeyValueMap(String value) {
        String[] keyValues = value.split(";");
        Map<String,String> map = new HashMap<String, String>();
        for (String keyValue : keyValues) {
            try {
                String key = keyValue.substring(0, keyValue.indexOf("={"));
                String find = key + "={";
                // The value runs from just after the first "={" to the last "}" in the segment, so
                // nested braces stay in the value.
                map.put(key, keyValue.substring(keyValue.indexOf(find) + find.length(), keyValue.lastIndexOf("}")));
            } catch (Exception e) {}
        }
        return map;
    }
    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int targetWidth) {
        if(originalBitmap == null)
            return null;

        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Height scales by the same factor, keeping the aspect ratio: 1080x1920 to width 720 gives
        // 0.667 and about 720x1280.
        float scale = (float)targetWidth / (float)originalWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap transformedBitmapSrc = Bitmap.createBitmap(originalBitmap, 0, 0,
                originalWidth, originalHeight, matrix,
                true);

        if(!originalBitmap.isRecycled())
            originalBitmap.recycle();
        return transformedBitmapSrc;
    }
    static public final String md5Hex(String key) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII keys may hash differently
        // across devices.
        md5.update(key.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for(byte b : bytes){
            String hexString = Integer.toHexString(b & 0xFF);
            while (hexString.length() < 2) hexString = "0"+hexString;
            md5StrBuff.append(hexString);
        }
        return md5StrBuff.toString();
    }
    public static Bitmap decodeSampledBitmap(String image, final int mThumbMaxSize) {

        String imageFilePath = image;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(imageFilePath, options);
        options.inJustDecodeBounds = false;
        final int imgWidth = options.outWidth;
        final int imgHeight = options.outHeight;
        // Images narrower than mThumbMaxSize produce null.
        if (imgWidth < mThumbMaxSize) {
            Bitmap bitmap = null;
            String realPath = image;
            bitmap = BitmapFactory.decodeFile(realPath);
            if(bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }

        final int mImageWidth = 720;
        final int mImageHeight = 1280;
        // Calculate inSampleSize
        int inSampleSize = 1;
        // Landscape images are sampled by width and portrait by height; 2000x1000 gives 2000/720 =
        // 2. Square images keep a sample size of 1.
        if (imgWidth > imgHeight) {
            if (imgWidth > mImageWidth) inSampleSize = options.outWidth / mImageWidth;
        } else if (imgWidth < imgHeight) {
            if (imgHeight > mImageHeight) inSampleSize = options.outHeight / mImageHeight;
        }
        // Guards the zero a division could give so the decoder always gets at least 1; the decoder
        // itself rounds non-power-of-two values down.
        if (inSampleSize <= 0) inSampleSize = 1;
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(imageFilePath, options);
    }

    /**
     * Mode 1 Base64-encodes the text and mode 2 decodes Base64 back to text, both through the
     * default charset. Any other mode throws before content is checked; null, empty or undecodable
     * input returns "".
     */
    public static String transformBase64(String content,String character,int mode) {
        if(mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if(content == null || content.length() == 0)
            return "";
        try {
            byte[] inByte = null;
            if(mode == 1)
                inByte = content.getBytes();
            else if(mode == 2)
                inByte = decoder.decode(content.getBytes());

            if(inByte == null || inByte.length == 0)
                return "";
            if(mode == 1)
                return encoder.encodeToString(inByte);
            else if(mode == 2)
                return new String(inByte);
        } catch (Throwable t) {
        }
        return "";
    }
    /**
     * Shifts each byte in place, so the caller's array is changed; negative bits shift left. The
     * byte is widened to int and narrowed back, so 0x41 shifted left by 2 becomes 0x04, and right
     * shifts keep the sign, turning -128 into -64.
     */
    private static byte[] shiftBytes(byte[] input, int bits) {
        for (int i = 0; i < input.length; i++) {
            if (bits < 0) input[i] <<= -bits;
            else input[i] >>= bits;
        }
        return input;
    }
    /**
     * Appends num comma-separated question marks, e.g. 3 gives "?,?,?"; zero or negative appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int num) {
        for (int i = 0; i < num; ++i) {
            sb.append("?");
            if (i < num - 1) sb.append(",");
        }
    }
    /**
     * Returns the index of the first non-whitespace character in [start, end), or end if none;
     * paired with findLastNonWhitespace it bounds a trimmed substring.
     */
    public static int skipWhitespace(String input, int start, int end) {
        for (int i = start; i < end; ++i) {
            char c = input.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') return i;
        }
        return end;
    }
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected rather than failing.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();

            if (networkInfo != null)
            {
                for (NetworkInfo ni : networkInfo) {
                    // Returns true as soon as any network is both available and connected; a
                    // failure getting the service or network list yields false.
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
