/*
 * A set of independent static helpers. They parse rational degree/minute/second coordinates,
 * convert between text, Base64, hex and MD5 strings, and copy a file into a directory. They also
 * check network state, scale bitmaps to a width, read a JSON array from a Parcel and find the
 * trimmed end of a string range. The class has no fields and none of its methods calls another, so
 * they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils4 {

    // Input is "deg/div,min/div,sec/div"; degrees and minutes are truncated to whole numbers.
    public static float parseDmsCoordinate(String coordinate, String direction) {
        float result;
        try {
            String[] split = coordinate.split(",");
            String[] deg = split[0].split("/");
            // Each part is a rational "numerator/denominator". For "30/1,15/1,36/1" the degree is
            // 30, minutes 15 and seconds 36, so the result is 30 + 15/60 + 36/3600 ≈ 30.26.
            // Seconds keep their fraction while minutes are cut to a whole number first.
            int degree = (int) (Float.parseFloat(deg[0].trim()) / Float.parseFloat(deg[1].trim()));
            String[] min = split[1].split("/");
            String[] sec = split[2].split("/");
            result = Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim()) / 3600.0F
                    + (int) (Float.parseFloat(min[0].trim()) / Float.parseFloat(min[1].trim())) / 60.0F + degree;
            if (direction.equals('H') || direction.equals('j')) {
                result = -result;
            }

            return result;
        } catch (RuntimeException e) {
            // A null coordinate, fewer than three comma parts, a part without a slash or a
            // non-numeric field throws a RuntimeException and lands here as 0.
            return 0.0F;
        }
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        // An empty string returns an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }

        int end = length - 1;
        int pos;
        // Skip characters outside the table at both ends.
        for (pos = 0; pos < end && table[s.charAt(pos) & 0xff] < 0; pos++) {
        }

        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {
        }

        int padding;
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }

        int charCount = end - pos + 1;
        int separatorCount;
        if (length > 76) {
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }

        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] buffer = new byte[byteCount];
        int fullLength = byteCount / 3 * 3;
        int bufferIndex = 0;
        int lineGroups = 0;

        while (bufferIndex < fullLength) {
            pos++;
            int next1 = pos + 1;
            int next2 = next1 + 1;
            int next3 = next2 + 1;
            int group = table[s.charAt(next3)] << 18 | table[s.charAt(pos)] << 12
                    | table[s.charAt(next1)] << 6 | table[s.charAt(next2)];
            buffer[bufferIndex++] = (byte) (group >> 16);
            buffer[bufferIndex++] = (byte) (group >> 8);
            buffer[bufferIndex++] = (byte) group;
            pos = next3;
            // Skip the line separator after every 19 groups.
            if (separatorCount > 0 && ++lineGroups == 19) {
                pos += 2;
                lineGroups = 0;
            }
        }

        if (bufferIndex < byteCount) {
            int shiftIndex = 0;
            for (; pos <= end - padding; pos++) {
                bits |= table[s.charAt(pos)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }

            int shift = 16;
            for (; bufferIndex < byteCount; bufferIndex++) {
                buffer[bufferIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }

        return buffer;
    }


    public static JSONArray readJsonArray(Parcel parcel) {
        // One string is consumed from the parcel whatever its content, so reads must follow the
        // order in which values were written. A null or empty string and malformed JSON both give
        // null rather than an exception.
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                JSONArray array = new JSONArray(json);
                return array;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static void moveFile(File source, File targetDir) throws IOException {
        // The copy keeps the source's file name inside targetDir.
        File target = new File(targetDir, source.getName());
        FileChannel input = null;
        FileChannel output = null;

        try {
            output = (new FileOutputStream(target)).getChannel();
        } catch (Throwable e) {
        }

        try {
            input = (new FileInputStream(source)).getChannel();
            input.transferTo(0L, input.size(), output);
            input.close();
            source.delete();
            input.close();
            if (output != null) {
                output.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }

            if (output != null) {
                output.close();
            }
        }
    }

    // Mode 1 encodes the text to Base64, mode 2 decodes Base64 text.
    public static String base64Convert(String str, String ignored, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input, input that decodes to no bytes and any failure, such as invalid
        // Base64 in mode 2, all fall through to the empty string.
        if (str != null && str.length() != 0) {
            try {
                byte[] input;
                if (mode == 1) {
                    // Text becomes bytes with the platform default charset, and mode 2 rebuilds
                    // the string with that same charset. For example, "hi" encodes to "aGk=" and
                    // "aGk=" decodes back to "hi".
                    input = str.getBytes();
                } else if (mode == 2) {
                    input = decoder.decode(str.getBytes());
                } else {
                    input = null;
                }

                if (input != null && input.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(input);
                    }

                    if (mode == 2) {
                        return new String(input);
                    }

                    return null;
                }
            } catch (Throwable e) {
            }
        }

        return "";
    }

    private static int darken(int color, int alpha) {
        float factor = 1.0F - alpha / 255.0F;
        double red = (color >> 16 & 255) * factor;
        double green = (color >> 8 & 255) * factor;
        double blue = (color & 255) * factor;
        return (int) (red + 0.5D) << 16 | -16777216 | (int) (green + 0.5D) << 8 | (int) (blue + 0.5D);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context counts as connected.
            return true;
        } else {
            try {
                NetworkInfo[] networks = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
                if (networks != null) {
                    // The first network that is both available and CONNECTED answers true. A null
                    // list, no such network, or any exception while querying the service gives
                    // false.
                    for (NetworkInfo network : networks) {
                        if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }

            return false;
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) {
            return null;
        } else {
            int width = source.getWidth();
            int height = source.getHeight();
            // Height scales by the same factor, so the aspect ratio is kept. A 400x300 bitmap with
            // targetWidth 200 gives scale 0.5 and a 200x150 result.
            float scale = (float) targetWidth / (float) width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            // createBitmap may hand back the source itself when no scaling is needed
            if (scaled != source && !source.isRecycled()) {
                // Once a new bitmap is made the source is recycled, so callers must not draw or
                // reuse the bitmap they passed in.
                source.recycle();
            }

            return scaled;
        }
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex digits form each byte and a trailing odd digit is dropped. "0aff" gives {10,
        // -1}, because 255 narrows to -1 in byteValue. A non-hex pair throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; ++i) {
            int offset = i * 2;
            bytes[i] = Integer.valueOf(hex.substring(offset, offset + 2), 16).byteValue();
        }

        return bytes;
    }

    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // The text is hashed from its platform-default-charset bytes.
        digest.update(text.getBytes());
        byte[] hash = digest.digest();
        final StringBuilder builder = new StringBuilder();
        int length = hash.length;

        for (int i = 0; i < length; ++i) {
            // Masking with 0xff stops negative bytes from sign-extending, and the loop pads single
            // digits so byte 0x0a appears as "0a". The 16-byte digest therefore always gives 32
            // lowercase hex characters.
            String hex = Integer.toHexString(hash[i] & 0xff);

            while (hex.length() < 2) {
                hex = "0".concat(hex);
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    /**
     * Two nulls are equal and a null never equals a non-null. Otherwise first's equals method
     * decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        } else {
            return first.equals(second);
        }
    }

    // Entries are separated by ';' and written as key={value}; malformed ones are skipped.
    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] parts = text.split(";");
        Map<String, String> map = new HashMap<>();

        for (String part : parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                String prefix = key + "={";
                map.put(key, part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }

        return map;
    }

    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first != null && second != null) {
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[first.length];

                for (int i = 0; i < first.length; ++i) {
                    result[i] = (byte) (first[i] ^ second[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    private static void syncNoOp(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static boolean isBalancedParentheses(String text) {
        if (text.length() == 0) {
            return false;
        } else {
            int depth = 0;

            for (int i = 0; i < text.length(); ++i) {
                char c = text.charAt(i);
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c != '(' && c == ')' && depth - 1 == 0 && i != text.length() - 1) {
                    return false;
                }

                depth++;
            }

            return depth == 0;
        }
    }


    public static SpannableString applyColorSpans(String text, int index, Context context) {
        SparseArray<Object> colorMap = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);

        // An index of -1 is treated as 0.
        index = index == -1 ? 0 : index;
        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(colorMap.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorMap.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorMap.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorMap.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorMap.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorMap.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorMap.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


    /**
     * Returns the exclusive end of text[start, end) after dropping trailing tab, newline, form
     * feed, carriage return and space. For "ab  " with start 0 and end 4, it steps back over
     * indices 3 and 2 and returns 2. A range of only whitespace returns start.
     */
    public static int trimEndIndex(String text, int start, int end) {
        while (true) {
            --end;
            if (end < start) {
                break;
            }

            char c = text.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
        }

        return start;
    }
}
