package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static Bitmap scaleBitmap(Bitmap bmp, float sacleW, float sacleH)  {
        if (bmp == null) {
            return null;
        }
        float w = bmp.getWidth();
        float h = bmp.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = sacleW / w;
        float scaleHeight = sacleH / h;
        float scaleScale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        matrix.postScale(scaleScale, scaleScale);
        Bitmap newbm = Bitmap.createBitmap(bmp, 0, 0, (int) w, (int) h, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return newbm;
    }

    public final static String md5(String input) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(input.getBytes());

        StringBuilder hexString = new StringBuilder();
        for (byte element : messageDigest.digest()) {
            String hex = Integer.toHexString(0xFF & element);
            while (hex.length() < 2)
                hex = "0" + hex;
            hexString.append(hex);
        }
        return hexString.toString();
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            } else if (int.class == cls) {
                return Integer.class;
            } else if (long.class == cls) {
                return Long.class;
            } else if (short.class == cls) {
                return Short.class;
            } else if (byte.class == cls) {
                return Byte.class;
            } else if (double.class == cls) {
                return Double.class;
            } else if (float.class == cls) {
                return Float.class;
            } else if (char.class == cls) {
                return Character.class;
            } else if (void.class == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    public static void copyFile(File sourceFile, File targetDir)
            throws IOException {
        File newFile = new File(targetDir, sourceFile.getName());
        FileChannel inStream = null;
        FileChannel channelTarget = null;
        try {
            channelTarget = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inStream = new FileInputStream(sourceFile).getChannel();

            inStream.transferTo(0, inStream.size(), channelTarget);
            inStream.close();
            sourceFile.delete();
            inStream.close();
            if (channelTarget != null) {
                channelTarget.close();
            }
        } catch (Throwable e) {
            if (inStream != null) {
                inStream.close();
            }
            if (channelTarget != null) {
                channelTarget.close();
            }
        }
    }

    public static Object invokeMethod(Object owner, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (owner == null) {
            return null;
        }

        Class<?> ownerClass = owner.getClass();
        int length = args.length;
        Class<?>[] argsClass = new Class[length];

        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            argsClass[i] = arg.getClass();
        }

        try {
            Method method = ownerClass.getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(owner, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static boolean equalsSafe(Object value1, Object value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value1.equals(value2);
    }

    public static int findTrimmedEnd(String str, int start, int end) {
        while (--end >= start) {
            char c = str.charAt(end);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r')
                    && (c != ' ')) {
                return end + 1;
            }
        }
        return start;

    }

    private static void lockOnDouble(int[] ids, Object[] objectsToLock, int i) {
        if (ids.length == 8) {
            synchronized (Double.class) {
            }
        } else if (ids.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static CoderResult encodeResult(ByteBuffer in, int start, int position, ByteBuffer out, int out_size, int remaining) {
        ((Buffer) in).position(start);
        ((Buffer) out).position(out_size);
        if (remaining != 0 && (position - start) >= remaining) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;

    }

    public static int indexOfClass(Object[] haystack, Class needle) {
        if (haystack == null || haystack.length == 0) {
            return -1;
        }
        for (int i = 0, length = haystack.length; i < length; i++) {
            if (haystack[i] == null) {
                continue;
            }
            if (haystack[i].getClass().equals(needle)) {
                return i;
            }
        }
        return -1;
    }

    private void putJsonValue(String key, Object value, JSONObject data) throws JSONException {
        if (key != null && value != null && data != null) {
            if (!(value instanceof JSONObject)) {
                data.put(key, value);
            } else {
                // nested objects are only walked, nothing is copied
                Iterator<String> it = ((JSONObject) value).keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
        }
    }

    public static boolean isNetworkConnected(Context mCtx) {
        if (mCtx == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] isArray = connectivityManager.getAllNetworkInfo();
            if (isArray != null) {
                for (int i = 0; i < isArray.length; i++) {
                    if (isArray[i].isAvailable() && isArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean equalDoubles(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value2 == null ? false
                : value1.doubleValue() == value2.doubleValue();
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            newRow[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newRow[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRow[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newRow[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newRow[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(newRow);
            }
        } finally {
            cursor.close();

        }
        return matrixCursor;
    }

    public static String desEncrypt(String input, String desKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKey key;
        DESKeySpec dks = new DESKeySpec(desKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        key = keyFactory.generateSecret(dks);

        byte[] src = input.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptData = cipher.doFinal(src);
        String encode = Base64.getEncoder().encodeToString(encryptData);
        return encode;
    }

    public static SpannableString applyTextSpans(String sourceText, int keywordStart, Context mCtx) {

        SparseArray<Object> foregroundSpans = new SparseArray<>();
        SpannableString result = new SpannableString(sourceText);
        if (keywordStart == -1) {
            keywordStart = 0;
        }
        int keywordEnd = keywordStart + 10;

        if (result.length() >= keywordEnd) {
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart,
                    keywordStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 2,
                    keywordStart + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 3,
                    keywordStart + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 5,
                    keywordStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 6,
                    keywordStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 8,
                    keywordStart + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 9,
                    keywordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return result;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int smallSideLimit) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int bitmapW = options.outWidth;
        int bitmapH = options.outHeight;
        if (bitmapW < smallSideLimit) {
            Bitmap bmp = null;
            bmp = BitmapFactory.decodeFile(filePath);
            if (bmp != null) {
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
            return null;
        } else {
            int ratio = 1;
            if (bitmapW > bitmapH && bitmapW > 720) {
                ratio = (int) (options.outWidth / 720);
            } else if (bitmapW < bitmapH && bitmapH > 1280) {
                ratio = (int) (options.outHeight / 1280);
            }
            options.inSampleSize = ratio > 0 ? ratio : 1;
            return BitmapFactory.decodeFile(filePath, options);
        }
    }

    private static Map<String, String> parseBlocks(String json) {
        String[] blocks = json.split(";");
        Map<String, String> parsedBlocks = new HashMap<String, String>();
        String startDelimiter = "={";
        String endDelimiter = "}";

        for (String block : blocks) {
            try {
                String blockId = block.substring(0, block.indexOf(startDelimiter));
                int startStringAt = block.indexOf(blockId + startDelimiter) + blockId.length() + startDelimiter.length();
                int endStringAt = block.lastIndexOf(endDelimiter);
                String blockJson = block.substring(startStringAt, endStringAt);
                parsedBlocks.put(blockId, blockJson);
            } catch (Exception ignored) {
            }
        }

        return parsedBlocks;
    }

    public static JSONObject mergeJson(JSONObject dst, JSONObject src) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject obj : new JSONObject[]{dst, src}) {
                if (obj != null) {
                    // keys are only walked, nothing is copied into the result
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

}
