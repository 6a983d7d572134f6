/*
 * Static helpers for several jobs: matching a URL's host against a list, reporting malformed UTF-8
 * input, null-aware equality, DES encryption, Base64, hex and MD5 conversions, bitmap scaling,
 * decoding and compression, whitespace scanning, network checks, reflective method calls and
 * parsing GPS rationals. The class keeps no fields, so calls share no state and may come in any
 * order. scaleBitmapToWidth and compressBitmapToSize recycle the bitmap they are given, so callers
 * must use only the returned value afterward.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityUtils {
    public static boolean isHostInList(String url, List<String> sHosts, boolean perfectMatch) {
        if (url == null || sHosts == null || sHosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Relative URLs or URLs without an authority have no host and never match.
        if (host == null) {
            return false;
        }
        for (String str : sHosts) {
            // Empty list entries are skipped, so an empty string can't match every host.
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            if (perfectMatch) {
                if (TextUtils.equals(host, str)) {
                    return true;
                } else {
                    continue;
                }
            }

            // With perfectMatch false any substring match counts, e.g. host "img.example.com"
            // matches the entry "example.com" and also the entry "img".
            if (host.contains(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The lead byte counts as byte 1, so the loop reads the next length-1 bytes from the buffer's
     * current position. The malformed length reported is the number of bytes before the first one
     * that is not of the form 10xxxxxx. For length 3 with next bytes 0x41, 0x41 is 01000001, so
     * the result is malformedForLength(1). That byte has already been consumed from the buffer.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBufferIn, int length) {
        for (int i = 1; i < length; i++) {
            byte next = byteBufferIn.get();
            if ((next & 0xC0) != 0x80) {
                // not a continuation byte
                return CoderResult.malformedForLength(i);
            }
        }
        // All length-1 following bytes were continuation bytes, so the whole sequence is reported
        // as malformed.
        return CoderResult.malformedForLength(length);
    }

    public static boolean objectEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static String desEncrypt(String strSource, String strKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(strKey.getBytes());

        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);

        byte[] datasource = strSource.getBytes();
        // The "BC" provider must be registered, otherwise NoSuchProviderException is thrown.
        // Zero-byte padding fills the input up to a multiple of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // The ciphertext is returned as standard Base64 text.
        return Base64.getEncoder().encodeToString(cipher.doFinal(datasource));
    }

    // mode 1 encodes the text, mode 2 decodes it
    public static String base64Process(String text, String charsetName, int enOrDecrypt)
    {
        // The mode is checked before the empty-text check, so a bad mode throws even for empty
        // text.
        if ((enOrDecrypt != 1) && (enOrDecrypt != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if ((text == null) || (text.length() == 0)) {
            return "";
        }
        try {
            byte[] in;
            // Encoding and decoding both use the platform default charset, not charsetName.
            if (enOrDecrypt == 1) {
                in = text.getBytes();
            } else in = enOrDecrypt == 2 ? decoder.decode(text.getBytes()) : null;
            // Decoding that yields no bytes gives "" just like empty input.
            if ((in == null) || (in.length == 0)) {
                return "";
            }
            String encodeText =
                    (enOrDecrypt == 1) ?
                            encoder.encodeToString(in) :
                            (enOrDecrypt == 2) ? new String(in) : null;
            return encodeText;
        } catch (Throwable t) {}
        return "";
    }

    public static byte[] hexToBytes(String s) {
        // Each output byte takes two hex digits. An odd-length string drops its last digit. Values
        // above 7F wrap to negative bytes, e.g. "ff" becomes -1.
        int len = s.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = Integer.valueOf(s.substring(i*2, i*2+2), 16).byteValue();
        }
        return buffer;
    }

    /**
     * Combines equal-length arrays byte by byte. Null input throws NullPointerException and a
     * length mismatch throws IllegalArgumentException.
     */
    private static byte[] xorByteArrays(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            ret[i] = (byte) (b1[i] ^ b2[i]);
        }
        return ret;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int dstWidth) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The same factor is applied to both axes to keep the aspect ratio, e.g. 1000x500 with
        // dstWidth 250 gives 0.25 and a 250x125 result.
        float scaleWidth = ((float) dstWidth) / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // The source bitmap is released here, so callers must not touch it afterward.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 以最省内存的方式压缩读取本地资源的图像
     */
    public static Bitmap decodeScaledBitmapFile(String filePath, int minWidth) {
        Bitmap bitmap;
        // 首先不加载图片,仅获得图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
        bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        // outWidth and outHeight come from the bounds-only pass.
        int w = options.outWidth;
        int h = options.outHeight;
        // 得到图像原始尺寸
        if (w < minWidth) {
            // 图像尺寸过小
            bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSize = 1;
        // Only the longer side is limited, to 720 for landscape and 1280 for portrait, using
        // integer division. For example 2000x1000 gives 2000/720 = 2. Square images keep a sample
        // size of 1.
        if (w > h && w > 720) {
            inSize = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            inSize = options.outHeight / 1280;
        }
        // Guards against a zero factor from integer division.
        if (inSize <= 0) {
            inSize = 1;
        }
        options.inSampleSize = inSize;
        // Second pass, now with inJustDecodeBounds false, decodes the pixels at the chosen sample
        // size. It may return null if the file can't be decoded.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * Returns the index just past the last character in [start, end) that isn't space, newline,
     * carriage return, tab or form feed (0x0C), or start if all are whitespace. For example "ab  "
     * with start 0 and end 4 gives 2.
     */
    public static int lastNonWhitespace(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            switch (c) {
                case ' ':
                case '\n':
                case '\r':
                case '\t':
                case 0x0C:
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * Float比较相等
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
            return b != null && Float.compare(a, b) == 0;
        }
    }

    /**
     * Double比较相等
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            // Primitive == treats NaN as unequal to itself and 0.0 as equal to -0.0, unlike
            // floatEquals.
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // With no context the network is assumed to be available.
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    // True as soon as any network is both available and connected.
                    if (networkInfo.isAvailable() && networkInfo.getState() ==
                            NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Also reached when the service lookup or the query throws.
        return false;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long length) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // JPEG quality drops in steps of 10 (100, 90, … 0) until the output fits in length
            // bytes. At quality 0 the loop stops even if the data is still too large.
            while (options > 0 && baos.toByteArray().length > length) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The input bitmap is always recycled once compression ends.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        // Parameter types are taken from the arguments' runtime classes. A declared method must
        // match them exactly, so a parameter declared as int is not found for an Integer argument.
        // A null element in params throws NullPointerException.
        Class<?>[] argsType = new Class[params.length];
        for (int i = 0 , n = params.length; i < n; i++) {
            argsType[i] = params[i].getClass();
        }
        try {
            // getDeclaredMethod sees only methods declared on the object's own class, not
            // inherited ones, and throws NoSuchMethodException when none matches.
            Method method = object.getClass().getDeclaredMethod(methodName, argsType);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown wrapped in RuntimeException.
            // An access failure instead falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 解析GPS坐标
     * "31/1,17431/4000,0/1", "n"
     */
    public static float parseGpsCoordinate(String strData, String direction) {
        try {
            // The expected input is three rationals for degrees, minutes and seconds.
            String[] latAndLng = strData.split(",");
            String[] athVals = latAndLng[0].split("/");
            int ath = (int) (Float.parseFloat(athVals[0].trim()) /
                    Float.parseFloat(athVals[1].trim()));
            athVals = latAndLng[1].split("/");
            // Minutes are truncated to an int, so in the example 17431/4000 = 4.35775 becomes 4,
            // and the result is 31 + 4/60 + 0/3600 ≈ 31.0667.
            int ath1 = (int) (Float.parseFloat(athVals[0].trim()) /
                    Float.parseFloat(athVals[1].trim()));
            athVals = latAndLng[2].split("/");
            float ath2 = (Float.parseFloat(athVals[0].trim()) /
                    Float.parseFloat(athVals[1].trim()));
            float result = ath2 / 3600.0F + ath1 / 60.0F + ath;
            if (direction.equals('H') || direction.equals('j')) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
            // Missing parts, bad numbers or a null argument all give 0.
            return 0.0f;
        }
    }

    private void putJsonField(final String key, final Object object, JSONObject json)
            throws JSONException {
        // A null key, value or target object is silently ignored.
        if (key == null || object == null || json == null) {
            return;
        }
        if (!(object instanceof JSONObject)) {
            // Values that are not JSONObjects are stored under the key directly.
            json.put(key, object);
        } else {
            JSONObject jsonObject = (JSONObject) object;
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public static final String md5Hex(String strSource) throws NoSuchAlgorithmException {
        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(strSource.getBytes());
        final byte[] arrBytes = md5.digest();
        final StringBuilder sb = new StringBuilder();
        for (final byte arrByte : arrBytes) {
            // Masking with 0xFF makes the byte non-negative before hex conversion.
            final int intTmp = 0xFF & arrByte;
            String strHex = Integer.toHexString(intTmp);
            // Each byte is left-padded to two digits, so the result is always 32 lowercase hex
            // characters.
            while (strHex.length() < 2) {
                strHex = "0" + strHex;
            }
            sb.append(strHex);
        }
        return sb.toString();
    }
}
