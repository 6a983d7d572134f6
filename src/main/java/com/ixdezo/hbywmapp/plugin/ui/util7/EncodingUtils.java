/*
 * Independent static helpers that share no state: an MD5 hex digest, JPEG size reduction, bitmap
 * scaling and sampled decoding, parsing of "key={value}" lists and alternating key/value arrays, a
 * channel-based file move, copying a database cursor into memory, EXIF-style degree/minute/second
 * parsing and RC4 encryption. The bitmap helpers recycle the bitmap they are given, so callers
 * must not use it afterwards. Cursor copying closes its source cursor. Each method can be called
 * on its own, in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncodingUtils {

    /**
     * Hashes the string's bytes in the platform default charset and renders each digest byte as
     * two lowercase hex digits, so the result is always 32 characters long.
     */
    public static final String md5Hex(String buffer) throws NoSuchAlgorithmException {
        MessageDigest mdig = MessageDigest.getInstance("MD5");
        mdig.update(buffer.getBytes());
        byte[] hash = mdig.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives "ff" rather than
            // "ffffffff". The loop below pads a single digit, turning 0x0A's "a" into "0a".
            String st = Integer.toHexString(b & 0xFF);
            while (st.length() < 2)
                st = "0" + st;
            sb.append(st);
        }
        return sb.toString();
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0)
                bytes[i] <<= -shift;
            else
                bytes[i] >>= shift;
        }
        return bytes;
    }

    /**
     * Compresses at quality 100, then lowers the quality by 10 while the output is still larger
     * than targetSize. That makes at most 11 attempts, and the last one, at quality 0, is returned
     * whatever its size. A null bitmap returns null; any other bitmap is recycled before
     * returning.
     */
    public static byte[] compressBitmapToJpeg(Bitmap bitmap, long targetSize) {
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0) {
                if (baos.toByteArray().length > targetSize) {
                    // Without the reset, the next compress would append to the previous attempt's
                    // bytes and the size check would never shrink.
                    baos.reset();
                    quality -= 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                } else {
                    break;
                }
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }

    public static byte[] base64Decode(String s) {
        final int S_DECODABET_TABLE[] = new int[0];

        if (s.length() == 0) {
            return new byte[0];
        }
        int len = s.length();
        int start = 0;
        int end = len - 1;
        for (; start < end && S_DECODABET_TABLE[(s.charAt(start) & 0xFF)] < 0; start++) {
        }
        for (; end > 0 && S_DECODABET_TABLE[(s.charAt(end) & 0xFF)] < 0; end--) {
        }
        // Counts up to two trailing '=' characters; each one removes one byte from the decoded
        // length.
        int pad = 0;
        if (s.charAt(end) == '=') {
            pad++;
            if (s.charAt(end - 1) == '=') {
                pad++;
            }
        }
        int dataLen = (end - start) + 1;
        int lineLen = 0;
        // For inputs over 76 characters whose character 76 is '\r', assumes a CRLF after every 76
        // characters and subtracts two characters per full 78-character line. For example, dataLen
        // 156 gives 2 lines, so lineLen is 4.
        if (len > 0x4c) {
            int newLen;
            if (s.charAt(76) == '\r')
                newLen = dataLen / 78;
            else
                newLen = 0;
            lineLen = newLen << 1;
        }
        // Every 4 characters carry 24 bits (3 bytes), minus the padding. For example, "TWE=" gives
        // 4*6/8 - 1 = 2 bytes.
        int messageLen = ((dataLen - lineLen) * 6 >> 3) - pad;
        byte message[] = new byte[messageLen];
        int contentLen = (messageLen / 3) * 3;
        int currentLine = 0;
        int s2i = 0;
        while (currentLine < contentLen) {
            start++;
            int s2j = start + 1;
            int s3j = s2j + 1;
            int s4j = s3j + 1;
            int buffer = S_DECODABET_TABLE[s.charAt(s4j)] << 18 | S_DECODABET_TABLE[s.charAt(start)] << 12
                    | S_DECODABET_TABLE[s.charAt(s2j)] << 6 | S_DECODABET_TABLE[s.charAt(s3j)];
            message[currentLine++] = (byte) (buffer >> 16);
            message[currentLine++] = (byte) (buffer >> 8);
            message[currentLine++] = (byte) buffer;
            if (lineLen > 0 && ++s2i == 19) {
                // skip the line separator
                s4j += 2;
                s2i = 0;
            }
            start = s4j;
        }

        if (currentLine < messageLen) {
            int last = 0;
            int charIndex = 0;
            for (; start <= end - pad; start++) {
                last |= S_DECODABET_TABLE[s.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }

            for (int r = 16; currentLine < messageLen; r -= 8) {
                message[currentLine] = (byte) (last >> r);
                currentLine++;
            }
        }
        return message;
    }

    /**
     * Uses the larger of the two ratios (target size over current size) for both axes, which keeps
     * the aspect ratio and makes the result at least as large as the target in each dimension. For
     * example, 200x100 toward 100x100 compares 0.5 with 1.0, uses 1.0 and stays 200x100. The input
     * bitmap is recycled.
     */
    public static Bitmap scaleBitmap(Bitmap raw, float scaleX, float scaleY) {
        if (raw == null) return null;
        float w = raw.getWidth();
        float h = raw.getHeight();
        Matrix matrix = new Matrix();
        float scale = scaleX / w;
        float scale2 = scaleY / h;
        if (scale2 > scale) {
            scale = scale2;
        }
        matrix.postScale(scale, scale);
        Bitmap resized = Bitmap.createBitmap(raw, 0, 0, (int) w, (int) h, matrix, true);
        if (!raw.isRecycled()) {
            raw.recycle();
        }
        return resized;
    }

    /**
     * Splits on ';' and reads each piece as key={value}: the key is the text before the first "={"
     * and the value runs up to the last '}'. For example, "a={1};b={2}" gives a=1 and b=2. Pieces
     * without those markers throw inside the loop and are dropped, and a repeated key keeps its
     * last value.
     */
    private static Map<String, String> parseKeyValueMap(String content) {
        Map<String, String> map = null;
        String[] keyValues = content.split(";");
        if (keyValues != null) {
            map = new HashMap<>();
            for (String pair : keyValues) {
                try {
                    String key = pair.substring(0, pair.indexOf("={"));
                    String value = pair.substring(pair.indexOf(key + "={") + (key + "={").length(), pair.lastIndexOf("}"));
                    map.put(key, value);
                } catch (Exception ignored) {
                }
            }
        }
        return map;
    }

    /**
     * Reads the array as key, value, key, value. An empty or odd-length array yields the immutable
     * empty map. A repeated key keeps its last value, and null keys and values are stored as
     * given.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] pairs) {
        int size = pairs.length;
        if (size == 0) return Collections.emptyMap();
        if (size % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    map.put(key, pairs[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    /**
     * Copies the file into dir under the same name, then deletes the source. Errors thrown during
     * the copy are caught and only lead to the channels being closed.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ex) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            // The whole file is transferred from offset 0, and the source is deleted only after
            // transferTo returns without throwing.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable ex) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor with the
     * same column names, keeping each cell's storage type. The source is closed in every case,
     * including when a cell of an unknown type raises IllegalStateException.
     */
    public static Cursor copyCursor(Cursor c) {
        MatrixCursor clonedCursor = null;
        try {
            clonedCursor = new MatrixCursor(c.getColumnNames(), c.getCount());

            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); ++i) {
                    switch (c.getType(i)) {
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
                            throw new IllegalStateException();
                    }
                }
                clonedCursor.addRow(row);
            }
        } finally {
            c.close();
        }
        return clonedCursor;
    }

    /**
     * Expects three "numerator/denominator" fields separated by commas for degrees, minutes and
     * seconds. Degrees and minutes are truncated to whole numbers; seconds keep their fraction.
     * For example, "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        float result = 0.0f;
        try {
            String[] values = dms.split(",");
            String degreeStr = values[0];

            String[] degreeValues = degreeStr.split("/");
            float divider1 = Float.parseFloat(degreeValues[0].trim());
            float divider2 = Float.parseFloat(degreeValues[1].trim());
            int degree = (int) (divider1 / divider2);

            String minuteStr = values[1];

            String[] minuteValues = minuteStr.split("/");
            String secondStr = values[2];
            String[] secondValues = secondStr.split("/");
            divider1 = Float.parseFloat(secondValues[0].trim());
            divider2 = Float.parseFloat(secondValues[1].trim());
            float second = divider1 / divider2;

            divider1 = Float.parseFloat(minuteValues[0].trim());
            divider2 = Float.parseFloat(minuteValues[1].trim());
            int minutes = (int) (divider1 / divider2);

            result = second / 3600.0f + minutes / 60.0f + degree;

            // Only the exact strings "H" and "j" make the value negative; any other ref leaves it
            // positive.
            if (ref.equals("H") || ref.equals("j")) {
                result = -result;
            }

        } catch (RuntimeException re) {
            result = 0.0f;
        }

        return result;
    }

    private static void syncOnDoubleClass(int lockForReadInt[], Object[] lock, int lockForReadIntIndex) {
        if (lockForReadInt.length == 8) {
            synchronized (Double.class) {
            }
        } else if (lockForReadInt.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Null-safe equality; when a is not null the result depends on a's equals, so swapping the
     * arguments can change the answer for an asymmetric equals.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int maxSize) {
        if (data.getData() == null) return null;
        String file = "";
        if (TextUtils.isEmpty(file)) return null;
        // The first decode only fills outWidth and outHeight without allocating pixels; the flag
        // is cleared before any decode that should return a bitmap.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < maxSize) {
            Bitmap bm = BitmapFactory.decodeFile(file);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int scale = 1;

        if (width > height && width > 720) {
            scale = (int) (opts.outWidth / 720);
        } else if (width < height && height > 1280) {
            scale = (int) (opts.outHeight / 1280);
        }

        if (scale <= 0) scale = 1;
        opts.inSampleSize = scale;

        return BitmapFactory.decodeFile(file, opts);
    }

    /**
     * Encodes the key and content as UTF-8 and encrypts with a single update call. Any failure is
     * caught and null is returned, so the declared exceptions never reach the caller.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] contentBytes = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            Key k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            byte[] output = cipher.update(contentBytes);
            return output;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    /**
     * A position of -1 is treated as 0. Strings with fewer than position + 10 characters come back
     * without spans. Otherwise the ten characters from position are covered by seven adjacent
     * ranges of lengths 2, 1, 2, 1, 2, 1 and 1.
     */
    public static SpannableString createSpannedText(String paramative, int position, Context context) {
        SparseArray<Object> tokens = new SparseArray<>();
        SpannableString spannableString = new SpannableString(paramative);
        if (position == -1)
            position = 0;
        if (spannableString.length() < (position + 10))
            return spannableString;
        spannableString.setSpan(tokens.get(position), position, position + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tokens.get(position), position + 2, position + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tokens.get(position), position + 3, position + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tokens.get(position), position + 5, position + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tokens.get(position), position + 6, position + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tokens.get(position), position + 8, position + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tokens.get(position), position + 9, position + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Tries a public lookup on System first, which includes inherited methods, then a
     * declared-method lookup on System. It throws NoSuchMethodException when neither finds the
     * name and parameter types.
     */
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, args);
        } catch (NoSuchMethodException ignored) {
        }
        for (Class clazz = System.class;
             clazz != null;
             clazz = clazz.getSuperclass()) {
            try {
                return System.class.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException();
    }
}
