/*
 * Small standalone helpers for Base64 text conversion, URL host matching, null-aware number
 * equality, JSON merging and Parcel reading, fraction parsing, reflective lookup on System, span
 * ranges, copying a Cursor into memory, parsing key={value} text, bitmap sampling and scaling, and
 * checking network state. The class has no fields, and none of its methods calls another, so they
 * share no state and need no call order. Most are static. parseRatio and findMethod are instance
 * methods, so they need an instance of the class.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {

    /**
     * Base64加密, 解密
     *
     * @param source 待转换的字符串
     * @param encod  未使用
     * @param mode   转换模式, 1为加密, 2为解密
     * @return 加密解密结果字符串
     */
    public static String base64Transform(String source, String encod, int mode) {

        // The mode is checked before the null or empty test, so a bad mode throws even when source
        // is empty.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        String ret = "";

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (source != null && source.length() != 0) {
            try {
                byte[] result = null;

                byte[] sBytes;

                // Both directions use the platform default charset: when encoding, for the
                // source's bytes, and when decoding, for building the result string.
                sBytes = source.getBytes();

                if (mode == 1) {
                    result = sBytes;
                } else if (mode == 2) {
                    // Input that is not valid Base64 makes the decoder throw
                    // IllegalArgumentException; the catch below turns that into an empty result.
                    result = decoder.decode(sBytes);
                }

                // A source that decodes to zero bytes also yields "", the same as a failure. For
                // example, mode 1 on "abc" gives "YWJj", and mode 2 on "YWJj" gives "abc".
                if (result != null && result.length != 0) {
                    if (mode == 1) {
                        ret = encoder.encodeToString(result);
                    } else if (mode == 2) {
                        String alphanumeric = new String(result);
                        ret = alphanumeric;
                    }
                }
            } catch (Throwable e) {
                // 转换失败时返回空字符串
            }
        }

        return ret;
    }

    /**
     * 检查目标字符串是否存在于列表中
     *
     * @param target  目标字符串
     * @param urlList 匹配列表
     * @param exact   为true时精确匹配host, 否则按包含方式匹配
     * @return 匹配结果
     */
    public static boolean isHostInList(String target, List<String> urlList, boolean exact) {
        if (target != null && urlList != null && !urlList.isEmpty()) {
            // Only the parsed host is compared; scheme, path and query are ignored. A target
            // without a host, such as a bare relative path, returns false.
            final Uri uri = Uri.parse(target);
            final String host = uri.getHost();

            if (host == null) {
                return false;
            }

            for (String item : urlList) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }

                // In non-exact mode the item only has to be a substring of the host. Host "a.b.c"
                // matches item "b.c" here but not in exact mode. Empty items are skipped, because
                // an empty item would match every host as a substring.
                if (!exact) {
                    if (host.contains(item)) {
                        return true;
                    }
                } else {
                    if (TextUtils.equals(host, item)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 判断两个Double是否相等
     *
     * @param src  源Double
     * @param dest 比较的目标Double
     * @return src与dest相等返回true
     */
    public static boolean doubleEquals(Double src, Double dest) {
        // Primitive == is used, so two NaN values are not equal while 0.0 and -0.0 are. Two nulls
        // count as equal.
        return src == null ? dest == null : dest != null && src.doubleValue() == dest.doubleValue();
    }

    /**
     * 字节转十六进制
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexStringKey = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 keeps negative bytes from sign-extending into a negative table
            // index. For example, byte 0xA0 (-96) becomes 160, which gives "A0", and {0x0F, 0xA0}
            // gives "0FA0".
            int v = bytes[i] & 255;
            hexChars[i * 2] = hexStringKey[v >>> 4];
            hexChars[i * 2 + 1] = hexStringKey[v & 15];
        }

        return new String(hexChars);
    }

    /**
     * 基本类型转换成对应包装类，如果不是基本类型，直接返回
     * 注意：对于boolean都视为内部类的Boolean处理
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        }

        // Only the nine primitive classes are mapped, such as int.class to Integer.class. Any
        // other class, including arrays of primitives, is returned unchanged.
        if (type.isPrimitive()) {
            if (Boolean.TYPE == type) {
                type = Boolean.class;
            } else if (Integer.TYPE == type) {
                type = Integer.class;
            } else if (Long.TYPE == type) {
                type = Long.class;
            } else if (Short.TYPE == type) {
                type = Short.class;
            } else if (Byte.TYPE == type) {
                type = Byte.class;
            } else if (Double.TYPE == type) {
                type = Double.class;
            } else if (Float.TYPE == type) {
                type = Float.class;
            } else if (Character.TYPE == type) {
                type = Character.class;
            } else if (Void.TYPE == type) {
                type = Void.class;
            }
        }

        return type;
    }

    /**
     * 两个json合并，相同的key由后者覆盖
     */
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2){
        try {
            JSONObject mergeJson = new JSONObject();
            // jsonObject2 is processed second, so its put calls replace values for keys that both
            // objects share. A null argument is skipped, and two nulls give an empty object. Any
            // exception during copying makes the method return null rather than a partial result.
            for (JSONObject jo : new JSONObject[]{jsonObject1, jsonObject2}) {
                if (jo == null) {
                    continue;
                }

                Iterator it = jo.keys();
                while (it.hasNext()) {
                    String curkey = (String) it.next();
                    mergeJson.put(curkey, jo.get(curkey));
                }
            }

            return mergeJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从Parcel中读取JSON数据，并返回
     * @param parcel Parcel
     * @return JSON数组
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // One string is read whether or not it parses, so the Parcel position always advances by
        // one entry. A null, empty or malformed string gives null.
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                return new JSONArray(str);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * 曝光比转换
     *
     * @param exposureTime "1/4"
     * @param def          无法解析时的默认值
     * @return 结果曝光比
     */
    public double parseRatio(String exposureTime, double def) {
        String t = exposureTime;
        if (t == null) {
            return def;
        } else {
            try {
                // Only the first "/" splits the text. "1/4" gives 1 divided by 4, which is 0.25.
                int start = t.indexOf("/");
                if (start == -1) {
                    return def;
                } else {
                    double denominator = Double.parseDouble(t.substring(start + 1));
                    // The denominator is parsed and checked first, so "3/0" returns def without
                    // parsing the numerator. Empty or non-numeric parts, such as "/4" or "a/2",
                    // throw NumberFormatException and also return def.
                    if (denominator == 0.0D) {
                        return def;
                    } else {
                        double molecule = Double.parseDouble(t.substring(0, start));
                        return molecule / denominator;
                    }
                }
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /**
     * Tries public methods first, including inherited ones, then methods declared directly on
     * System, including non-public ones. It throws a NoSuchMethodException with no message when
     * neither lookup finds a match.
     */
    private Method findMethod(String methpdName, Class[] paramsTypes) throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            return cls.getMethod(methpdName, paramsTypes);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(methpdName, paramsTypes);
            } catch (NoSuchMethodException e2) {
                // 父类不再查找
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * 合并两个Byte数组
     *
     * @param top    byte数组
     * @param bottom byte数组
     */
    private static byte[] concatBytes(byte[] top, byte[] bottom) {
        // Both arrays must be non-null. {1,2} and {3} give {1,2,3}.
        byte[] result = new byte[top.length + bottom.length];
        System.arraycopy(top, 0, result, 0, top.length);
        System.arraycopy(bottom, 0, result, top.length, bottom.length);
        return result;
    }

    public static SpannableString createSpannedText(String source, int type, Context context){
        SparseArray<CharacterStyle> spansCache = new SparseArray<>();
        SpannableString spannableString = new SpannableString(source);

        // -1 is treated as offset 0. The length check below makes sure the last range, [type+9,
        // type+10), fits. For type 0 the ranges are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and
        // [9,10). A shorter string is returned with no spans.
        if(type==-1){
            type=0;
        }
        if(spannableString.length() >= type+10) {
            spannableString.setSpan(spansCache.get(type), type, type+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(spansCache.get(type), type+2, type+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansCache.get(type), type+3, type+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansCache.get(type), type+5, type+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansCache.get(type), type+6, type+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spansCache.get(type), type+8, type+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(spansCache.get(type), type+9, type+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 获取第一个特定类对象的Index
     *
     * @return -1 或者具体 Index
     */
    public static <T> int indexOfClass(T[] array, Class tClass) {
        if (array != null && array.length != 0) {
            int count = array.length;

            for(int i = 0; i < count; ++i) {
                T ab = array[i];
                // The class must match exactly, so subclass instances are not matched. A null
                // tClass never matches, which gives -1.
                if (ab != null && ab.getClass().equals(tClass)) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static Cursor copyCursor(Cursor cursor){
        MatrixCursor matrixCursor = null;

        try {
            // Reading starts from the cursor's current position, so a fresh cursor at -1 copies
            // every row, while rows before the current position are not copied.
            String[] columnNames = cursor.getColumnNames();
            int count = cursor.getCount();
            matrixCursor = new MatrixCursor(columnNames, count);

            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    // Each value keeps the type the cursor reports: floats become Double, integers
                    // become Long, and blobs become byte[]. Any other type code aborts the copy.
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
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

    public static boolean floatEquals(Float src, Float dest) {
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike the == test in
        // doubleEquals.
        return src == null ? dest == null : dest != null && Float.compare(src.floatValue(), dest.floatValue()) == 0;
    }

    /**
     * 从以";"分隔的字符串中解析 key={value} 形式的分段内容
     */
    private static Map<String, String> parseKeyValueBlocks(String source) {
        // Values containing ";" are split apart, because splitting happens before any brace
        // matching.
        String[] segments = source.split(";");
        Map<String, String> keyValues = new HashMap<>();

        String[] items = segments;
        int count = segments.length;

        for (int i = 0; i < count; ++i) {
            String segment = items[i];

            try {
                // The key is the text before the first "={", and the value runs to the last "}".
                // So "a={1};b={x{y}}" gives a to 1 and b to x{y}. A segment without "={" or "}"
                // throws inside the try and is skipped. A repeated key keeps its last value.
                String key = segment.substring(0, segment.indexOf("={"));
                String value = segment.substring(segment.indexOf(key + "={") + (key + "={").length(), segment.lastIndexOf("}"));
                keyValues.put(key, value);
            } catch (Exception e) {
            }
        }

        return keyValues;
    }

    /**
     * 根据路径解析图片并按尺寸采样，宽度小于最小值时返回null
     *
     * @param pathName 图片路径
     * @param minSize  图片最小宽度
     */
    public static Bitmap decodeScaledBitmap(String pathName, int minSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in. The flag is
        // cleared before the real decodes below.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // Images narrower than minSize make the method return null.
        boolean valid = !(width < minSize);
        if (!valid) {
            bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale = 1;
        // Landscape images are sampled toward a width of 720 and portrait images toward a height
        // of 1280, using integer division. A 3000x2000 image gives 3000/720 = 4. A 1000x2000 image
        // gives 2000/1280 = 1. Square images keep a scale of 1.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }

        // Keeps inSampleSize at least 1 in case the division gives 0.
        if (scale <= 0) {
            scale = 1;
        }

        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 缩放图片至指定宽度
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        // The same factor is applied to both axes, so the aspect ratio is kept. An 800x600 bitmap
        // scaled to width 400 uses 0.5 and becomes 400x300.
        float scale = (float) width / (float) bmpWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        // The input bitmap is recycled after the copy, so the caller must use only the returned
        // bitmap from then on.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * 检查当前是否连接到网络
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context is reported as connected, without querying the system.
            return true;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    // Returns true as soon as any network is both available and CONNECTED. An
                    // exception, such as a failing system service call, falls through and returns
                    // false.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }
}
