/*
 * Collects static helpers that share no state, since the class declares no fields: comma-joining
 * integer lists, locating an array element by exact class, moving a file through NIO channels,
 * building CoderResult values for charset coders, checking Android connectivity, DES encryption
 * with Base64 output, parsing name={value} blocks, hex-to-byte conversion, snapshotting a Cursor
 * into memory and subsampled bitmap decoding. The methods can be called in any order; the only
 * side effects are that the charset helpers move the positions of the buffers passed in,
 * copyCursor consumes and closes its input cursor, and moveFile deletes its source.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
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

public class AppUtils2 {
    /**
     * Returns null for a null list and an empty string for an empty one; otherwise elements are
     * separated by commas with no trailing comma, so [3, 14, 5] gives "3,14,5". A null element
     * fails when it is unboxed for Integer.toString.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Matches by exact runtime class through equals, so instances of a subclass of cls are not
     * found; null elements are skipped, and -1 means no match or a null or empty array.
     */
    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) return -1;
        for (int i = 0, n = array.length; i < n; i++) {
            if (array[i] != null && array[i].getClass().equals(cls)) return i;
        }
        return -1;
    }

    /**
     * Copies src into dstDir under the same file name and then deletes src. The destination stream
     * is opened in its own try block so that a failure there leaves dstChannel null instead of
     * leaving the method.
     */
    public static void moveFile(File src, File dstDir) throws IOException {
        File dst = new File(dstDir, src.getName());
        FileChannel srcChannel = null, dstChannel = null;
        try {
            dstChannel = new FileOutputStream(dst).getChannel();
        } catch (Throwable ignored) {
        }
        // Failures while copying are swallowed; channels are closed either way
        try {
            srcChannel = new FileInputStream(src).getChannel();
            // Copies from offset 0 for the full current length of the source file in a single
            // transferTo call.
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            srcChannel.close();
            // The source is deleted only after transferTo returns, so a copy that throws leaves
            // the source file in place.
            src.delete();
            srcChannel.close();
            if (dstChannel != null) dstChannel.close();
        } catch (Throwable e) {
            if (srcChannel != null) srcChannel.close();
            if (dstChannel != null) dstChannel.close();
        }
    }

    /**
     * Reads up to position - 1 bytes from the buffer's current position and reports the malformed
     * length as the index of the first byte without the 10xxxxxx continuation pattern. With
     * position 3 and bytes 0x80 then 0x41, i = 1 passes and i = 2 fails, giving
     * malformedForLength(2); if every byte read is a continuation byte, the length is position.
     */
    public static CoderResult utf8MalformedResult(ByteBuffer in, int position) {
        for (int i = 1; i < position; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(position);
    }

    /**
     * Looks up a method on java.lang.System, trying public methods, including inherited ones,
     * first and then any declared method; if both lookups fail, a new NoSuchMethodException with
     * no message is thrown.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            try {
                return System.class.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                return System.class.getDeclaredMethod(name, parameterTypes);
            }
        } catch (NoSuchMethodException ignored) {
        }
        throw new NoSuchMethodException();
    }

    /**
     * Returns true when any reported network is both available and CONNECTED. A null context
     * yields true, while any exception during the lookup, including a missing connectivity
     * service, yields false.
     */
    public static boolean isNetworkConnected(Context ctx) {
        if (ctx != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (NetworkInfo info : allNetworkInfo) {
                        if (info.isAvailable() &&
                                info.getState() == NetworkInfo.State.CONNECTED) return true;
                    }
                }
            } catch (Exception ignored) {
            }
            return false;
        } else return true;
    }

    /**
     * Moves both buffers to sp and tp before returning, so the caller's buffers are left at those
     * positions. OVERFLOW is chosen only when offset is nonzero and at least offset units remain
     * between sp and sl: sp 4, sl 10 and offset 3 give OVERFLOW, and offset 0 always gives
     * UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sp, int sl,
                                            ByteBuffer target, int tp, int offset) {
        ((Buffer) source).position(sp);
        ((Buffer) target).position(tp);
        if (offset != 0 && sl - sp >= offset) return CoderResult.OVERFLOW;
        else return CoderResult.UNDERFLOW;
    }

    /**
     * Combines two equal-length arrays byte by byte into a new array, so {0x0F} and {0xFF} give
     * {0xF0}; null input throws NullPointerException and differing lengths throw
     * IllegalArgumentException, both with empty messages.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters, such as "..."; null and
     * empty strings give false, and the char parameter is not read.
     */
    private static boolean isAllDots(char c, String field) {
        if (field != null && field.length() != 0) {
            for (int i = 0, n = field.length(); i < n; i++) {
                if (field.charAt(i) != '.') return false;
            }
            return true;
        } else return false;
    }

    /**
     * Builds a DES key from the platform-default bytes of key; DESKeySpec uses the first 8 bytes
     * and throws InvalidKeyException if there are fewer. The input is encrypted in ECB mode with
     * zero-byte padding through the BC provider, which must be installed or
     * NoSuchProviderException is thrown, and the ciphertext is returned as standard Base64.
     */
    public static String desEncryptBase64(String raw, String key) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKey desKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bRaw = raw.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, desKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bRaw));
    }

    /**
     * Splits on ';' and maps each piece shaped like name={value} from name to the text between
     * "={" and the last '}', so "a={1};b={2}" gives {a=1, b=2}. A value therefore cannot contain
     * ';'. Pieces lacking "={" or '}' throw inside the loop and are skipped, and a repeated name
     * keeps its last value.
     */
    private static Map<String, String> parseBlocks(String blocks) {
        String[] tempArr = blocks.split(";");
        Map<String, String> result = new HashMap<>();
        for (String s : tempArr) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String value = s.substring(s.indexOf(key + "={")
                        + (key + "={").length(), s.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static boolean isBalancedParens(String expression) {
        // An empty string, or one whose first character is not '(', returns false at once.
        if (expression.length() == 0) return false;
        int stack = 0;
        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else {
                if (c == '(') {
                } else if (c == ')') {
                    if (stack - 1 == 0 && i != expression.length() - 1) {
                        return false;
                    }
                }
            }
            stack++;
        }
        return stack == 0;
    }

    /**
     * Reads every remaining row into an in-memory MatrixCursor and keeps each column's storage
     * type: INTEGER as Long, FLOAT as Double, STRING as String, BLOB as byte[] and NULL as null.
     * The finally block closes the source cursor even if reading fails, so the caller must not use
     * it afterwards; an unknown column type throws IllegalStateException.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor res;
        int type;
        try {
            res = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        data[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        data[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        data[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        data[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        data[i] = cursor.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                res.addRow(data);
            }
        } finally {
            cursor.close();
        }
        return res;
    }

    /**
     * Parses two hex digits per byte, so "0aff" becomes {10, -1}, because byteValue keeps only the
     * low 8 bits and maps values over 127 to negatives. An odd trailing digit is ignored, and a
     * non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String src) {
        int byteLen = src.length() / 2;
        byte[] res = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            String sub = src.substring(i * 2, i * 2 + 2);
            res[i] = Integer.valueOf(sub, 16).byteValue();
        }
        return res;
    }

    public static Bitmap decodeScaledBitmap(Intent data, int limitedRight) {
        // A missing data URI returns null before any decoding.
        if (data.getData() == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight without
            // allocating pixels; the flag is then reset so that the later call decodes pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            opts.inJustDecodeBounds = false;

            Bitmap res = null;
            int wRation = 0;
            if (opts.outWidth < limitedRight) {
                res = BitmapFactory.decodeFile(imagePath);
                if (res != null && !res.isRecycled()) res.recycle();
                return null;
            } else if (opts.outWidth > opts.outHeight && opts.outWidth > 720) {
                wRation = opts.outWidth / 720;
            } else if (opts.outWidth < opts.outHeight && opts.outHeight > 1280) {
                wRation = opts.outHeight / 1280;
            } else {
                wRation = 1;
            }
            opts.inSampleSize = wRation > 0 ? wRation : 1;
            res = BitmapFactory.decodeFile(imagePath, opts);
            return res;
        }
    }

    /**
     * Parses this object's toString() text at its first '/' and divides the numerator by the
     * denominator, so "3/4" gives 0.75. A null text, no slash, a zero denominator or an
     * unparseable part returns defaultValue.
     */
    public double parseRatio(String candidate, double defaultValue) {
        String target = toString();
        if (target == null) {
            return defaultValue;
        } else {
            try {
                int sl = target.indexOf("/");
                if (sl == -1) return defaultValue;
                String temp = target.substring(sl + 1);
                if (Double.parseDouble(temp) == 0) return defaultValue;
                else {
                    return Double.parseDouble(target.substring(0, sl))
                            / Double.parseDouble(temp);
                }
            } catch (NumberFormatException ignored) {

            }
            return defaultValue;
        }
    }

}
