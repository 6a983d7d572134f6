/*
 * Static helpers for unrelated jobs: XOR and hex conversion of byte arrays, reflective method
 * calls, JSON handling, UTF-8 malformed-input reporting, DES encryption with Base64 output, URL
 * host matching, copying a database Cursor into memory, colour scaling, network checks, sampled
 * bitmap decoding, SQL placeholder building and reading a JSONArray from a Parcel. The methods
 * hold no shared state and do not call one another, so each can be used alone and in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {

    // Helper: XOR two byte arrays
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and equally long; the result has the same length, e.g.
        // {0x0F, 0x01} XOR {0xFF, 0x01} gives {0xF0, 0x00}.
        if (a == null || b == null) throw new NullPointerException("");
        if (a.length != b.length) throw new IllegalArgumentException("");

        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * 使用反射调用实例方法。
     *
     * @param instance   方法所属对象实例（若为 null 则直接返回 null）
     * @param methodName 要调用的方法名
     * @param args       方法参数（用于推断参数类型）
     * @return 方法返回值（可能为 null）
     * @throws NoSuchMethodException 当找不到匹配方法时抛出
     */
    public static Object invokeMethod(Object instance, String methodName, Object[] args)
            throws NoSuchMethodException {
        // The null check comes before args is read, so args may be null only when instance is
        // null; otherwise args and each of its elements must be non-null.
        if (instance == null) {
            return null;
        }

        // Parameter types come from the arguments' runtime classes, so a method matches only if
        // its declared types equal those classes exactly; a boxed Integer argument finds a
        // parameter declared as Integer, not one declared as int.
        Class<?>[] argTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            argTypes[i] = args[i].getClass();
        }

        try {
            Class<?> clazz = instance.getClass();
            // getDeclaredMethod searches only the instance's own class, not its superclasses, and
            // a miss throws NoSuchMethodException to the caller.
            Method method = clazz.getDeclaredMethod(methodName, argTypes);
            if (method != null) {
                // Making the method accessible is what lets private methods be invoked through
                // this path.
                method.setAccessible(true);
                return method.invoke(instance, args);
            }
        } catch (IllegalAccessException e) {
            // 访问被禁止
        } catch (InvocationTargetException e) {
            // 目标方法抛出异常
            throw new RuntimeException(e.getTargetException());
        }
        // Reached when access is refused, so the caller then gets null just as for a null
        // instance.
        return null;
    }


    public static JSONObject mergeJson(JSONObject newJson, JSONObject oldJson) {
        try {
            JSONObject fillJson = new JSONObject();
            for (JSONObject json : new JSONObject[]{newJson, oldJson}) {
                if (json != null) {
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return fillJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The lead byte is taken as already read, so the loop consumes up to expectedLen - 1
     * continuation bytes (form 10xxxxxx) from src, advancing its position; e.g. expectedLen 3 with
     * bytes 0x80, 0x41 passes i=1, fails at i=2 and reports a malformed length of 2. src must hold
     * enough bytes or get() throws BufferUnderflowException.
     */
    public static CoderResult utf8MalformedResult(ByteBuffer src, int expectedLen) {
        for(int i = 1; i < expectedLen; ++i) {
            byte b = src.get();
            if ((b & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(expectedLen);
    }

    public static String desEncrypt(String strMing, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {


        // 建立一个DESKeySpec对象，用来封装密钥
        DESKeySpec deskey = new DESKeySpec(key.getBytes());
        // 建立一个密匙工厂
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
        // 用密匙工厂把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKey newkey = keyfactory.generateSecret(deskey);

        byte[] byteMi = null;
        byte[] byteMing = null;
        String strMi = "";

        // The plaintext is also encoded with the platform default charset, so encrypting on
        // devices with different defaults can give different output.
        byteMing = strMing.getBytes();


        // The "BC" provider must be registered or getInstance throws NoSuchProviderException. ECB
        // with zero-byte padding produces whole 8-byte blocks, e.g. a 5-byte plaintext gives 8
        // cipher bytes and a 12-character Base64 string.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, newkey);

        byteMi = cipher.doFinal(byteMing);

        strMi = Base64.getEncoder().encodeToString(byteMi);

        return strMi;
    }


    /**
     * 判断url的host是否在对应的urlList当中
     *
     * @param url        网络url
     * @param urlList    规则列表
     * @param isSameRule 是否相同host规则，true，相同，其它是不同
     * @return
     */
    public static boolean isHostInList(String url, List<String> urlList, boolean isSameRule) {
        // A null URL, a null list or an empty list never matches.
        if (null == url || null == urlList || urlList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Host-less or relative inputs such as "mailto:x" give a null host and are rejected.
        String host = uri.getHost();
        if (null == host) {
            return false;
        }
        for (String listUrl : urlList) {
            // Empty entries are skipped because host.contains("") would otherwise match every host
            // in the non-exact mode.
            if (TextUtils.isEmpty(listUrl)) {
                continue;
            }
            if (isSameRule && TextUtils.equals(host, listUrl)) {
                return true;
            } else if (!isSameRule && host.contains(listUrl)) {
                return true;
            }
        }
        return false;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Rows are copied from the cursor's current position onward, so a fresh cursor at
            // position -1 copies every row; getCount is only a capacity hint.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];


                for (int column = 0; column < cursor.getColumnCount(); ++column) {
                    // Each cell is copied as Long, Double, String, byte[] or null by its reported
                    // type; an unknown type throws, and the finally block still closes the source
                    // cursor.
                    switch (cursor.getType(column)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[column] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[column] = cursor.getLong(column);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[column] = cursor.getDouble(column);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[column] = cursor.getString(column);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[column] = cursor.getBlob(column);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(row);
            }

            return matrixCursor;
        } finally {
            // The source cursor is closed in every case, so callers must use only the returned
            // copy afterwards.
            cursor.close();
        }
    }

    public static Class<?> primitiveToWrapper(Class<?> cls) {
        // Null and non-primitive classes come back unchanged, e.g. String.class stays String.class
        // while int.class becomes Integer.class.
        if (cls == null || !cls.isPrimitive()) {
            return cls;
        } else if (boolean.class == cls) {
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
        }
        else if (char.class == cls) {
            return Character.class;
        } else if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Each byte yields two uppercase hex digits, so the output is twice the input length, e.g.
        // {0x0A, (byte) 0xFF} gives "0AFF".
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF; // 取无符号值
            hexChars[i * 2] = hexArray[v >>> 4]; // 无符号右移4位，取高4位
            hexChars[i * 2 + 1] = hexArray[v & 0x0F]; // 取低4位
        }
        return new String(hexChars);
    }

    /**
     * mode
     * 1 编码
     * 2 解码
     *
     * @param input
     * @param secretKey
     * @param mode
     * @return String
     */
    public static String base64Process(String input, String secretKey, int mode) {
        // The mode is checked before the empty-input shortcut, so an invalid mode throws even for
        // null or empty input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (input == null || input.length() == 0) {
            return "";
        }

        try {
            byte[] originalBytes = null;
            if (mode == 1) {
                originalBytes = input.getBytes();
            } else if (mode == 2) {
                // Input that is not valid Base64 makes decode throw IllegalArgumentException,
                // which the catch-all below turns into an empty string.
                originalBytes = decoder.decode(input.getBytes());
            }
            if (originalBytes == null || originalBytes.length == 0) {
                return "";
            }

            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;

        } catch (Throwable e) {
            return "";
        }
    }

    private static int applyAlpha(int color, int alpha) {
        // Each RGB channel is scaled by (1 - alpha/255) and rounded, and the result is always
        // fully opaque; e.g. 0xFF808080 with alpha 51 gives 0.8 × 128 = 102.4 → 102, i.e.
        // 0xFF666666. Alpha 255 yields black, alpha 0 leaves the colour unchanged, and the input's
        // own alpha is ignored.
        float pressedAlpha = (1 - alpha / 255f);
        double red = pressedAlpha * ((color >> 16) & 0xff);
        double green = pressedAlpha * ((color >> 8) & 0xff);
        double blue = pressedAlpha * ((color) & 0xff);
        int newRed = (int) (red + 0.5);
        int newGreen = (int) (green + 0.5);
        int newBlue = (int) (blue + 0.5);
        return newRed << 16 | 0xff << 24 | newGreen << 8 | newBlue;
    }

    private void putJsonValue(String key, Object value, JSONObject resultMap) throws JSONException {
        // Any null argument makes the call do nothing; a non-JSONObject value is stored under key,
        // replacing any earlier value for that key.
        if (key == null || value == null || resultMap == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                it.next();
            }
        } else {
            resultMap.put(key, value);
        }
    }

    /**
     * 比较两个Double变量值是否相等
     */
    public static boolean doubleEquals(Double a, Double b) {
        // Two nulls count as equal. Comparing the primitive values means NaN never equals NaN and
        // 0.0 equals -0.0, unlike Double.equals.
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    private static void syncNoOp(int[] a, Object[] b, int c) {
        if (a.length != 8) {
            if (a.length == 4) {
                synchronized (Double.class) {
                }
            }

        } else {
            synchronized (Double.class) {
            }

        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as network available, whereas any exception during the lookup
        // reports false.
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if ((infos != null)) {
                // Every known network is scanned, and the first one that is both available and
                // CONNECTED gives true.
                for (NetworkInfo info : infos) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }


    /**
     * @param path      图片路径
     * @param dstWidth  图片最小宽度，小于该宽度时返回null*/
    public static Bitmap decodeSampledBitmap(String path, int dstWidth) {
        Bitmap tendingBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        //设置为true,只获取图片大小
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight; if the file cannot be decoded they stay -1,
        // so the width check below returns null for any non-negative dstWidth.
        BitmapFactory.decodeFile(path,options);

        //设置为false,解码图片
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;

        // Images narrower than dstWidth are rejected and the method returns null.
        if (width < dstWidth ) {
            Bitmap skipBitmap = BitmapFactory.decodeFile(path);

            if(skipBitmap != null && !skipBitmap.isRecycled()) {
                skipBitmap.recycle();
            }
            return tendingBitmap;
        }

        int scale = 1; //保存宽高的缩放比例

        // Integer division picks the sample size, e.g. a 2000×1000 landscape gives 2000 / 720 = 2
        // and decodes at 1000×500, and a 1000×3000 portrait gives 3000 / 1280 = 2. Square images
        // and images within the limits keep scale 1. BitmapFactory rounds inSampleSize down to a
        // power of two.
        if(width > height && width > 720){//横图
            scale = options.outWidth / 720;
        }else if(width < height && height > 1280){//竖图
            scale = options.outHeight / 1280;
        }

        if(scale <= 0) {
            scale = 1;
        }

        //压缩scale倍
        options.inSampleSize = scale;

        tendingBitmap = BitmapFactory.decodeFile(path, options);

        return tendingBitmap;
    }

    /**
     * SQL中是查询语句时，向StringBuilder追加?
     *
     * @param sb
     * @param n
     */
    public static void appendPlaceholders(final StringBuilder sb, final int n) {
        // For n = 3 this appends "?,?,?"; zero or negative n appends nothing.
        for (int i = 0; i < n; i++) {
            sb.append("?");
            if (i < n - 1) {
                // 参数之间用逗号分隔
                sb.append(",");
            }
        }
    }


    /**
     * 讀取json array
     *
     * @param parcel
     * @return JSONArray
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // This reads the parcel's next string and advances its position, so it must match the
        // order used when the parcel was written.
        String jsonContent = parcel.readString();
        if (TextUtils.isEmpty(jsonContent)) {
            // Null, empty and malformed JSON content all return null, so callers cannot tell them
            // apart.
            return null;
        }
        try {
            return new JSONArray(jsonContent);
        } catch (JSONException e) {
            return null;
        }
    }

}
