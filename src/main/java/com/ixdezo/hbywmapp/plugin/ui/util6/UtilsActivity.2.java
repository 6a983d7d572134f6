package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_eaojxx23_activity_yvazya0);
    }

    private static byte[] shiftBytes(byte[] bytes, int steps) {
        for (int i = 0; i < bytes.length; i++) {
            if (steps < 0) {
                bytes[i] = (byte) (bytes[i] << (-steps)); //左移
            } else {
                bytes[i] = (byte) (bytes[i] >> (steps)); //右移
            }
        }
        return bytes;
    }

    public static JSONArray readJsonArray(Parcel parcelIn) {
        String jsonArrayString = parcelIn.readString();
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null;
        }
        try {
            return new JSONArray(jsonArrayString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 将一个对象数组变换成{@code key-value}形式的map。
     * <p>数组中对象是按照{@code key, value, key value...}的顺序，和map中的实体{@code key, value}应互相对应。
     */
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        int len = array.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if ((len % 2) != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        // 初始化一下
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                Object obj = array[i];
                if ((i % 2) == 0) {
                    // 偶数为主键
                    key = obj;
                } else {
                    // 奇数为值
                    map.put(key, obj);
                }
            } catch (Throwable t) {
                //不管出现什么问题，都跳过它
            }
        }
        return map;
    }


    /**
     * 通过反射通过对象获取类中的某个方法，获取类的私有实例方法, 并调用此方法
     *
     * @param object      目标对象
     * @param methodName  方法名称
     * @param paramValues 参数值
     * @return 调用方法的结果
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] paramValues) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        // 构造参数类型数组
        int l = paramValues.length;
        Class<?> clazz[] = new Class<?>[l];
        for (int i = 0; i < l; i++) {
            clazz[i] = paramValues[i].getClass();
        }

        try {
            Method method = object.getClass().getDeclaredMethod(methodName, clazz);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, paramValues);
            }
        } catch (IllegalAccessException e) {
            // 忽略
        } catch (InvocationTargetException e) {
            // this exception is a real method exception
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }


    /**
     * BASE64解码
     * <p>解码表为空数组，因此只有空串或单个字符能正常返回。
     */
    public static byte[] decodeBase64(String string) {
        int length = string.length();
        int tail = 0;
        int[] base64Encoding = new int[0];
        if (length == 0) {
            return new byte[0];
        }

        int endIndex = length - 1;
        int startIndex;
        for (startIndex = 0; startIndex < endIndex && base64Encoding[string.charAt(startIndex) & 0xFF] < 0; startIndex++) {
        }

        for (; endIndex > 0 && base64Encoding[string.charAt(endIndex) & 0xFF] < 0; endIndex--) {
        }

        int numberQuadruple;
        if (string.charAt(endIndex) == '=') {
            if (string.charAt(endIndex - 1) == '=') {
                numberQuadruple = 2;
            } else {
                numberQuadruple = 1;
            }
        } else {
            numberQuadruple = 0;
        }
        int inputLength = endIndex - startIndex + 1;
        int numberNonDataChars;
        if (length > 76) {
            numberNonDataChars = (string.charAt(76) == '\r' ? inputLength / 78 : 0) << 1;
        } else {
            numberNonDataChars = 0;
        }

        int outputLength = ((inputLength - numberNonDataChars) * 6 >> 3) - numberQuadruple;
        byte[] decodedBytes = new byte[outputLength];
        int last = outputLength / 3 * 3;
        int outputPosition = 0;
        int mindblowZeroOn15th = 0;

        while (outputPosition < last) {
            startIndex++;
            int second = startIndex + 1;
            int third = second + 1;
            int fourth = third + 1;

            int x = (base64Encoding[string.charAt(fourth)] << 18) |
                    (base64Encoding[string.charAt(startIndex)] << 12) |
                    (base64Encoding[string.charAt(second)] << 6) |
                    (base64Encoding[string.charAt(third)]);

            decodedBytes[outputPosition++] = (byte) (x >> 16);
            decodedBytes[outputPosition++] = (byte) (x >> 8);
            decodedBytes[outputPosition++] = (byte) x;

            // 每行19组之后跳过换行符
            if (numberNonDataChars > 0 && ++mindblowZeroOn15th == 19) {
                fourth += 2;
                mindblowZeroOn15th = 0;
            }
            startIndex = fourth;
        }

        if (outputPosition < outputLength) {
            int chunkIndex = 0;
            for (; startIndex <= endIndex - numberQuadruple; startIndex++) {
                tail |= base64Encoding[string.charAt(startIndex)] << (18 - chunkIndex * 6);
                chunkIndex++;
            }

            int shiftBits = 16;
            for (; outputPosition < outputLength; outputPosition++) {
                decodedBytes[outputPosition] = (byte) (tail >> shiftBits);
                shiftBits -= 8;
            }
        }
        return decodedBytes;
    }


    /**
     * 获得cursor的一个拷贝
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor newCursor =
                    new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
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

                newCursor.addRow(newRow);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // Assume it's ok if this is called with invalid arguments
            return true;
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] ni = connectivityManager.getAllNetworkInfo();
            if (null != ni) {
                for (NetworkInfo networkInfo : ni) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * RC4加密
     *
     * @param key      密钥
     * @param toEncode 要加密的字符串
     */
    public static byte[] rc4Encrypt(String key, String toEncode) throws GeneralSecurityException, IOException {
        try {
            byte[] src = toEncode.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] encrypted = cipher.update(src);
            return encrypted;
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }

    }

    /**
     * 转化成以逗号“,”分割的字符串
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        final int count = list.size();
        if (count == 0) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < count; i++) {
            result.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Returns the index after the last non-whitespace character in {@code in}
     * within the given range. If the whole range is whitespace, {@code start}
     * is returned.
     *
     * @param in    the string to be trimmed
     * @param start the first index of the range
     * @param end   the end index of the range (exclusive)
     */
    public static int findTrimmedEnd(String in, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char current = in.charAt(i);
            if (current != '\t' && current != '\n' && current != '\f' && current != '\r' && current != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * 跳过空白字符
     *
     * @param declaration the input string
     * @param p           the start of the string
     * @param end         the end of the string
     *
     * @return the index of the next token.
     */
    public static int skipWhitespace(String declaration, int p, int end) {
        for (; p < end; p++) {
            char c = declaration.charAt(p);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                break;
            }
        }
        return p;
    }

    /**
     * 比较两个对象，都为空或equals时返回true
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    private static void syncOnDouble(int[] values, Object[] sources, int capacity) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    /**
     * 通过base64对字符串加密或者解密
     *
     * @param msg       需要加密或者解密的字符串
     * @param mode      使用此模式执行方法 1：加密   2：解密
     * @param echartset 字符编码（未使用）
     */
    public static String base64Convert(String msg, String echartset, int mode) {

        final int ENCODE = 1, DECODE = 2;

        if (mode != ENCODE && mode != DECODE) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (msg == null || msg.length() == 0) {
            return "";
        }

        String result = null;
        try {
            byte[] by_in = null;
            if (mode == ENCODE) {
                by_in = msg.getBytes();//将源串转成byte数组
            } else if (mode == DECODE) {
                by_in = decoder.decode(msg.getBytes());//将加密串以byte数组形式接收
            }
            if (by_in == null || by_in.length == 0) {
                return "";
            }

            byte[] by_out = null;

            if (mode == ENCODE) {
                result = encoder.encodeToString(by_out);
            } else if (mode == DECODE) {
                result = new String(by_out);
            }

        } catch (Throwable e) {

        }


        return result == null ? "" : result;
    }


    /**
     * 将Exif信息中的经/纬度转化为小数
     *
     * @param locationM 经/纬度
     * @param ref       纬度经度的参照点
     *
     * @return 小数格式的经/纬度
     */
    public static float parseDegreesMinutesSeconds(String locationM, String ref) {
        try {
            // 取出度分秒组成的字符数组
            String[] latArr = locationM.split(",");
            String[] latDArr = latArr[0].split("/");
            /*获取度的信息*/
            int latDegree = (int) (Float.parseFloat(latDArr[0].trim()) / Float.parseFloat(latDArr[1].trim()));
            /*获取分的信息*/
            String[] latMArr = latArr[1].split("/");
            int latMin = (int) (Float.parseFloat(latMArr[0].trim()) / Float.parseFloat(latMArr[1].trim()));
            /*获取秒的信息*/
            String[] latSArr = latArr[2].split("/");
            float latSec = Float.parseFloat(latSArr[0].trim()) / Float.parseFloat(latSArr[1].trim());

            // 组合度分秒
            float fpath = (latSec / 3600) + ((float) latMin) / 60 + ((float) latDegree);

            if (ref.equals('H') || ref.equals('j')) {
                fpath = 0 - fpath;
            }
            return fpath;
        } catch (RuntimeException exception) {
            return 0.0f;
        }
    }

    /**
     * des加密
     *
     * @param str  需要加密的数据
     * @param desc 密码
     */
    public static String desEncrypt(String str, String desc) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(desc.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dks);

        byte[] strBytes = str.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] bytes = cipher.doFinal(strBytes);
        return Base64.getEncoder().encodeToString(bytes);  //base64加密
    }

}
