package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CommonUtils : 常用工具类
 *
 */
public class CommonUtils {

    //********************************************************************************************

    /**
     * 判断 URL 的主机是否命中列表（完全相等或包含方式匹配）
     * @param URL
     * @param URLs
     * @param isPrimaryHost
     * @return
     */
    public static boolean matchesHost(String URL, List<String> URLs, boolean isPrimaryHost) {

        if (URL == null || URLs == null || URLs.isEmpty()) {
            return false;
        }

        Uri URI = Uri.parse(URL);
        String host = URI.getHost();

        if (host == null) {
            return false;
        }

        for (String hostI : URLs) {
            if (TextUtils.isEmpty(hostI)) {
                continue;
            }
            if (isPrimaryHost) {
                if (TextUtils.equals(host, hostI)) {
                    return true;
                }
            } else {
                if (host.contains(hostI)) {
                    return true;
                }
            }
        }

        return false;
    }

    //********************************************************************************************

    /**
     * 从指定位置开始，为文本的前 10 个字符分段设置样式
     * @param text
     * @param level
     * @return
     */
    public static SpannableString buildSpannableText(String text, int level, Context mContext) {
        SparseArray<Object> idRes = new SparseArray<Object>();
        SpannableString mSpannableString = new SpannableString(text);
        if (level == -1) {
            level = 0;
        }
        level++;
        if (mSpannableString.length() < (level - 1) + 10) {
            return mSpannableString;
        }
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1), (level - 1) + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 2,
                (level - 1) + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 3,
                (level - 1) + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 5,
                (level - 1) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 6,
                (level - 1) + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 8,
                (level - 1) + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 9,
                (level - 1) + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    //********************************************************************************************

    /**
     * move file
     * @param inputFile
     * @param outputDir
     */
    public static void moveFile(File inputFile, File outputDir) throws IOException {
        File outputFile = new File(outputDir, inputFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            // file channel for output file
            destination = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            // file channel for input file
            source = new FileInputStream(inputFile).getChannel();
            // transfer file
            source.transferTo(0, source.size(), destination);
            // close the channels
            source.close();
            inputFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    //********************************************************************************************

    /**
     * 拼接 Int 列表
     *
     * @param list 列表
     * @return
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    //********************************************************************************************

    /**
     * 将键值对数组转化为 Map
     * @param keyValues Key-Value pairs
     * @param <K>
     * @param <V>
     * @return
     */
    public static <K, V> Map<Object, Object> keyValuesToMap(Object[] keyValues) {
        int size = keyValues.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<Object, Object>(2 * size / 3 + 1);
        Object key = null;

        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                    continue;
                }
                map.put(key, keyValues[i]);
            } catch (Throwable e) {
            }
        }

        return map;
    }

    //********************************************************************************************

    /**
     * 字节移位
     *
     */
    private static byte[] shiftBytes(byte[] bytes, int signed) {
        for (int i = 0; i < bytes.length; ++i) {
            if (signed < 0) {
                bytes[i] <<= -signed;
            } else {
                bytes[i] >>= signed;
            }
        }
        return bytes;
    }

    //********************************************************************************************

    /**
     * 允许 null 的对象比较方法
     *
     * @param leftObject
     * @param rightObject
     * @return
     */
    public static boolean objectsEqual(Object leftObject, Object rightObject) {
        if (leftObject == null) {
            return rightObject == null;
        }
        return leftObject.equals(rightObject);
    }

    //********************************************************************************************

    /**
     * 将 Cursor 内容复制到内存 Cursor，并关闭原 Cursor
     * @param cursor
     * @return
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnWidth = cursor.getType(i);
                    switch (columnWidth) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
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
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    //********************************************************************************************

    /**
     * 将非 JSONObject 的值写入目标 JSON
     * @param key
     * @param value
     * @param newJSON
     */
    private void putJsonValue(String key, Object value, JSONObject newJSON) throws JSONException {
        if (key == null || value == null || newJSON == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            newJSON.put(key, value);
            return;
        }
        Iterator<String> keys = ((JSONObject) value).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    //********************************************************************************************

    /**
     * 根据目标尺寸压缩Bitmap
     * @param filePath
     * @param targetWidth
     * @return
     */
    public static Bitmap decodeSampledBitmap(String filePath, int targetWidth) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width < targetWidth) {
            Bitmap lower = BitmapFactory.decodeFile(filePath);
            if (lower == null || lower.isRecycled()) {
                return null;
            } else {
                lower.recycle();
                return null;
            }
        }
        int scaleWidth = 720;
        int scaleHeight = 1280;
        int inSampleSize = 1;
        if (width > height && width > scaleWidth) {
            inSampleSize = options.outWidth / scaleWidth;
        } else if (width < height && height > scaleHeight) {
            inSampleSize = options.outHeight / scaleHeight;
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        return bitmap;

    }

    //********************************************************************************************

    /**
     * 求分数的内容
     * @param defValue
     * @return
     */
    public double parseRational(String value, double defValue) {
        String rawValue = toString();
        double realValue;
        if (rawValue == null) {
            return defValue;
        }
        int indexSplit = rawValue.indexOf("/");
        if (indexSplit == -1) {
            return defValue;
        }
        try {
            double den = Double.parseDouble(rawValue.substring(indexSplit + 1));
            if (den == 0) {
                return defValue;
            }
            double num = Double.parseDouble(rawValue.substring(0, indexSplit));
            return num / den;
        } catch (NumberFormatException e) {
            realValue = defValue;
        }
        return realValue;
    }

    //********************************************************************************************

    /**
     * byte[] 转 String (Hex)
     */
    private static String bytesToHex(byte[] bytes) {
        char hexArray[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    //********************************************************************************************

    /**
     * concat bytes
     * @param a
     * @param b
     * @return
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte output[] = new byte[a.length + b.length];
        System.arraycopy(a, 0, output, 0, a.length);
        System.arraycopy(b, 0, output, a.length, b.length);
        return output;
    }

    //********************************************************************************************

    /**
     * 查找方法
     * @param methodName
     * @param params
     * @return
     * @throws NoSuchMethodException
     */
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class clazzI = System.class;

        try {
            return clazzI.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return clazzI.getDeclaredMethod(methodName, params);
                } catch (NoSuchMethodException ee) {
                    if ((clazzI = clazzI.getSuperclass()) == null || clazzI != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    //********************************************************************************************

    /**
     * check network connected
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isPASSED = false;
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo networkInfoI : networkInfo) {
                    if (networkInfoI.isAvailable()) {
                        if (networkInfoI.getState() == NetworkInfo.State.CONNECTED) {
                            isPASSED = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isPASSED;
    }

    //********************************************************************************************

    /**
     * 解析 "key={value};" 形式的串
     *
     * @param strIn
     * @return
     */
    private static Map<String, String> parseKeyValueMap(String strIn) {
        String[] strings = strIn.split(";");
        Map<String, String> itemMap = new HashMap<String, String>();
        for (String strI : strings) {
            try {
                String keys = strI.substring(0, strI.indexOf("={"));
                String values = strI.substring(strI.indexOf(keys + "={") + (keys + "={").length(), strI.lastIndexOf("}"));
                itemMap.put(keys, values);
            } catch (Exception e) {
            }
        }
        return itemMap;
    }

}
