/*
 * Independent helpers, mostly static, for Android media and general chores: bitmap sampling,
 * scaling and JPEG compression, cursor snapshots, rational-number parsing, reflection, list
 * joining, RC4 encryption and moving files. The methods hold no fields and share no state, so each
 * can be called on its own in any order. Several bitmap helpers recycle the bitmap they are given,
 * so callers must switch to the returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MediaUtils {
    /**
     * Applies the UTF-8 rule that a continuation byte has its top two bits set to 10. It reads up
     * to i-1 bytes from the buffer's position and returns a malformed result sized to the first
     * byte that fails the mask. For example, with i=3 and a following byte of 0x41, the first
     * check fails and the result is malformedForLength(1). Otherwise the result is
     * malformedForLength(i). Bytes read, including the failing one, stay consumed.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer byteBuffer, int i) {
        for (int i2 = 1; i2 < i; i2++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    // Converts a "deg/x,min/x,sec/x" rational triple into decimal degrees.
    public static float convertRationalToDegrees(String str, String str2) {
        try {
            // Degrees and minutes are truncated to whole numbers and only seconds keep a fraction:
            // "40/1,26/1,4614/100" gives 40 + 26/60 + 46.14/3600 ≈ 40.4462.
            String[] split = str.split(",");
            String[] split2 = split[0].split("/");
            int degrees = (int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim()));
            split2 = split[1].split("/");
            String[] split3 = split[2].split("/");
            float parseFloat = Float.parseFloat(split3[0].trim()) / Float.parseFloat(split3[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim())) / 60.0f + degrees;
            if (str2.equals('H') || str2.equals('j')) {
                parseFloat = -parseFloat;
            }
            return parseFloat;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Returns null for null, and any non-primitive class unchanged. int.class maps to
     * Integer.class and void.class to Void.class.
     */
    public static Class<?> getBoxedClass(Class cls) {
        Class<?> cls2 = cls;
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                cls2 = Boolean.class;
            } else if (Integer.TYPE == cls) {
                cls2 = Integer.class;
            } else if (Long.TYPE == cls) {
                cls2 = Long.class;
            } else if (Short.TYPE == cls) {
                cls2 = Short.class;
            } else if (Byte.TYPE == cls) {
                cls2 = Byte.class;
            } else if (Double.TYPE == cls) {
                cls2 = Double.class;
            } else if (Float.TYPE == cls) {
                cls2 = Float.class;
            } else if (Character.TYPE == cls) {
                cls2 = Character.class;
            } else if (Void.TYPE == cls) {
                cls2 = Void.class;
            }
        }
        return cls2;
    }

    /**
     * The source is closed in the finally block even when copying throws, so the caller gives up
     * the source cursor whether or not the copy succeeds.
     */
    public static Cursor copyAndCloseCursor(Cursor closeCursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(closeCursor.getColumnNames(), closeCursor.getCount());
            // moveToNext starts after the current position, so a fresh cursor at -1 is copied in
            // full, while rows before an already advanced position are left out.
            while (closeCursor.moveToNext()) {
                Object[] objArr = new Object[closeCursor.getColumnCount()];
                for (int i = 0; i < closeCursor.getColumnCount(); i++) {
                    // The cases are the Cursor FIELD_TYPE constants: null, integer, float, string
                    // and blob. Integers widen to Long and floats to Double.
                    int type = closeCursor.getType(i);
                    switch (type) {
                        case 0:
                            objArr[i] = null;
                            break;
                        case 1:
                            objArr[i] = Long.valueOf(closeCursor.getLong(i));
                            break;
                        case 2:
                            objArr[i] = Double.valueOf(closeCursor.getDouble(i));
                            break;
                        case 3:
                            objArr[i] = closeCursor.getString(i);
                            break;
                        case 4:
                            objArr[i] = closeCursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objArr);
            }
        } finally {
            closeCursor.close();
        }
        return matrixCursor;
    }

    // Lowers JPEG quality in steps of 10 until the output fits into maxSize bytes.
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            int i = 100;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Quality steps through 100, 90 and so on down to 0. When quality reaches 0 the loop
            // stops even if the output is still larger than maxSize, so the result can exceed the
            // limit.
            while (i > 0 && ((long) byteArrayOutputStream.toByteArray().length) > maxSize) {
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            // The input bitmap is recycled here, so the caller must not draw or reuse it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    // Parses this object's string form as a "numerator/denominator" ratio.
    public double parseRatio(String defValue, double defDouble) {
        String ratio = toString();
        if (ratio == null) {
            return defDouble;
        }
        try {
            // Splits at the first slash. A missing slash, a zero denominator or an unparsable
            // number each return defDouble. For example "3/4" gives 0.75.
            int indexOf = ratio.indexOf("/");
            if (indexOf == -1) {
                return defDouble;
            }
            double parseDouble = Double.parseDouble(ratio.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return defDouble;
            }
            return Double.parseDouble(ratio.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return defDouble;
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative numBits shifts left, and a
     * positive one shifts right with sign extension, so (byte)0x80 shifted right by 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] toShift, int numBits) {
        for (int i = 0; i < toShift.length; i++) {
            if (numBits < 0) {
                toShift[i] = (byte) (toShift[i] << (-numBits));
            } else {
                toShift[i] = (byte) (toShift[i] >> numBits);
            }
        }
        return toShift;
    }

    /**
     * null gives null and an empty list gives "". [1, 2, 3] gives "1,2,3". A null element throws
     * when it is unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        String str = null;
        if (integers == null) {
            return str;
        }
        int size = integers.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < size) {
            stringBuilder.append(Integer.toString(((Integer) integers.get(i)).intValue()));
            if (i < size - 1) {
                stringBuilder.append(",");
            }
            i++;
        }
        str = stringBuilder.toString();
        return str;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmapToScale, float targetWidth, float targetHeight) {
        if (bitmapToScale == null) {
            return null;
        }
        float width = (float) bitmapToScale.getWidth();
        float height = (float) bitmapToScale.getHeight();
        Matrix matrix = new Matrix();
        // The larger of the width and height ratios wins, so the scaled bitmap covers the whole
        // target while keeping its aspect ratio. For example, 400x200 fitted to 100x100 uses a
        // factor of 0.5 and becomes 200x100.
        float f = targetWidth / width;
        targetHeight /= height;
        if (targetHeight > f) {
            f = targetHeight;
        }
        matrix.postScale(f, f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled once the scaled copy exists, so callers must use only the
        // returned bitmap.
        if (!bitmapToScale.isRecycled()) {
            bitmapToScale.recycle();
        }
        return createBitmap;
    }

    /**
     * str is the key and str2 the plaintext, both UTF-8 encoded. Mode 1 is Cipher.ENCRYPT_MODE.
     * Since RC4 is a stream cipher, update returns output of the input's length. Any failure
     * returns null.
     */
    public static byte[] encryptRc4(String str, String str2) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = str2.getBytes("UTF-8");
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(str.getBytes("UTF-8"), "RC4"));
            return instance.update(bytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    public static void moveFile(File file, File file2) throws IOException {
        // The destination is a file with the source's name inside directory file2, and an existing
        // file there is overwritten.
        File file3 = new File(file2, file.getName());
        FileChannel channel = null;
        FileChannel fileChannel = null;
        try {
            fileChannel = new FileOutputStream(file3).getChannel();
        } catch (Throwable e) {
        }
        try {
            channel = new FileInputStream(file).getChannel();
            // The source is deleted only after transferTo returns without throwing. On any failure
            // the catch block closes both channels, leaves the source in place and reports
            // nothing.
            channel.transferTo(0, channel.size(), fileChannel);
            channel.close();
            file.delete();
            channel.close();
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (Throwable th) {
            if (channel != null) {
                channel.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }

    /**
     * Decodes only the bounds first to choose a sample size. An image narrower than i pixels is
     * decoded, recycled at once and rejected with null.
     */
    public static Bitmap decodeSampledBitmap(String str, int i) {
        int i2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int i3 = options.outWidth;
        int i4 = options.outHeight;
        if (i3 < i) {
            Bitmap decodeFile = BitmapFactory.decodeFile(str);
            if (!(decodeFile == null || decodeFile.isRecycled())) {
                decodeFile.recycle();
            }
            return null;
        }
        // A landscape image wider than 720 is sampled by width/720, and a portrait image taller
        // than 1280 by height/1280. Other images are not sampled. For example, 3000x2000 gives 4,
        // 1000x3000 gives 2 and 2000x2000 gives 1.
        if (i3 <= i4 || i3 <= 720) {
            if (i3 < i4 && i4 > 1280) {
                i2 = options.outHeight / 1280;
            } else {
                i2 = 1;
            }
        } else {
            i2 = options.outWidth / 720;
        }
        // Guards against a zero result, for instance from integer division.
        options.inSampleSize = i2 > 0 ? i2 : 1;
        return BitmapFactory.decodeFile(str, options);
    }

    // Builds a map from alternating key/value entries; an odd count yields an empty map.
    public static <T, S> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is derived from the array length: 6 entries give 6*2/3+1 = 5. A
        // repeated key keeps its last value, and a null key is accepted by HashMap.
        Map<Object, Object> hashMap = new HashMap<>(length * 2 / 3 + 1);
        Object obj = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    obj = objArr[i];
                } else {
                    hashMap.put(obj, objArr[i]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    public static Object invokeDeclaredMethod(Object obj, String function, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        // Parameter types are the runtime classes of the arguments. A primitive parameter
        // therefore never matches a boxed argument, a null argument throws, and only methods
        // declared on the exact class are found, not inherited ones. NoSuchMethodException reaches
        // the caller.
        int length = args.length;
        Class[] clsArr = new Class[length];
        for (int i = 0; i < length; i++) {
            clsArr[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = obj.getClass().getDeclaredMethod(function, clsArr);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e2) {
            // Exceptions thrown by the target method come back unwrapped from
            // InvocationTargetException and rewrapped in a RuntimeException. Access failures yield
            // null.
            throw new RuntimeException(e2.getTargetException());
        }
        return null;
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null value are not, and everything
     * else defers to equals.
     */
    public static boolean checkParams(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        } else {
            return obj.equals(obj2);
        }
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int i) {
        // The intent must not be null. An intent without a data URI yields null.
        if (intent.getData() == null) {
            return null;
        }
        String str = "";
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int i2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int i3 = options.outWidth;
        int i4 = options.outHeight;
        if (i3 < i) {
            Bitmap decodeFile = BitmapFactory.decodeFile("");
            if (!(decodeFile == null || decodeFile.isRecycled())) {
                decodeFile.recycle();
            }
            return null;
        }
        if (i3 <= i4 || i3 <= 720) {
            if (i3 < i4 && i4 > 1280) {
                i2 = options.outHeight / 1280;
            } else {
                i2 = 1;
            }
        } else {
            i2 = options.outWidth / 720;
        }
        options.inSampleSize = i2 > 0 ? i2 : 1;
        return BitmapFactory.decodeFile("", options);
    }
}
