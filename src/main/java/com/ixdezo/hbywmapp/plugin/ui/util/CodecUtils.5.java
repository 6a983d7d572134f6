package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.SpannableString;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils {
    public static int findTrimEnd(String str, int start, int end) {
        while (end > start) {
            int last = end - 1;
            char charAt = str.charAt(last);
            if (charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ') {
                end = last;
            } else {
                return last + 1;
            }
        }
        return start;
    }

    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[(str.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = new Integer(Integer.parseInt(str.substring(i * 2, (i * 2) + 2), 16)).byteValue();
        }
        return bytes;
    }

    public static boolean isParenthesized(String str) {
        if (str.length() == 0) {
            return false;
        }
        int index = 0;
        int count = 0;
        while (index < str.length()) {
            char charAt = str.charAt(index);
            if (index == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && count - 1 == 0 && index != str.length() - 1) {
                return false;
            }
            count++;
            index++;
        }
        return count == 0;
    }

    // Lowers the JPEG quality in steps of 10 until the output fits into maxSize bytes
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        while (quality > 0 && ((long) byteArrayOutputStream.toByteArray().length) > maxSize) {
            byteArrayOutputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static boolean objectsEqual(Object obj, Object other) {
        return obj == null ? other == null : obj.equals(other);
    }

    // Even entries are keys, odd entries are their values
    public static <T, S> Map<Object, Object> arrayToMap(Object[] pairs) {
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(((length * 2) / 3) + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    hashMap.put(key, pairs[i]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(data.getBytes("UTF-8"));
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    public static void moveFile(File source, File destDir) throws IOException {
        File target = new File(destDir, source.getName());
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable th) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th2) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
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

    private static void syncDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e2) {
                // Only the methods declared by System itself are searched
                throw new NoSuchMethodException();
            }
        }
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int pos;
        for (pos = 0; pos < end && table[str.charAt(pos) & 255] < 0; pos++) {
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
        int charCount = end - pos + 1;
        int separatorCount;
        if (length > 76) {
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        int byteCount = (((charCount - separatorCount) * 6) >> 3) - padding;
        byte[] bytes = new byte[byteCount];
        int fullLength = byteCount / 3 * 3;
        int out = 0;
        int groupsInLine = 0;
        while (out < fullLength) {
            pos++;
            int second = pos + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = table[str.charAt(fourth)] << 18 | table[str.charAt(pos)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            int next = out + 1;
            bytes[out] = (byte) (group >> 16);
            int last = next + 1;
            bytes[next] = (byte) (group >> 8);
            out = last + 1;
            bytes[last] = (byte) group;
            if (separatorCount > 0 && ++groupsInLine == 19) {
                fourth += 2;
                pos = fourth;
                groupsInLine = 0;
            } else {
                pos = fourth;
            }
        }
        if (out < byteCount) {
            int shiftIndex = 0;
            for (; pos <= end - padding; pos++) {
                bits |= table[str.charAt(pos)] << (18 - (shiftIndex * 6));
                shiftIndex++;
            }
            for (int shift = 16; out < byteCount; out++) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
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
                    } else if (type == 4) {
                        row[i] = cursor.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    public static boolean floatObjectsEqual(Float f, Float other) {
        return f == null ? other == null : other != null && Float.compare(f.floatValue(), other.floatValue()) == 0;
    }

    public static SpannableString applyPlaceholderSpans(String str, int i, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(str);
        if (i == -1) {
            i = 0;
        }
        int end = i + 10;
        if (spannableString.length() >= end) {
            spannableString.setSpan(sparseArray.get(i), i, i + 2, 33);
            int i3 = i + 3;
            spannableString.setSpan(sparseArray.get(i), i + 2, i3, 33);
            int i4 = i + 5;
            spannableString.setSpan(sparseArray.get(i), i3, i4, 33);
            int i5 = i + 6;
            spannableString.setSpan(sparseArray.get(i), i4, i5, 33);
            int i6 = i + 8;
            spannableString.setSpan(sparseArray.get(i), i5, i6, 33);
            int i7 = i + 9;
            spannableString.setSpan(sparseArray.get(i), i6, i7, 33);
            spannableString.setSpan(sparseArray.get(i), i7, end, 33);
        }
        return spannableString;
    }

    public static boolean doubleObjectsEqual(Double d, Double other) {
        return d == null ? other == null : other != null && d.doubleValue() == other.doubleValue();
    }

    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (objects[i] != null && objects[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }
}
