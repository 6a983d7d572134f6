/*
 * Static helpers with no shared state, each used on its own. They copy a database cursor into an
 * in-memory MatrixCursor and compare arrays, numbers and objects. Others shift bytes, encrypt with
 * RC4 or DES, check a network connection, add colored spans and scale or sample bitmaps. The rest
 * read JSON from a Parcel and support UTF-8 decoders.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils  {
    /**
     * 把cursor的全部行复制到MatrixCursor，并关闭原cursor
     */
    public static Cursor copyCursor(Cursor source) {
        MatrixCursor copy;
        try {
            // getCount only sets the MatrixCursor's starting capacity. Rows are read with
            // moveToNext from the source's current position, so a source already moved forward
            // copies only its remaining rows.
            copy = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    // Each value is read with the getter for its stored type: integers become
                    // Long, floats Double and blobs byte[]. Any other type code throws
                    // IllegalStateException.
                    int type = source.getType(i);
                    if (type != Cursor.FIELD_TYPE_NULL) {
                        if (type == Cursor.FIELD_TYPE_INTEGER) {
                            row[i] = source.getLong(i);
                        } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                            row[i] = source.getDouble(i);
                        } else if (type == Cursor.FIELD_TYPE_STRING) {
                            row[i] = source.getString(i);
                        } else {
                            if (type != Cursor.FIELD_TYPE_BLOB) {
                                throw new IllegalStateException();
                            }
                            row[i] = source.getBlob(i);
                        }
                    } else {
                        row[i] = null;
                    }
                }
                copy.addRow(row);
            }
        } finally {
            // The source is closed whether copying succeeds or throws, so callers must not use it
            // afterwards.
            source.close();
        }
        return copy;
    }

    /**
     * 返回array中第一个类型恰为value的元素下标，没有则返回-1
     */
    public static int indexOfClass(Object[] array, Class value) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, length = array.length; i < length; ++i) {
            // Uses exact class equality, so a subclass instance does not match its superclass.
            // Null elements are skipped, and a null value matches nothing.
            if (array[i] != null && array[i].getClass().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares with ==, so NaN never equals NaN and 0.0 equals -0.0, unlike floatEquals, which
     * uses Float.compare.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else {
            return d2 != null
                    && d1.doubleValue() == d2.doubleValue();
        }
    }

    /**
     * Compare two floats by Float.compare()
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    /**
     * 对每个字节移位：direction为负时左移，否则右移
     */
    private static byte[] shiftBytes(byte[] source, int direction) {
        // Modifies source in place and returns the same array; a direction of 0 leaves it
        // unchanged.
        for (int i = 0; i < source.length; i++) {
            if (direction < 0) { //按位左移 <<
                // Left shift keeps only the low eight bits on the cast back: 0x41 << 2 = 0x104
                // becomes 0x04.
                source[i] = (byte) (source[i] << -direction);
            } else {   //按位右移 >>
                // Bytes are sign-extended before shifting, so (byte) 0x80 >> 1 gives 0xC0 (-64),
                // not 0x40.
                source[i] = (byte) (source[i] >> direction);
            }
        }
        return source;
    }

    /**
     * RC4加密，出错时返回null
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            // Both key and data are encoded as UTF-8.
            byte[] originalData = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.update(originalData);
            return encrypted;
        } catch (Throwable e) {
            String errorMes = e.getMessage();
            return null;
        }
    }

    /**
     * DES加密（DES/ECB/ZeroBytePadding），结果为Base64字符串
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first eight bytes of key in the platform default charset and throws
        // InvalidKeyException when fewer exist. data is also encoded with the default charset.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        byte[] dataByte = data.getBytes();
        // The "BC" provider must be installed, or NoSuchProviderException is thrown.
        // ZeroBytePadding fills out the last 8-byte block with zeros, so 5 input bytes encrypt to
        // 8 bytes, which Base64 turns into 12 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] encryptedDataByte = cipher.doFinal(dataByte);
        return Base64.getEncoder().encodeToString(encryptedDataByte);
    }

    public static boolean isBalancedParentheses(String source) {
        // Empty input, or input whose first character is not '(', gives false.
        if (source.length() == 0) {
            return false;
        }
        int cnt = 0;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && cnt - 1 == 0 && i != source.length() - 1) { // (..)..
                return false;
            }
            cnt++;
        }
        return cnt == 0;
    }

    //检测网络
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as connected. Otherwise the result is true only when some network
        // is both available and CONNECTED, and any exception while querying gives false.
        if (context == null) return true;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.isAvailable()
                                && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 标颜色的spanstring
     */
    public static SpannableString buildSpannedString(String schedule, int sum, Context context) {
        SparseArray<ForegroundColorSpan> mColorArray = new SparseArray<>();
        SpannableString spannedSchedule = new SpannableString(schedule);
        int index = 0;
        if (sum != -1) {
            index = sum;
        }
        // Text shorter than index + 10 comes back without spans, which keeps every span end inside
        // the text. A sum of -1 starts at index 0.
        if (spannedSchedule.length() < index + 10) {
            return spannedSchedule;
        }
        // Seven adjacent spans cover [index, index + 10) at offsets 0-2, 2-3, 3-5, 5-6, 6-8, 8-9
        // and 9-10.
        spannedSchedule.setSpan(mColorArray.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedSchedule.setSpan(mColorArray.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedSchedule.setSpan(mColorArray.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedSchedule.setSpan(mColorArray.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedSchedule.setSpan(mColorArray.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedSchedule.setSpan(mColorArray.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedSchedule.setSpan(mColorArray.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannedSchedule;
    }

    public static Bitmap decodeSampledFromIntent(Intent intent, int width) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String sourcePath = "";
        if (TextUtils.isEmpty(sourcePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image size, so no pixel memory is spent before the size
        // checks.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        options.inJustDecodeBounds = false;
        int fitWidth = 720;
        int fitHeight = 1280;
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        if (sourceWidth < width) { //至少 > width
            bitmap = BitmapFactory.decodeFile(sourcePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampled = 1;
        // A landscape 1440x1080 image gets 1440 / 720 = 2. A portrait 1080x2560 image gets 2560 /
        // 1280 = 2. Anything within 720x1280 keeps 1.
        if (sourceWidth > sourceHeight && sourceWidth > fitWidth) {
            sampled = (options.outWidth) / fitWidth;
        } else if (sourceWidth < sourceHeight && sourceHeight > fitHeight) {
            sampled = (options.outHeight) / fitHeight;
        }
        if (sampled <= 0) {
            sampled = 1;
        }
        options.inSampleSize = sampled;
        bitmap = BitmapFactory.decodeFile(sourcePath, options);
        return bitmap;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Must be called at the same point in the parcel where the string was written. Null, empty
        // or invalid JSON gives null.
        String source = in.readString();
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            return new JSONArray(source);
        } catch (JSONException e) {
            return null;
        }
    }

    public static CoderResult checkUtf8Continuation(ByteBuffer in, int actualLength) {
        // The buffer advances past each byte checked. The reported length is the count of bytes up
        // to and including the first byte whose top bits are not 10, or actualLength when all
        // pass.
        for (int j = 1; j < actualLength; ++j) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(actualLength);
    }

    public static CoderResult resultForPositions(ByteBuffer in, int in_position, int in_limit, ByteBuffer out, int out_position, int encodedBytes) {
        ((Buffer) in).position(in_position);
        ((Buffer) out).position(out_position);
        // Positions are restored before the result is chosen. Too few bytes left between
        // in_position and in_limit, or nothing encoded, gives UNDERFLOW, otherwise OVERFLOW.
        return (encodedBytes == 0 || in_limit - in_position < encodedBytes)
                ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * true only when chars is non-empty and every character is '.' (char code 46). Null gives
     * false.
     */
    private static boolean isDotsOnly(char c, String chars) {
        if (chars == null) {
            return false;
        } else if (chars.length() == 0) {
            return false;
        } else {
            int h = 0;
            while (h < chars.length()) {
                if (chars.charAt(h) != 46) {
                    return false;
                } else {
                    h++;
                }
            }
        }
        return true;
    }

    /**
     * 拉伸图片
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float destWidth, float destHeight) {
        if (bitmap == null) {
            return null;
        }
        float srcWidth = bitmap.getWidth();
        float srcHeight = bitmap.getHeight();
        float sx; //x轴放大比例
        float sy; //y轴放大比例
        Matrix matrix = new Matrix();
        sx = destWidth / srcWidth; //等比放大或缩小
        sy = destHeight / srcHeight;//等比放大或缩小
        // The larger ratio is used on both axes, so the result covers the target and may exceed it
        // on one side. For 100x200 into 300x300, sx is 3 and sy 1.5, so the image scales by 3 to
        // 300x600.
        if (sy > sx) {//求出最大的放大倍数
            sx = sy;
        }
        matrix.postScale(sx, sx);
        Bitmap newMap = Bitmap.createBitmap(bitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        // The input bitmap is recycled, so only the returned bitmap stays usable.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newMap;
    }

    /**
     * Two nulls are equal. Otherwise the result comes from o1.equals, so with an asymmetric equals
     * the argument order changes the answer.
     */
    public static boolean objectEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            return o1.equals(o2);
        }
    }
}
