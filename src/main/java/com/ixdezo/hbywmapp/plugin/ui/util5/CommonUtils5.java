/*
 * Static helpers for Android code: moving a file through channels, copying a database cursor into
 * memory, checking connectivity, JPEG-compressing a bitmap under a byte limit, decoding a
 * downsampled image, building SQL placeholder and integer lists, null-tolerant equality and MD5
 * hex digests. The class has no fields, and no method calls another, so each can be used alone in
 * any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {

    /**
     * 文件移动
     * @param file 要移动的文件
     * @param dir2 要移动的文件夹
     */
    public static void moveFile(File file, File dir2)
            throws IOException {
        // The target keeps the source's file name inside the given directory, and an existing file
        // of that name is overwritten by the output stream.
        File dir =new File(dir2,file.getName());
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            fos = new FileOutputStream(dir);
            outputChannel = fos.getChannel();
        } catch (Throwable t) {
            // 目标文件打开失败时继续，下面的复制会失败并被处理
        }
        // Any failure during the copy or the delete is caught below, where only the open channels
        // are closed; an IOException can reach the caller only from those close calls.
        try {
            fis = new FileInputStream(file);
            inputChannel = fis.getChannel();

            inputChannel.transferTo(0, inputChannel.size(), outputChannel);

            inputChannel.close();
            // The source is deleted only after transferTo has returned, so the data is written
            // before the original goes.
            file.delete(); // 删除旧的文件

            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }

    }

    /**
     * Copies the content of a cursor into a MatrixCursor.
     *
     * @param cursor Cursor to copy; it is closed afterwards.
     * @return a copy of cursor.
     */
    public static Cursor copyCursor(Cursor cursor) {
        // The cursor is closed in the finally block on every path, including when an unknown
        // column type throws, so the caller must not use it afterwards.
        MatrixCursor retCursor;
        try {
            retCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the cursor's current position, so rows before it are not
            // copied; a fresh cursor at position -1 is copied in full.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int col = 0; col < cursor.getColumnCount(); col++) {
                    // The stored types follow the column type: integers become Long, floats become
                    // Double and blobs stay byte arrays, so readers of the copy get the same
                    // getters.
                    switch (cursor.getType(col)) {
                        case Cursor.FIELD_TYPE_NULL: // null values don't bother us.
                            row[col] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[col] = cursor.getString(col);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[col] = cursor.getLong(col);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[col] = cursor.getDouble(col);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[col] = cursor.getBlob(col);
                            break;
                        default:
                            throw new IllegalStateException();
                    }

                }
                retCursor.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return retCursor;
    }

    // Reads the continuation bytes of a multi-byte sequence and reports how many are malformed
    public static CoderResult malformedResult(ByteBuffer buffer, int inPosition) {
        int i;
        // Each get advances the buffer, so the bytes after the lead byte are checked in order; a
        // byte is a valid continuation only when its top two bits are 10 (mask 192, value 128).
        for(i = 1; i < inPosition; ++i) {
            if((buffer.get() & 192) != 128) {
                // For example, with inPosition 3 and a first byte of 0xC3, 0xC3 & 192 is 192, not
                // 128, so the result is malformed with length 1.
                return CoderResult.malformedForLength(i);
            }
        }

        // When every byte checked is a continuation byte, the whole sequence of inPosition bytes
        // is reported as malformed.
        return CoderResult.malformedForLength(inPosition);
    }

    /**
     * A null context is treated as connected and returns true, while any exception from the
     * service lookup returns false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null)
            return true;

        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworks = cm.getAllNetworkInfo();
            if(allNetworks != null){
                // One network that is both available and in the CONNECTED state is enough for
                // true.
                for (NetworkInfo networkInfo : allNetworks) {
                    if (networkInfo.isAvailable()
                            && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    private static void emptySync(final int[] keys, final Object[] values, final int n) {
        if (keys.length == 8) {
            synchronized (Double.class) {
            }
        } else if (keys.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    /**
     * 把bitmap压缩到指定大小
     *
     * @param bitmap 要压缩的图片，压缩后会被回收
     * @param sizeLimit
     *            （字节）
     * @return JPEG 数据，bitmap 为 null 时返回 null
     */
    public static byte[] compressBitmap(Bitmap bitmap, long sizeLimit) {
        // A null bitmap returns null at once; a non-null bitmap is always recycled before
        // returning, so the caller must not draw it again.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // 先以最高质量压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // 超过限制时逐步降低质量
            while ((options > 0) && (baos.toByteArray().length > sizeLimit)) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }
    @SuppressWarnings("rawtypes")
    private void putJsonValue(String key, Object value, JSONObject jsonObject)
            throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator iterator = ((JSONObject) value).keys();
            while (iterator.hasNext()) {
                iterator.next();
            }

        } else {
            jsonObject.put(key, value);
        }
    }
    /**
     * Two nulls are equal, and a null against a non-null is not; otherwise a's equals decides.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }
    /**
     * Matches only the exact runtime class, not subclasses; null elements are skipped but still
     * counted, so the index matches the array position.
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) return -1;
        int index = 0;
        for (Object obj : objects) {
            if (obj != null) {
                if (obj.getClass().equals(clazz)) {
                    return index;
                }
            }
            index++;
        }
        return -1;
    }
    public static Bitmap decodeScaledBitmap(Intent data,int minWidth) {
        Bitmap result = null;
        if (data.getData() == null) {
            return result;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return result;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, opts);
        opts.inJustDecodeBounds = false;
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;

        if (outWidth < minWidth) {
            Bitmap b = BitmapFactory.decodeFile(picturePath);
            if (b != null && !b.isRecycled())
                b.recycle();
            return result;
        }
        int value = 1;
        // The decode is downsampled by an integer factor against a 720 by 1280 bound; for example,
        // 2000 by 1000 gives 2000 / 720 = 2, and a square image keeps factor 1.
        if (outWidth > outHeight && outWidth > 720) {
            value = opts.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            value = opts.outHeight / 1280;
        } else {
            value = 1;
        }
        // A factor of 0 is raised to 1, since inSampleSize below 1 means no downsampling.
        opts.inSampleSize = ((value > 0) ? value : 1);
        result = BitmapFactory.decodeFile(picturePath, opts);
        return result;
    }


    /**
     * Writes count question marks separated by commas, such as "?,?,?" for 3; a count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
    /**
     * A null list returns null and an empty one returns the empty string; [1, 2, 3] becomes
     * "1,2,3".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<size; i++) {
            Integer intValue = list.get(i);
            // Each element is unboxed here, so every element must be non-null.
            sb.append(Integer.toString(intValue));

            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
    /**
     * Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f apart.
     */
    public static boolean equalsFloat(Float a, Float b) {
        return (a == null) ? (b == null) : (b != null && Float.compare(a, b) == 0);
    }
    /**
     * Unlike equalsFloat, primitive == is used here, so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean equalsDouble(Double a, Double b) {
        return (a == null) ? (b == null) : (b != null && a.doubleValue() == b.doubleValue());
    }
    public static final String md5Hex(String message)
            throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input can hash differently on
        // platforms with different defaults.
        md.update(message.getBytes());
        byte digestedMessage[] = md.digest();

        StringBuilder sb = new StringBuilder();
        byte bytes[] = digestedMessage;
        int length = bytes.length;
        // The loop body takes the next byte as 0 to 255, then the update step appends it as two
        // lowercase hex digits; 0x0a becomes "0a", giving 32 characters for the 16-byte digest.
        for (int index = 0, value; index < length; sb.append(value < 16 ? (new StringBuilder("0")).append(Integer.toHexString(value)).toString() : Integer.toHexString(value)))
            value = 0xff & bytes[index++];

        return sb.toString();
    }
}
