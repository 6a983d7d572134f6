/*
 * Static helpers with no fields and no shared state. They cover bitmap scaling, size-capped JPEG
 * compression and sampled decoding, Base64 transcoding, hex and byte-array conversions, RC4
 * encryption, array-to-map and list-to-string conversion, a connectivity check and reading a
 * JSONArray from a Parcel. The public methods do not call one another, and many report failure
 * with null or an empty value instead of throwing. scaleBitmap and compressBitmap recycle the
 * bitmap they are given, so callers must not touch it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MediaUtils5 {
    // Scales each RGB channel by (1 - alpha / 255) and returns an opaque color.
    private static int darkenColor(int n, int alpha) {
        // With alpha 128 the factor is about 0.498, so a channel of 200 becomes 99.6, which rounds
        // to 100.
        float n2 = 1.0f - alpha / 255.0f;
        double n3 = (n >> 16 & 0xFF) * n2;
        Double.isNaN(n3);
        double n5 = (n >> 8 & 0xFF) * n2;
        Double.isNaN(n5);
        double n7 = (n & 0xFF) * n2;
        Double.isNaN(n7);
        // Adding 0.5 before the int cast rounds each channel to the nearest value. The input's own
        // alpha byte is dropped and replaced with 0xFF.
        return 0xFF000000 | (int)(n3 + 0.5) << 16 | (int)(n5 + 0.5) << 8 | (int)(n7 + 0.5);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float f, float f2) {
        if (bitmap == null) {
            return null;
        }
        float f3 = bitmap.getWidth();
        float f4 = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Both target-to-source ratios are computed and the larger one is kept, so the result
        // covers the target on both axes with its aspect ratio intact. For example, a 200x100
        // source with a 100x100 target gives ratios 0.5 and 1.0, so the scale is 1.0.
        float f5 = f / f3;
        float f6 = f2 / f4;
        if (f6 > f5) {
            f5 = f6;
        }
        matrix.postScale(f5, f5);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) f3, (int) f4, matrix, true);
        // The source is recycled after copying, so the caller's bitmap is unusable once this
        // returns.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static <T, V> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        // An odd-length array yields an immutable empty map, like an empty array, rather than
        // dropping the trailing key.
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> hashMap = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object k = null;
        // Each even index holds a key and the next odd index holds its value, so {a,1,b,2} gives
        // {a=1,b=2}. A repeated key keeps its last value.
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    k = objArr[i];
                } else {
                    hashMap.put(k, objArr[i]);
                }
            } catch (Throwable unused) {
            }
        }
        return hashMap;
    }

    // Mode 1 encodes the string to Base64, mode 2 decodes it from Base64.
    public static String base64Transcode(String str, String str2, int i) {
        // The mode is checked before the empty-string test, so a bad mode throws even for empty
        // input.
        if (i != 1 && i != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        // Bytes use the platform default charset in both directions. Malformed Base64 is caught
        // and returns "".
        try {
            byte[] bytes = null;
            if (i == 1) {
                bytes = str.getBytes();
            } else if (i == 2) {
                bytes = decoder.decode(str.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (i == 1) {
                return encoder.encodeToString(bytes);
            }
            return i == 2 ? new String(bytes) : null;
        } catch (Throwable unused) {
            return "";
        }
    }

    public static boolean floatEquals(Float f, Float f2) {
        boolean equal;
        if (f == null) {
            if (f2 == null) {
                equal = true;
            } else {
                equal = false;
            }
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            equal = ((f2 == null) ? false : ((Float.compare(f.floatValue(), f2.floatValue()) == 0) ? true : false));
        }
        return equal;
    }

    public static byte[] compressBitmap(Bitmap bitmap, long j) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            int i = 100;
            // Quality drops by 10 from 100 until the output fits in j bytes or quality reaches 0.
            // At quality 0 the loop stops regardless, so the returned bytes can still exceed j.
            while (i > 0 && byteArrayOutputStream.toByteArray().length > j) {
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            // The input is recycled even though only its compressed bytes are returned.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo[] allNetworkInfo;
        if (context == null) {
            // A null context is reported as connected, while any exception during the lookup ends
            // in false.
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (!(connectivityManager == null || (allNetworkInfo = connectivityManager.getAllNetworkInfo()) == null)) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    // The first network that is both available and in the CONNECTED state is
                    // enough to return true.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // [1,2,3] becomes "1,2,3" with no trailing comma. A null element throws when it is
            // unboxed.
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private static byte[] shiftBytes(byte[] bArr, int i) {
        for (int i2 = 0; i2 < bArr.length; i2++) {
            // A negative i shifts left by -i, and otherwise the signed byte is shifted right
            // arithmetically, so (byte)0x80 >> 1 gives 0xC0. The array is changed in place and
            // returned.
            if (i < 0) {
                bArr[i2] = (byte) (bArr[i2] << (-i));
            } else {
                bArr[i2] = (byte) (bArr[i2] >> i);
            }
        }
        return bArr;
    }

    public static byte[] hexToBytes(String str) {
        // The length is halved, so a trailing odd character is ignored. "0aff" gives {0x0A, -1},
        // because 255 narrows to -1 in byteValue. Non-hex text throws NumberFormatException.
        byte[] bArr = new byte[(str.length() / 2)];
        for (int i = 0; i < bArr.length; i++) {
            int i2 = i * 2;
            bArr[i] = Integer.valueOf(str.substring(i2, i2 + 2), 16).byteValue();
        }
        return bArr;
    }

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

    public static JSONArray readJsonArray(Parcel parcel) {
        // This consumes the next string in the parcel, so it must match the order in which values
        // were written. Empty or malformed JSON returns null.
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException unused) {
            return null;
        }
    }

    public static int indexOfClass(Object[] objArr, Class cls) {
        int length;
        if (objArr == null || objArr.length == 0 || (length = objArr.length) <= 0) {
            return -1;
        }
        for (int i = 0; i < length; i++) {
            // Only an exact class match counts, so subclass instances are skipped, as are null
            // elements.
            if (objArr[i] != null && objArr[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    public static Bitmap decodeSampledBitmap(String str, int i) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the dimensions into options without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int i2 = options.outWidth;
        int i3 = options.outHeight;
        // An image narrower than i returns null. The full decode on this path is recycled at once.
        if (i2 < i) {
            Bitmap decodeFile = BitmapFactory.decodeFile(str);
            if (!(decodeFile == null || decodeFile.isRecycled())) {
                decodeFile.recycle();
            }
            return null;
        }
        int i4 = 1;
        // Landscape images are sampled by width over 720 and portrait images by height over 1280.
        // A 3000x2000 image gives 3000/720 = 4, while square images keep a sample size of 1.
        if (i2 > i3 && i2 > 720) {
            i4 = options.outWidth / 720;
        } else if (i2 < i3 && i3 > 1280) {
            i4 = options.outHeight / 1280;
        }
        if (i4 <= 0) {
            i4 = 1;
        }
        options.inSampleSize = i4;
        return BitmapFactory.decodeFile(str, options);
    }

    private static void syncOnDouble(int[] iArr, Object[] objArr, int i) {
        // Each branch only enters and leaves the Double.class monitor with an empty body, and any
        // other length does nothing.
        if (iArr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static SpannableString applySpans(String str, int i, Context context) {
        SparseArray sparseArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(str);
        // An index of -1 is treated as 0.
        if (i == -1) {
            i = 0;
        }
        int i2 = i + 10;
        // Spans are set only when at least i+10 characters exist. Seven adjacent ranges cover
        // [i,i+2), [i+2,i+3), [i+3,i+5), [i+5,i+6), [i+6,i+8), [i+8,i+9) and [i+9,i+10), each with
        // flag 33, which is SPAN_EXCLUSIVE_EXCLUSIVE. Each span object is looked up at key i in
        // the sparse array created above.
        if (spannableString.length() >= i2) {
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
            spannableString.setSpan(sparseArray.get(i), i7, i2, 33);
        }
        return spannableString;
    }

    public static byte[] rc4Encrypt(String str, String str2) throws GeneralSecurityException, IOException {
        try {
            // The first argument's UTF-8 bytes form the key and the second argument is the
            // plaintext. Mode 1 is Cipher.ENCRYPT_MODE.
            byte[] bytes = str2.getBytes("UTF-8");
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(str.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so update returns the full ciphertext. Any failure returns
            // null instead of propagating the declared exceptions.
            return instance.update(bytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }
}
