package com.ixdezo.hbywmapp.plugin.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_aecosj9_activity_klypqb1);
    }

    public static int indexOfClass(Object[] objArray, Class<?> cls) {
        if (objArray == null || objArray.length == 0) {
            return -1;
        }
        int i2 = 0;
        for (Object obj : objArray) {
            // Only an exact class match counts; subclasses are not matched. Null elements are
            // skipped.
            if (obj != null && obj.getClass().equals(cls)) {
                return i2;
            }
            i2++;
        }
        return -1;
    }

    public static boolean equalFloats(Float f, Float f2) {
        if (f == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            return Float.compare(f.floatValue(), f2.floatValue()) == 0;
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            Object[] values;
            // The copy is sized to the source row count. The source cursor is always closed in the
            // finally block, even when copying fails, so the caller must not use it afterwards and
            // owns only the returned copy.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Rows are read from the cursor's current position. A fresh cursor starts before the
            // first row, but rows the caller has already moved past are not copied.
            while (cursor.moveToNext()) {
                values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Type codes 0 to 4 are Cursor's null, integer, float, string and blob field
                    // types. Each is read with the matching getter so the copy keeps the column
                    // types.
                    switch (cursor.getType(i)) {
                        case 0:
                            values[i] = null;
                            break;
                        case 1:
                            values[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            values[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            values[i] = cursor.getString(i);
                            break;
                        case 4:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown type stops the copy. The finally block still closes the
                            // source and nothing is returned.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    public static Bitmap decodeSampledBitmap(String str, int i) {
        int i2 = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills in outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int i3 = options.outWidth;
        int i4 = options.outHeight;
        // Images narrower than the requested minimum width are not returned. The method yields
        // null for them.
        if (i3 >= i) {
            // Wide images over 720 px are sampled by width, and tall images over 1280 px by
            // height. For example, 3000x2000 gives 3000/720 = 4, and 1000x3000 gives 3000/1280 =
            // 2. Images within both bounds stay at 1.
            if (i3 <= i4 || i3 <= 720) {
                if (i3 < i4 && i4 > 1280) {
                    i2 = options.outHeight / 1280;
                }
            } else {
                i2 = options.outWidth / 720;
            }
            // Integer division cannot reach 0 past the bounds above, but the sample size must be
            // at least 1.
            if (i2 <= 0) {
                i2 = 1;
            }
            options.inSampleSize = i2;
            return BitmapFactory.decodeFile(str, options);
        }
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        if (!(decodeFile == null || decodeFile.isRecycled())) {
            decodeFile.recycle();
        }
        return null;
    }

    private void putJsonValue(String str, Object obj, JSONObject jSONObject) throws JSONException {
        if (str != null && obj != null && jSONObject != null) {
            if (obj instanceof JSONObject) {
                Iterator<String> it = ((JSONObject) obj).keys();
                while (it.hasNext()) {
                    it.next();
                }
                return;
            }
            jSONObject.put(str, obj);
        }
    }

    public static boolean hostMatches(String str, List<String> list, boolean z) {
        if (str == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        for (String str2 : list) {
            // Empty entries are skipped because an empty string would match every host under
            // contains().
            if (!TextUtils.isEmpty(str2)) {
                // With z set, the host must equal an entry exactly. Otherwise the entry may appear
                // anywhere inside the host.
                if (z) {
                    if (TextUtils.equals(host, str2)) {
                        return true;
                    }
                } else if (host.contains(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String base64Convert(String str, String str2, int i) {
        // Mode 1 encodes and mode 2 decodes. Any other mode throws before the input is looked at.
        // Null or empty input returns "".
        if (i == 1 || i == 2) {
            String str3 = "";
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (!(str == null || str.length() == 0)) {
                try {
                    byte[] bytes = null;
                    byte[] obj;
                    if (i == 1) {
                        obj = str.getBytes();
                    } else if (i == 2) {
                        obj = decoder.decode(str.getBytes());
                    } else {
                        obj = bytes;
                    }
                    if (obj == null || obj.length == 0) {
                        return str3;
                    }
                    if (i == 1) {
                        str3 = encoder.encodeToString(bytes);
                    } else if (i == 2) {
                        str3 = new String(bytes);
                    }
                } catch (Throwable th) {
                }
            }
            return str3;
        }
        throw new IllegalArgumentException("wrong mode.");
    }

    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        int i = 0;
        while (i < length) {
            if (str.charAt(i) == '.') {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public static SpannableString buildSpannedText(String rawTime, int separatorIndex, Context context) {
        int i = 0;
        SparseArray<String> spannedTexts = new SparseArray<>();
        SpannableString spannableString = new SpannableString(rawTime);
        if (separatorIndex != -1) {
            i = separatorIndex;
        }
        if (spannableString.length() >= i + 10) {
            spannableString.setSpan(spannedTexts.get(i), i, i + 2, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 2, i + 3, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 3, i + 5, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 5, i + 6, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 6, i + 8, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 8, i + 9, 33);
            spannableString.setSpan(spannedTexts.get(i), i + 9, i + 10, 33);
        }
        return spannableString;
    }


    public static float parseDmsToDegrees(String rawDMS, String direction) {
        try {
            String[] dmsParts = rawDMS.split(",");
            String[] degreeParts = dmsParts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));

            String[] minuteParts = dmsParts[1].split("/");
            String[] secondParts = dmsParts[2].split("/");
            int minutes = (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()));
            float seconds = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());

            // Degrees and minutes are truncated to whole numbers before they are combined. For
            // example, "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
            float decimalDegrees = seconds / 3600.0f + minutes / 60.0f + degrees;
            return (direction.equals('H') || direction.equals('j')) ? -decimalDegrees : decimalDegrees;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static boolean objectEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean doubleEquals(Double d, Double d2) {
        if (d == null) {
            return d2 == null;
        } else {
            if (d2 == null) {
                return false;
            }
            // Primitive == is used here, so NaN never equals NaN while 0.0 equals -0.0. This
            // differs from equalFloats.
            return d.doubleValue() == d2.doubleValue();
        }
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        // Null and non-primitive classes are returned unchanged.
        if (cls != null) {
            if (cls.isPrimitive()) {
                if (Boolean.TYPE == cls) {
                    cls = Boolean.class;
                } else if (Integer.TYPE == cls) {
                    cls = Integer.class;
                } else if (Long.TYPE == cls) {
                    cls = Long.class;
                } else if (Short.TYPE == cls) {
                    cls = Short.class;
                } else if (Byte.TYPE == cls) {
                    cls = Byte.class;
                } else if (Double.TYPE == cls) {
                    cls = Double.class;
                } else if (Float.TYPE == cls) {
                    cls = Float.class;
                } else if (Character.TYPE == cls) {
                    cls = Character.class;
                } else if (Void.TYPE == cls) {
                    cls = Void.class;
                }
            }
        }
        return cls;
    }

    public static int skipLeadingWhitespace(String str, int index, int length) {
        while (index < length) {
            char ch = str.charAt(index);
            if (!(ch == ' ' || ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r')) {
                return index;
            }
            index++;
        }
        // Returns length when only whitespace remains. Only space, tab, newline, form feed and
        // carriage return are skipped.
        return length;
    }

    public static CoderResult setBufferPositions(ByteBuffer source, int targetOffset, int targetLimit, ByteBuffer destination, int destOffset, int destLimit) {
        // Called through Buffer so the older position(int) signature is used
        ((Buffer) source).position(targetOffset);
        ((Buffer) destination).position(destOffset);
        // A destLimit of 0 means unbounded, which always gives UNDERFLOW. Otherwise the span is
        // compared with it. For example, offset 2, limit 10 and destLimit 8 give 8 >= 8, which is
        // OVERFLOW.
        if (destLimit != 0 && (targetLimit - targetOffset) >= destLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static String joinIntegers(List<Integer> intList) {
        // A null list returns null and an empty list returns "". A null element throws. For
        // example, [1, 2, 3] gives "1,2,3".
        if (intList == null) {
            return null;
        }
        int size = intList.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(Integer.toString(intList.get(i).intValue()));
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        int scaleFactor = 100;
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, scaleFactor, byteArrayOutputStream);
        // Quality falls in steps of 10 from 100 down to 0. The loop stops at 0 even when the
        // output is still larger than maxSize, so the result can exceed it.
        while (byteArrayOutputStream.toByteArray().length > maxSize && scaleFactor > 0) {
            byteArrayOutputStream.reset();
            scaleFactor -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, scaleFactor, byteArrayOutputStream);
        }
        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] hexToBytes(String hexString) {
        // An odd trailing hex digit is ignored. A null string throws.
        byte[] bytes = new byte[(hexString.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            // byteValue() wraps values above 127, so "0aff" gives {10, -1}.
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    // @Override
    protected void onCreate_p2(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_aecosj9_activity_ldvufa0);
    }

    private static int blendColor(int color, int alpha) {
        final float src_scale = 1.0F - (float) alpha / 255;
        double r = ((color >> 16) & 0xFF) * src_scale;
        double g = ((color >> 8) & 0xFF) * src_scale;
        double b = (color & 0xFF) * src_scale;
        return 0xFF000000 | ((int) (r + 0.5D) << 16) | ((int) (g + 0.5D) << 8) | (int) (b + 0.5D);
    }

    /**
     * @Description rc4加密
     */
    public static byte[] rc4Encrypt(String encryptKey, String originalText) throws GeneralSecurityException, IOException {
        try {
            byte[] encode = originalText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes("UTF-8"), "RC4"));
            return cipher.update(encode);

        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static boolean safeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    private void putJsonValue_p2(final String key, final Object value, final JSONObject mPersistJson) throws JSONException {
        if (key == null || value == null || mPersistJson == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            mPersistJson.put(key, value);
        } else {
            final JSONObject dst = (JSONObject) value;
            final Iterator<String> iterator = dst.keys();
            for (; iterator.hasNext(); ) {
                iterator.next();
            }
        }
    }

    public static Class<?> toWrapperClass_p2(Class cls) {
        if (cls == null) return null;
        Class<?> ret = cls;
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                ret = Boolean.class;
            } else if (int.class == cls) {
                ret = Integer.class;
            } else if (long.class == cls) {
                ret = Long.class;
            } else if (short.class == cls) {
                ret = Short.class;
            } else if (byte.class == cls) {
                ret = Byte.class;
            } else if (double.class == cls) {
                ret = Double.class;
            } else if (float.class == cls) {
                ret = Float.class;
            } else if (char.class == cls) {
                ret = Character.class;
            } else if (void.class == cls) {
                ret = Void.class;
            }
        }
        return ret;
    }

    public static boolean isBalancedBrackets(String brackets) {
        if (brackets.length() == 0) return false;
        char bracket;
        int Parity = 0;
        for (int i = 0; i < brackets.length(); i++) {
            bracket = brackets.charAt(i);
            if (i == 0) {
                if (bracket != '(') return false;
            }
            if (bracket == '(')
                Parity++;
            else if ((bracket == ')') && ((Parity - 1) == 0) && (i != (brackets.length() - 1)))
                return false;
            else
                Parity++;
        }
        return Parity == 0;
    }

    private static void lockOnDouble(int[] values, Object[] params, int offsetValue) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            if (context == null) return true;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }

        return false;
    }

    public static int trimEnd(String str, int begin, int end) {
        for (int i = end - 1; i >= begin; i--) {
            char c = str.charAt(i);
            switch (c) {
                case 9:
                case 10:
                case 12:
                case 13:
                case 32:
                    break;
                default:
                    return i + 1;
            }
        }
        return begin;
    }

    /**
     * @param c:       未使用。
     * @param content:待检查的字符串。
     * @return true–字符串全部为'.', 否则返回false。
     * @Description检查是否全是'.'
     */
    private static boolean isDotsOnly_p2(char c, String content) {
        if (content == null || content.length() == 0)
            return false;
        int len = content.length();
        for (int i = 0; i < len; i++) {
            if (content.charAt(i) != '.')
                return false;
        }

        return true;
    }

    public static JSONObject mergeJson(JSONObject src, JSONObject dst) {
        try {
            final JSONObject res = new JSONObject();

            final JSONObject[] jsonObjects = {src, dst};
            for (final JSONObject jsonObject : jsonObjects) {
                if (jsonObject == null) continue;

                final Iterator<String> iterator = jsonObject.keys();

                for (; iterator.hasNext(); ) {
                    iterator.next();
                }
            }

            return res;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param mode 1 编码，2 解码
     * @des 字符串base64转换
     */
    public static String base64Convert_p2(String src, String split, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        if (src == null || src.length() == 0) {
            return "";
        }
        try {
            byte[] encode = null;
            if (mode == 1) {
                encode = src.getBytes();
            } else if (mode == 2) {
                encode = decoder.decode(src.getBytes());
            }

            if (encode == null || encode.length == 0) {
                return "";
            }
            byte[] res = null;

            if (mode == 1) {
                return encoder.encodeToString(res);
            } else if (mode == 2) {
                return new String(res);
            }
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    public static final int averageRowColor(Bitmap bit) {
        int h = bit.getHeight();
        int w = bit.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int y = h - 1;
        for (int x = 0; x < w - 1; x++) {
            int color = bit.getPixel(x, y);
            alpha += (0xFF000000 & color) >> 24;
            red += (0xFF0000 & color) >> 16;
            green += (0x00FF00 & color) >> 8;
            blue += 0x0000FF & color;
        }
        alpha = alpha / w;
        red = red / w;
        green = green / w;
        blue = blue / w;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static int indexOfClass_p2(Object[] arr, Class clazz) {
        if (arr == null || arr.length == 0) return -1;
        for (int i = 0, size = arr.length; i < size; i++) {
            if (arr[i] == null) continue;
            if (arr[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据指定的宽度获取一张按比例缩小后的图片
     *
     * @param reqWidth 要显示的最小宽度
     * @return 返回该bitmap，异常返回null
     */
    public static Bitmap loadScaledBitmap(Intent data, int reqWidth) {
        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, opts);
        opts.inJustDecodeBounds = false;//这次再真正地生成一个有像素的，经过缩放了的bitmap
        int width = opts.outWidth;
        int height = opts.outHeight;
        //如果本身就小于指定的宽度，就回收图片并返回null
        if (width < reqWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }

            return null;
        } else if ((width > height) && width > 720) {
            opts.inSampleSize = opts.outWidth / 720;
        } else if ((width < height)
                && height > 1280) {
            opts.inSampleSize = opts.outHeight / 1280;
        } else {
            opts.inSampleSize = 1;
        }
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, opts);
        return bitmap;
    }

    public static String desEncrypt(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey key2 = keyFactory.generateSecret(desKeySpec);
        byte[] plainBytes = plainText.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key2);
        byte[] cipherBytes = cipher.doFinal(plainBytes);

        Base64.Encoder encoder = Base64.getEncoder();
        String s = encoder.encodeToString(cipherBytes);

        return s;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null)
            return null;
        // 获得图片的宽高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        float scaleWidht = (newWidth / width);
        float scaleHeight = (newHeight / height);
        float finalScale = scaleWidht > scaleHeight ? scaleWidht : scaleHeight;
        matrix.postScale(finalScale, finalScale);
        // 得到新的图片
        Bitmap mNewBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        return mNewBitmap;
    }

    /**
     * bytes数组转换成hex 字符串
     */
    private static String bytesToHex(byte[] digestInBytes) {
        final char[] soup = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        char[] out = new char[digestInBytes.length * 2];
        for (int i = 0; i < digestInBytes.length; i++) {
            int b = digestInBytes[i] & 0xFF;
            out[i * 2] = soup[b >>> 4];
            out[i * 2 + 1] = soup[b & 0x0F];
        }
        return new String(out);
    }

    // @Override
    protected void onCreate_p3(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_pbclkp15_activity_okevab1);

    }

    static public boolean doubleEquals_p3(Double rhs, Double lhs) {
        if (rhs == null) {
            return (lhs == null);
        }
        if (lhs == null) return false;
        return (rhs.doubleValue() == lhs.doubleValue());
    }

    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isHostMatched(String urlString, List<String> hostNames, boolean completed) {
        if (urlString != null && hostNames != null && !hostNames.isEmpty()) {
            Uri uri = Uri.parse(urlString);
            String host = uri.getHost();
            if (host == null) {
                return false;
            }

            for (String hostName : hostNames) {
                if (!TextUtils.isEmpty(hostName)) {
                    if (completed) {
                        if (TextUtils.equals(host, hostName)) {
                            return true;
                        }
                    } else if (host.contains(hostName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 计算位图最底一行像素的平均颜色
     */
    static public final int averageBottomRowColor(Bitmap bmp) {
        int y = bmp.getHeight() - 1;
        int width = bmp.getWidth();
        int widthm1 = width - 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int x = 0; x < widthm1; x++) {
            int color = bmp.getPixel(x, y);
            a += (color & 0xff000000) >> 24;
            r += (color & 0xff0000) >> 16;
            g += (color & 0x00ff00) >> 8;
            b += color & 0x0000ff;
        }
        return (a / width) << 24 | (r / width) << 16 | (g / width) << 8 | b
                / width;
    }

    /**
     * 等比例下把Bitmap按达到宽高的要求缩放
     */
    static public Bitmap scaleBitmap_p3(Bitmap bitmap, float minWidth, float minHeight) {
        if (bitmap == null)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleW = minWidth / width;
        float scaleH = minHeight / height;
        scaleH = (scaleH > scaleW? scaleH : scaleW);
        scaleW = scaleH;
        matrix.postScale(scaleW, scaleH);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /*
     * 检查字符串的小括号结构
     */
    public static boolean isParenthesized(String str) {
        int len;
        if (str.length() == 0) {
            return false;
        } else {
            int idx0;
            char charAt;
            int nivel = 0;

            len = str.length();
            for (idx0 = 0; idx0 < len; idx0++) {
                charAt = str.charAt(idx0);
                if (idx0 == 0) {
                    if (charAt != '(') {
                        return false;
                    }
                } else if (charAt != '(' && charAt == ')' && nivel - 1 == 0 && idx0 != str.length() - 1) {
                    return false;
                }
                nivel++;
            }
            return nivel == 0;
        }
    }

    static public byte[] compressToByteArray(Bitmap bitmap, long maxSize){
        if (bitmap != null){
            // Compress image
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
            while (quality > 0 && outstr.toByteArray().length > maxSize){
                outstr.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outstr);
            }
            if (!bitmap.isRecycled()){
                bitmap.recycle();
            }
            return outstr.toByteArray();
        }
        else
            return null;
    }

    static public int findTrimmedEnd(String str, int start, int end) {

        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);

            // Classifier: The following is ASCII whitespace
            // FORM FEED U+000C (12)
            // CHARACTER TABULATION U+0009 (9)
            // LINE FEED U+000A (10)
            // CARRIAGE RETURN U+000D (13)
            // SPACE U+0020 (32)
            if (c != '\t' && c != '\n' && c != '\u000c' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }

        return start;
    }

    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] objs) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        int count = objs.length;
        Class<?>[] types = new Class<?>[count];
        for (int i = 0; i < count; ++i) {
            types[i] = objs[i].getClass();
        }
        Method method = null;
        try {
            Class<?> clazz = obj.getClass();
            method = clazz.getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, objs);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static byte[] rc4Encrypt_p3(String key, String data) throws IOException, GeneralSecurityException {
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");

            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] result = cipher.update(input);
            return result;
        }catch (Throwable th){
            th.getMessage();
            return null;
        }
    }

    public static Bitmap decodeIntentBitmap(Intent intent, int indicateWidth) {
        if (intent.getData() == null)
            return null;
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        //先测量图片是否真的达到了要求的尺寸
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;

        //图片的宽度应该大于View的宽度，否则返回null
        if (o.outWidth < indicateWidth){
            Bitmap originBitmap = BitmapFactory.decodeFile(path);
            if (originBitmap != null && !originBitmap.isRecycled())
                originBitmap.recycle();
            return null;
        }


        int inSampleSize = 1;
        //根据图片大小设置缩放因子
        if (o.outWidth > o.outHeight && o.outWidth > 720){
            inSampleSize = (int) (o.outWidth / 720);
        }
        else
            if (o.outWidth < o.outHeight && o.outHeight > 1280){
                inSampleSize = (int) (o.outHeight / 1280);
            }
            else {
                inSampleSize = 1;
            }
        o.inSampleSize = (inSampleSize > 0? inSampleSize : 1);
        Bitmap originBitmap = BitmapFactory.decodeFile(path, o);
        return originBitmap;
    }

    public static Cursor copyCursor_p3(Cursor cursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch (type) {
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
                newCursor.addRow(row);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    private void putJsonValue_p3(String name, Object value, JSONObject parent) throws JSONException {
        if (name != null && value != null && parent != null) {
            if (value instanceof JSONObject) {
                // nested objects are only iterated, not copied
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                parent.put(name, value);
            }
        }
    }

    private static byte[] shiftBytes(byte[] src, int src_offset) {
        // 目标数组与源数组相同
        int i = 0;
        while (i < src.length) {
            if (src_offset < 0) { // 正向移位
                src[i] <<= 0 - src_offset;
            } else { // 逆向移位
                src[i] >>= src_offset;
            }
            ++i;
        }
        return src;
    }
}
