package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AppUtils {
    /**
     * A null context is reported as available. A network counts only if it is both available and
     * CONNECTED, and any failure while querying reports false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Scales uniformly so the width becomes i. For example, 200x100 scaled to 100 uses factor 0.5
     * and gives 100x50. The source bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int i) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float f = ((float) i) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(f, f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float f, float f2) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float f3 = f / width;
        float f4 = f2 / height;
        // Taking the larger ratio makes the result cover both targets. For example, 100x50 with
        // target 50x50 gives ratios 0.5 and 1.0, so 1.0 is used and the bitmap stays 100x50.
        if (f4 > f3) {
            f3 = f4;
        }
        matrix.postScale(f3, f3);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Modifies the array in place and returns the same array. A negative i shifts left, and a
     * right shift sign-extends each byte.
     */
    private static byte[] shiftBytes(byte[] bArr, int i) {
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i < 0) {
                bArr[i2] = (byte) (bArr[i2] << (-i));
            } else {
                bArr[i2] = (byte) (bArr[i2] >> i);
            }
        }
        return bArr;
    }

    public static boolean matchesHost(String str, List<String> list, boolean z) {
        if (str == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        for (String str2 : list) {
            if (!TextUtils.isEmpty(str2)) {
                if (z) {
                    if (TextUtils.equals(host, str2)) {
                        return true;
                    }
                } else if (host.contains(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public double parseRatio(String str, double d) {
        String valueOf = String.valueOf(this);
        if (valueOf == null) {
            return d;
        }
        try {
            int indexOf = valueOf.indexOf("/");
            if (indexOf == -1) {
                return d;
            }
            double parseDouble = Double.parseDouble(valueOf.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return d;
            }
            return Double.parseDouble(valueOf.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException unused) {
            return d;
        }
    }

    /**
     * True only for a non-empty string made entirely of '.' characters.
     */
    private static boolean isOnlyDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static byte[] compressToLimit(Bitmap bitmap, long j) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Quality steps down 100, 90, … 0. The loop stops at 0 even if the output is still
            // over the limit. The input bitmap is recycled afterwards.
            while (i > 0 && ((long) byteArrayOutputStream.toByteArray().length) > j) {
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    /**
     * Both arrays must be non-null and of equal length. The result is a new array, and the inputs
     * are not changed.
     */
    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr2 == null) {
            throw new NullPointerException("");
        } else if (bArr.length == bArr2.length) {
            byte[] bArr3 = new byte[bArr.length];
            for (int i = 0; i < bArr.length; i++) {
                bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            }
            return bArr3;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Darkens each RGB channel by the factor 1 - i2/255, rounding to nearest, and forces alpha to
     * opaque. For example, i2=51 gives a factor of 0.8, so red 200 becomes 160.
     */
    private static int applyAlpha(int i, int i2) {
        float f = 1.0f - (((float) i2) / 255.0f);
        double d2 = ((i >> 16) & 255) * f;
        Double.isNaN(d2);
        int i3 = (int) (d2 + 0.5d);
        double d3 = ((i >> 8) & 255) * f;
        Double.isNaN(d3);
        int i4 = (i3 << 16) | 0xff000000 | ((int) (d3 + 0.5d)) << 8;
        double d4 = (i & 255) * f;
        Double.isNaN(d4);
        return (int) (d4 + 0.5d) | i4;
    }

    /**
     * Produces 32 lowercase hex characters, with each byte zero-padded to two digits. The string
     * bytes use the platform default charset.
     */
    public static final String md5(String str) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String hexString = Integer.toHexString(b & 255);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static SpannableString createSpannable(String str, int i, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(str);
        if (i == -1) {
            i = 0;
        }
        if (spannableString.length() >= i + 10) {
            spannableString.setSpan(sparseArray.get(i), i, i + 2, 33);
            spannableString.setSpan(sparseArray.get(i), i + 2, i + 3, 33);
            spannableString.setSpan(sparseArray.get(i), i + 3, i + 5, 33);
            spannableString.setSpan(sparseArray.get(i), i + 5, i + 6, 33);
            spannableString.setSpan(sparseArray.get(i), i + 6, i + 8, 33);
            spannableString.setSpan(sparseArray.get(i), i + 8, i + 9, 33);
            spannableString.setSpan(sparseArray.get(i), i + 9, i + 10, 33);
        }
        return spannableString;
    }

    private Method findMethod(String str, Class<?>[] clsArr) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(str, clsArr);
        } catch (NoSuchMethodException unused) {
            // only System's own declared methods are tried before giving up
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (NoSuchMethodException unused2) {
                throw new NoSuchMethodException();
            }
        }
    }

    public static Object invokeMethod(Object obj, String method, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] clsArr = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            clsArr[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = obj.getClass().getDeclaredMethod(method, clsArr);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Consumes up to i-1 bytes from the buffer and checks each for the 10xxxxxx continuation
     * pattern. It reports the malformed length at the first byte that fails, or i if all pass.
     */
    public static CoderResult malformedLength(ByteBuffer byteBuffer, int i) {
        for (int i2 = 1; i2 < i; i2++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(i);
    }
}
