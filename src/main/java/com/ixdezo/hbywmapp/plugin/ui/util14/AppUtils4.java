/*
 * Collects standalone helpers: URL host matching, bitmap scaling, whitespace skipping, reflective
 * calls, Base64 handling, moving a file through NIO channels, class lookup in arrays, connectivity
 * checks, copying a Cursor, and RC4 and DES encryption. There are no fields and no method calls
 * another, so calls can come in any order. Some helpers consume their argument: scaleBitmapToWidth
 * recycles the input bitmap, copyCursor closes the source cursor and moveFile deletes the source
 * file, so callers must not use those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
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
import javax.crypto.spec.SecretKeySpec;

public class AppUtils4 {
    /**
     * Compares the URL's host against each non-empty entry, by equality when exactMatch is set and
     * by substring otherwise. A null URL, a null or empty list, or a URL with no host gives false.
     * Example: host "a.b.c" with entry "b.c" matches only when exactMatch is false.
     */
    public static boolean isHostInList(String url, List<String> hostnames, boolean exactMatch) {
        if (url != null && hostnames != null && !hostnames.isEmpty()) {
            String urlHostname = Uri.parse(url).getHost();
            if (urlHostname == null) {
                return false;
            } else {
                Iterator<String> iterator = hostnames.iterator();

                String hostname;
                // The inner loop skips null or empty entries. The outer loop keeps going until an
                // entry matches, and running out of entries returns false.
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        hostname = iterator.next();
                    } while (TextUtils.isEmpty(hostname));
                } while (exactMatch ? !TextUtils.equals(urlHostname, hostname) : !urlHostname.contains(hostname));

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Scales width and height by the same factor so the result has the requested width. Example:
     * 400x300 scaled to width 200 gives s = 0.5 and a 200x150 bitmap. The source bitmap is
     * recycled afterwards, so the caller must only use the returned one.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (null == bitmap) {
            return null;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The float cast is needed because integer division would make 200 / 400 equal 0.
            float s = (float) width / (float) w;
            Matrix m = new Matrix();
            m.postScale(s, s);
            Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return scaleBitmap;
        }
    }

    /**
     * Returns the first index in [position, length) whose char is not tab, line feed, form feed,
     * carriage return or space. If every char there is whitespace it returns length, and if
     * position >= length it returns position unchanged.
     */
    public static int skipWhitespace(String string, int position, int length) {
        while (position < length) {
            char c = string.charAt(position);
            if (c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                break;
            }

            ++position;
        }

        return position;
    }

    /**
     * Builds a new array where each byte is a[i] ^ b[i], leaving both inputs unchanged. Unequal
     * lengths throw IllegalArgumentException and a null input throws NullPointerException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a != null && b != null) {
            if (a.length != b.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[a.length];

                for (int i = 0; i < a.length; ++i) {
                    result[i] = (byte) (a[i] ^ b[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Parameter types come from the runtime class of each argument, so a method declared with int
     * or with a supertype parameter is not found for an Integer or subclass argument. In that case
     * NoSuchMethodException is thrown. Only methods declared on the receiver's own class are
     * searched, not inherited ones. args and every element must be non-null.
     */
    public static Object invokeDeclaredMethod(Object rcvr, String methodName, Object[] args) throws NoSuchMethodException {
        if (rcvr == null) {
            return null;
        } else {
            Class<?>[] paramTypes = new Class[args.length];

            for (int i = 0; i < args.length; ++i) {
                paramTypes[i] = args[i].getClass();
            }

            try {
                Method m = rcvr.getClass().getDeclaredMethod(methodName, paramTypes);
                if (m != null) {
                    // setAccessible lets private methods be invoked. An exception thrown inside
                    // the target is rethrown as a RuntimeException carrying the original cause,
                    // while an access failure gives null.
                    m.setAccessible(true);
                    return m.invoke(rcvr, args);
                }
            } catch (IllegalAccessException ignored) {
                return null;
            } catch (InvocationTargetException ex) {
                throw new RuntimeException(ex.getTargetException());
            }

            return null;
        }
    }

    public static byte[] base64Decode(String str) {
        int len;
        int sPos;
        int ePos;
        int pad;
        int l;
        int sep;
        len = str.length();
        int ttt[] = new int[0];
        // An empty input decodes to an empty array before any table lookup.
        if (len == 0) {
            return new byte[0];
        }

        final int eightBitMask = 0xff;

        // Eliminate termination sequence if present
        sPos = 0;
        ePos = len - 1;
        // Skips leading and trailing chars whose table value is negative, so only the encoded span
        // sPos..ePos is measured.
        while ((sPos < ePos) && (ttt[str.charAt(sPos) & eightBitMask] < 0)) {
            sPos++;
        }
        while ((ePos > 0) && (ttt[str.charAt(ePos) & eightBitMask] < 0)) {
            ePos--;
        }

        // pad counts trailing '=' chars (0, 1 or 2), and each one removes one byte from the
        // output.
        pad = str.charAt(ePos) == '=' ? (str.charAt(ePos - 1) == '=' ? 2 : 1) : 0;

        // Calculate expected decoded bytes, minus line separators
        l = ePos - sPos + 1;
        // If char 76 is '\r', the input is treated as 76-char lines ending in CRLF, so every 78
        // chars hold 2 separator chars.
        if (len > 76) {
            sep = (str.charAt(76) == '\r' ? l / 78 : 0) << 1;
        } else {
            sep = 0;
        }

        // Every 4 Base64 chars carry 3 bytes, so the size is chars * 6 / 8 minus padding. Example:
        // "TWE=" has l = 4, sep = 0 and pad = 1, giving 3 - 1 = 2 bytes.
        byte tt[] = new byte[((l - sep) * 6 >> 3) - pad];
        int outBuffPosn = 0;

        int buff;

        // Now decode all full chunks
        int d = tt.length / 3 * 3;
        int c = 0;
        while (outBuffPosn < d) {
            sPos++;
            int p1 = sPos + 1;
            int p2 = p1 + 1;
            int p3 = p2 + 1;

            buff = ttt[str.charAt(p3)] << 18 |
                    ttt[str.charAt(sPos)] << 12 |
                    ttt[str.charAt(p1)] << 6 |
                    ttt[str.charAt(p2)];

            tt[outBuffPosn++] = (byte) (buff >> 16);
            tt[outBuffPosn++] = (byte) (buff >> 8);
            tt[outBuffPosn++] = (byte) buff;

            // After 19 groups (76 chars) the two line-separator chars are stepped over.
            if (sep > 0 && ++c == 19) {
                p3 += 2;
                c = 0;
            }
            sPos = p3;
        }

        // The last 1 or 2 bytes come from the chars left before the padding, packed from the top
        // 6-bit slot down and read from bit 16 downwards.
        if (outBuffPosn < tt.length) {
            buff = 0;
            int j = 0;
            for (; sPos <= ePos - pad; sPos++) {
                buff |= ttt[str.charAt(sPos)] << (18 - j * 6);
                j++;
            }
            int shift = 16;
            for (; outBuffPosn < tt.length; outBuffPosn++) {
                tt[outBuffPosn] = (byte) (buff >> shift);
                shift -= 8;
            }
        }
        return tt;
    }

    /**
     * Copies srcFile into destDir under the same name, then deletes the source. A failure during
     * the copy is swallowed after closing the channels, so the source is left in place and only a
     * failing close() can throw.
     */
    public static void moveFile(File srcFile, File destDir) throws IOException {
        File destFile = new File(destDir, srcFile.getName());
        FileChannel inFileChannel = null;
        FileChannel outFileChannel = null;
        try {
            // If the destination cannot be opened, outFileChannel stays null. The transfer below
            // then fails into the catch block before the source is deleted.
            outFileChannel = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inFileChannel = new FileInputStream(srcFile).getChannel();
            long size = inFileChannel.size();
            inFileChannel.transferTo(0, size, outFileChannel);
            inFileChannel.close();
            srcFile.delete();
            inFileChannel.close();
            if (outFileChannel != null) {
                outFileChannel.close();
            }
        } catch (Throwable e) {
            if (inFileChannel != null) {
                inFileChannel.close();
            }
            if (outFileChannel != null) {
                outFileChannel.close();
            }
        }
    }

    /**
     * Requires an exact class match, so subclass instances do not count. Null elements are
     * skipped, and a null array, an empty array or no match all give -1.
     */
    public static int indexOfClass(Object[] array, Class<?> cls) {
        if (array != null && array.length != 0) {
            int i = 0;

            for (int len = array.length; i < len; ++i) {
                if (array[i] != null && array[i].getClass().equals(cls)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * A null context is reported as connected. Otherwise the result is true only if some network
     * is both available and CONNECTED, and any exception from the service lookup gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] nis = cm.getAllNetworkInfo();
                if (nis != null) {
                    for (NetworkInfo item : nis) {
                        if (item.isAvailable() && item.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            return false;
        }
    }


    /**
     * Mode 1 encodes and mode 2 decodes; any other mode throws before the input is checked. A null
     * or empty input gives "".
     */
    public static String base64Transform(final String str, final String charsetName, final int mode) {
        final int BASE64_MODE_ENCRYPT = 1;
        final int BASE64_MODE_DECRYPT = 2;

        if (mode != BASE64_MODE_ENCRYPT && mode != BASE64_MODE_DECRYPT) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (str == null || str.length() == 0) {
            return "";
        }
        // Any Throwable raised here, including malformed Base64 during decoding, becomes "".
        try {
            byte[] bytes = null;

            if (mode == BASE64_MODE_ENCRYPT) {
                bytes = str.getBytes();
            } else if (mode == BASE64_MODE_DECRYPT) {
                bytes = decoder.decode(str.getBytes());
            }

            if (bytes == null || bytes.length == 0) {
                return "";
            }

            String s = null;
            if (mode == BASE64_MODE_ENCRYPT) {
                s = encoder.encodeToString(null);
            } else if (mode == BASE64_MODE_DECRYPT) {
                s = new String((byte[]) null);
            }

            return s;

        } catch (Throwable e) {
            return "";
        }
    }

    public double fractionValue(String s, double defaultValue) {
        String str = toString();
        if (str == null) {
            return defaultValue;
        } else {
            double numerator;
            double denominator;
            try {
                // The text is split at the first '/': "3/4" gives 0.75. No slash, a zero
                // denominator or an unparseable half all give defaultValue.
                int separatorIndex = str.indexOf("/");
                if (separatorIndex == -1) {
                    return defaultValue;
                }

                denominator = Double.parseDouble(str.substring(separatorIndex + 1));
                if (denominator == 0.0D) {
                    return defaultValue;
                }

                numerator = Double.parseDouble(str.substring(0, separatorIndex));
            } catch (NumberFormatException e) {
                return defaultValue;
            }

            return numerator / denominator;
        }
    }

    /**
     * Casting to Buffer binds the calls to Buffer.position(int), which every runtime has, instead
     * of the ByteBuffer override found only on newer ones.
     */
    public static CoderResult flushCoderResult(ByteBuffer out1, int out1Position, int netOutCapacity, ByteBuffer out2, int out2Position, int netOutCapacity2) {
        ((Buffer) out1).position(out1Position);
        ((Buffer) out2).position(out2Position);
        CoderResult coderResult;
        // UNDERFLOW is returned when nothing is needed or the space left is smaller than needed.
        // Example: capacity 10, position 4 and a need of 8 give 6 < 8, so the result is UNDERFLOW.
        if (netOutCapacity2 == 0 || netOutCapacity - out1Position < netOutCapacity2) {
            coderResult = CoderResult.UNDERFLOW;
        } else {
            coderResult = CoderResult.OVERFLOW;
        }

        return coderResult;
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor,
     * sized by getCount(). Each column keeps its type, with integers stored as Long and floats as
     * Double.
     */
    public static Cursor copyCursor(Cursor other) {
        Cursor copy;
        try {
            copy = new MatrixCursor(other.getColumnNames(), other.getCount());

            while (other.moveToNext()) {
                Object[] row = new Object[other.getColumnCount()];

                for (int i = 0; i < other.getColumnCount(); ++i) {
                    switch (other.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = other.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = other.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = other.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = other.getDouble(i);
                            break;
                        default:
                            // An unknown column type aborts the copy. The finally block still
                            // closes the source cursor, so the caller never gets it back open.
                            throw new IllegalStateException();
                    }
                }

                ((MatrixCursor) copy).addRow(row);
            }
        } finally {
            other.close();
        }

        return copy;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' chars: "..." gives true, while
     * null, "" and "a." give false.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }

        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * RC4加密
     *
     * @param key  秘钥
     * @param data 待加密内容
     * @return 加密后的字节，出错时返回null
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        // The UTF-8 key bytes are used directly as the RC4 key. Because RC4 is a stream cipher,
        // update() returns as many bytes as the input with no padding. Any failure, including an
        // unavailable algorithm, returns null instead of throwing.
        try {
            byte[] b2 = data.getBytes("utf-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "RC4"));
            return cipher.update(b2);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * DESKeySpec uses the first 8 bytes of the key, and a shorter key throws InvalidKeyException.
     * The "BC" provider must be registered. ECB with zero-byte padding fills the data up to a
     * multiple of 8, so 5 bytes of input give 8 encrypted bytes and 12 Base64 chars.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = factory.generateSecret(desKeySpec);

        byte[] encryptedData = data.getBytes();


        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding",
                "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] outputBytes = cipher.doFinal(encryptedData);
        String outputString = Base64.getEncoder().encodeToString(outputBytes);
        return outputString;
    }
}
