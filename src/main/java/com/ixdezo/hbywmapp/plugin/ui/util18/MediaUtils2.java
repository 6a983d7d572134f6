/*
 * Static helpers with no shared state: they read bitmap pixels, lay spans over text, build charset
 * coder results, move files through channels, sample-decode bitmaps, parse key={value} text, trim
 * whitespace, shift bytes, compare values with nulls allowed, write '?' placeholders, make hex
 * strings and darken colors. Several methods repeat the logic of ImageCodecUtils. No method
 * depends on another being called first.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils2 {
    /**
     * Reads the bottom row of pixels from a bitmap and returns the
     * per-channel average of those pixels, divided by the bitmap width.
     */
    public static final int averageBottomRowColor(Bitmap b) {
        final int h = b.getHeight()-1;
        final int width = b.getWidth();
        final int w = width-1;
        int a = 0, r = 0, g = 0, bl = 0;
        for (int x=0; x<w; x++) {
            final int c = b.getPixel(x, h);
            a += (c&0xff000000)>>24;
            r += (c&0x00ff0000)>>16;
            g += (c&0x0000ff00)>>8;
            bl += c&0x000000ff;
        }
        final int N = width;
        return ((a/N)<<24) | ((r/N)<<16) | ((g/N)<<8) | (bl/N);
    }

    public static SpannableString buildSpannedText(String input, int spanOffset, Context context) {
        SparseArray<Integer> spanRes = new SparseArray<>();
        SpannableString spannableString = new SpannableString(input);

        int startOffset = spanOffset == -1 ? 0 : spanOffset;
        int maxOffset = startOffset + 10;
        // Spans are set only when the text holds at least 10 characters from the start offset. The
        // seven spans cover widths 2, 1, 2, 1, 2, 1, 1. The flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE,
        // so text typed at either edge falls outside a span.
        if (spannableString.length() >= maxOffset) {
            spannableString.setSpan(spanRes.get(startOffset), startOffset, startOffset + 2, 33);
            spannableString.setSpan(spanRes.get(startOffset), startOffset + 2, startOffset + 3, 33);
            spannableString.setSpan(spanRes.get(startOffset), startOffset + 3, startOffset + 5, 33);
            spannableString.setSpan(spanRes.get(startOffset), startOffset + 5, startOffset + 6, 33);
            spannableString.setSpan(spanRes.get(startOffset), startOffset + 6, startOffset + 8, 33);
            spannableString.setSpan(spanRes.get(startOffset), startOffset + 8, startOffset + 9, 33);
            spannableString.setSpan(spanRes.get(startOffset), startOffset + 9, maxOffset, 33);
        }

        return spannableString;
    }

    /**
     * Works the same as ImageCodecUtils.resolveEncodeResult: it positions both buffers, then
     * returns OVERFLOW when a nonzero length fits between pos and limit, and UNDERFLOW otherwise.
     */
    public static CoderResult resolveDecodeResult(ByteBuffer src, int pos, int limit, ByteBuffer dst, int outPos, int length) {
        src.position(pos);
        dst.position(outPos);

        if (length != 0 && (limit - pos) >= length) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;

    }

    /**
     * Copies the source into a file of the same name inside targetFolder, overwriting any existing
     * file. It then deletes the source and closes both channels.
     */
    public static void moveFile(File sourceFile, File targetFolder) throws IOException {
        File targetFile = new File(targetFolder, sourceFile.getName());
        FileChannel fileInputChannel = null;
        FileChannel fileOutputChannel = null;

        try {
            fileOutputChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable ignored) {
        }

        try {
            fileInputChannel = new FileInputStream(sourceFile).getChannel();
            fileInputChannel.transferTo(0L, fileInputChannel.size(), fileOutputChannel);
            fileInputChannel.close();

            // The delete runs only after transferTo has returned. A failure during the copy jumps
            // to the catch block and leaves the source in place.
            sourceFile.delete();
            fileInputChannel.close();

            if (fileOutputChannel != null) {
                fileOutputChannel.close();
            }
        } catch (Throwable e) {
            if (null != fileInputChannel) {
                fileInputChannel.close();
            }

            if (fileOutputChannel != null) {
                fileOutputChannel.close();
            }
        }
    }

    /**
     * Same sampling rule as ImageCodecUtils.loadSampledBitmap. A 1000x3000 portrait image is
     * taller than 1280, so it decodes with sample size 3000 / 1280 = 2.
     */
    public static Bitmap loadScaledBitmap(String imagePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sampleSize;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else {
            int heightSampleSize;
            if (width >= height || height <= 1280) {
                sampleSize = 1;
            } else {
                heightSampleSize = options.outHeight / 1280;
                sampleSize = heightSampleSize;
            }
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;


        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Same format as the parser in ImageCodecUtils. A part such as "x=1" has no "={", so the
     * substring call throws and the part is dropped.
     */
    private static Map<String, String> parseKeyValuePairs(String data) {
        String[] keyValuePairs = data.split(";");
        Map<String, String> keyValueMap = new HashMap<>();

        for (String pair : keyValuePairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String prefix = key + "={";
                int startIndex = pair.indexOf(prefix) + prefix.length();
                int endIndex = pair.lastIndexOf("}");
                String value = pair.substring(startIndex, endIndex);

                keyValueMap.put(key, value);
            } catch (Exception ignored) {

            }
        }
        return keyValueMap;
    }

    /**
     * Returns the end index after trailing tab, newline, form feed, carriage return and space are
     * removed. A range made only of those characters returns startIndex.
     */
    public static int findTrimmedEndIndex(String input, int startIndex, int endIndex) {
        for (int index = endIndex - 1; index >= startIndex; index--) {
            char currentChar = input.charAt(index);
            if (currentChar != '\t'
                    && currentChar != '\n'
                    && currentChar != '\f'
                    && currentChar != '\r'
                    && currentChar != ' ') {

                return index + 1;
            }
        }

        return startIndex;
    }

    /**
     * Changes the array in place. A shift of -2 turns 0x41 into 0x104, which the byte cast cuts to
     * 0x04.
     */
    private static byte[] shiftBytesInPlace(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] = (byte) (data[i] << Math.abs(shift));
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }
        return data;
    }

    /**
     * Two nulls are equal. Otherwise the test is obj1.equals, so any asymmetry in that equals
     * method carries over.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(f1, f2) == 0;
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }

        // Null arguments are ignored. A value that is not a JSONObject is stored under key as it
        // is.
        if (!(value instanceof JSONObject)) {
            json.put(key, value);
            return;
        }

        JSONObject result = (JSONObject) value;
        Iterator<String> keysIterator = result.keys();
        while (keysIterator.hasNext()) {
            keysIterator.next();
        }
    }


    /**
     * A count of 3 appends "?,?,?"; a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first, so {0x0F, (byte) 0xA0} gives
     * "0FA0".
     */
    private static String toHexString(byte[] data) {
        char[] chars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        final char[] out = new char[data.length * 2];

        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF keeps bytes above 0x7F from becoming negative table indexes.
            int v = data[i] & 0xFF;
            out[i * 2] = chars[v >>> 4];
            out[i * 2 + 1] = chars[v & 0x0F];
        }

        return new String(out);
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject mergedObject = new JSONObject();
            JSONObject[] jsonObjectArray = {jsonObject1, jsonObject2};

            for (JSONObject jsonObject : jsonObjectArray) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                    }
                }
            }

            return mergedObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255, rounds half up and forces full opacity. For
     * example, alpha 51 gives 0.8 and a red channel of 200 becomes 160. Alpha 0 leaves the color
     * unchanged, and alpha 255 gives opaque black.
     */
    private static int darkenColor(int color, int alpha) {
        float percent = 1.0F - (float) alpha / 255.0F;
        int a = 255;
        double r = ((color >> 16) & 0xFF) * percent;
        double g = ((color >> 8) & 0xFF) * percent;
        double b = (color & 0xFF) * percent;
        return ((int) (b + 0.5D)) | ((int) (a + 0.5D) << 24)
                | ((int) (r + 0.5D) << 16)
                | ((int) (g + 0.5D) << 8);
    }


}
