package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {

    /**
     * 当前设备是否已连接网络，context 为 null 时返回 true
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is treated as connected, so callers do not block on it.
        if (context == null) return true;

        try {
            ConnectivityManager cManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworks = cManager.getAllNetworkInfo();

            if (allNetworks != null) {
                for (NetworkInfo info : allNetworks) {
                    // A network counts only if it is both available and in the CONNECTED state.
                    // The first such network ends the search.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        // A missing service or any exception is reported as not connected.
        return false;
    }


    /**
     * 设置两个缓冲区的位置，并根据输入剩余长度返回溢出或下溢结果。
     *
     * @param input     :  Encoder input buffer (containing leftover data)
     * @param inPos     : Encoder input position
     * @param inLimit   : Encoder input limit
     * @param out       :User out buffer
     * @param outPos    :User out start position
     * @param outLength :User's desired output byte length
     * @return Result of operation (possibly underflow or overflow)
     */
    public static CoderResult computeCoderResult(ByteBuffer input, int inPos, int inLimit, ByteBuffer out, int outPos, int outLength) {
        ((Buffer) input).position(inPos);
        ((Buffer) out).position(outPos);
        // OVERFLOW means at least outLength bytes remain between inPos and inLimit. An outLength
        // of 0 always gives UNDERFLOW.
        return (outLength != 0 && inLimit - inPos >= outLength) ?  CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }


    /**
     * 将二进制流转换成十六进制字符串
     *
     * @param bytes :
     * @return 返回十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes "FF" and
            // not an index outside the table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * 返回一个游标，拥有与原游标相同的数据。原始游标总会被关闭。
     *
     * @param cursor : 原始游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // The column count and names are taken from the source, and the row count is used only
            // as the initial capacity.
            MatrixCursor res = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Copying starts from the cursor's current position, so rows already passed are not
            // copied.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer and float columns are widened to long and double whatever
                            // their declared size.
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // Any type outside the five cursor field types aborts the copy. The
                            // finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                res.addRow(values);
            }
            return res;
        } finally {
            // The source cursor is closed on success and on failure, so callers must not use it
            // afterward.
            cursor.close();
        }
    }


    /**
     * 计算给定字符序列中最后一个非空白字符之后的位置。这里的空白指制表符、换行、换页、回车和空格。
     *
     * @param s          ：给定字符序列
     * @param beginIndex 开始的位置
     * @param endIndex   结束的位置
     */
    public static int lastNonWhitespaceIndex(String s, int beginIndex, int endIndex) {
        for (int i = endIndex - 1; i >= beginIndex; i--) {
            char ch = s.charAt(i);
            if (!(ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ')) {
                return i + 1;
            }
        }

        return beginIndex;
    }


    // Torn byte sequence : generate the CoderResult
    public static CoderResult malformedResult(ByteBuffer in, int srcLength) {
        // The first byte is not checked, and each following byte must have the 10xxxxxx
        // continuation form. The length reported is the number of bytes read before the first one
        // that does not match.
        for (int i = 1; i < srcLength; i++)
            if ((in.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        // If every continuation byte is well formed, the whole srcLength sequence is reported as
        // malformed.
        return CoderResult.malformedForLength(srcLength);
    }

    /**
     * 将图片缩放至特定尺寸
     *
     * @param src         源文件
     * @param targetWidth 期望的宽度
     * @return 源图片的缩放
     */
    public static Bitmap scaleBitmapToWidth(Bitmap src, int targetWidth) {
        if (src == null) return null;
        int width = src.getWidth();
        int height = src.getHeight();
        // A single factor scales both axes, so the aspect ratio is kept and the height follows,
        // for example 1000x500 at width 500 becomes 500x250.
        float scale = (float) targetWidth / width;
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 设置缩放比例
        matrix.postScale(scale, scale);
        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        Bitmap result = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);

        // The source is recycled once the copy is made, so callers must not reuse src. If
        // createBitmap returned the same instance, that instance is recycled as well.
        if (!src.isRecycled()) {
            src.recycle();// 回收图片所占的内存
        }
        return result;
    }

    /**
     * 初始化一个BitMap
     *
     * @param imagePath ：图片路径
     * @return 按采样率解码的图片，宽度小于 minimumWidth 时返回 null
     */
    public static Bitmap decodeSampledBitmap(final String imagePath, final int minimumWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // 如果原图片宽度小于要求的宽度则抛弃该照片的读取
        if (width < minimumWidth) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();// 回收图片所占的内存
            }
            bitmap = null;
            return bitmap;
        }

        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }


    /**
     * Returns true if all characters in string are dots ('.'). False otherwise.
     */
    private static boolean isAllDots(char dot, String s) {
        // An empty or null string is not all dots. The dot parameter is ignored and '.' is always
        // used.
        if (s == null || s.length() == 0) {
            return false;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    public static boolean isBalancedParens(String s) {
        // Should not be empty
        if (s.length() == 0) {
            return false;
        }

        int balance = 0;
        for (int i = 0; i < s.length(); i++) {
            char character = s.charAt(i);
            if (i == 0) {
                // Should start with '('
                if (character != '(') {
                    return false;
                }
            } else if (character != '(' && character == ')' && balance - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            balance++;
        }

        return balance == 0;
    }

    /**
     * Returns wrapper class for primitive type
     *
     * @param clazz
     * @return clazz if it is not primitive
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        if (boolean.class == clazz) {
            return Boolean.class;
        }
        if (int.class == clazz) {
            return Integer.class;
        }
        if (long.class == clazz) {
            return Long.class;
        }
        if (short.class == clazz) {
            return Short.class;
        }
        if (byte.class == clazz) {
            return Byte.class;
        }
        if (double.class == clazz) {
            return Double.class;
        }
        if (float.class == clazz) {
            return Float.class;
        }
        if (char.class == clazz) {
            return Character.class;
        }
        if (void.class == clazz) {
            return Void.class;
        }
        return clazz;
    }

    public static boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }

        if (d2 == null) {
            return false;
        }

        return d1.doubleValue() == d2.doubleValue();
    }


    /**
     * 在数组中检索类对象的第一次出现。返回数组中的第一个实例，如果在数组中找不到匹配，则返回“-1”;
     *
     * @param a     可以包含空值，但比较时不会使用null ('instance == null')的数组
     * @param clazz 需要检索的类元素
     */
    public static int indexOfInstance(Object[] a, Class clazz) {
        // 验证
        if (a == null || a.length == 0) {
            return -1;
        }
        //检索第一个匹配对象
        int pos = -1;
        for (int i = 0, z = a.length; i < z; i++) {
            // Only the exact runtime class matches, so subclasses of clazz are not found, and null
            // slots are skipped.
            if (a[i] != null && (a[i].getClass().equals(clazz))) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Puts the supplied key-value pair into the supplied JSONObject only if
     * none of key, value and target is null and the value is not a JSONObject.
     * For a JSONObject value its keys are only walked through.
     *
     * @param key
     *            The key to put into the supplied JSONObject
     * @param value
     *            The value to put into the supplied JSONObject
     * @param target
     *            The JSONObject to put the key-value pair into.
     * @throws JSONException
     */
    private void putJsonValue(String key, Object value, JSONObject target)
            throws JSONException {
        // Any null among key, value or target makes this do nothing, and no exception is thrown.
        if (key == null || value == null || target == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // JSONObject.put rejects NaN or infinite numbers with JSONException, and that
            // exception is passed to the caller.
            target.put(key, value);
        } else {
            JSONObject valueObj = ((JSONObject)value);
            for (Iterator<String> it = valueObj.keys(); it.hasNext();) {
                it.next();
            }
        }
    }

    private static void syncOnDoubleClass(int[] num, Object[] results, int maxDepth) {
        if (num.length == 8) {
            synchronized (Double.class) {
            }
        } else if (num.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
