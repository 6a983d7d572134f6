package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static int findLastNonWhitespace(String str, int start, int end) {
        while (true) {
            end--;
            if (end < start) {
                return start;
            }
            char charAt = str.charAt(end);
            if (!(charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ')) {
                return end + 1;
            }
        }
    }

    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        if (key == null || value == null || target == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
            return;
        }
        target.put(key, value);
    }

    private static String toHexString(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int pos = i * 2;
            chars[pos] = hexDigits[value >>> 4];
            chars[pos + 1] = hexDigits[value & 15];
        }
        return new String(chars);
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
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
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    private static Map<String, String> parseBlockMap(String str) {
        String[] parts = str.split(";");
        HashMap hashMap = new HashMap();
        for (String part : parts) {
            try {
                String name = part.substring(0, part.indexOf("={"));
                hashMap.put(name, part.substring(part.indexOf(name + "={") + (name.length() + 2), part.lastIndexOf("}")));
            } catch (Exception ignored) {
            }
        }
        return hashMap;
    }

    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int bits = 0;
        // The lookup table is empty, so any character lookup fails with an index error
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for (start = 0; start < end && table[str.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = (end - start) + 1;
        int separators;
        if (length > 76) {
            separators = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLength = (((charCount - separators) * 6) >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int outPos = 0;
        int groups = 0;
        while (outPos < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = (table[str.charAt(fourth)] << 18) | (table[str.charAt(start)] << 12)
                    | (table[str.charAt(second)] << 6) | table[str.charAt(third)];
            bArr[outPos++] = (byte) (value >> 16);
            bArr[outPos++] = (byte) (value >> 8);
            bArr[outPos++] = (byte) value;
            if (separators > 0 && ++groups == 19) {
                fourth += 2;
                start = fourth;
                groups = 0;
            } else {
                start = fourth;
            }
        }
        if (outPos < outLength) {
            int count = 0;
            for (; start <= end - padding; start++) {
                bits |= table[str.charAt(start)] << (18 - (count * 6));
                count++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                bArr[outPos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    public static boolean isHostInList(String url, List<String> list, boolean exactMatch) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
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

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float heightScale = targetHeight / height;
        if (heightScale > scale) {
            scale = heightScale;
        }
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public double parseRatioOrDefault(String key, double defaultValue) {
        String text = toString();
        if (text == null) {
            return defaultValue;
        }
        try {
            int indexOf = text.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            double parseDouble = Double.parseDouble(text.substring(indexOf + 1));
            if (parseDouble == 0.0) {
                return defaultValue;
            }
            return Double.parseDouble(text.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        return Character.TYPE == cls ? Character.class : Void.TYPE == cls ? Void.class : cls;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo[] allNetworkInfo;
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (!(connectivityManager == null || (allNetworkInfo = connectivityManager.getAllNetworkInfo()) == null)) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static float dmsToDecimal(String value, String ref) {
        float result;
        try {
            String[] split = value.split(",");
            String[] degreeParts = split[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = split[1].split("/");
            String[] secondParts = split[2].split("/");
            result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0f
                    + degrees;
            if (!ref.equals('H') && !ref.equals('j')) {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -result;
    }

    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        int sampleSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            sampleSize = 1;
        } else {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = ((float) targetWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }
}
