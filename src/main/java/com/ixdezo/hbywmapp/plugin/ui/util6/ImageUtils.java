/*
 * Static helpers with no fields: sampled decoding of an image file, scaling and JPEG compression
 * of bitmaps, parsing degree/minute/second coordinate strings, whitespace bounds in a string,
 * pairing an array into a map, color darkening, null-aware equality, MD5 and uppercase hex output,
 * RC4 encryption and moving a file. The scaling and compression methods recycle the bitmap passed
 * in, so callers must continue with the returned value. md5Hex, moveFile, rc4Encrypt and
 * scaleBitmapToWidth repeat the steps of the same-named CommonUtils6 methods.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ImageUtils {

    /**
     * Pairs consecutive elements into entries, e.g. {"a", 1, "b", 2} gives a to 1 and b to 2. An
     * empty or odd-length array returns an immutable empty map, a null array throws, and a
     * repeated key keeps its later value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        final int length = objs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length%2 != 0) {
            return Collections.emptyMap();
        }

        Object key = null;
        Map<Object, Object> result =
                new HashMap<Object, Object>((length*2/3)+1);
        for (int i = 0; i < length; i++) {
            try {
                // Even indexes hold keys; each odd index supplies the value for the key read just
                // before it.
                if (i%2 == 0) {
                    key = objs[i];
                } else {
                    result.put(key, objs[i]);
                }
            }
            catch (Throwable exception) {
            }
        }
        return result;
    }

    /**
     * Decodes src with a sample size that brings a landscape image near 720 pixels wide or a
     * portrait image near 1280 tall. If the file cannot be decoded, outWidth is -1, which is below
     * any non-negative j_width, so that case also returns null.
     */
    public static Bitmap decodeSampledFile(String src, int j_width) {
        final String mPath = src;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, options);
        options.inJustDecodeBounds = false;

        int j_bitmap_width = options.outWidth;
        int j_bitmap_height = options.outHeight;
        // An image narrower than j_width is still fully decoded and recycled before null is
        // returned.
        if (j_bitmap_width < j_width) {
            Bitmap bitmap = null;
            bitmap = BitmapFactory.decodeFile(mPath);

            if (!(null == bitmap || bitmap.isRecycled())) {
                bitmap.recycle();
            }

            return null;
        }


        // For example, 4000x3000 gives 4000/720 = 5, which BitmapFactory rounds down to a power of
        // two, and 1080x1920 gives 1920/1280 = 1, which is full size.
        if (j_bitmap_width > j_bitmap_height && j_bitmap_width > 720) {
            options.inSampleSize = options.outWidth / 720;
        } else if (j_bitmap_width < j_bitmap_height && j_bitmap_height > 1280) {
            options.inSampleSize = options.outHeight / 1280;
        } else {
            options.inSampleSize = 1;
        }

        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }

        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeFile(mPath, options);


        return bitmap;
    }


    /**
     * Scans backward from end - 1 and returns the index just past the last char in [start, end)
     * that is not tab, LF, FF, CR or space. For example, "ab  " with start 0 and end 4 gives 2,
     * and a range of only whitespace gives start.
     */
    public static int findLastNonWhitespace(String num, int start, int end) {
        int ind = end - 1;
        while (ind >= start) {
            char ch = num.charAt(ind);
            if (ch == 9 || ch == 10 || ch == 12 || ch == 13 || ch == ' ')
                ind--;
            else
                return ind + 1;
        }

        return start;
    }


    /**
     * Scales uniformly by the larger of the two ratios, so the result covers at least newWidth by
     * newHeight and one side may overshoot. For example, 400x200 fitted to 100x100 uses max(0.25,
     * 0.5) = 0.5 and gives 200x100. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap ref, float newWidth, float newHeight) {
        if (ref == null)
            return null;
        float times;
        float width = ref.getWidth();
        float height = ref.getHeight();
        Matrix matrix = new Matrix();
        float scale = newWidth / width;
        float scale2 = newHeight / height;
        times = (scale > scale2) ? scale : scale2;
        matrix.postScale(times, times);
        Bitmap bitmap = Bitmap.createBitmap(ref, 0, 0, (int) width,
                (int) height, matrix, true);
        if (!(null == ref || ref.isRecycled()))
            ref.recycle();
        return bitmap;
    }


    private static void lockAndIgnore(int[] objs, Object[] args, int count) {
        switch (objs.length) {
            case 8:
                synchronized (Double.class) {
                }
                break;
            case 4:
                synchronized (Double.class) {
                }
                break;
        }
    }

    /**
     * Turns a rational string such as "40/1,30/1,36/1" into decimal degrees: 40 + 30/60 + 36/3600
     * = 40.51. Degrees and minutes are cut to whole numbers before summing, while seconds keep
     * their fraction.
     */
    public static float parseDmsCoordinate(String src, String str_ref) {
        float result;
        try {
            String temp[] = src.split(",");

            String deg_s[] = temp[0].split("/");
            int deg = (int) (Float.parseFloat(deg_s[0].trim()) / Float
                    .parseFloat(deg_s[1].trim()));

            String min_s[] = temp[1].split("/");
            String sec_s[] = temp[2].split("/");
            float sec = Float.parseFloat(sec_s[0].trim())
                    / Float.parseFloat(sec_s[1].trim());

            result = sec / 3600F + ((int) (Float.parseFloat(min_s[0].trim()) / Float
                    .parseFloat(min_s[1].trim()))) / 60f + deg;
            if (str_ref.equals('H') || str_ref.equals('j'))
                result = -result;
        } catch (RuntimeException e) {

            // Any RuntimeException, such as a missing component or non-numeric text, makes the
            // result 0.
            result = 0f;
        }
        return result;
    }


    // Spans are set with the (empty) array's entries, so each span object is null.
    public static SpannableString applyEmptySpans(String num, int unspecifiedLabelIndex, Context context)
    {
        SparseArray labelIcons = new SparseArray<>();

        final SpannableString spannable = new SpannableString(num);

        // An index of -1 means no offset; any other value shifts every span right by that amount.
        final int skip = unspecifiedLabelIndex == -1 ? 0 : unspecifiedLabelIndex;

        // The seven spans cover skip to skip + 10 in segments of 2, 1, 2, 1, 2, 1 and 1
        // characters, so ten characters after skip are needed; shorter text gets no spans.
        if (spannable.length() >= 10 + skip) {
            spannable.setSpan(labelIcons.get(skip), skip, skip + 2, 33);
            spannable.setSpan(labelIcons.get(skip), skip + 2, skip + 3, 33);
            spannable.setSpan(labelIcons.get(skip), skip + 3, skip + 5, 33);
            spannable.setSpan(labelIcons.get(skip), skip + 5, skip + 6, 33);
            spannable.setSpan(labelIcons.get(skip), skip + 6, skip + 8, 33);
            spannable.setSpan(labelIcons.get(skip), skip + 8, skip + 9, 33);
            spannable.setSpan(labelIcons.get(skip), skip + 9, skip + 10, 33);
        }
        return spannable;
    }

    /**
     * Multiplies each RGB channel by 1 - invertedOpacity/255, rounds to the nearest value and
     * forces full alpha. For example, a red of 200 with invertedOpacity 51 becomes 200 * 0.8 =
     * 160, and the input alpha is discarded.
     */
    private static int blendColorWithAlpha(int color, int invertedOpacity) {
        float f = 1.0F;
        f -= (float) invertedOpacity / 255.0F;
        double d0 = (color >> 16 & 255) * f;
        double d1 = (color >> 8 & 255) * f;
        double d2 = (color & 255) * f;
        return -16777216 | (int) (d0 + 0.5D) << 16 | (int) (d1 + 0.5D) << 8 | (int) (d2 + 0.5D);
    }

    /**
     * Two nulls are equal; otherwise the result comes from o1.equals, which under the equals
     * contract returns false for a null o2.
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return (o2 == null);
        }
        return o1.equals(o2);
    }

    public static final String md5Hex(String userPw) throws NoSuchAlgorithmException {
        String algorithm = "MD5";
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.update(userPw.getBytes());
        byte[] pwByte = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte bytes : pwByte) {
            int i = bytes & 0xff;
            String hexString = Integer.toHexString(i);
            while (hexString.length() < 2) {
                hexString = 0 + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Returns the first index in [start, end) whose char is not tab, LF, FF, CR or space, or end
     * if there is none. It is the forward counterpart of findLastNonWhitespace, e.g. "  ab" from 0
     * to 4 gives 2.
     */
    public static int skipWhitespace(String str, int start, int end) {
        int ind = start;
        while (ind < end) {
            char ch = str.charAt(ind);
            if (ch != 9 &&
                    ch != 10 &&
                    ch != 12 &&
                    ch != 13 &&
                    ch != ' ')
                break;

            ind++;
        }
        return ind;
    }

    // Errors during the copy are swallowed; only failures while closing are thrown.
    public static void moveFile(File src, File targetDir) throws IOException {
        File targeFile = new File(targetDir, src.getName());
        FileInputStream in = null;
        FileOutputStream out = null;
        FileChannel fcIn = null;
        FileChannel fcOut = null;
        try {
            out = new FileOutputStream(targeFile);
            fcOut = out.getChannel();
        } catch (Throwable e) {
        }
        try {
            in = new FileInputStream(src);
            fcIn = in.getChannel();

            fcIn.transferTo(0, fcIn.size(), fcOut);
            fcIn.close();
            src.delete();
            fcIn.close();
            if (fcOut != null)
                fcOut.close();
        } catch (Throwable e) {
            if (fcIn != null)
                fcIn.close();
            if (fcOut != null)
                fcOut.close();
        }
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first, so 0x3C gives "3C". Masking
     * with 0xff turns a negative byte such as -1 into index 255, which gives "FF".
     */
    private static String toHexString(byte[] bArray) {
        final char[] sTable = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char[] sTemp = new char[bArray.length * 2];

        for (int i = 0; i < bArray.length; i++) {
            int iVal = (int) bArray[i] & 0xff;

            sTemp[i * 2] = sTable[iVal >>> 4];
            sTemp[i * 2 + 1] = sTable[iVal & 0xf];

        }

        return new String(sTemp);
    }

    public static byte[] rc4Encrypt(String aKey, String aSource)
            throws GeneralSecurityException, IOException {

        try {
            final byte[] inputBytes = aSource.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(aKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            byte[] bRet = cipher.update(inputBytes);
            return bRet;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }




    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int j_width) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        int widthT = j_width;
        float scale = widthT / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap_new = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return bitmap_new;
    }


    /**
     * Encodes as JPEG starting at quality 100 and lowers quality by 10 until the output fits in
     * size bytes or quality reaches 0, so up to eleven encodings are tried and the result can
     * still exceed size. The bitmap is recycled afterwards, and a null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        byte[] bytes = null;
        if(bitmap != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (baos.toByteArray().length > size) {
                if (quality <= 0) {
                    break;
                }
                // Resetting clears the previous attempt, so each toByteArray call measures only
                // the latest encoding.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if(!(bitmap==null||bitmap.isRecycled()))
                bitmap.recycle();

            bytes = baos.toByteArray();
        }
        return bytes;
    }


    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. Two
     * nulls are equal, and a single null is not.
     */
    public static boolean nullSafeFloatEquals(Float o1, Float o2) {
        if (o1 == null) {
            return (o2 == null);
        } else if (o2 == null) {
            return false;
        }
        return Float.compare(o1.floatValue(), o2.floatValue()) == 0;
    }
}
