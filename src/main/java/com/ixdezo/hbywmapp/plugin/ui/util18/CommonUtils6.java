/*
 * Static helpers for an Android app: checking connectivity, building "?" placeholder lists,
 * decoding bitmaps with downsampling and scaling them, parsing hex strings, slash ratios and
 * degree-minute-second coordinates, DES encryption with Base64 output, copying a file and then
 * deleting its source, and small color, byte and string scans. The class holds no fields and none
 * of its methods calls another, so each can be used alone and in any order. scaleBitmapToFit
 * recycles its input whenever it returns a different bitmap, so callers must not reuse the source
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtils6 {
    /**
     * Returns true as soon as any network reports both available and CONNECTED. A null context
     * counts as connected, while a missing service, a null list or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo i : info) {
                        if (i.isAvailable() && i.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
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
     * Appends count question marks separated by commas, so count 3 appends "?,?,?", the form of a
     * bound-parameter list. A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static Bitmap loadScaledBitmapFromIntent(Intent data, int minImageWidth) {
        // An intent with no data Uri yields null before any decoding.
        if (data.getData() == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath))
            return null;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        opt.inJustDecodeBounds = false;

        int mWidth = opt.outWidth;
        int mHeight = opt.outHeight;

        if (mWidth < minImageWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sampleSize = 1;
        int widthSampleSize;
        int heightSampleSize;

        if (mWidth > mHeight && mWidth > 720) {
            widthSampleSize = (int) (opt.outWidth / 720);
            sampleSize = widthSampleSize;
        } else if (mWidth < mHeight && mHeight > 1280) {
            heightSampleSize = (int) (opt.outHeight / 1280);
            sampleSize = heightSampleSize;
        }

        if (sampleSize <= 0) {
            sampleSize = 1;
        }

        opt.inSampleSize = sampleSize;

        return BitmapFactory.decodeFile(filePath, opt);
    }

    
    /**
     * Moves both buffers to their start offsets and copies nothing. It reports OVERFLOW when the
     * input span is at least outCapacity, so 10 input bytes with capacity 8 overflow. A capacity
     * of 0 never overflows.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int inStart, int inEnd, ByteBuffer out, int outStart, int outCapacity) {
        ((Buffer) in).position(inStart);
        ((Buffer) out).position(outStart);
        if (outCapacity != 0 && inEnd - inStart >= outCapacity) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public double parseRatio(String text, double defaultValue) {
        String s = toString();
        if (s == null) {
            return defaultValue;
        }
        try {
            // Splits at the first '/' and divides the left part by the right, so "3/4" gives 0.75.
            // A missing slash, a zero denominator or an unparseable part returns defaultValue.
            int i = s.indexOf("/");
            if (i == -1) {
                return defaultValue;
            }
            // The denominator is parsed first, so a zero divisor returns before the numerator is
            // read.
            double rhs = Double.parseDouble(s.substring(i + 1));
            if (rhs == 0) {
                return defaultValue;
            }
            double lhs = Double.parseDouble(s.substring(0, i));
            return lhs / rhs;
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    /**
     * Builds a DES key from the key string's default-charset bytes. DESKeySpec takes the first 8
     * bytes and throws InvalidKeyException if there are fewer. Encrypts in ECB mode with zero-byte
     * padding through the "BC" provider, which must be registered or NoSuchProviderException is
     * thrown, and returns standard Base64.
     */
    public static String encryptDesBase64(String source, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKey securekey = keyFactory.generateSecret(dks);

        byte[] sourceBytes = source.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(sourceBytes));
    }

    public static void moveFile(File sourceFile, File movePath) throws IOException {
        // The target keeps the source's file name inside movePath.
        File targetFile = new File(movePath, sourceFile.getName());
        FileChannel inputFileChannel = null;
        FileChannel outputFileChannel = null;
        try {
            // A failure to open the output is swallowed here, and the channel stays null.
            outputFileChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputFileChannel = new FileInputStream(sourceFile).getChannel();
            inputFileChannel.transferTo(0, inputFileChannel.size(), outputFileChannel);
            inputFileChannel.close();
            // The source is deleted only after transferTo returns, so a copy that throws leaves
            // the source in place.
            sourceFile.delete();
            inputFileChannel.close();
            if (outputFileChannel != null)
                outputFileChannel.close();
        } catch (Throwable e) {
            if (inputFileChannel != null)
                inputFileChannel.close();
            if (outputFileChannel != null)
                outputFileChannel.close();
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves left by
     * -shift; a positive shift moves right with sign extension, so shift 1 turns 0x80 (-128) into
     * 0xC0 (-64).
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }
        return bytes;
    }

    /**
     * 在对象数组中查找第一个指定类型的元素。
     *
     * @param array 对象数组
     * @param type  指定类型的class
     * @return 找到的第一个指定类型的元素在数组中的位置，没找到就是-1
     */
    public static int indexOfClass(Object[] array, Class type) {
        // Matching uses the exact runtime class, so subclass instances don't match and null
        // entries are skipped.
        if (array == null || array.length == 0) return -1;
        for (int i = 0, len = array.length; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float containerWidth, float containerHeight) {
        if (bitmap == null) return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = containerWidth / width;
        float scaleY = containerHeight / height;
        // Takes the larger ratio so the result covers the container in both directions. For
        // example, 200x100 into 100x100 gives scaleX 0.5 and scaleY 1, so scale 1 keeps it at
        // 200x100.
        float scale = scaleY > scaleX ? scaleY : scaleX;

        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // createBitmap may hand back the source itself, which must then stay usable
        if (newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    public static byte[] hexStringToBytes(String hexString) {
        // Two characters make one byte and an odd trailing character is ignored.
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int subIndex = i * 2;
            // Values above 0x7F wrap through byteValue, so "ff" becomes -1. A non-hex pair throws
            // NumberFormatException.
            bytes[i] = Integer.valueOf(hexString.substring(subIndex, subIndex + 2), 16).byteValue();
        }
        return bytes;
    }

    public static boolean equalFloats(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. Two
            // nulls are equal.
            return f2 != null && Float.compare(f1, f2) == 0;
        }
    }

    private static int blendColorAlpha(int color, int alpha) {
        // Each RGB channel is scaled by 1 - alpha/255 and rounded by adding 0.5 before truncation.
        // Alpha 128 turns channel 200 into 200 × 0.498 + 0.5 ≈ 100.1, stored as 100. Alpha 255
        // gives black and alpha 0 keeps the channels.
        float dstColorRatio = 1.0F - (float) alpha / 255.0F;
        double red = (double) ((float) (color >> 16 & 255) * dstColorRatio);
        red += 0.5D;
        double green = (double) ((float) (color >> 8 & 255) * dstColorRatio);
        green += 0.5D;
        double blue = (double) ((float) (color & 255) * dstColorRatio);
        blue += 0.5D;
        // The constant sets the alpha byte to 0xFF, so the result is opaque and the input's own
        // alpha is discarded.
        return -16777216 | (int) red << 16 | (int) green << 8 | (int) blue;
    }

    /**
     * 找到第一个非空白字符的下标。
     *
     * @param s     要查找的字符串。
     * @param start 查找开始的地方。
     * @param end   最多找到何处。
     * @return 第一个非空白字符的下标，没找到就是end
     */
    public static int skipWhitespace(String s, int start, int end) {
        // Only tab, newline, form feed, carriage return and space are skipped; other Unicode
        // spaces count as content. If start is not below end, end is returned.
        for (int i = start; i < end; ++i) {
            char ch = s.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return end;
    }



    public static Bitmap loadScaledBitmapFromPath(String filePath, int minImageWidth) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels. The flag is
        // then cleared so the final decode returns pixels.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        opt.inJustDecodeBounds = false;

        int mWidth = opt.outWidth;
        int mHeight = opt.outHeight;

        // Images narrower than minImageWidth give null.
        if (mWidth < minImageWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sampleSize = 1;
        int widthSampleSize;
        int heightSampleSize;

        // Landscape images wider than 720 or portrait images taller than 1280 are subsampled by
        // integer division. 2000x1000 gives 2000/720 = 2 and decodes at about 1000x500; 1000x3000
        // gives 3000/1280 = 2. Square images and images within these bounds keep 1.
        if (mWidth > mHeight && mWidth > 720) {
            widthSampleSize = (int) (opt.outWidth / 720);
            sampleSize = widthSampleSize;
        } else if (mWidth < mHeight && mHeight > 1280) {
            heightSampleSize = (int) (opt.outHeight / 1280);
            sampleSize = heightSampleSize;
        }

        // Guards the case where the division yields 0, since the decoder needs a sample size of at
        // least 1.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        opt.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, opt);
    }



    /**
     * Expects three comma-separated num/den rationals for degrees, minutes and seconds.
     * "30/1,15/1,36/1" gives 36/3600 + 15/60 + 30 = 30.26. Degrees and minutes are truncated to
     * whole numbers before summing, while seconds keep their fraction.
     */
    public static float parseDmsCoordinate(String dmsString, String dmsRef) {
        try {
            String val[] = dmsString.split(",");
            String d[] = val[0].split("/");
            String m[] = val[1].split("/");
            String s[] = val[2].split("/");
            float du = Float.parseFloat(d[0].trim());
            du /= Float.parseFloat(d[1].trim());
            float fen = Float.parseFloat(m[0].trim());
            fen /= Float.parseFloat(m[1].trim());
            float miao = Float.parseFloat(s[0].trim());
            miao /= Float.parseFloat(s[1].trim());
            float distance = miao / 3600.0f + (int) fen / 60.0f + (int) du;
            // A ref of "H" or "j" negates the value; any other ref leaves it positive.
            if (dmsRef.equals("H") || dmsRef.equals("j")) {
                return -distance;
            }
            return distance;
        } catch (RuntimeException e) {
            return 0;
        }
    }

}
