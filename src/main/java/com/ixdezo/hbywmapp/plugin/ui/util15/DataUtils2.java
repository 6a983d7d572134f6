/*
 * Standalone helpers: shifting bytes, MD5 hex digests, hex decoding, sampling, averaging and
 * JPEG-compressing bitmaps, boxing primitive classes, checking connectivity, copying a Cursor into
 * memory, parsing GPS rationals and fractions, copying files, matching URL hosts and checking
 * UTF-8-style continuation bytes. The class has no fields, so methods share no state and need no
 * call order. hostMatches hands suffix matching to isHostInDomain.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class DataUtils2 {
    /**
     * Shifts every byte in place, left by -n when n is negative and arithmetically right by n
     * otherwise, and returns the same array. Bytes are promoted to int first, so right shifts keep
     * the sign: (byte)0x80 >> 1 gives 0xC0, and left shifts lose their high bits when cast back to
     * byte.
     */
    private static byte[] shiftBytes(byte[] bytes, int n) {
        for (int i = 0; i < bytes.length; i++) {
            if (n < 0) {
                bytes[i] = (byte) (bytes[i] << -n);
            } else {
                bytes[i] = (byte) (bytes[i] >> n);
            }
        }
        return bytes;
    }

    /**
     * Hashes the string's bytes in the platform default charset with MD5 and writes each digest
     * byte as two lowercase hex digits, which gives 32 characters. The mask 0xFF turns a negative
     * byte such as -1 into 255 ("ff") rather than "ffffffff".
     */
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(string.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte data : messageDigest) {
            String hex = Integer.toHexString(0xFF & data);
            // Pads a single-digit value such as 0x0A, which prints as "a", to "0a" so that each
            // byte takes exactly two characters.
            while (hex.length() < 2)
                hex = "0" + hex;
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Decodes only the bounds first, then decodes with an inSampleSize taken from the side that
     * exceeds 720 (landscape) or 1280 (portrait), with a floor of 1; e.g. 1000x3000 gives
     * 3000/1280 = 2. A width below maxWidth returns null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxWidth) {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int scale = 0;
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0)
            scale = 1;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Maps each primitive class to its box, e.g. double.class to Double.class. Null gives null,
     * and non-primitive classes are returned unchanged.
     */
    public static Class<?> toWrapperClass(Class c) {
        if (c == null) {
            return null;
        }
        if (!c.isPrimitive()) {
            return c;
        }
        if (Boolean.TYPE == c) {
            return Boolean.class;
        }
        if (Integer.TYPE == c) {
            return Integer.class;
        }
        if (Long.TYPE == c) {
            return Long.class;
        }
        if (Short.TYPE == c) {
            return Short.class;
        }
        if (Byte.TYPE == c) {
            return Byte.class;
        }
        if (Double.TYPE == c) {
            return Double.class;
        }
        if (Float.TYPE == c) {
            return Float.class;
        }
        if (Character.TYPE == c) {
            return Character.class;
        }
        if (Void.TYPE == c) {
            return Void.class;
        }
        return c;
    }

    /**
     * Averages each ARGB channel over the last pixel row by summing the channels separately,
     * dividing by the bitmap width and repacking. Because 0xff000000 is negative as an int, the
     * alpha term is sign-extended by >> 24.
     */
    public static final int averageBottomRowColor(Bitmap bm) {
        int row = bm.getHeight() - 1, col = bm.getWidth();
        int alpha = 0, red = 0, green = 0, blue = 0;
        for (int i = 0, col1 = col - 1; i < col1; i++) {
            int color = bm.getPixel(i, row);
            int pixelAlpha = (color & 0xff000000) >> 24;
            int pixelRed = (color & 0x00ff0000) >> 16;
            int pixelGreen = (color & 0x0000ff00) >> 8;
            int pixelBlue = (color & 0x000000ff);
            alpha += pixelAlpha;
            red += pixelRed;
            green += pixelGreen;
            blue += pixelBlue;
        }
        alpha /= col;
        red /= col;
        green /= col;
        blue /= col;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Returns true as soon as one network is available and CONNECTED. A null context gives true,
     * while a missing ConnectivityManager, no networks or an exception give false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (NetworkInfo info : networkInfo) {
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Reads two hex digits per byte, e.g. "0aff" gives {10, -1}, because Integer.valueOf parses
     * "ff" as 255 and byteValue wraps it to -1. An odd length drops the last digit, and a non-hex
     * pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(final String sourceString) {
        final byte array[] = new byte[sourceString.length() / 2];
        for (int i = 0; i < array.length; i++) {
            array[i] = Integer.valueOf(sourceString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return array;
    }

    /**
     * JPEG quality starts at 100 and drops by 10 while the output exceeds maxFileSize, reaching 0
     * at worst, and that last output is returned whatever its size. The input bitmap is recycled
     * before the method returns.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxFileSize) {
        if (bitmap != null) {
            ByteArrayOutputStream save = new ByteArrayOutputStream();
            int rate = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, rate, save);
            while (rate > 0 && save.toByteArray().length > maxFileSize) {
                save.reset();
                rate -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, rate, save);
            }
            if (!bitmap.isRecycled())
                bitmap.recycle();
            return save.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Copies every remaining row of c into an in-memory MatrixCursor, choosing the getter for each
     * cell from its reported type: integers become Long, floats Double, text String and blobs
     * byte[]. Copying starts from the cursor's current position through moveToNext. The finally
     * block closes c even when a step throws, so the caller can no longer use c.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    int type = c.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = c.getBlob(i);
                            break;
                        default:
                            // A type code outside the five Cursor constants stops the copy, and
                            // finally still closes c.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            c.close();
        }
    }

    /**
     * Turns three comma-separated rationals for degrees, minutes and seconds into decimal degrees,
     * cutting degrees and minutes to ints: "10/1,30/1,1800/100" gives 10 + 0.5 + 18/3600 = 10.505.
     * A missing part, a bad number or a null argument ends in the catch, and the method returns 0.
     */
    public static float parseGpsCoordinate(String s, String refs) {
        try {
            String[] sArr = s.split(",");

            String[] sub = sArr[0].split("/");
            int d_du = (int) (Float.parseFloat(sub[0].trim()) / Float.parseFloat(sub[1].trim()));

            String[] subA = sArr[1].split("/");
            int d_shi = (int) (Float.parseFloat(subA[0].trim()) / Float.parseFloat(subA[1].trim()));

            String[] subB = sArr[2].split("/");
            float d_fen = Float.parseFloat(subB[0].trim()) / Float.parseFloat(subB[1].trim());

            float result = (d_fen / 3600.f) + (d_shi / 60.f) + d_du;
            return (refs.equals('H') || refs.equals('j')) ? -result : result;
        } catch (RuntimeException e) {
        }
        return 0;
    }

    /**
     * Copies src into dstDir under its own name with FileChannel.transferTo, and deletes src after
     * the transfer call returns. Any Throwable while opening or copying is swallowed after closing
     * the channels that were opened.
     */
    public static void moveFile(File src, File dstDir) throws IOException {
        FileChannel outcc = null;
        FileChannel incc = null;
        File dst = new File(dstDir, src.getName());
        try {
            outcc = new FileOutputStream(dst).getChannel();
        } catch (Throwable e) {
            outcc = null;
        }
        try {
            incc = new FileInputStream(src).getChannel();
            incc.transferTo(0, incc.size(), outcc);
            incc.close();
            src.delete();
            incc.close();
            if (outcc != null) {
                outcc.close();
            }

        } catch (Throwable e) {
            if (incc != null) {
                incc.close();
            }
            if (outcc != null) {
                outcc.close();
            }
        }
    }

    /**
     * Divides the two parts of this object's string form around the first '/', e.g. "1/8" gives
     * 0.125. No slash, a zero denominator or text that does not parse gives defaultValue, and name
     * is not consulted.
     */
    public double parseFraction(String name, double defaultValue) {
        String string = toString();
        if (string == null)
            return defaultValue;
        try {
            int pos = string.indexOf("/");
            if (pos == -1)
                return defaultValue;
            final double denominator = Double.parseDouble(string.substring(pos + 1));
            if (denominator == 0)
                return defaultValue;
            final double numerator = Double.parseDouble(string.substring(0, pos));
            return (numerator / denominator);
        } catch (final NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Compares the URL's host with each non-empty entry and returns on the first hit. The
     * comparison is case-sensitive equality when exact_match is set and a domain-suffix test
     * otherwise.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean exact_match) {
        if (url == null || hosts == null || hosts.isEmpty())
            return false;
        String url_host = Uri.parse(url).getHost();
        if (url_host == null)
            return false;
        for (String host : hosts) {
            if (TextUtils.isEmpty(host))
                continue;
            if (exact_match) {
                if (TextUtils.equals(url_host, host)) {
                    return true;
                }
            } else if (isHostInDomain(url_host, host))
                return true;
        }
        return false;
    }

    /**
     * Ignores one leading dot on domain, then accepts, ignoring case, a host equal to the domain
     * or one ending in "." plus the domain. For example, "img.site.org" matches ".site.org" but
     * "mysite.org" does not.
     */
    private static boolean isHostInDomain(String host, String domain) {
        String suffix = domain.startsWith(".") ? domain.substring(1) : domain;
        if (suffix.isEmpty())
            return false;
        if (host.equalsIgnoreCase(suffix))
            return true;
        int offset = host.length() - suffix.length();
        return offset > 0 && host.charAt(offset - 1) == '.'
                && host.regionMatches(true, offset, suffix, 0, suffix.length());
    }

    /**
     * Reads leadByteCount - 1 bytes from sb, advancing its position, and requires each to match
     * 10xxxxxx, i.e. b & 0xC0 == 0x80. The first mismatch at step i reports malformed input of
     * length i. If every byte matches, the result is still malformed, with the full leadByteCount
     * as its length.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer sb, int leadByteCount) {
        for (int i = 1; i < leadByteCount; i++) {
            if ((sb.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(leadByteCount);
    }
}
