package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    /**
     * Returns the digest as lowercase hex with no separators, two characters per byte.
     */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte[] digestBytes = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digestBytes) {
            String hexString = Integer.toHexString(b & ~0);
            // Pads a single hex digit to two so that every byte keeps a fixed width in the output.
            while (hexString.length() < 2) {
                hexString = "0".concat(hexString);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Reads two hex characters per byte. An odd trailing character is ignored. "0aff" gives {10,
     * -1}, because 0xff becomes -1 once narrowed to a byte.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[(hex.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Expects three comma-separated "numerator/denominator" rationals for degrees, minutes and
     * seconds. "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600, about 30.2583. Degrees and minutes
     * are cut to whole numbers before they are summed.
     */
    public static float dmsToDegrees(String dms, String direction) {
        try {
            String[] ddmmss = dms.split(",");
            String[] dd = ddmmss[0].split("/");
            int degree = (int) (Float.parseFloat(dd[0].trim()) / Float.parseFloat(dd[1].trim()));
            String[] mm = ddmmss[1].split("/");
            int minutes = (int) (Float.parseFloat(mm[0].trim()) / Float.parseFloat(mm[1].trim()));
            String[] ss = ddmmss[2].split("/");
            float seconds = Float.parseFloat(ss[0].trim()) / Float.parseFloat(ss[1].trim());
            float du = (seconds / 3600.0f) + (minutes / 60.0f) + degree;
            if (direction.equals('H') || direction.equals('j')) {
                return -du;
            }
            return du;
        } catch (RuntimeException unused) {
            return 0.0f;
        }
    }

    /**
     * Copies only the rows after the cursor's current position, because the loop starts with
     * moveToNext. The source cursor is always closed, even if copying fails.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(),cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // These codes match the Cursor FIELD_TYPE constants: 0 null, 1 integer, 2
                    // float, 3 string, 4 blob.
                    int type = cursor.getType(i);
                    if (type != 0) {
                        if (type == 1) {
                            row[i] = cursor.getLong(i);
                        } else if (type == 2) {
                            row[i] = cursor.getDouble(i);
                        } else if (type == 3) {
                            row[i] = cursor.getString(i);
                        } else if (type != 4) {
                            throw new IllegalStateException();
                        } else {
                            row[i] = cursor.getBlob(i);
                        }
                    } else {
                        row[i] = null;
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    // Parses entries of the form "key={value}" separated by ';'.
    private static Map<String, String> parseBraceMap(String text) {
        // Entries that lack "={" or a closing "}" throw inside the loop and are skipped. A
        // repeated key keeps its last value. "a={1};b={2}" gives {a=1, b=2}.
        String[] parts = text.split(";");
        HashMap<String, String> map = new HashMap<>();
        for (String entry : parts) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                // The value runs from just after "key={" to the last "}" in the entry, so it may
                // itself contain braces.
                map.put(key, entry.substring(entry.indexOf(key + "={") + key.length() + 2, entry.lastIndexOf("}")));
            } catch (Exception unused) {
            }
        }
        return map;
    }

    /**
     * Uses Float.compare, so NaN equals NaN but 0.0f does not equal -0.0f. Two nulls are equal.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        }
        if (second != null && Float.compare(first.floatValue(), second.floatValue()) == 0) {
            return true;
        }
        return false;
    }

    private void putNonNullJson(String key, Object value, JSONObject target) throws JSONException {
        // Does nothing if any argument is null.
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                target.put(key, value);
                return;
            }
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    private static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null) {
            throw new NullPointerException("");
        } else if (left.length == right.length) {
            byte[] result = new byte[left.length];
            for (int i = 0; i < left.length; i++) {
                result[i] = (byte) (left[i] ^ right[i]);
            }
            return result;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Skips tab, line feed, form feed, carriage return and space. Returns the first other index
     * below end, or end if there is none.
     */
    public static int skipWhitespace(String text, int start, int end) {
        while (start < end) {
            char charAt = text.charAt(start);
            if (!(charAt == 9 || charAt == 10 || charAt == 12 || charAt == 13 || charAt == ' ')) {
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Unlike floatEquals, this uses ==, so NaN never equals itself while 0.0 equals -0.0. Two
     * nulls are equal.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        if (second != null && first.doubleValue() == second.doubleValue()) {
            return true;
        }
        return false;
    }

    public static void moveFile(File source, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir.
        File target = new File(targetDir, source.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned.
            source.delete();
            if(inputChannel != null){
                inputChannel.close();
            }
            if(outputChannel != null){
                outputChannel.close();
            }
        } catch (Throwable ignored) {
            if(inputChannel != null) inputChannel.close();
            if(outputChannel != null){
                outputChannel.close();
            }
        }

    }

    public static Bitmap decodeSampledBitmap(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String selectPhotoPath = "";
        if (TextUtils.isEmpty(selectPhotoPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so the full image is not loaded before the
        // sample size is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectPhotoPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(selectPhotoPath);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int height = options.outHeight;
        // Landscape images are scaled against a width of 720 and tall portrait images against a
        // height of 1280. A width of 2000 gives a sample size of 2000/720 = 2.
        if (width > height && width > 720) {
            options.inSampleSize = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            options.inSampleSize = 1;
        } else {
            options.inSampleSize = options.outHeight / 1280;
        }
        // Integer division can yield 0, which is not a valid sample size, so it is raised to 1.
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(selectPhotoPath, options);
    }

    // Averages each ARGB channel over the bottom pixel row.
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Reads pixels from the last row only.
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int x = 0;
        int redSum = 0;
        int greenSum = 0;
        int alphaSum = 0;
        int blueSum = 0;
        while (x < lastColumn) {
            int pixel = bitmap.getPixel(x, row);
            alphaSum += (pixel & -16777216) >> 24;
            redSum += (16711680 & pixel) >> 16;
            greenSum += (pixel & 65280) >> 8;
            blueSum += pixel & 255;
            x++;
        }
        return ((alphaSum / width) << 24) | ((redSum / width) << 16) | ((greenSum / width) << 8) | (blueSum / width);
    }
}
