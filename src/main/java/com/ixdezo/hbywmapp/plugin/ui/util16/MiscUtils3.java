/*
 * Static helpers that share no state and do not call one another: bitmap scaling and down-sampled
 * decoding, whitespace trimming bounds, MD5 hex digests, RC4 encryption, reading a JSON array from
 * a Parcel, copying a Cursor into memory, charset `CoderResult` selection, SQL-style placeholder
 * lists, byte shifting and primitive-to-wrapper class mapping. The scaling helpers recycle the
 * bitmap they are given. copyCursor closes the cursor it is given, so callers must not use it
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MiscUtils3 {
    /**
     * A start of -1 is treated as 0. Spans are set only when the text holds at least start + 10
     * characters, as seven adjacent pieces covering start to start + 10; shorter text is returned
     * without spans.
     */
    public static SpannableString buildSpannedText(String text, int start, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        if (spannable.length() >= end) {
            spannable.setSpan(spans.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(start), start + 9, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Scans backward and returns the index just after the last non-whitespace character, or start
     * if the range is all whitespace; "ab  " with 0 and 4 gives 2. Together with
     * indexOfNonWhitespace it gives a trimmed [from, to) range.
     */
    public static int lastNonWhitespaceIndex(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    public static Bitmap scaleBitmapToFit(Bitmap image, float targetWidth, float targetHeight) {
        if (image == null) {
            return null;
        }
        float width = image.getWidth();
        float height = image.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        // Keeps the larger of the two factors, so the result reaches or passes the target on both
        // axes. A 200x100 image fitted to 100x100 has factors 0.5 and 1.0, uses 1.0 and stays
        // 200x100.
        if (scaleY <= scaleX) {
            scaleY = scaleX;
        }
        matrix.postScale(scaleY, scaleY);
        Bitmap scaled = Bitmap.createBitmap(image, 0, 0, (int) width, (int) height, matrix, true);
        // The input bitmap is recycled, so callers must switch to the returned one.
        if (!image.isRecycled()) {
            image.recycle();
        }
        return scaled;
    }

    /**
     * Hashes the default-charset bytes of text. Each digest byte is masked to 0..255 and
     * left-padded to two lowercase hex digits, so 0x05 becomes "05" and the result has 32
     * characters.
     */
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(text.getBytes());
        byte[] bytes = digest.digest();
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString((int) bytes[i] & 0xff);
            while (true) {
                if (hex.length() < 2) {
                    hex = "0" + hex;
                } else {
                    builder.append(hex);
                    break;
                }
            }
        }
        return builder.toString();
    }

    /**
     * Reads pixels from the bottom row, adds up each channel separately, divides each sum by the
     * bitmap width and repacks the averages as ARGB.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int top = bitmap.getHeight() - 1;
        int cols = bitmap.getWidth();
        int blue = 0;
        int right = bitmap.getWidth() - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;

        for (int left = 0; left < right; left++) {
            int pixel = bitmap.getPixel(left, top);
            alpha += (pixel & -16777216) >> 24;
            red += (pixel & 16711680) >> 16;
            green += (pixel & 0xff00) >> 8;
            blue += pixel & 255;
        }

        alpha /= cols;
        red /= cols;
        green /= cols;
        blue /= cols;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Consumes one string from the parcel, which moves its read position. A null, empty or
     * unparseable string gives null instead of an exception.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        JSONArray arr = null;
        if (TextUtils.isEmpty(json)) {
            return arr;
        } else {
            try {
                JSONArray array = new JSONArray(json);
                return array;
            } catch (JSONException e) {
                return arr;
            }
        }
    }


    /**
     * Key and data are encoded as UTF-8, and mode 1 is Cipher.ENCRYPT_MODE. RC4 is a stream
     * cipher, so update returns the encrypted bytes directly. Any failure is caught and returns
     * null, even though checked exceptions are declared.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher localCipher = Cipher.getInstance("RC4");
            localCipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] res = localCipher.update(dataBytes);
            return res;
        } catch (Throwable throwable) {
            throwable.getMessage();
            return null;
        }
    }

    /**
     * Copies rows with moveToNext from the cursor's current position, so a fresh cursor gives
     * every row and a cursor that has already moved gives only the rows after it.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor copy = null;

        try {
            int type = 0;
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        row[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        row[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        row[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        row[i] = cursor.getString(i);
                    } else {
                        if (type != Cursor.FIELD_TYPE_BLOB) {
                            throw new IllegalStateException();
                        }
                        row[i] = cursor.getBlob(i);
                    }
                }

                copy.addRow(row);
            }
        } finally {
            // The source cursor is closed even when copying throws; the exception still reaches
            // the caller.
            cursor.close();
        }

        return copy;
    }


    public static CoderResult coderResultFor(ByteBuffer src, int srcPos, int srcLimit, ByteBuffer dst, int dstPos, int length) {
        ((Buffer) src).position(srcPos);
        ((Buffer) dst).position(dstPos);
        if (length != 0 && srcLimit - srcPos >= length) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        BitmapFactory.Options optss = new BitmapFactory.Options();
        optss.inJustDecodeBounds = true;
        // This first pass reads only the dimensions into the options and decodes no pixels.
        BitmapFactory.decodeFile(path, optss);
        optss.inJustDecodeBounds = false;
        int width = optss.outWidth;
        int height = optss.outHeight;
        // Images narrower than reqWidth return null. That includes unreadable files, whose
        // outWidth is -1 when reqWidth is not negative.
        if (width < reqWidth) {
            Bitmap oldBitmap = BitmapFactory.decodeFile(path);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
            return null;
        }
        // 横版
        if (width > height && width > 720) {
            // Integer division sets the sample factor; for example, 2000x1000 gives 2000/720 = 2,
            // so each side is halved. Square images take neither branch.
            optss.inSampleSize = optss.outWidth / 720;
        }
        // 竖版
        else if (width < height && height > 1280) {
            optss.inSampleSize = optss.outHeight / 1280;
        }
        // When no branch set a factor, inSampleSize is still 0 and is raised to 1, which means
        // full resolution.
        optss.inSampleSize = optss.inSampleSize <= 0 ? 1 : optss.inSampleSize;
        return BitmapFactory.decodeFile(path, optss);
    }


    /**
     * One factor, desiredWidth / width, is used on both axes: 300x150 with 600 doubles to 600x300.
     * The source is then recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int desiredWidth) {
        if (bitmap == null) {
            return null;
        }
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        float scaleWidth = ((float) desiredWidth) / oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, oldWidth,
                oldHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbmp;
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?"; zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
        for (int i = 0; i < count; i++) {
            stringBuilder.append("?");
            if (i < count - 1) {
                stringBuilder.append(",");
            }
        }
    }


    /**
     * Shifts every byte of the array itself and returns that same array. A negative index shifts
     * left and keeps the low 8 bits, so 0x41 with -1 becomes 0x82. A positive index shifts the
     * sign-extended value right, so (byte) 0x80 with 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bs, int index) {
        int i = 0;
        while (i < bs.length) {
            if (index < 0) {
                bs[i] = (byte) (bs[i] << -index);
            } else {
                bs[i] = (byte) (bs[i] >> index);
            }
            i++;
        }
        return bs;
    }

    /**
     * Maps the nine primitive class objects, void included, to their wrapper classes. A null or
     * non-primitive class is returned unchanged.
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        Class result = cls;
        if (cls != null && result.isPrimitive()) {
            if (Boolean.TYPE == result) {
                return Boolean.class;
            }
            if (Integer.TYPE == result) {
                return Integer.class;
            }
            if (Long.TYPE == result) {
                return Long.class;
            }
            if (Short.TYPE == result) {
                return Short.class;
            }
            if (Byte.TYPE == result) {
                return Byte.class;
            }
            if (Double.TYPE == result) {
                return Double.class;
            }
            if (Float.TYPE == result) {
                return Float.class;
            }
            if (Character.TYPE == result) {
                return Character.class;
            }
            if (Void.TYPE == result) {
                result = Void.class;
            }
        }
        return result;
    }


    // Scales each RGB channel by (1 - alpha / 255) and makes the result fully opaque.
    private static int dimColor(int color, int alpha) {
        // With alpha 255 the factor is 0 and every colour becomes opaque black 0xFF000000. With
        // alpha 0 only the alpha byte is forced to 0xFF.
        float mod = 1.0f - (((float) alpha) / 255.0f);
        double red = ((color >> 16) & 255) * mod;
        double green = ((color >> 8) & 255) * mod;
        double blue = (color & 255) * mod;
        return ((int) (blue + 0.5d)) | (((int) (red + 0.5d)) << 16) | -16777216 | (((int) (green + 0.5d)) << 8);
    }

}
