/*
 * Static helpers with no shared state, so they can be called in any order from any thread that may
 * touch the objects passed in. They cover string scanning, DES, Base64 and MD5 encoding, colour
 * scaling, buffer checks, file moves and network checks. They also cover URL host matching, cursor
 * copying, key-value parsing, and bitmap decoding and JPEG compression. No method here calls
 * another, so each can be changed on its own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AppUtils9 {

    /**
     * Returns the index of the first character in [min, max) that is not a form feed, newline,
     * carriage return, space or tab, or max if there is none. For example, "  ab " with 0 and 5
     * gives 2.
     */
    public static int skipWhitespaceForward(String target, int min, int max) {
        for (int i = min; i < max; ++i) {
            final char c = target.charAt(i);
            if (c != '\f' && c != '\n' && c != '\r' && c != 32 && c != 9) {
                return i;
            }
        }
        // With lastNonWhitespace this gives the trimmed range of a substring without allocating a
        // new string.
        return max;
    }

    /**
     * DESKeySpec reads only the first 8 bytes of the key and throws InvalidKeyException if it has
     * fewer. Both key and value use the platform default charset. Zero-byte padding fills the
     * plaintext with zeros up to a multiple of 8, and the "BC" provider must be registered or
     * NoSuchProviderException is thrown.
     */
    public static String desEncryptToBase64(String value, String deskey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 创建一个DESKeySpec对象
        DESKeySpec desKeySpec = new DESKeySpec(deskey.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] bytes = value.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] doFinalBytes = cipher.doFinal(bytes);
        // ECB mode needs no IV, so the Base64 text of the ciphertext is all a decoder needs
        // besides the key.
        String encryStr = java.util.Base64.getEncoder().encodeToString(doFinalBytes);
        return encryStr;
    }

    /**
     * 根据模式转换成base64编码或者由base64编码转换原来的内容
     * @param content   要转换的内容
     * @param encode    未使用
     * @param mode      模式，1：原内容 ->  base64
     *                          2：base64 ->  原内容
     * @return 转换后的结果，内容为空或出错时返回空字符串
     */
    public static String base64Process(String content, String encode, int mode) {
        // The mode is checked before the content, so a bad mode throws even when the content is
        // null or empty.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = java.util.Base64.getEncoder();
        Base64.Decoder decoder = java.util.Base64.getDecoder();
        if (content != null && content.length() != 0) {
            try {
                byte[] contentBytes = null;
                if (mode == 1) {
                    contentBytes = content.getBytes();   //此内容的字节表达式
                } else if (mode == 2) {
                    // Malformed Base64 throws IllegalArgumentException here, which the catch below
                    // turns into an empty string.
                    contentBytes = decoder.decode(content.getBytes());   //base64解码后的字节
                }
                // Decoding "" or input that yields no bytes ends here with "", the same result as
                // a failure.
                if (contentBytes == null || contentBytes.length == 0) {
                    return "";
                }
                String base64Content = null;
                if (mode == 1) {
                    base64Content = encoder.encodeToString(contentBytes);
                } else if (mode == 2) {
                    // Decoded bytes become text in the default charset, so binary or differently
                    // encoded data may not survive unchanged.
                    base64Content = new String(contentBytes);
                }
                return base64Content; //返回转换后的结果
            } catch (Throwable t) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Scales each RGB channel by (1 - factor/255) with rounding and forces full alpha, so the
     * input's alpha is dropped. For example, red 128 with factor 51 gives scale 0.8 and
     * 128*0.8+0.5 = 102.9, truncated to 102. A factor of 255 yields opaque black.
     */
    private static int darkenColor(int color, int factor) {
        float scaleFactor = 1.0f - factor / 255.0f;
        int alpha = 0xff;
        int red = (int) (((color >> 0x10) & 0xff) * scaleFactor + 0.5D);
        int green = (int) (((color >> 8) & 0xff) * scaleFactor + 0.5D);
        int blue = (int) (((color) & 0xff) * scaleFactor + 0.5D);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when outLim is non-zero and
     * the input span inLim-inPos is at least outLim. For example, inPos 2, inLim 10 and outLim 8
     * give 8 >= 8, so OVERFLOW. An outLim of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int inPos, int inLim, ByteBuffer out, int outPos, int outLim) {
        in.position(inPos);
        out.position(outPos);

        if (outLim != 0 && (inLim - inPos) >= outLim) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Copies the file into dir under the same name, overwriting any file there, then deletes the
     * source. The source is deleted only after transferTo returns. Failures while opening the
     * target or copying are caught, so the method returns normally. Only the close calls in the
     * handler can throw IOException.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ignored) {
        }

        try {
            inputChannel = new FileInputStream(file).getChannel();
            // transferTo is called once for the whole size, so a channel that transfers fewer
            // bytes leaves a shorter copy.
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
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
     * A null context returns true without any query. A missing ConnectivityManager or any
     * exception returns false. Otherwise it returns true as soon as some network is both available
     * and in the CONNECTED state.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (int i = 0; i < networkInfo.length; i++) {
                        if (networkInfo[i].isAvailable()) {
                            if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Hashes the string's default-charset bytes with MD5 and appends each digest byte as hex,
     * left-padded with zeros to at least two digits.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5Digest = MessageDigest.getInstance("MD5");
        md5Digest.update(str.getBytes());
        byte[] md5Bytes = md5Digest.digest();
        StringBuilder md5Builder = new StringBuilder();
        for (byte md5Byte : md5Bytes) {
            String hexString = Integer.toHexString(md5Byte & ~0);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            md5Builder.append(hexString);
        }
        return md5Builder.toString();
    }

    /**
     * Two nulls are equal and one null is unequal. Float.compare treats NaN as equal to NaN and
     * 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean equalsFloat(Float src, Float dst) {
        if (src == null) {
            return dst == null;
        }
        if (dst == null) {
            return false;
        }
        return Float.compare(src, dst) == 0;
    }

    /**
     * Returns a new array holding arr1 followed by arr2. Either argument being null throws
     * NullPointerException.
     */
    private static byte[] concatBytes(byte[] arr1, byte[] arr2) {
        byte[] result = new byte[arr1.length + arr2.length];
        System.arraycopy(arr1, 0, result, 0, arr1.length);
        System.arraycopy(arr2, 0, result, arr1.length, arr2.length);
        return result;
    }

    /**
     * When isExtract is true the host must equal a domain exactly. Otherwise containing it is
     * enough, so "api.example.com" matches "example.com". Empty domain entries are skipped, and
     * URLs without a host, such as relative paths, return false.
     */
    public static boolean isHostMatch(String url, List<String> domains, boolean isExtract) {
        if (url == null || domains == null || domains.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String domain : domains) {
            if (!TextUtils.isEmpty(domain)) {
                if (isExtract) {
                    if (TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else {
                    if (host.contains(domain)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            // The source count only sizes the initial capacity. Rows are read from the cursor's
            // current position onward, so a cursor that has already moved copies only the rows
            // after it.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rows = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            rows[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integers are stored as Long and floats as Double, so callers reading
                            // the copy get the widest types.
                            rows[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rows[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rows[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rows[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(rows);
            }
            return matrixCursor;
        } finally {
            // The source cursor is closed even if copying throws, so the caller must not use it
            // afterwards.
            cursor.close();
        }
    }

    /**
     * Scans backward and returns one past the last non-whitespace character in [min, max), or min
     * if all of it is whitespace. For example, "  ab " with 0 and 5 gives 4.
     */
    public static int lastNonWhitespace(String target, int min, int max) {
        for (int i = max - 1; i >= min; --i) {
            final char c = target.charAt(i);
            if (c != '\f' && c != '\n' && c != '\r' && c != 32 && c != 9) {
                return i + 1;
            }
        }
        return min;
    }

    /**
     * Parses entries such as "a={x};b={y}" into a->x and b->y. The value runs from the first "={"
     * to the last "}" of its item. Items without "={" or "}" throw inside the loop and are
     * skipped. A repeated key keeps its last value, and values containing ";" are split apart.
     */
    private static Map<String, String> parseKeyValueBlocks(String value) {
        String[] items = value.split(";");
        Map<String, String> blocks = new HashMap<>();
        for (String item : items) {
            try {
                int keyEnd = item.indexOf("={");
                String key = item.substring(0, keyEnd);
                String separator = key + "={";
                // The key is the text before "={", so this index is always 0 and valueStart +
                // separator.length() equals keyEnd + 2.
                int valueStart = item.indexOf(separator);
                String realValue = item.substring(valueStart + separator.length(), item.lastIndexOf("}"));
                blocks.put(key, realValue);
            } catch (Exception e) {
                // do nothing
            }
        }
        return blocks;
    }

    public static Bitmap decodeSampledBitmap(String localPath, int limitWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边界，获取宽高
        BitmapFactory.decodeFile(localPath, options);
        // Bounds are read first so the sample size can be chosen before any pixels are allocated.
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // 宽度小于限制时返回null
        if (width < limitWidth) {
            //解析图片
            Bitmap bitmap = BitmapFactory.decodeFile(localPath);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // 水平方向缩放|| 垂直方向缩放
        int widthShippingRatio = 1;
        int heightShippingRatio = 1;

        //根据规定的大小计算压缩比例
        if (width > height && width > 720) {
            widthShippingRatio = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            heightShippingRatio = options.outHeight / 1280;
        }
        int ratio = widthShippingRatio > heightShippingRatio ? widthShippingRatio : heightShippingRatio;
        // Integer division can give 0, such as 1000/720 when width exceeds 720 but is below 1440,
        // so the result is clamped to the minimum sample size of 1.
        options.inSampleSize = ratio > 0 ? ratio : 1;

        return BitmapFactory.decodeFile(localPath, options);
    }

    /**
     * Starts at JPEG quality 100 and drops by 10 until the output fits within limit or quality
     * reaches 0. That is at most 11 compressions, and the result may still exceed the limit. The
     * bitmap is recycled afterwards, so callers must not draw it again.
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long limit) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > limit) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        }

        return null;
    }

}
