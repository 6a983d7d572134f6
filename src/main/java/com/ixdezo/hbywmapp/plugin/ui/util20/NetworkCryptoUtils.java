/*
 * Static Android helpers for URL host checks, connectivity, bitmap scaling and JPEG compression,
 * DES encryption to Base64, UTF-8 malformed-length reporting, reading JSON from a Parcel, and
 * byte, hex and keyed-string conversions. The methods share no state and none calls another; each
 * works only on its arguments, plus the connectivity service. Every bitmap helper here recycles
 * the bitmap it receives, so only the returned bitmap or bytes may be used afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkCryptoUtils {

    public static boolean matchesHostList(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) return false;

        // A URL with no host part, such as a relative path, gives null here and never matches.
        String host = Uri.parse(url).getHost();
        if (host == null) return false;

        for (String item : hostList) {
            if (TextUtils.isEmpty(item)) continue;
            // Exact mode compares the whole host, case-sensitively. Otherwise any host that
            // contains the item as a substring matches, so a short item can match many hosts.
            boolean match = exactMatch ? TextUtils.equals(host, item) : host.contains(item);
            if (match) return true;
        }
        return false;
    }


    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // Like hasConnectedNetwork, a null context counts as connected, while a failing
            // service lookup counts as not connected.
            return true;
        }
        try {
            boolean result = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Shifts each byte in place and returns the same array: a negative count shifts left, and a
     * positive count shifts right with the sign kept, so 0x81 shifted right by 1 gives 0xC0 and
     * 0x41 shifted left by 1 gives 0x82.
     */
    private static byte[] shiftBytes(byte[] data, int bits) {
        for (int i = 0; i < data.length; i++) {
            if (bits < 0) {
                data[i] = (byte) ((data[i]) << -bits);
            } else {
                data[i] = (byte) ((data[i]) >> bits);
            }
        }
        return data;
    }


    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The height scales by the same ratio, so the aspect ratio is kept.
        float ratio = (float) targetWidth / (float) width;

        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        // 生成缩放后的新Bitmap
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        // 回收原图防内存泄漏
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    public static String desEncryptBase64(String content, String password) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first eight bytes of the password in the platform charset and
        // throws InvalidKeyException when there are fewer than eight.
        SecretKey secretKeys = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(password.getBytes()));
        byte[] utf8 = content.getBytes();
        // This needs the "BC" provider installed, otherwise NoSuchProviderException is thrown; ECB
        // encrypts each 8-byte block on its own, and zero-byte padding fills the last block with
        // zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeys);
        byte[] enbyte = cipher.doFinal(utf8);
        // The ciphertext is encoded as standard Base64 with padding and without line breaks.
        String encryptResultStr = Base64.getEncoder().encodeToString(enbyte);
        return encryptResultStr;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;

        float sourceWidth = bitmap.getWidth();
        float sourceHeight = bitmap.getHeight();

        // 取宽高缩放比中的较大值，保证无拉伸
        float widthRatio = targetWidth / sourceWidth;
        float heightRatio = targetHeight / sourceHeight;
        // As in scaleBitmapWithin, the larger ratio covers the target area and one axis may
        // overflow it.
        float finalScale = heightRatio > widthRatio ? heightRatio : widthRatio;

        Matrix matrix = new Matrix();
        matrix.postScale(finalScale, finalScale);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) sourceWidth, (int) sourceHeight, matrix, true);

        // 回收原Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Starting after a lead byte that announced utfs bytes, reads up to utfs-1 bytes and stops at
     * the first one not of the form 10xxxxxx. With utfs 3 and a second byte 0x41, the length is 1.
     * The offending byte is consumed, and a short buffer throws BufferUnderflowException.
     */
    public static CoderResult malformedUtf8Length(ByteBuffer in, int utfs) {
        for (int i = 1; i < utfs; i++) {
            byte next = in.get();
            if ((next & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(utfs);
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // The Parcel read position advances whether or not the string parses; null, empty or
        // invalid JSON all give null.
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Returns a new array of the bytewise XOR, so the inputs are left unchanged; unequal lengths
     * throw IllegalArgumentException and a null argument throws NullPointerException, both with
     * empty messages.
     */
    private static byte[] xorBytes(byte[] src, byte[] key) {
        if (src != null && key != null) {
            if (src.length != key.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[src.length];
                for (int i = 0; i < src.length; i++) {
                    result[i] = (byte) (src[i] ^ key[i]);
                }
                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Parses "a={1};b={2}" into {a=1, b=2}: the key is the text before the first "={" and the
     * value runs up to the last "}". A block without "={" throws inside the try and is dropped,
     * and a repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyedBlocks(String value) {
        // Values that contain ";" are cut apart here, and a null input throws before the try.
        String[] blocks = value.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String block : blocks) {
            try {
                int keyIndex = block.indexOf("={");
                String key = block.substring(0, keyIndex);
                String val = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                map.put(key, val);
            } catch (Exception e) {
            }
        }

        return map;
    }

    /**
     * Averages the bottom row the same way as ImageReflectUtils.averageBottomRowArgb.
     */
    public static final int averageBottomRowArgb(Bitmap bitmap) {
        int rowIndex = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alphaSum = 0, redSum = 0, greenSum = 0, blueSum = 0;
        for (int column = 0; column < width - 1; ++column) {
            int argb = bitmap.getPixel(column, rowIndex);
            alphaSum += (argb & 0xff000000) >>> 24;
            redSum += (argb & 0x00ff0000) >> 16;
            greenSum += (argb & 0x0000ff00) >> 8;
            blueSum += (argb & 0x00000000ff);
        }
        return (alphaSum / width << 24) + (redSum / width << 16) + (greenSum / width << 8) + blueSum / width;
    }

    private static void synchronizeOnDouble(int[] byteOrder, Object[] src, int srcStart) {
        if (byteOrder.length == 8) {
            // The monitor on Double.class is taken and released at once, so the call waits while
            // any other thread holds that monitor.
            synchronized (Double.class) {
            }
        } else if (byteOrder.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxSize) {
        if (bitmap == null) return null;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);

        // 仅当质量大于0且大小仍超限时继续压缩
        while (quality > 0 && output.toByteArray().length > maxSize) {
            // The stream is reset before each retry, so only the latest attempt's bytes remain.
            output.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return output.toByteArray();
    }
    /**
     * Behaves like ImageReflectUtils.decodeHexString: pairs of hex digits, with an odd trailing
     * character ignored.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return data;
    }

    private static String bytesToHex(byte[] data) {
        char[] lookupTable = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[data.length * 2];
        for (int j = 0; j < data.length; j++) {
            // Masking with 0xFF keeps negative bytes from producing a negative index, so -1
            // becomes "FF" and 10 becomes "0A", high nibble first and in uppercase.
            int v = data[j] & 0xFF;
            hexChars[j * 2] = lookupTable[v >>> 4];
            hexChars[j * 2 + 1] = lookupTable[v & 0x0F];
        }
        return new String(hexChars);
    }

    private void addJsonEntry(String str, Object v, JSONObject json) throws JSONException {
        // Does nothing when any argument is null.
        if (str != null && v != null && json != null) {
            if (!(v instanceof JSONObject)) {
                // A plain value is put under str and replaces any earlier value for that key.
                json.put(str, v);
            } else {
                JSONObject nestedJson = (JSONObject) v;
                Iterator<String> keys = nestedJson.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }
    }

}
