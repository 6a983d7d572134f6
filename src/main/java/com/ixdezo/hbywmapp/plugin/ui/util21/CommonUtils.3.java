package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {

    /**
     * 将图片压缩到指定字节数以内，压缩后回收原图
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long bytesCount) {
        if (bitmap == null)
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 循环判断如果压缩后图片是否大于 bytesCount ,大于继续压缩
        while (options > 0 && baos.toByteArray().length > bytesCount) {
            baos.reset();
            options -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minCustom) {

        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 仅仅使用用于获取图片的大小，所以返回值为null
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minCustom) {
            Bitmap map = BitmapFactory.decodeFile(picturePath);
            if (map != null && !map.isRecycled()) {
                map.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        if (outWidth > outHeight && outWidth > 720) {// 如果宽度大的话根据宽度固定大小缩放
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            // 如果高度高的话根据高度固定大小缩放
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);

        return bitmap;
    }


    public static final String md5(final String s) throws NoSuchAlgorithmException {
        final String MD5 = "MD5";
        // Create MD5 Hash
        MessageDigest digest = java.security.MessageDigest
                .getInstance(MD5);
        digest.update(s.getBytes());
        byte[] messageDigest = digest.digest();

        // Create Hex String
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }


    public static Bitmap decodeBitmapFromPath(String filePath, int minCustom) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 仅仅使用用于获取图片的大小，所以返回值为null
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minCustom) {
            Bitmap map = BitmapFactory.decodeFile(filePath);
            if (map != null && !map.isRecycled()) {
                map.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        if (outWidth > outHeight && outWidth > 720) {// 如果宽度大的话根据宽度固定大小缩放
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            // 如果高度高的话根据高度固定大小缩放
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }


    public static JSONArray readJsonArray(Parcel in) {
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
        return jsonArray;
    }

    public static SpannableString applySpans(String str, int pos, Context context) {
        SparseArray<ForegroundColorSpan> mFillColors = new SparseArray<ForegroundColorSpan>();
        SpannableString string = new SpannableString(str);
        if (pos == -1)
            pos = 0;

        // 从 pos 开始的 10 个字符分段设置样式
        if (string.length() >= pos + 10) {
            string.setSpan(mFillColors.get(pos), pos, pos + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 2, pos + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 3, pos + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 5, pos + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 6, pos + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 8, pos + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 9, pos + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return string;
    }

    public static String encryptDesBase64(String content,
                                          String sKey) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException,
            NoSuchProviderException, NoSuchPaddingException,
            BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(sKey.getBytes()));
        byte[] contentBytes = content.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipherFinal = cipher.doFinal(contentBytes);
        String reult = Base64.getEncoder().encodeToString(cipherFinal);
        return reult;
    }


    public static int indexOfClass(Object[] arr, Class target) {
        if (arr == null || arr.length == 0)
            return -1;
        int len = arr.length;
        for (int index = 0; index < len; index++) {
            if (arr[index] != null && arr[index].getClass().equals(target)) {
                return index;
            }
        }
        return -1;
    }

    public static Object invokeMethod(Object clazz, String methodName,
                                      Object[] args) throws NoSuchMethodException {

        Object value = null;
        if (clazz == null) {
            return value;
        }

        Class[] parameters = new Class[args.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = args[i].getClass();
        }
        try {
            Class mClass = clazz.getClass();
            Method method = mClass.getDeclaredMethod(methodName, parameters);
            if (method != null) {
                method.setAccessible(true);
                value = method.invoke(clazz, args);
                return value;
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return value;
    }

    public static boolean equalsSafe(Object val1, Object val2) {

        if (val1 == null) {
            return val2 == null;
        } else {
            return val1.equals(val2);
        }
    }

    private static Map<String, String> parseKeyValueBlocks(String source) {
        String[] keyValues = source.split(";");
        Map<String, String> fields = new HashMap<String, String>();
        for (String s : keyValues) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String prefix = key + "={";
                String value = s.substring(s.indexOf(prefix) + prefix.length(),
                        s.lastIndexOf("}"));
                fields.put(key, value);
            } catch (Exception ex) {
            }
        }
        return fields;
    }

    private static void syncNoOp(int[] values, final Object[] args, int offset) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }


        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
        return;
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public static int skipWhitespace(String s, int p, int e) {
        while (p < e) {
            char c = s.charAt(p);
            if (c == 0x9 || c == 0xa || c == 0xc || c == 0xd || c == 0x20) {
                p++;
            } else {
                return p;
            }
        }
        return e;
    }

    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        // 复制失败时只关闭通道，不抛出异常
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rowData = new Object[cursor.getColumnCount()];
                for (int i = 0; i < rowData.length; ++i)
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:        rowData[i] = null; break;
                        case Cursor.FIELD_TYPE_INTEGER:     rowData[i] = cursor.getLong(i); break;
                        case Cursor.FIELD_TYPE_FLOAT:       rowData[i] = cursor.getDouble(i); break;
                        case Cursor.FIELD_TYPE_STRING:      rowData[i] = cursor.getString(i); break;
                        case Cursor.FIELD_TYPE_BLOB:        rowData[i] = cursor.getBlob(i); break;
                        default:    throw new IllegalStateException();
                    }
                matrixCursor.addRow(rowData);
            }
            return matrixCursor;
        }
        finally               { cursor.close(); }
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
}
