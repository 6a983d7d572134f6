/*
 * Static, stateless Android helpers: sampled bitmap decoding, scaling and JPEG compression to a
 * byte budget, copying a Cursor into memory, reading a JSONArray from a Parcel, RC4 and DES
 * encryption, hex parsing, null-tolerant equality and reflective calls to declared methods. Some
 * take ownership of their input: scaleBitmapToFit recycles a replaced bitmap, compressToSize
 * recycles its bitmap, and copyCursor closes its cursor, so callers must not reuse those
 * arguments.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

public class MediaUtils2 {

    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) return null;

        BitmapFactory.Options o = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight without allocating pixels; the flag is
        // cleared so the later decode returns a bitmap.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);

        o.inJustDecodeBounds = false;

        // 宽高
        int width = o.outWidth;
        int height = o.outHeight;

        // 如果图片的大小已经小于设置的宽度值，则不自动缩放
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale;
        // 按 720×1280 的上限计算采样比例，超出越多则缩小越多
        final int ratio = 720;
        // Integer division picks the factor: e.g. 2000×1000 gives 2000/720 = 2, and 1000×3000
        // compares against 720*16/9 = 1280 and gives 3000/1280 = 2; square or in-bounds images
        // keep 1.
        if (width > height && width > ratio) {
            scale = o.outWidth / ratio;
        } else if (width < height && height > (ratio * 16/9)) {
            scale = o.outHeight / (ratio * 16/9);
        } else {
            scale = 1;
        }
        if (scale <= 0) {
            scale = 1;
        }

        // inSampleSize N decodes every Nth pixel per axis, shrinking memory by about N squared;
        // the decoder may round it down to a power of two.
        o.inSampleSize = scale;

        Bitmap bmp = BitmapFactory.decodeFile(path, o);
        return bmp;
    }

    /**
     * Encrypts UTF-8 bytes with RC4 keyed by the key's UTF-8 bytes; as a stream cipher it keeps
     * the length, so update returns all output. Any Throwable yields null, as does an empty value,
     * for which Cipher.update returns null.
     */
    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {
        byte[] bytes = null;
        try {
            byte[] src = value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            bytes = cipher.update(src);
        } catch (Throwable e) {
            e.getMessage();
        }

        return bytes;
    }

    /**
     * Copies rows after the current position into a MatrixCursor sized by getCount, mapping each
     * column type to Long, Double, String, byte[] or null. The source is closed in finally, so it
     * is unusable afterwards even when a read throws and the exception propagates.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor = null;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnObjs = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnObjs[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnObjs[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnObjs[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnObjs[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnObjs[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A type code outside the five known ones aborts the copy.
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(columnObjs);
            }
        } finally {
            cursor.close();
        }

        return newCursor;
    }

    /**
     * Consumes one string from the parcel's current position; null, empty or malformed JSON yields
     * null instead of an exception.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private static void syncNoop(int[] fibonacci1, Object[] fibonacci2, int number) {
        if (fibonacci1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (fibonacci1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Shifts in place and returns the same array; e.g. shift -2 turns 33 into -124, since 132 is
     * narrowed back to a byte.
     */
    private static byte [] shiftBytes (byte [] bytes, int shift) {
        for (int i = 0; i < bytes . length; i++) {
            if (shift < 0) {
                bytes [i] <<= - shift;
            } else {
                bytes [i] >>= shift;
            }
        }
        return bytes;
    }

    /**
     * Lowers JPEG quality from 100 in steps of 10 while the output exceeds size bytes, stopping at
     * 0, so the result may still exceed size; e.g. 120 KB at 100 and 80 KB at 90 with a 100 KB
     * limit returns the quality-90 bytes.
     */
    public static byte[] compressToSize(Bitmap bitmap, long size) {
        byte[] result = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > size) {
                // reset empties the buffer so each length check sees only the latest attempt.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) bitmap.recycle();
            result = baos.toByteArray();
        }
        return result;
    }

    // 缩放图片以适应宽高
    public static Bitmap scaleBitmapToFit (Bitmap sourceBitmap, float width, float height) {
        if (sourceBitmap == null) return null;

        int originalWidth = sourceBitmap . getWidth ();
        int originalHeight = sourceBitmap . getHeight ();

        Matrix matrix = new Matrix ();
        // 计算缩放比例
        float scaleX = (float) width / originalWidth;
        float scaleY = (float) height / originalHeight;
        // The larger ratio wins so the result covers the box; e.g. 200×100 into 100×100 gives
        // scales 0.5 and 1, so 1, in which case createBitmap may return the source and the recycle
        // check below keeps it.
        float scale = (scaleX > scaleY) ? scaleX : scaleY ;

        matrix . postScale (scale , scale);

        Bitmap scaleBitmap = Bitmap.createBitmap (sourceBitmap , 0 , 0 , (int )originalWidth , (int )originalHeight, matrix , true);
        if (scaleBitmap != sourceBitmap && !sourceBitmap . isRecycled ()) sourceBitmap . recycle ();
        return scaleBitmap;
    }


    /**
     * Returns the first non-whitespace index before endIndex, or endIndex when there is none.
     */
    public static int skipWhitespace(String string, int index, int endIndex) {
        for (int i = index; i < endIndex; i++) {
            char c = string.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                return i;
        }
        return endIndex;
    }

    /**
     * Returns a new array of bytes1 followed by bytes2; e.g. lengths 3 and 2 give 5 bytes with
     * bytes2 starting at index 3.
     */
    private static byte[] concatBytes(byte [] bytes1, byte [] bytes2) {
        byte [] bytes3 = new byte[bytes1.length + bytes2.length];
        System.arraycopy (bytes1, 0, bytes3, 0, bytes1.length);
        System.arraycopy (bytes2, 0, bytes3, bytes1.length, bytes2.length);
        return bytes3;
    }

    /**
     * True only for a non-empty string made solely of '.'; null and "" give false, "..." gives
     * true, ".a" false.
     */
    private static boolean isAllDots(char c, String s) {
        boolean result = false;
        if (s != null && s.length() != 0) {
            int n = s.length();
            for (int i = 0;  i < n;  i++) {
                if (s.charAt(i) != '.') {
                    return false; //it's not all dots!
                }
            }
            result = true;
        }
        return result;
    }

    public static String desEncrypt(String content, String base64Password) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // Only the first 8 bytes of the password's default-charset bytes form the key; fewer throw
        // InvalidKeyException.
        DESKeySpec keySpec = new DESKeySpec(base64Password.getBytes());
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        byte[] clearText = content.getBytes();
        // Needs a provider registered as "BC"; zero-byte padding pads the clear text to a multiple
        // of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipherText = cipher.doFinal(clearText);
        String base64Encode = Base64.getEncoder().encodeToString(cipherText);
        return base64Encode;
    }

    /**
     * Two hex characters per byte; an odd trailing character is ignored, e.g. "7f8" gives {127}.
     */
    public static byte[] hexToBytes(String hex) {
        //目标字节数组
        byte[] targetArray = new byte[hex.length()/2];
        for (int i=0; i<targetArray.length; i++) {
            String subStr = hex.substring(i*2, i*2+2);
            //把十六进制显示转换成整型数
            int subInt = Integer.valueOf(subStr,16);
            //因为一个字节为8位，所以十六进制数最大到FF
            targetArray[i] = Integer.valueOf(subInt).byteValue();
        }
        return targetArray;
    }

    public static boolean doubleEquals (Double value, Double value2) {
        if (value == null) {
            return value2 == null;
        }
        // Primitive == makes NaN unequal even to itself and 0.0 equal to -0.0.
        return value2 != null && value . doubleValue () == value2.doubleValue();
    }

    /**
     * Finds a method declared on the runtime class itself, not inherited, whose parameter types
     * exactly equal the args' runtime classes, so an int parameter never matches an Integer and a
     * null element throws NullPointerException. Access checks are lifted; a null object or
     * IllegalAccessException gives null, and an exception from the target is rethrown wrapped in
     * RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args)
            throws NoSuchMethodException {
        Object result = null;
        if(object == null)return result;
        int length = args.length;
        Class<?>[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName,parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {
            result = null;
        } catch (InvocationTargetException e){
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

}
