/*
 * Static helpers that share no state: DES encryption to Base64 text, an MD5 hex digest, a
 * connectivity check, bounds-first sampled bitmap decoding, width scaling and size-limited JPEG
 * compression, host matching against a list, placeholder building, hex and coordinate conversion
 * and null-aware float comparison. No method calls another, so each can be changed on its own. Two
 * bitmap methods, scaleBitmapToWidth and compressBitmapToMaxBytes, recycle the bitmap passed in,
 * so callers must keep only what they return.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CodecUtils4 {
    /**
     * Builds the key from the first 8 bytes of key in the platform default charset (DESKeySpec
     * throws InvalidKeyException if there are fewer). It then encrypts data's default-charset
     * bytes with DES in ECB mode through the "BC" provider and returns standard Base64. Zero-byte
     * padding makes the ciphertext a multiple of 8 bytes, and a missing "BC" provider raises
     * NoSuchProviderException.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] dataBytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(dataBytes);
        return Base64.getEncoder().encodeToString(encrypted);
    }
    /**
     * A null context counts as connected. Otherwise the result is true only when some reported
     * network is both available and in the CONNECTED state. Any exception from the lookup, such as
     * a SecurityException, gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (NetworkInfo networkInfo : networkInfoArray) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    public static Bitmap getScaledBitmapFromIntent(Intent data, int maxSize) {
        // An intent with no data URI returns null at once.
        if (data.getData() == null) return null;
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 仅获取图片尺寸
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        if (imageWidth < maxSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale = 1;
        if (imageWidth > imageHeight && imageWidth > 720) {
            scale = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        options.inSampleSize = (scale > 0) ? scale : 1;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Decodes twice: first for the bounds only, so no pixels are loaded, then for the bitmap with
     * a sample size taken from those bounds.
     */
    public static Bitmap decodeSampledBitmap(String imagePathName, int reqWidth) {
        // 第一步：只读取图穿的大小，并不读取入内存，用于计算sampleSize
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 获取图片实际的宽、高
        BitmapFactory.decodeFile(imagePathName, options);
        // The flag must be cleared before the second decode, or that call would again fill in only
        // the sizes and return no bitmap.
        options.inJustDecodeBounds = false;

        final int width = options.outWidth;
        final int height = options.outHeight;
        // Images narrower than reqWidth give null. An unreadable file reports a width of -1, so it
        // also gives null for any reqWidth of 0 or more.
        if (width < reqWidth){
            Bitmap scaleBitmap = BitmapFactory.decodeFile(imagePathName);
            if (scaleBitmap != null && !scaleBitmap.isRecycled())
                scaleBitmap.recycle();
            return null;
        }

        // Landscape images over 720 wide divide by 720, and portrait images over 1280 high divide
        // by 1280. For example, 3000x2000 gives 3000/720 = 4, and 1000x3000 gives 3000/1280 = 2.
        // Square images take neither branch and keep sample size 1.
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = (inSampleSize>0)?inSampleSize:1;
        return BitmapFactory.decodeFile(imagePathName, options);
    }
    
    /**
     * Appends count question marks separated by commas, with no comma at either end. A count of 3
     * gives "?,?,?", and a zero or negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
    /**
     * True only for a non-null, non-empty string made entirely of '.' characters, so "..." gives
     * true while "" and null give false. The char parameter takes no part in the check.
     */
    private static boolean isAllDots(char c, String s) {
        if (s != null && s.length() != 0) {
            int l = s.length();
            for (int i = 0; i < l; i++) {
                if (s.charAt(i) != '.')
                    return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Only the parsed host is compared, and the comparison is case-sensitive. With exactMatch the
     * host must equal an entry. Otherwise any entry contained in the host matches, so
     * "example.com" matches both "api.example.com" and "myexample.com". Empty entries are skipped.
     * A null URL, a null or empty list, or a URL with no host (such as "example.com" with no
     * scheme) gives false.
     */
    public static boolean isHostInList(String urlString, List<String> hostList, boolean exactMatch) {
        if (urlString == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(urlString);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String entry : hostList) {
            if (TextUtils.isEmpty(entry)) continue;
            if (exactMatch) {
                if (TextUtils.equals(host, entry)) {
                    return true;
                }
            } else {
                if (host.contains(entry)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Reads expectedBytes - 1 bytes, moving the buffer position, and checks each for the 10xxxxxx
     * continuation pattern. At the first byte that fails, it reports a malformed length of j,
     * which counts the lead byte. For example, expectedBytes 3 with a second byte of 0x41 (0x41 &
     * 0xC0 = 0x40) gives length 1. Too few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int expectedBytes) {
        for (int j = 1; j < expectedBytes; j++) {
            byte continuation = in.get();
            if ((continuation & 0b11000000) != 0b10000000) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(expectedBytes);
    }
    
    
    /**
     * Scales both axes by maxWidth / width, so the aspect ratio is kept. A 1000x500 bitmap with
     * maxWidth 250 becomes 250x125, and narrower bitmaps are enlarged. A null input gives null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, final int maxWidth) {
        if (originalBitmap == null) {
            return null;
        }
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        float scale = (float) maxWidth / originalWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return scaledBitmap;
    }
    
    /**
     * Expects three comma-separated fractions such as "30/1,15/1,3000/100". Degrees and minutes
     * are cut to whole numbers, seconds keep their fraction, and the result is degrees +
     * minutes/60 + seconds/3600. That example gives 30 + 0.25 + 30/3600 ≈ 30.2583. A missing part,
     * a non-number or a null value makes the catch return 0.
     */
    public static float parseCoordinate(String value, String ref) {
        float result;
        try {
            String[] split = value.split(",");
            String[] deg = split[0].split("/");
            int degree = (int) (Float.parseFloat(deg[0].trim()) / Float.parseFloat(deg[1].trim()));
            String[] min = split[1].split("/");
            String[] sec = split[2].split("/");
            float second = (Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim()));
            float minute = (int) (Float.parseFloat(min[0].trim()) / Float.parseFloat(min[1].trim()));
            result = (second / 3600 + minute / 60 + degree);
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return result;
    }
    
    /**
     * Each byte becomes two uppercase hex digits, high nibble first. Masking with 0xFF maps
     * negative bytes into 0–255, so (byte)-1 gives "FF" and {0x0A, 0x01} gives "0A01".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F'};
        char[] result = new char[2 * bytes.length];
        for (int pos = 0; pos < bytes.length; pos++) {
            int v = bytes[pos] & 0xFF;
            result[2 * pos] = hexChars[v >>> 4]; // 使用无符号右移
            result[2 * pos + 1] = hexChars[v & 0x0F];//  使用位与运算
        }
        return new String(result);
    }
    /**
     * Null equals only null. Otherwise Float.compare decides, so NaN equals NaN and 0.0f differs
     * from -0.0f, unlike ==.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) return b == null;
        if (b == null) return false;
        return Float.compare(a, b) == 0;
    }
    
    /**
     * Encodes as JPEG at quality 100, then re-encodes at 90, 80 and so on down to 0 until the
     * bytes fit maxLength. If even quality 0 is too large, the quality-0 bytes are returned
     * anyway. The input is recycled before returning.
     */
    public static byte[] compressBitmapToMaxBytes(Bitmap bitmap, final long maxLength) {
        if (bitmap == null) return null;
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // 仅在需要时逐步降低质量
        while (quality > 0 && baos.toByteArray().length > maxLength) {
            baos.reset();
            quality -= 10; // 每次减少10质量单位
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }
    /**
     * Hashes message's default-charset bytes and returns 32 lowercase hex characters. The padding
     * loop turns byte 0x0A into "0a" rather than "a", keeping every byte two characters wide.
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(message.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            String d = Integer.toHexString(b & 0xff);
            while (d.length() < 2) {
                d = "0" + d;
            }
            hex.append(d);
        }
        return hex.toString();
    }
}
