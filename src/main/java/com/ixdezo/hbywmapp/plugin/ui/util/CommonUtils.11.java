package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {
    public static JSONArray readJsonArray(Parcel parcel) {
        JSONArray result = null;
        // An empty or null string, or text that is not a valid JSON array, yields null.
        String text = parcel.readString();
        if (!TextUtils.isEmpty(text)) {
            try {
                result = new JSONArray(text);
            } catch (JSONException ignored) {
            }
        }

        return result;
    }

    // Converts a "deg/den,min/den,sec/den" rational triple to decimal degrees
    public static float parseDmsCoordinate(String value, String ref) {
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            // Minutes are truncated to whole units before scaling, but seconds keep their
            // fraction. For example, 40/1,30/1,36/1 gives 40 + 0.5 + 0.01 = 40.51.
            float result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0F + (float) ((int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()))) / 60.0F + (float) degrees;
            // The sign flips only for these two reference values. Any other reference, including
            // an empty one, keeps the value positive.
            return ref.equals("H") || ref.equals("j") ? -result : result;
        } catch (RuntimeException e) {
            // Malformed input, such as missing parts, a bad number or a null argument, yields 0
            // rather than an exception.
            return 0.0F;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context is reported as connected, so callers without a context are not
            // blocked.
            return true;
        } else {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo[] infos = manager.getAllNetworkInfo();
                if (infos != null) {
                    NetworkInfo[] items = infos;
                    int count = infos.length;
                    for (int index = 0; index < count; ++index) {
                        NetworkInfo info = items[index];
                        // A network counts only if it is both available and in the CONNECTED
                        // state. The first match wins.
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }

            return false;
        }
    }

    private static Map<String, String> parseKeyValueMap(String text) {
        String[] entries = text.split(";");
        Map<String, String> result = new HashMap<>();
        String[] items = entries;
        int count = entries.length;
        for (int index = 0; index < count; ++index) {
            try {
                String key;
                // Each ';'-separated entry must look like key={value}. An entry without "={" or a
                // closing '}' throws and is silently dropped.
                key = items[index].substring(0, items[index].indexOf("={"));
                // The value runs to the last '}', so nested braces stay inside the value. A
                // repeated key keeps the later entry.
                result.put(key, items[index].substring(items[index].indexOf(key + "={") + (key + "={").length(), items[index].lastIndexOf("}")));
            } catch (Exception ignored) {
            }
        }

        return result;
    }

    private static boolean isDotsOnly(char ch, String text) {
        if (text != null && text.length() != 0) {
            int length = text.length();
            for (int i = 0; i < length; ++i) {
                if (text.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    private static String bytesToHex(byte[] bytes) {
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            // The mask turns signed bytes into 0..255 before they are split into two hex digits,
            // for example -1 to "FF".
            int value = 255 & bytes[i];
            chars[i * 2] = digits[value >>> 4];
            chars[i * 2 + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int minWidth) {
        if(intent.getData() == null)
            return null;
        String path = "";
        if(TextUtils.isEmpty(path))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. The flag is
        // then cleared so the final decode returns a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int sampleSize = 0;
        int width = options.outWidth;
        int height = options.outHeight;
        if(width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if(bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // The sample size is the integer ratio of the long side to 720 or 1280, so a 3000x2000
        // image gives 3000 / 720 = 4. Square images and images within those bounds fall through to
        // 1.
        if(width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if(width < height && height > 1280)
            sampleSize = options.outHeight / 1280;
        else
            sampleSize = 1;
        // Integer division can give 0 when the side is only a little over the limit. BitmapFactory
        // treats values below 1 as 1, and this keeps that explicit.
        if(sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static byte[] decodeBase64(String input) {
        int length = input.length();
        int bits = 0;
        // Character value table; it holds no entries
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip leading and trailing characters that are not part of the encoding
        for (start = 0; start < end && table[input.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[input.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        if (input.charAt(end) == '=') {
            if (input.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        // Number of line separator characters when the input is split into 76-char lines
        int separators;
        if (length > 76) {
            // A '\r' at index 76 marks input wrapped in 76-character lines with CRLF. Each
            // 78-character line then carries 2 separator characters, hence the shift by one.
            separators = (input.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Every 4 encoded characters carry 3 bytes. For example, 8 characters with one '=' give (8
        // * 6 >> 3) - 1 = 5 bytes.
        int byteCount = ((charCount - separators) * 6 >> 3) - padding;
        byte[] bytes = new byte[byteCount];
        int fullGroupBytes = byteCount / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < fullGroupBytes) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = table[input.charAt(fourth)] << 18 | table[input.charAt(start)] << 12
                    | table[input.charAt(second)] << 6 | table[input.charAt(third)];
            bytes[out++] = (byte) (group >> 16);
            bytes[out++] = (byte) (group >> 8);
            bytes[out++] = (byte) group;
            // 19 groups of 4 characters fill one 76-character line, so the read position then
            // skips the 2 separator characters.
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // This handles a final group of 2 or 3 bytes. Its characters are packed from bit 18
        // downward and read out from bit 16 in steps of 8.
        if (out < byteCount) {
            int index = 0;
            for (; start <= end - padding; start++) {
                bits |= table[input.charAt(start)] << (18 - index * 6);
                index++;
            }
            int shift = 16;
            for (; out < byteCount; out++) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    public static boolean matchesHost(String link, List<String> hosts, boolean exact) {

        // A null link, a null host list or an empty host list never matches.
        if (link != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(link);
            String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                Iterator<String> iterator = hosts.iterator();
                while (true) {
                    String candidate;
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        candidate = iterator.next();
                    } while (TextUtils.isEmpty(candidate));

                    if (exact) {
                        if (TextUtils.equals(host, candidate)) {
                            return true;
                        }
                    } else if (host.contains(candidate)) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
    }

    public static boolean isBalancedParentheses(String text) {
        // An empty string is never considered balanced.
        if (text.length() == 0) {
            return false;
        } else {
            int depth = 0;

            for (int i = 0; i < text.length(); ++i) {
                char ch = text.charAt(i);
                char paren = 40;
                if (i == 0) {
                    if (ch != paren) {
                        return false;
                    }
                } else {
                    paren = 41;
                    if (ch == paren && depth - 1 == 0 && i != text.length() - 1) {
                        return false;
                    }
                }

                ++depth;
            }

            return depth == 0;
        }
    }

    public static boolean safeEquals(Object first, Object second) {
        // Two nulls are equal, and a null never equals a non-null value.
        return first == null ? second == null : first.equals(second);
    }

    public static final int averageColor(Bitmap bitmap) {
        int blue = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int lastRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;

        // Only the bottom row is sampled. The sums are divided by the full width although the last
        // column is not read.
        for (int x = 0; x < lastColumn; ++x) {
            int pixel = bitmap.getPixel(x, lastRow);
            // Shifting the masked alpha right sign-extends, so opaque pixels add negative values
            // here.
            alpha += (-16777216 & pixel) >> 24;
            red += (16711680 & pixel) >> 16;
            green += (65280 & pixel) >> 8;
            blue += pixel & 255;
        }

        return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        Bitmap result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            targetWidth /= (float) width;
            targetHeight /= (float) height;
            // The larger of the two ratios is applied to both axes. The result keeps its aspect
            // ratio and covers at least the target size.
            if (targetHeight > targetWidth) {
                targetWidth = targetHeight;
            }

            matrix.postScale(targetWidth, targetWidth);
            result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // The source bitmap is recycled, so callers must not use it after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return result;
    }

    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        } else {
            // Non-primitive types, including arrays, are returned unchanged.
            if (type.isPrimitive()) {
                if ( Boolean.TYPE == type) {
                    type = Boolean.class;
                } else if ( Integer.TYPE == type) {
                    type = Integer.class;
                } else if ( Long.TYPE == type) {
                    type = Long.class;
                } else if ( Short.TYPE == type) {
                    type = Short.class;
                } else if (Byte.TYPE == type) {
                    type = Byte.class;
                } else if (Double.TYPE == type) {
                    type = Double.class;
                } else if (Float.TYPE == type) {
                    type = Float.class;
                } else if (Character.TYPE == type) {
                    type = Character.class;
                } else if (Void.TYPE == type) {
                    type = Void.class;
                }
            }

            return type;
        }
    }
    public double parseFraction(String key, double defaultValue) {
        // The value comes from this object's own toString, not from the key.
        String text = toString();
        if (text == null) {
            return defaultValue;
        } else {
            double denominator;
            try {
                int slashIndex = text.indexOf("/");
                if (slashIndex == -1) {
                    return defaultValue;
                }

                // Only text with a '/' is parsed, as numerator/denominator. A zero denominator or
                // unparsable text returns the default.
                denominator = Double.parseDouble(text.substring(slashIndex + 1));
                if (denominator != 0.0D) {
                    return Double.parseDouble(text.substring(0, slashIndex)) / denominator;
                }
            } catch (NumberFormatException e) {
                // fall back to the default value
            }
            return defaultValue;
        }
    }

    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        } else {
            int integersSize = integers.size();
            if (integersSize == 0) {
                // An empty list gives an empty string, while a null list gives null, so callers
                // can tell them apart.
                return "";
            } else {
                StringBuilder stringBuilder = new StringBuilder();

                for (int i = 0; i < integersSize; ++i) {
                    // Unboxing a null element throws NullPointerException.
                    stringBuilder.append(Integer.toString(integers.get(i)));
                    if (i < integersSize - 1) {
                        stringBuilder.append(",");
                    }
                }

                return stringBuilder.toString();
            }
        }
    }

    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // This uses the platform default charset, so non-ASCII text can hash differently across
        // devices.
        digest.update(text.getBytes());
        byte[] hash = digest.digest();
        StringBuilder builder = new StringBuilder();
        byte[] bytes = hash;
        int count = hash.length;

        for (int i = 0; i < count; ++i) {
            byte value = bytes[i];
            String hex;
            // Bytes below 0x10 are left-padded to two digits, so the result is always 32 lowercase
            // hex characters.
            for (hex = Integer.toHexString(value & 255); hex.length() < 2; hex = "0" + hex) {
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    public static int lastNonWhitespaceEnd(String text, int start, int end) {
        // The scan goes backward from end - 1 and returns an exclusive end index. If the whole
        // range is whitespace, it returns start.
        for (int i = end - 1; i >= start; i--) {
            switch (text.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }

        return start;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] items) {
        int length = items.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // The initial capacity is sized from the array length so that filling the map does not
            // rehash.
            HashMap<Object, Object> result = new HashMap<>(length * 2 / 3 + 1);

            Object key = null;
            for (int i = 0; i < length; ++i) {
                try {
                    // Even indexes are keys and odd indexes are their values. A later duplicate
                    // key overwrites the earlier value.
                    if (i % 2 == 0) {
                        key = items[i];
                    } else {
                        result.put(key, items[i]);
                    }

                } catch (Throwable e) {
                    // skip entries that cannot be stored
                }
            }

            return result;
        }
    }
}
