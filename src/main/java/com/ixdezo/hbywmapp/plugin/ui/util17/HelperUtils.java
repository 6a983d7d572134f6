/*
 * Collects stateless static helpers for SQL placeholders, coordinate text, cursors, bitmaps, UTF-8
 * bytes, parcels, JSON, strings, URLs, files and maps. The class has no fields and no method calls
 * another, so each can be used alone and in any order. Every result comes from the arguments
 * alone, apart from file and bitmap work that touches storage.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelperUtils {

    /**
     * Appends count question marks with a comma between each pair and none at the end. For count 3
     * it appends "?,?,?", and for zero or a negative count it appends nothing.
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
     * Reads three comma-separated numerator/denominator pairs as degrees, minutes and seconds.
     * Degrees and minutes are cut to whole numbers before summing, while seconds keep their
     * fraction, so "40/1,30/1,1800/100" gives 40 + 30/60 + 18/3600 = 40.505. A missing part, an
     * unparsable number or a null str throws a RuntimeException, which is caught and turned into
     * 0.
     */
    public static float parseDmsCoordinate(String str, String ref) {
        try {
            String[] split = str.split(",");
            String[] degreeParts = split[0].split("/");
            float degrees = Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim());
            int wholeDegrees = (int) degrees;
            String[] minuteParts = split[1].split("/");
            float minutes = Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim());
            int wholeMinutes = (int) minutes;
            String[] secondParts = split[2].split("/");
            float seconds = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());
            float f = seconds / 3600.0f + wholeMinutes / 60.0f + wholeDegrees;
            return (ref.equals('H') || ref.equals('j')) ? -f : f;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Copies every remaining row into an in-memory MatrixCursor sized to the source's row count.
     * The source is closed in the finally block even when copying throws, so the caller gets a
     * result that no longer depends on the original.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Iteration starts from the cursor's current position, so rows the cursor has already
            // moved past are not copied.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // The codes are Cursor.FIELD_TYPE_NULL (0), INTEGER (1), FLOAT (2), STRING (3)
                    // and BLOB (4). Any other code aborts the copy with IllegalStateException
                    // after the source is closed.
                    if (type != 0) {
                        if (type == 1) {
                            row[i] = Long.valueOf(cursor.getLong(i));
                        } else if (type == 2) {
                            row[i] = Double.valueOf(cursor.getDouble(i));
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

    /**
     * Returns true only for a non-empty string made entirely of '.' characters; null or empty
     * gives false.
     */
    private static boolean isAllDots(char c, String str) {
        if (str != null && str.length() != 0) {
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (!(charAt == '.')) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static Bitmap loadIntentBitmap(Intent intent, int minWidth) {
        int sampleSize;
        // An intent with no data URI yields null before any file is read.
        if (intent.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight without allocating pixels, so the
        // size checks are cheap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            // the image is decoded only to be released again
            Bitmap decodeFile = BitmapFactory.decodeFile(path);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        }
        // The sample size is the whole-number ratio of the longer side to 720 for landscape or to
        // 1280 for portrait. A 3000x2000 image gives 3000/720 = 4, while square images or sides
        // within the limits decode at full size.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        // Keeps inSampleSize at least 1.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Reads count-1 bytes after a UTF-8 lead byte and checks each for the 10xxxxxx continuation
     * pattern (mask 192, expected 128). It reports a malformed length of i at the first bad byte,
     * or of count when all pass, and the buffer position advances past every byte read.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer byteBuffer, int count) {
        for (int i = 1; i < count; i++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(count);
    }

    /**
     * Reads one string at the parcel's current position. Null, empty or unparsable JSON text
     * yields null instead of an exception.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Scans backward and returns one past the last character in [start, end) that is not tab,
     * newline, form feed, carriage return or space. For "ab  " over 0..4 it returns 2, and a range
     * of only whitespace returns start.
     */
    public static int trimEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char charAt = str.charAt(i);
            if (!(charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    public static boolean hostMatches(String url, List<String> list, boolean exactMatch) {
        String host;
        if (url == null || list == null || list.isEmpty() || (host = Uri.parse(url).getHost()) == null) {
            return false;
        }
        for (String entry : list) {
            if (!TextUtils.isEmpty(entry)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, entry)) {
                        return true;
                    }
                } else if (host.contains(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies source into targetDir under the same file name with a single channel transfer, then
     * deletes source.
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        FileChannel outChannel;
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        try {
            // A failure to open the target is absorbed here and leaves the output channel null.
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
            outChannel = null;
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            // The whole file size is passed in one call, and source is deleted only after this
            // call returns.
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel == null) {
                return;
            }
            outChannel.close();
        }
    }

    /**
     * Walks the keys of each non-null argument in order. Any exception during the walk makes the
     * method return null.
     */
    public static JSONObject combineJson(JSONObject jSONObject, JSONObject jSONObject2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject source : new JSONObject[]{jSONObject, jSONObject2}) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Treats the array as alternating key and value entries. Even indexes set the pending key and
     * odd indexes store it with that value, so {"a",1,"b",2} gives a→1 and b→2, and a repeated key
     * keeps its last value. Empty or odd-length input returns an immutable empty map, and a null
     * array throws at the length read.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is two thirds of the array length plus one; for 6 elements that is
        // 5.
        HashMap hashMap = new HashMap(((length * 2) / 3) + 1);
        Object key = null;
        int i = 0;
        while (i < length) {
            try {
                if (i % 2 == 0) {
                    key = objArr[i];
                } else {
                    hashMap.put(key, objArr[i]);
                }
            } catch (Throwable e) {
                // a failing entry is skipped
            }
            i++;
        }
        return hashMap;
    }

    /**
     * A start of -1 is treated as 0. Text shorter than start+10 is returned with no spans.
     */
    public static SpannableString applySpans(String str, int start, Context context) {
        SparseArray<Object> sparseArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(str);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        // Seven adjacent ranges at offsets 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10 from start are
        // set with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at their
        // edges does not extend them.
        if (spannableString.length() >= end) {
            int pos2 = start + 2;
            spannableString.setSpan(sparseArray.get(start), start, pos2, 33);
            int pos3 = start + 3;
            spannableString.setSpan(sparseArray.get(start), pos2, pos3, 33);
            int pos5 = start + 5;
            spannableString.setSpan(sparseArray.get(start), pos3, pos5, 33);
            int pos6 = start + 6;
            spannableString.setSpan(sparseArray.get(start), pos5, pos6, 33);
            int pos8 = start + 8;
            spannableString.setSpan(sparseArray.get(start), pos6, pos8, 33);
            int pos9 = start + 9;
            spannableString.setSpan(sparseArray.get(start), pos8, pos9, 33);
            spannableString.setSpan(sparseArray.get(start), pos9, end, 33);
        }
        return spannableString;
    }

    public static boolean isValidParentheses(String str) {
        // Empty input is rejected at once.
        if (str.length() == 0) {
            return false;
        }
        int i = 0;
        for (int index = 0; index < str.length(); index++) {
            char charAt = str.charAt(index);
            if (index == 0) {
                // The first character must be '(' or the method returns false.
                if (!(charAt == '(')) {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && i - 1 == 0 && index != str.length() - 1) {
                return false;
            }
            i++;
        }
        return i == 0;
    }
}
