package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils {

    public static <T, S> Map<Object, Object> pairsToMap(Object[] pairs) {

        int length = pairs.length;

        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> returnMap = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    returnMap.put(key, pairs[i]);
                }
            } catch (Throwable e) {
                // skip the failing entry and keep going
            }
        }

        return returnMap;
    }

    public static Cursor copyCursor(Cursor cur) {
        MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cur.getColumnNames(), cur.getCount());
            while (cur.moveToNext()) {
                Object[] obj = new Object[cur.getColumnCount()];
                for (int i = 0; i < cur.getColumnCount(); i++) {
                    switch (cur.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            obj[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            obj[i] = cur.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            obj[i] = cur.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            obj[i] = cur.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            obj[i] = cur.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }

                }
                matrixCursor.addRow(obj);
            }
        } finally {
            cur.close();
        }
        return matrixCursor;
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");

            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static Bitmap loadScaledBitmap(String path, int winWidth) {
        BitmapFactory.Options imageOptions = new BitmapFactory.Options();
        imageOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, imageOptions);
        imageOptions.inJustDecodeBounds = false;
        int imageWidth = imageOptions.outWidth;
        int imageHeight = imageOptions.outHeight;

        if (imageWidth < winWidth) {
            Bitmap pickedImage = BitmapFactory.decodeFile(path);
            if (pickedImage != null && !pickedImage.isRecycled())
                pickedImage.recycle();

            return null;
        } else if (imageWidth > imageHeight) {
            if (imageWidth > 720) {
                imageOptions.inSampleSize = imageOptions.outWidth / 720;
            }
        } else if (imageWidth < imageHeight) {
            if (imageHeight > 1280) {
                imageOptions.inSampleSize = imageOptions.outHeight / 1280;
            }
        }

        if (imageOptions.inSampleSize <= 0) {
            imageOptions.inSampleSize = 1;
        }

        return BitmapFactory.decodeFile(path, imageOptions);
    }

    public static byte[] hexToBytes(String hexString) {
        byte[] byteArray = new byte[hexString.length() / 2];

        for (int i = 0; i < byteArray.length; i++) {
            String sub = hexString.substring(i * 2, i * 2 + 2);
            byteArray[i] = Integer.valueOf(sub, 16).byteValue();
        }
        return byteArray;
    }

    public static final String md5Hex(String inString) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(inString.getBytes());

        byte[] digestBits = md.digest();

        StringBuilder builder = new StringBuilder();

        for (byte digestBit : digestBits) {
            String hex = Integer.toHexString(0xFF & digestBit);

            while (hex.length() < 2) {
                hex = "0" + hex;
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    public static String base64Process(String inputValue, String charset, int mode) {

        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = null;
        Base64.Decoder decoder = null;

        if (mode == 1) {
            encoder = Base64.getEncoder();
        } else if (mode == 2) {
            decoder = Base64.getDecoder();
        }

        if (inputValue == null || inputValue.length() == 0) {
            return "";
        }

        try {
            byte[] results = null;

            if (mode == 1) {
                results = inputValue.getBytes();
            } else if (mode == 2) {
                results = decoder.decode(inputValue.getBytes());
            }

            if (results == null || results.length == 0) {
                return "";
            } else {
                if (mode == 1) {
                    return encoder.encodeToString(results);
                } else if (mode == 2) {
                    return new String(results);
                }
            }
        } catch (Throwable t) {
            return "";
        }

        return null;
    }

    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;

        if (cls == null) {
            return null;
        }

        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            }

            else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            }

            else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            }

            else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            }

            else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            }

            else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            }

            else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            }

            else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            }

            else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }

        }

        return convertedClass;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int len = list.size();
        if (len == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < len; index++) {
            builder.append(Integer.toString(list.get(index)));

            if (index < len - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    // Parses this object's own string form as "numerator/denominator"; inputValue is not used.
    public double parseRatio(String inputValue, double defaultValue) {
        String ratio = this.toString();
        if (ratio == null) {
            return defaultValue;
        }

        try {
            int slashIndex = ratio.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }

            double divisor = Double.parseDouble(ratio.substring(slashIndex + 1));

            if (divisor == 0) {
                return defaultValue;
            }
            return Double.parseDouble(ratio.substring(0, slashIndex)) / divisor;
        } catch (NumberFormatException fe) {
            return defaultValue;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] ni = manager.getAllNetworkInfo();
            if (ni != null) {
                for (NetworkInfo n : ni) {
                    if (n.isAvailable() && n.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static float parseDmsCoordinate(String coordinate, String ref) {
        try {
            String[] DMS = coordinate.split(",");

            String[] stringD = DMS[0].split("/");
            int degrees = (int) (Float.parseFloat(stringD[0].trim()) / Float
                    .parseFloat(stringD[1].trim()));

            String[] stringM = DMS[1].split("/");
            String[] stringS = DMS[2].split("/");

            float seconds = Float.parseFloat(stringS[0].trim()) / Float
                    .parseFloat(stringS[1].trim());
            int minutes = (int) (Float.parseFloat(stringM[0].trim()) / Float
                    .parseFloat(stringM[1].trim()));

            float value = seconds / (60 * 60) + minutes / 60.0F + degrees;

            if (ref.equals('H') || ref.equals('j')) {
                return -value;
            }

            return value;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static boolean urlHostInList(String url, List<String> hostList, boolean strict) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);

        String host = uri.getHost();

        if (host == null) {
            return false;
        }

        for (String item : hostList) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            if (strict) {
                if (TextUtils.equals(host, item)) {
                    return true;
                }
            } else {
                if (host.contains(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static int indexOfClass(Object[] items, Class<?> clazz) {
        if (items == null || items.length == 0) {
            return -1;
        }

        for (int index = 0, len = items.length; index < len; index++) {
            if (items[index] != null && items[index].getClass().equals(clazz)) {
                return index;
            }
        }

        return -1;
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject object = new JSONObject();

            for (JSONObject jsonObject : new JSONObject[] {first, second}) {
                if (jsonObject != null) {
                    Iterator<String> keysItr = jsonObject.keys();
                    while (keysItr.hasNext()) {
                        keysItr.next();
                    }
                }
            }

            return object;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isAllDots(char character, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        for (int index = 0, len = str.length(); index < len; index++) {
            if (str.charAt(index) != '.') {
                return false;
            }
        }

        return true;
    }

    public static CoderResult checkOverflow(ByteBuffer in, int inPosition, int inLimit, ByteBuffer out, int outPosition, int maxBytesPerChar) {
        in.position(inPosition);
        out.position(outPosition);

        if (maxBytesPerChar == 0 || (inLimit - inPosition) < maxBytesPerChar) {
            return CoderResult.UNDERFLOW;
        }

        return CoderResult.OVERFLOW;
    }

}
