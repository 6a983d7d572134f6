package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {
    public static final int averageBottomRow(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int last = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < last; x++) {
            int pixel = bitmap.getPixel(x, y);
            alpha += (0xff000000 & pixel) >> 24;
            red += (0xff0000 & pixel) >> 16;
            green += (0xff00 & pixel) >> 8;
            blue += pixel & 0xff;
        }
        // Each channel sum is divided by the full width and packed back into one ARGB int, alpha
        // in the top byte.
        return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
    }

    /**
     * Darkens each RGB channel by the factor 1 - i2/255, with i2 = 51 giving 0.8, so a red of 200
     * becomes 160. Alpha is always set to opaque.
     */
    private static int darkenColor(int i, int i2) {
        float f = 1.0f - (((float) i2) / 255.0f);
        double d = (double) (((i >> 16) & 255) * f);
        double d2 = (double) (((i >> 8) & 255) * f);
        double d3 = (double) ((i & 255) * f);
        // Adding 0.5 before the int cast rounds each channel to the nearest value instead of
        // truncating.
        return ((int) (d3 + 0.5d)) | ((int) (d + 0.5d)) << 16 | 0xff000000 | ((int) (d2 + 0.5d)) << 8;
    }

    /**
     * Scales both axes by the same factor so the width becomes i and the aspect ratio holds; a
     * 400-wide bitmap with i = 200 is scaled by 0.5. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float f = (float) i;
        Matrix matrix = new Matrix();
        float f2 = f / ((float) width);
        matrix.postScale(f2, f2);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static boolean isValidParenthesisString(String str) {
        if (str.length() == 0) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            if (i2 == 0 ? charAt != '(' : charAt != '(' && charAt == ')' && i - 1 == 0 && i2 != str.length() - 1) {
                return false;
            }
            i++;
        }
        return i == 0;
    }

    /**
     * A null or empty string and malformed JSON all give null, so callers must check the result.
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
     * Null comes back as null, and a class that is not primitive comes back unchanged.
     */
    public static Class<?> toWrapperClass(Class cls) {
        return cls == null ? null : !cls.isPrimitive() ? cls : boolean.class == cls ? Boolean.class : int.class == cls ? Integer.class : long.class == cls ? Long.class : short.class == cls ? Short.class : byte.class == cls ? Byte.class : double.class == cls ? Double.class : float.class == cls ? Float.class : char.class == cls ? Character.class : void.class == cls ? Void.class : cls;
    }

    /**
     * Lowers JPEG quality in steps of 10 (100, 90, ... 0) until the output is at most j bytes. If
     * no step gets small enough, the quality 0 output is returned. The input bitmap is recycled,
     * so callers must not use it afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long j) {
        if (bitmap != null) {
            byte[] bArr;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            while (i > 0) {
                if (byteArrayOutputStream.toByteArray().length <= j) {
                    break;
                }
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bArr = byteArrayOutputStream.toByteArray();
            return bArr;
        }
        return null;
    }

    public static void moveFile(File file, File file2) throws IOException {
        FileChannel fileChannel;
        // The target is a file with the source's name inside the directory file2. The source is
        // deleted only after the transfer returns.
        File file3 = new File(file2, file.getName());
        FileChannel fileChannel2 = null;
        try {
            fileChannel = new FileOutputStream(file3).getChannel();
        } catch (Throwable th) {
            fileChannel = null;
        }
        try {
            fileChannel2 = new FileInputStream(file).getChannel();
            fileChannel2.transferTo(0, fileChannel2.size(), fileChannel);
            fileChannel2.close();
            file.delete();
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (Throwable th2) {
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        // Entries alternate key, value, so an odd count has no pairing and gives an empty map. A
        // repeated key keeps its last value.
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> hashMap = new HashMap<>((length * 2) / 3 + 1);
        Object key = null;
        for (int i2 = 0; i2 < length; i2++) {
            try {
                if (i2 % 2 == 0) {
                    key = objArr[i2];
                } else {
                    hashMap.put(key, objArr[i2]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    private static String toHexString(byte[] bArr) {
        char[] cArr = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] cArr2 = new char[(bArr.length * 2)];
        int i = 0;
        int i2 = 0;
        while (i < bArr.length) {
            // Masking with 255 stops negative bytes from sign-extending into a bad table index.
            // Each byte gives two upper-case digits, so 0x3F becomes "3F".
            int i3 = bArr[i] & 255;
            int i4 = i2 + 1;
            cArr2[i2] = cArr[i3 >>> 4];
            i2 = i4 + 1;
            cArr2[i4] = cArr[i3 & 15];
            i++;
        }
        return new String(cArr2);
    }

    public static int indexOfClass(Object[] objArr, Class cls) {
        if (!(objArr == null || objArr.length == 0)) {
            int length = objArr.length;
            for (int i = 0; i < length; i++) {
                // Only an exact class match counts; subclass instances and null slots are passed
                // over.
                if (objArr[i] != null && objArr[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static SpannableString buildSpannable(String description, int totalPosition, Context context) {
        SparseArray<Object> spannables = new SparseArray<>();
        SpannableString spannableString = new SpannableString(description);
        // -1 is treated as position 0, and spans are set only when at least 10 characters follow
        // that position.
        int totalPosition2 = totalPosition == -1 ? 0 : totalPosition;
        int end = totalPosition2 + 10;
        if (spannableString.length() >= end) {
            int length = totalPosition2 + 2;
            spannableString.setSpan(spannables.get(totalPosition2), totalPosition2, length, 33);
            int length2 = totalPosition2 + 3;
            spannableString.setSpan(spannables.get(totalPosition2), length, length2, 33);
            int length3 = totalPosition2 + 5;
            spannableString.setSpan(spannables.get(totalPosition2), length2, length3, 33);
            int length4 = totalPosition2 + 6;
            spannableString.setSpan(spannables.get(totalPosition2), length3, length4, 33);
            int length5 = totalPosition2 + 8;
            spannableString.setSpan(spannables.get(totalPosition2), length4, length5, 33);
            int length6 = totalPosition2 + 9;
            spannableString.setSpan(spannables.get(totalPosition2), length5, length6, 33);
            spannableString.setSpan(spannables.get(totalPosition2), length6, end, 33);
        }
        return spannableString;
    }

    /**
     * Checks up to i - 1 continuation bytes, which must have the 10xxxxxx form. Each check
     * advances the buffer's position, and the result reports how many bytes make up the malformed
     * sequence.
     */
    public static CoderResult malformedResult(ByteBuffer byteBuffer, int i) {
        for (int i2 = 1; i2 < i; i2++) {
            if ((byteBuffer.get() & 0xc0) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for (start = 0; start < end && table[str.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        if (str.charAt(end) == '=') {
            padding = str.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int count = end - start + 1;
        // number of line separator characters when the input is split into 76-char lines
        int separators;
        if (length > 76) {
            // Lines of 76 characters end in CR LF, so each 78-character stretch holds two
            // separator characters to leave out of the count.
            separators = (str.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Four characters carry three bytes, so the length is chars times 6 bits over 8, minus
        // padding; for example "QUJDRA==" gives 8 * 6 / 8 - 2 = 4 bytes.
        int outLength = ((count - separators) * 6 >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int out = 0;
        int groups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[str.charAt(fourth)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            bArr[out++] = (byte) (value >> 16);
            bArr[out++] = (byte) (value >> 8);
            bArr[out++] = (byte) value;
            // 19 groups of four characters fill one 76-character line, so the two separator
            // characters after it are skipped.
            if (separators > 0 && ++groups == 19) {
                fourth += 2;
                start = fourth;
                groups = 0;
            } else {
                start = fourth;
            }
        }
        // The last group, cut short by padding, is gathered into one 24-bit value and its top one
        // or two bytes are written out.
        if (out < outLength) {
            int index = 0;
            for (; start <= end - padding; start++) {
                bits |= table[str.charAt(start)] << 18 - index * 6;
                index++;
            }
            int shift = 16;
            for (; out < outLength; out++) {
                bArr[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    /**
     * Both arrays must be non-null and of equal length; the result is a new array.
     */
    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr2 == null) {
            throw new NullPointerException("");
        } else if (bArr.length != bArr2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] bArr3 = new byte[bArr.length];
            for (int i = 0; i < bArr.length; i++) {
                bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            }
            return bArr3;
        }
    }

    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares by primitive ==, so two NaN values are never equal, while 0.0 and -0.0 are.
     */
    public static boolean equalDoubles(Double d, Double d2) {
        if (d == null) {
            return d2 == null;
        } else {
            return d2 != null && d.doubleValue() == d2.doubleValue();
        }
    }

    /**
     * Tries public methods first, including inherited ones, then falls back to any method declared
     * on System itself.
     */
    private Method findMethod(String str, Class[] clsArr) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }


}
