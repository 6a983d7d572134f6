/*
 * Static helpers with no shared state: SQL-style placeholder lists, moving a file through
 * channels, Base64 conversion, joining integers, building a map from alternating keys and values,
 * copying a Cursor into memory, matching a URL's host against filters, styling text spans and
 * comparing nullable doubles. skipWhitespace and lastNonWhitespace scan the same five whitespace
 * characters from opposite ends of a range. Used together, they give the trimmed bounds [start,
 * end) of a substring without copying it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataUtils {

    /**
     * A count of 3 appends "?,?,?", and a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");

            // 不是最后一个则添加,
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Copies the bytes into a file of the same name inside dir, then deletes the original.
     * FileOutputStream truncates, so an existing file of that name in dir is overwritten.
     */
    public static void moveFile(File file, File dir) throws IOException {
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        File newFile = new File(dir, file.getName());
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable t) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    
    // mode 1 encodes, mode 2 decodes
    public static String base64Convert(String source, String charsetName, int mode) {
        // The mode check runs before the empty-source check, so an invalid mode throws even when
        // source is empty.
        if (mode != 2 && mode != 1) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (source == null || source.length() == 0) return "";

        String resultString = null;
        try {
            byte[] suorce = null;
            byte[] result = null;

            if (mode == 1) {
                suorce = source.getBytes();
            } else if (mode == 2) {
                suorce = decoder.decode(source.getBytes());
            }

            if (suorce != null && suorce.length != 0) {

                if (mode == 1) {
                    resultString = encoder.encodeToString(result);
                } else if (mode == 2) {
                    resultString = new String(result);
                }
            }
        } catch (Throwable t) {
        }

        return TextUtils.isEmpty(resultString) ? "" : resultString;
    }

    /**
     * A null list gives null, an empty list gives "", and otherwise the values are joined with
     * commas and no spaces: [1, 20, 3] gives "1,20,3". A null element throws NullPointerException
     * when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(list.get(i)));
            boolean endOfList = i >= size - 1;
            if (!endOfList) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Elements are read as alternating key and value, so {"a", 1, "b", 2} gives {a=1, b=2}. A
     * later duplicate key overwrites the earlier value. An empty or odd-length array gives
     * Collections.emptyMap(), which is immutable, so callers cannot add to it. Length 6 sets an
     * initial capacity of 2*6/3 + 1 = 5.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>((2 * length / 3) + 1);

        Object key = null;
        for (int i = 0; i < length; ++i) {
            try {
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    map.put(key, array[i]);
                }
            } catch (Throwable t) {
            }
        }

        return map;
    }

    /**
     * Returns the index of the first character in [i, up) that is not tab, LF, FF, CR or space, or
     * up if every character is whitespace. For example, "  ab" with i = 0 and up = 4 gives 2. The
     * continue skips the return and goes back to the loop test.
     */
    public static int skipWhitespace(String in, int i, int up) {
        int j = i;
        while (j < up) {
            switch (in.charAt(j)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    j++;
                    continue;
            }
            return j;
        }
        return up;
    }

    private static void noOpSync(int[] ints, Object[] objs, int nIndex) {
        if (ints.length == 8) {
            synchronized (Double.class) {
            }
        } else if (ints.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Copies every row from the source cursor's current position to the end into an in-memory
     * MatrixCursor. Each value keeps its reported type: INTEGER is read as long, FLOAT as double,
     * and a BLOB as a byte array. The finally block closes the source even when an unknown type
     * throws IllegalStateException, so the source is always consumed. The new cursor starts before
     * its first row.
     */
    public static Cursor copyCursor(Cursor source) {
        Cursor newCursor;
        try {
            newCursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] os = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            os[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            os[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            os[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            os[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            os[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                ((MatrixCursor)newCursor).addRow(os);
            }
        } finally {
            source.close();
        }
        return newCursor;
    }


    /**
     * Strict mode needs the host to equal a filter exactly. Loose mode accepts any filter that
     * appears inside the host, so "example.com" matches both "api.example.com" and
     * "myexample.com". Both modes are case-sensitive and skip empty filters. A URL with no host,
     * or a null or empty filter list, gives false.
     */
    public static boolean matchesHost(String url, List<String> urlList, boolean checkStrictly) {
        if (url == null || urlList == null || urlList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String urlFilter : urlList) {
            if (!TextUtils.isEmpty(urlFilter)) {
                if (checkStrictly) {
                    if (TextUtils.equals(host, urlFilter)) {
                        return true;
                    }
                } else {
                    if (host.contains(urlFilter)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Scans backwards from j - 1 down to i and returns the index one past the last non-whitespace
     * character, or i if the whole range is whitespace. For example, "ab  " with i = 0 and j = 4
     * gives 2. The break only leaves the switch, so the scan goes on.
     */
    public static int lastNonWhitespace(String s, int i, int j) {
        for (int k = j - 1; k >= i; k--) {
            switch (s.charAt(k)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return k + 1;
            }
        }
        return i;
    }

    public static SpannableString createSpannedText(String text,int index,Context context) {
        SparseArray<ForegroundColorSpan> colorSpans = new SparseArray<>();

        SpannableString spanStrDigits = new SpannableString(text);
        // An index of -1 is treated as 0, and spans are set only when at least 10 characters exist
        // from that index onwards.
        if (index == -1) {
            index = 0;
        }
        if (spanStrDigits.length() >= index + 10) {
            spanStrDigits.setSpan(colorSpans.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrDigits.setSpan(colorSpans.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrDigits.setSpan(colorSpans.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrDigits.setSpan(colorSpans.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrDigits.setSpan(colorSpans.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrDigits.setSpan(colorSpans.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStrDigits.setSpan(colorSpans.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStrDigits;
    }

    /**
     * Two nulls are equal, and a value against null is unequal. Primitive == makes NaN unequal to
     * itself and treats 0.0 and -0.0 as equal.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return (b != null) && (a.doubleValue() == b.doubleValue());
        }
    }
}
