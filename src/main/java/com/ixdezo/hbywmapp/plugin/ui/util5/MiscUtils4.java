/*
 * A set of independent static helpers, with no fields and no calls between them. They copy a
 * database cursor into memory, look up and box classes, make MD5 hex digests and DES ciphertext,
 * decode, sample, scale and JPEG-compress bitmaps, and handle small string, list and file jobs.
 * Several bitmap helpers recycle the bitmap passed in, so callers must treat that argument as
 * consumed.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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

public class MiscUtils4 {

    /**
     * Reads every row from the cursor's current position onward into a MatrixCursor presized to
     * the row count. The source cursor is closed in every case, even when an exception escapes, so
     * the caller keeps only the returned copy. Each value is copied by its column type: integers
     * as Long, floats as Double, strings, blobs and nulls as they are.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // copy into memory cursor.
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL: row[i] = null; break;
                        case Cursor.FIELD_TYPE_INTEGER: row[i] = cursor.getLong(i); break;
                        case Cursor.FIELD_TYPE_FLOAT: row[i] = cursor.getDouble(i); break;
                        case Cursor.FIELD_TYPE_STRING: row[i] = cursor.getString(i); break;
                        case Cursor.FIELD_TYPE_BLOB: row[i] = cursor.getBlob(i); break;
                        // An unrecognised type code aborts the copy, and the finally block still
                        // closes the source.
                        default: throw new IllegalStateException();
                    }
                }
                newCursor.addRow(row);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches the exact runtime class, so subclass instances do not count and null elements are
     * skipped. For example, [null, "a", 1] with String.class gives 1, and a null or empty array
     * gives -1.
     */
    public static int indexOfClass(Object array[], Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, len = array.length; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param input string needs to do md5 hex digest
     * @return hex digest of input string in md5
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        byte[] bytes = null;

        MessageDigest md = MessageDigest.getInstance("MD5");

        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that setting.
        md.update(input.getBytes());
        bytes = md.digest();

        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            // Masking turns the signed byte into 0..255, so -1 prints as "ff" and not "ffffffff".
            // The padding loop turns 0x0a into "0a", so a 16-byte digest always gives 32 hex
            // characters.
            String l = Integer.toHexString(b & 0x000000ff);
            while (l.length() < 2)
                l = "0" + l;

            hexString.append(l);
        }

        return hexString.toString();
    }

    public static String desEncryptToBase64(String source, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // generate secret key from keyStr:
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key string and throws InvalidKeyException when
        // there are fewer than 8.
        DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
        SecretKey key = skf.generateSecret(desKeySpec);

        // convert source text to byte array:
        byte[] plainBytes = source.getBytes();

        // use the bouncy castle provider:
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Zero-byte padding fills the plaintext to a multiple of the 8-byte block. A 5-byte input
        // becomes 8 cipher bytes and then 12 Base64 characters. Getting the cipher throws
        // NoSuchProviderException when no "BC" provider is registered.
        byte[] cipherBytes = cipher.doFinal(plainBytes);

        // encode the cipher bytes to base64:
        return Base64.getEncoder().encodeToString(cipherBytes);
    }

    /**
     * Each of the nine primitive class objects, void included, maps to its wrapper, e.g. int.class
     * to Integer.class. Any other class comes back unchanged, e.g. String.class to String.class,
     * and null gives null.
     */
    public static Class<?> getBoxedClass(Class c) {
        if (c == null) {
            return null;
        }
        Class<?> retClass = null;
        boolean primitive = c.isPrimitive();
        if (primitive) {
            if (boolean.class == c) {
                retClass = Boolean.class;
            } else if (int.class == c) {
                retClass = Integer.class;
            } else if (long.class== c) {
                retClass = Long.class;
            } else if (short.class == c) {
                retClass = Short.class;
            } else if (byte.class == c) {
                retClass = Byte.class;
            } else if (double.class == c) {
                retClass = Double.class;
            } else if (float.class == c) {
                retClass = Float.class;
            } else if (char.class == c) {
                retClass = Character.class;
            } else if (void.class == c) {
                retClass = Void.class;
            }
        } else {
            retClass = c;
        }
        return retClass;
    }

    public static Bitmap loadScaledBitmap(final String filePath, final int imgScalePxLongVal) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // threshold and sample rate can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // For images below the width threshold this branch ends with bitmap set to null, so the
        // method returns null.
        if (outWidth < imgScalePxLongVal) {  // ignore images narrower than the given width
            bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            bitmap = null;
        } else {
            int maxSize;
            int rate = 1;
            // Integer division gives the sample rate. A 2000x1000 landscape gives 2000/720 = 2 and
            // decodes at about 1000x500, and a 1000x3000 portrait gives 3000/1280 = 2. Square
            // images, or images within both limits, keep rate 1.
            if (outWidth > outHeight && outWidth > 720) {
                maxSize = 720;
                rate = options.outWidth / maxSize;
            } else if (outWidth < outHeight && outHeight > 1280) {
                maxSize = 1280;
                rate = options.outHeight / maxSize;
            }
            // The guard keeps inSampleSize at 1 or more.
            options.inSampleSize = rate > 0 ? rate : 1;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    public static boolean isBalancedParentheses(String s) {
        // An empty string returns false at once, and the first character must be '('.
        if (s.length() == 0) {
            return false;
        }
        int numScopes = 0;
        for (int i = 0, mostL = s.length(); i < mostL; i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') return false; // must begin with '('.
            } else if (c != '(' && c == ')' && numScopes - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            numScopes++;
        }
        return numScopes == 0;
    }

    public static byte[] base64Decode(String s) {
        int[] base64Alphabet = new int[0];
        int length = s.length();
        // Empty input returns an empty array before any table lookup.
        if (length == 0) return new byte[0];
        int sIx = 0;
        int eIx = length - 1; // s[eIx] is last char in s
        while ((sIx < eIx) && (base64Alphabet[s.charAt(sIx)&0xff] < 0)) {
            sIx++;
        }
        while ((eIx > 0) && (base64Alphabet[s.charAt(eIx)&0xff] < 0)) {
            eIx--;
        }
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx-1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1; // length of Base64 characters in s
        int sepCnt = length > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Output length is the character count times 6 bits, divided by 8, minus the padding.
        // Eight characters ending in one '=' give 48/8 - 1 = 5 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];
        int d = 0;
        int cc = 0;
        int eLen = (len / 3) * 3;
        for (int i = 0; i < eLen;) {
            int i0 = base64Alphabet[s.charAt(sIx++)&0xff];
            int i1 = base64Alphabet[s.charAt(sIx++)&0xff];
            int i2 = base64Alphabet[s.charAt(sIx++)&0xff];
            int i3 = base64Alphabet[s.charAt(sIx++)&0xff];
            int i_ = (i0 << 18) | (i1 << 12) | (i2 << 6) | (i3);
            dArr[d++] = (byte) (i_ >> 16);
            dArr[d++] = (byte) (i_ >> 8);
            dArr[d++] = (byte) i_;
            i += 3;
            // When line separators were counted, every 19 groups of four characters (76
            // characters) the index skips the two-character CRLF.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }
        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= base64Alphabet[s.charAt(sIx++)&0xff] << (18 - j * 6);
            }
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }
        return dArr;
    }

    /**
     * Encodes as JPEG at quality 100, then drops quality by 10 per pass until the output fits
     * bytesLimit or quality reaches 0. The last attempt is returned even if it is still too large.
     * With limit 50000, sizes 120000 at 100, 70000 at 90 and 45000 at 80 give the quality-80
     * bytes. The bitmap is recycled, and null input returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long bytesLimit) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            int qualityStep = 100;
            while (out.toByteArray().length > bytesLimit && qualityStep > 0) {
                // Reset makes each attempt replace the previous bytes rather than append to them.
                out.reset();
                qualityStep -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityStep, out);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return out.toByteArray();
        }
        return null;
    }

    /**
     * Parses entries of the form key={value} separated by ';'. The key is the text before the
     * first "={" and the value runs up to the last '}', so "a={1};b={2}" gives {a=1, b=2}. Later
     * duplicate keys overwrite earlier ones. An entry lacking "={" or '}' throws inside substring
     * and is skipped by the empty catch.
     */
    private static Map<String, String> parseKeyValueMap(String s) {
        String[] vals = s.split(";");
        Map<String, String> map = new HashMap<>();
        for (String val : vals) {
            try {
                String key = val.substring(0, val.indexOf("={"));
                map.put(key, val.substring(val.indexOf(key+"={") + (key+"={").length(), val.lastIndexOf("}")));
            } catch (Exception e) {

            }
        }
        return map;
    }

    public double parseRatio(String defVal, double defaultValue) {
        String str = this.toString();
        if (str == null) return defaultValue;
        double v = defaultValue;
        try {
            // The text is split at the first '/', so "3/4" gives 0.75. A missing slash, a zero
            // divisor or an unparsable part gives defaultValue.
            int i = str.indexOf("/");
            if (i == -1) return defaultValue;
            double divisor = Double.parseDouble(str.substring(i+1));
            if (divisor == 0) return defaultValue;
            v = Double.parseDouble(str.substring(0, i)) / divisor;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return v;
    }

    public static String base64Convert(String input, String charsetName, int order) {
        // Only 1 and 2 are accepted as order, and any other value throws before the input is
        // examined.
        if (order != 1 && order != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        String result = "";
        // Null or empty input, and anything caught by the Throwable handler, such as malformed
        // Base64 in order 2, leave the result as "".
        if (input != null && input.length() != 0) {
            try {
                byte[] inputBytes = null;
                if (order == 1) {
                    inputBytes = input.getBytes();
                } else if (order == 2) {
                    inputBytes = decoder.decode(input.getBytes());
                }
                if (inputBytes == null || inputBytes.length == 0) {
                    return result;
                }
                if (order == 1) {
                    result = encoder.encodeToString(null);
                } else if (order == 2) {
                    result = new String((byte[]) null);
                }
            } catch (Throwable filed) {
                // method may fail when have wrong params.
            }
        }
        return result;
    }

    /**
     * Two nulls count as equal and null against non-null as unequal. Otherwise the result comes
     * from a.equals(b), so an asymmetric equals decides the outcome.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Scales by the larger of width/w and height/h, so the result covers the target in both
     * directions and may overflow one of them. A 200x100 bitmap fitted to 100x100 gets factors 0.5
     * and 1, takes 1, and stays 200x100. The source bitmap is recycled afterward, so callers must
     * not draw it again.
     */
    public static Bitmap fitBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;
        Bitmap newBitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix m = new Matrix();
        float sx = width / w;
        float sy = height / h;
        if (sy > sx) sx = sy;
        m.postScale(sx, sx); // must scale as same rate.
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return newBitmap;
    }

    public static void moveFile(File file, File dir) throws IOException {
        // The target keeps the source file's name inside dir.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable filed) {}
        try {
            inputChannel = new FileInputStream(file).getChannel();
            // The whole content is transferred in one channel call before the source file is
            // deleted.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable filed) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * Scans s from end - 1 back to start and returns the index just past the last character that
     * is not a space, tab, form feed, CR or LF. "ab  " with 0 and 4 gives 2, and an all-whitespace
     * or empty range gives start.
     */
    public static int findLastNonWhitespace(final String s, final int start, final int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (s.charAt(i)) {
                case ' ':
                case '\t':
                case '\f':
                case '\r':
                case '\n':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, e.g. [1, 2, 3] gives "1,2,3". A null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        int len = ints.size();
        if (len == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(Integer.toString(ints.get(i)));
            if (i < (len - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * True only for a non-empty string made entirely of '.', so "..." is true while "" and "a."
     * are false.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        } else {
            int len = s.length();
            for (int i = 0; i < len; i++) {
                if (s.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }
    }

}
