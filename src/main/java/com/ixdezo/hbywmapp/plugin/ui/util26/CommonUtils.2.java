package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor copy = null;
        try {
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;

                        default:
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return copy;
    }

    // Scales each RGB channel by (1 - alpha / 255) and returns the result as an opaque color.
    private static int darkenColor(int color, int alpha) {
        float factor = 1.0F - alpha / 255.0F;
        int red = (int) ((color >> 16 & 0xff) * factor + 0.5);
        int green = (int) ((color >> 8 & 0xff) * factor + 0.5);
        int blue = (int) ((color & 0xff) * factor + 0.5);
        return 0xff000000 | red << 16 | green << 8 | blue;
    }

    public static boolean equalsFloat(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            return Float.compare(a, b) == 0;
        }
    }

    public static CoderResult checkOverflow(ByteBuffer dst, int dstPos, int i, ByteBuffer outCbb, int n, int j) {
        dst.position(dstPos);
        outCbb.position(n);
        if (j == 0 || (i - dstPos < j)) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject json_ret) throws JSONException {
        Iterator it = null;
        if (key != null && value != null && json_ret != null) {
            if (value instanceof JSONObject) {
                it = ((JSONObject) value).keys();
                while (it.hasNext()) {
                    it.next();
                }
            } else {
                json_ret.put(key, value);
            }
        }
    }

    public static byte[] hexToBytes(String hexString) {
        //将16进制字符串转换为字节数组
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            String subStr = hexString.substring(2 * i, 2 * i + 2);
            bytes[i] = ((Integer.valueOf(subStr, 16))).byteValue();
        }
        return bytes;
    }

    private Method findMethod(String method, Class[] class_args) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(method, class_args);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return cls.getDeclaredMethod(method, class_args);
                } catch (NoSuchMethodException e2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        break;
                    } else if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
            throw new NoSuchMethodException();
        }
    }

    public static byte[] rc4Encrypt(String secret, String content) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            byte[] input = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(secret.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            result = cipher.update(input);
        } catch (Throwable th2) {
            th2.getMessage();
        }
        return result;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest msgDigest = MessageDigest.getInstance("MD5");
        msgDigest.update(s.getBytes());
        byte[] bytes = msgDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String text = Integer.toHexString(0xFF & b);
            while (text.length() < 2) {
                text = "0" + text;
            }
            sb.append(text);
        }
        return sb.toString();
    }

    public static Object invokeMethod(Object object, String methodName, Object[] param) throws NoSuchMethodException {

        if (object == null) {
            return null;
        }
        Class[] types = new Class[param.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = param[i].getClass();
        }
        Method method = null;
        Object result = null;
        try {
            method = object.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(object, param);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            Throwable ex = e.getTargetException();
            throw new RuntimeException(ex);
        }
        return result;
    }

    private static boolean isDotsOnly(char idnaType, String s) {
        boolean isDotsOnly = false;
        if (s != null && s.length() != 0) {
            int length = s.length();
            int i = 0;
            while (i < length) {
                if (s.charAt(i) != '.') {
                    return false;
                }
                i++;
            }
            return true;
        }
        return isDotsOnly;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] info = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo available : info) {
                    if (available.isAvailable() && available.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        //初始化key
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey sercetKey = factory.generateSecret(new DESKeySpec(key.getBytes()));

        //转换待加密的字符串
        byte[] byteData = data.getBytes();

        //加密
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, sercetKey);
        byte[] result = cipher.doFinal(byteData);

        return Base64.getEncoder().encodeToString(result);
    }


    public static int trimEndIndex(String s, int startIndex, int endIndex) {
        for (int i = endIndex - 1; i >= startIndex; i--) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return startIndex;
    }

    public static String joinIntegers(List<Integer> ids) {
        if (ids == null)
            return null;
        int count = ids.size();
        if (count == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(ids.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static boolean isValidParens(String parens) {
        if (parens.length() == 0) {
            return false;
        }
        int depth = 0;
        int i = 0;
        while (i < parens.length()) {
            char c = parens.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && depth - 1 == 0 && i != parens.length() - 1) {
                return false;
            }
            depth++;
            i++;
        }
        return depth == 0;
    }
}
