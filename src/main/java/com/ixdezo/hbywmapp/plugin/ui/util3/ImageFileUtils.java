/*
 * Static helpers for compressing a JPEG to a size budget, sampled bitmap decoding, converting
 * degree-minute-second strings, MD5 hex digests, DES and RC4 encryption, moving files,
 * comma-separated "?" lists, hex parsing, class-exact array search and null-tolerant double
 * equality. The methods share no state and none calls another, so the order of use does not
 * matter. compressBitmapToSize recycles its input. The instance method parseRatio reads the
 * object's own toString form.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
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
import javax.crypto.spec.SecretKeySpec;

public class ImageFileUtils {

    /**
     * Encodes as JPEG starting at quality 100 and, while the output exceeds maxSize bytes,
     * re-encodes 10 points lower. For example, if 100 and 90 are too large but 80 fits, three
     * encodes run and the 80 result is returned. The loop also stops once quality reaches 0, so
     * the result can still exceed maxSize.
     */
    public static byte[] compressBitmapToSize(Bitmap image, long maxSize) {

        if (image == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        while (outputStream.toByteArray().length > maxSize) {
            if (quality <= 0) {
                break;
            }
            // Clears the previous attempt, so the stream holds only the latest encoding.
            outputStream.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        // The input is recycled once encoding ends, so callers must not use that bitmap
        // afterwards.
        if (!image.isRecycled()) {
            image.recycle();
        }
        return outputStream.toByteArray();
    }

    /**
     * Returns a new array holding a's bytes followed by b's, so the result's length is the sum of
     * both. Neither input is changed.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] newByte = new byte[a.length + b.length];
        System.arraycopy(a, 0, newByte, 0, a.length);
        System.arraycopy(b, 0, newByte, a.length, b.length);
        return newByte;
    }

    // Converts a "deg/div,min/div,sec/div" rational string to decimal degrees.
    public static float dmsToDecimal(String d, String direction) {
        float degree;
        try {
            String[] dmsArr = d.split(",");

            String degreeDivisionString = dmsArr[0];
            String[] degreeTempArray = degreeDivisionString.split("/");
            String degreeNumberic = degreeTempArray[0].trim();
            String degreeDemo = degreeTempArray[1].trim();
            // The int casts truncate degrees and minutes to whole numbers, while seconds keep
            // their fraction. For example, "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
            int degreeTemp = (int) (Float.parseFloat(degreeNumberic) / Float.parseFloat(degreeDemo));

            String minuteDivisionString = dmsArr[1];
            String[] minuteTempArray = minuteDivisionString.split("/");
            String minuteNumberic = minuteTempArray[0].trim();
            String minuteTemDemo = minuteTempArray[1].trim();
            int minuteTemp = (int) (Float.parseFloat(minuteNumberic) / Float.parseFloat(minuteTemDemo));

            String secondsDivisionString = dmsArr[2];
            String[] secondsTempArray = secondsDivisionString.split("/");
            String secondsNumberic = secondsTempArray[0].trim();
            String secondsTemDemo = secondsTempArray[1].trim();
            float secondsTemp = Float.parseFloat(secondsNumberic) / Float.parseFloat(secondsTemDemo);
            secondsTemp /= 3600;

            degree = secondsTemp + minuteTemp / 60f + degreeTemp;
            if (direction.equals('H') || direction.equals('j')) {
                degree = -degree;
            }

        } catch (RuntimeException e) {
            // A missing part, a missing slash, a bad number or null input throws an index,
            // number-format or null-pointer exception, and the result becomes 0.
            degree = 0;
        }
        return degree;
    }

    /**
     * Returns null for images narrower than minWidth; an unreadable path also leaves outWidth at
     * -1, below any non-negative minWidth. Other images decode with an integer sample size: longer
     * side over 720 for landscape, over 1280 for portrait. For example, 1080x2400 gives 2400/1280
     * = 1, so it decodes at full size.
     */
    public static Bitmap decodeSampledBitmap(String picPath, int minWidth) {
        int maxWidth = 720;
        int maxHeight = 1280;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        int original_width = options.outWidth;
        int original_height = options.outHeight;

        if (original_width < minWidth) {
            Bitmap tempBp = BitmapFactory.decodeFile(picPath);
            if (tempBp != null && !tempBp.isRecycled()) {
                tempBp.recycle();
            }
            return null;
        }

        int inSampleSize = 1;

        if (original_width > original_height && original_width > maxWidth) {
            inSampleSize = options.outWidth / maxWidth;
        } else if (original_width < original_height && original_height > maxHeight) {
            inSampleSize = options.outHeight / maxHeight;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(picPath, options);
    }

    /**
     * Compares the unboxed values with !=, so NaN never equals NaN, while 0.0 and -0.0 count as
     * equal. Two nulls are equal, and a single null is not.
     */
    public static boolean safeDoubleEquals(Double a, Double b) {
        if (a == null) {
            if (b != null) {
                return false;
            } else {
                return true;
            }
        }
        if (b == null) {
            return false;
        }
        if (a.doubleValue() != b.doubleValue()) {
            return false;
        }
        return true;
    }

    /**
     * Copies the source into a same-named file in destinationFolder with FileChannel.transferTo,
     * then deletes the source. The source is deleted only when transferTo returns. Failures while
     * opening the destination or copying are swallowed once the channels are closed.
     */
    public static void moveFile(File sourceFile, File destinationFolder) throws IOException {

        File destFile = new File(destinationFolder, sourceFile.getName());
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel sourceFileChannel = null;
        FileChannel destinationFileChannel = null;

        try {
            fos = new FileOutputStream(destFile);
            destinationFileChannel = fos.getChannel();
        } catch (Throwable ignored) {
        }

        try {
            fis = new FileInputStream(sourceFile);
            sourceFileChannel = fis.getChannel();
            sourceFileChannel.transferTo(0, sourceFileChannel.size(), destinationFileChannel);

            sourceFileChannel.close();
            sourceFile.delete();
            sourceFileChannel.close();
            if (destinationFileChannel != null) {
                destinationFileChannel.close();
            }
        } catch (Throwable e) {
            if (sourceFileChannel != null) {
                sourceFileChannel.close();
            }
            if (destinationFileChannel != null) {
                destinationFileChannel.close();
            }
        }
    }

    /**
     * Digests the string's bytes in the default charset and renders each of the 16 digest bytes as
     * two lowercase hex digits, giving 32 characters. Masking with 0xFF stops a byte of -1 from
     * printing as ffffffff. The padding loop turns a value below 16, such as 0x0a, into "0a".
     */
    public static final String md5Hex(String manufacturer) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(manufacturer.getBytes());
        byte[] digest = md.digest();
        StringBuilder str = new StringBuilder();
        for (byte d : digest
        ) {
            int value = 0xFF & d;
            String hexString = Integer.toHexString(value);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            str.append(hexString);
        }
        return str.toString();
    }

    /**
     * Uses the first argument as the RC4 key and the second as the data, both in UTF-8. Because
     * RC4 needs no final block, one update call returns all the output. Any failure yields null.
     */
    public static byte[] rc4Encrypt(String c, String encoding) throws GeneralSecurityException, IOException {
        try {
            byte[] data = encoding.getBytes("UTF-8");
            Cipher cip = Cipher.getInstance("RC4");
            Key k = new SecretKeySpec(c.getBytes("UTF-8"), "RC4");
            cip.init(Cipher.ENCRYPT_MODE, k);
            byte[] encrypted = cip.update(data);
            return encrypted;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Appends numWhereArgs question marks separated by commas, with no trailing comma. A count of
     * 3 gives "?,?,?", and zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int numWhereArgs) {
        for (int i = 0; i < numWhereArgs; i++) {
            sb.append("?");
            if (i < numWhereArgs - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Uses the first 8 default-charset bytes of the password as the DES key, and fewer than 8
     * bytes throw InvalidKeyException. The data is encrypted with ECB and zero-byte padding
     * through the provider named BC, and the result is returned as Base64.
     */
    public static String desEncrypt(String plainData, String password)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(password.getBytes());
        SecretKey generatedKey = keyFactory.generateSecret(keySpec);

        byte[] plainText = plainData.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, generatedKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText));
    }

    /**
     * Parses consecutive two-character base-16 pairs, dropping an odd trailing character. "0aff"
     * becomes {10, -1}.
     */
    public static byte[] hexToBytes(String hexString) {
        int byteCount = hexString.length() / 2;
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            int index = i * 2;
            bytes[i] = Integer.valueOf(hexString.substring(index, index + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Returns the first index whose element's runtime class is exactly clazz, so subclasses and
     * interface implementations never match. Null elements are skipped. A null or empty array, or
     * no match, gives -1.
     */
    public static int indexOfInstance(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int i = 0;
        int n = objects.length;
        while (i < n) {
            if (objects[i] == null) {
                i++;
                continue;
            }
            if (objects[i].getClass().equals(clazz)) {
                return i;
            } else {
                i++;
            }
        }
        return -1;
    }

    // Parses this object's own string form as "numerator/denominator"; the ratio argument is not used.
    public double parseRatio(String ratio, double defVal) {
        String ratio2 = toString();
        if (ratio2 == null) {
            return defVal;
        }
        try {
            int pos = ratio2.indexOf("/");
            if (pos == -1) {
                return defVal;
            }
            // The denominator is checked before the numerator is parsed, so "5/0" returns defVal
            // rather than infinity. "1/8" gives 0.125, and non-numeric parts fall to the catch.
            double d1 = Double.parseDouble(ratio2.substring(pos + 1));
            if (d1 == 0.0) {
                return defVal;
            }
            double d2 = Double.parseDouble(ratio2.substring(0, pos));
            return d2 / d1;
        } catch (NumberFormatException e) {
            return defVal;
        }
    }
}
