/*
 * An Activity that only sets its layout in onCreate, along with static helpers for joining lists,
 * shifting, XORing and concatenating bytes, MD5 hex digests, finding trimmed ranges, sampled
 * bitmap decoding, hex parsing, moving files, converting degree/minute/second values, placing
 * spans, host matching, malformed UTF-8 results and copying cursors. Every helper is static and
 * shares no state, so none of them needs an Activity instance or a particular call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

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

public class ToolsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_lnaydab26_activity_cteauc2);
    }

    /**
     * Gives null for a null list and "" for an empty one; otherwise the values are joined with
     * commas, so [4,5] gives "4,5". A null element throws.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Shifts every byte in place and returns the same array. A negative dis shifts left by -dis; a
     * positive dis shifts right with sign extension, because the byte is promoted to int. Example:
     * -128 (0x80) shifted right by 1 gives -64 (0xC0), not 0x40.
     */
    private static byte[] shiftBytes(byte[] res, int dis) {
        for (int i = 0; i < res.length; i++) {
            if (dis < 0) {
                res[i] = (byte) (res[i] << (-dis));
            } else {
                res[i] = (byte) (res[i] >> dis);
            }
        }
        return res;
    }

    /**
     * Hashes the bytes of buf in the default charset. Each digest byte is masked with 255 so it
     * does not sign-extend, and it is left-padded to two lowercase hex digits, so 0x0A becomes
     * "0a" and the result always has 32 characters.
     */
    public static final String md5Hex(String buf) throws NoSuchAlgorithmException {
        StringBuilder hexBuf = new StringBuilder();
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(buf.getBytes());
        byte[] digest = md.digest();
        for (byte b : digest) {
            String hexValue = Integer.toHexString(b & 255);
            while (hexValue.length() < 2) {
                hexValue = "0".concat(hexValue);
            }
            hexBuf.append(hexValue);
        }
        return hexBuf.toString();
    }

    /**
     * Scans backward from end-1 to pos and returns the index just past the last non-whitespace
     * character, or pos if the range holds only whitespace. Example: "ab  " with pos 0 and end 4
     * gives 2.
     */
    public static int findTrimmedEnd(String s, int pos, int end) {
        for (int i = end - 1; i >= pos; i--) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    // This break leaves only the switch, so the loop keeps stepping backward.
                    break;
                default:
                    return i + 1;
            }
        }
        return pos;
    }

    /**
     * Decodes bounds first, then samples down. Example: a 1080x2560 portrait file gives 2560/1280
     * = 2, so the result is about 540x1280. An image narrower than size gives null.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int size) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < size) {
            Bitmap bmp = BitmapFactory.decodeFile(pathName);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        int ratio = 1;
        if (width > height && width > 720) {
            ratio = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            ratio = opts.outHeight / 1280;
        }
        if (ratio <= 0) {
            ratio = 1;
        }
        opts.inSampleSize = ratio;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Returns null when the intent carries no data URI; the intent itself must not be null.
     */
    public static Bitmap decodeIntentBitmap(Intent intent, int size) {
        if (intent.getData() == null) {
            return null;
        }
        String pathName = "";
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < size) {
            Bitmap bmp = BitmapFactory.decodeFile(pathName);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        int ratio = 1;
        if (width > height && width > 720) {
            ratio = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            ratio = opts.outHeight / 1280;
        }
        if (ratio <= 0) {
            ratio = 1;
        }
        opts.inSampleSize = ratio;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Finds the first element whose runtime class equals clazz exactly, skipping nulls; returns -1
     * otherwise.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array != null && array.length != 0) {
            for (int i = 0; i < array.length; i = i + 1) {
                if (array[i] != null && array[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Turns each pair of hex characters into one byte, so "ff00" gives {-1, 0}. Odd trailing
     * characters are ignored.
     */
    public static byte[] hexToBytes(String hexStr) {
        byte[] bytes = new byte[(hexStr.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.valueOf(hexStr.substring(i * 2, (i * 2) + 2), 16).intValue();
        }
        return bytes;
    }

    /**
     * Copies f into dir under the same name, overwriting any existing file because
     * FileOutputStream truncates it, and deletes the source once the transfer has run.
     */
    public static void moveFile(File f, File dir) throws IOException {
        File file = new File(dir, f.getName());
        FileChannel inputChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable th) {
        }
        try {
            inputChannel = new FileInputStream(f).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outChannel);
            inputChannel.close();
            // The source is deleted once its content has been copied
            f.delete();
            inputChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th2) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Degrees and minutes are truncated to whole numbers before summing. Example: "51/1,30/1,0/1"
     * gives 51 + 0.5 + 0 = 51.5. Any parse failure returns 0.
     */
    public static float parseDmsToDecimal(String dmsStr, String refStr) {
        float values;
        try {
            String[] dms = dmsStr.split(",");
            String[] d = dms[0].split("/");
            int degrees = (int) (Float.parseFloat(d[0].trim()) / Float.parseFloat(d[1].trim()));
            String[] m = dms[1].split("/");
            String[] s = dms[2].split("/");
            int minutes = (int) (Float.parseFloat(m[0].trim()) / Float.parseFloat(m[1].trim()));
            float seconds = Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim());
            values = degrees + ((minutes / 60.0f) + (seconds / 3600.0f));
            if (!refStr.equals('H') && !refStr.equals('j')) {
                return values;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -values;
    }

    /**
     * XORs two arrays of equal length into a new array, so {0x0F} and {(byte)0xFF} give
     * {(byte)0xF0}. A null argument throws NullPointerException, and a length mismatch throws
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length == b.length) {
            byte[] c = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                c[i] = (byte) (a[i] ^ b[i]);
            }
            return c;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    public static SpannableString applySpans(String text, int position, Context context) {
        int i = 0;
        SparseArray<Object> textSpans = new SparseArray();
        SpannableString spannableString = new SpannableString(text);
        // A position of -1 means the spans start at index 0.
        if (position != -1) {
            i = position;
        }
        // The seven ranges have widths 2,1,2,1,2,1,1 starting at i, so the text needs at least
        // i+10 characters; shorter text is returned without spans.
        if (spannableString.length() >= i + 10) {
            spannableString.setSpan(textSpans.get(i), i, i + 2, 33);
            spannableString.setSpan(textSpans.get(i), i + 2, i + 3, 33);
            spannableString.setSpan(textSpans.get(i), i + 3, i + 5, 33);
            spannableString.setSpan(textSpans.get(i), i + 5, i + 6, 33);
            spannableString.setSpan(textSpans.get(i), i + 6, i + 8, 33);
            spannableString.setSpan(textSpans.get(i), i + 8, i + 9, 33);
            spannableString.setSpan(textSpans.get(i), i + 9, i + 10, 33);
        }
        return spannableString;
    }

    /**
     * Returns a new array with src1 followed by src2, so {1,2} and {3} give {1,2,3}. Either
     * argument being null throws.
     */
    private static byte[] concatBytes(byte[] src1, byte[] src2) {
        byte[] concatByte = new byte[(src1.length + src2.length)];
        System.arraycopy(src1, 0, concatByte, 0, src1.length);
        System.arraycopy(src2, 0, concatByte, src1.length, src2.length);
        return concatByte;
    }

    /**
     * Checks the host parsed from responseUri against the non-empty filters, by equality or by
     * substring. Null inputs, an empty list or a URI without a host give false.
     */
    public static boolean hostMatches(String responseUri, List<String> filterHosts, boolean isExact) {
        if (responseUri == null || filterHosts == null || filterHosts.isEmpty()) {
            return false;
        }
        String requestHost = Uri.parse(responseUri).getHost();
        if (requestHost == null) {
            return false;
        }
        for (String filterHost : filterHosts) {
            if (TextUtils.isEmpty(filterHost)) {
                continue;
            } else if (isExact) {
                if (TextUtils.equals(requestHost, filterHost)) {
                    return true;
                }
            } else if (requestHost.contains(filterHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts continuation bytes after the lead byte until one fails the 10xxxxxx test. Each check
     * consumes a buffer byte.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Copies the rows after the cursor's current position into an in-memory MatrixCursor with the
     * same column names, so a fresh cursor at -1 is copied in full. The source is closed in
     * finally even on failure, so callers must not use it afterwards.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor cursor2 = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB,
                    // and each keeps its Java type in the copy.
                    switch (cursor.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor2.addRow(row);
            }
            return cursor2;
        } finally {
            cursor.close();
        }
    }

    /**
     * Two nulls are equal; otherwise the result is a.equals(b), so symmetry depends on the equals
     * of a's class.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
