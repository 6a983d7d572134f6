package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils {
    /**
     * Maps a primitive type to its wrapper class. A non-primitive class is returned unchanged, and
     * null returns null.
     */
    public static Class<?> toBoxedClass(Class paramClass) {
        Class localClass = paramClass;
        if (paramClass == null)
            return null;
        if (!paramClass.isPrimitive())
            return localClass;
        if (Boolean.TYPE == paramClass)
            return Boolean.class;
        if (Character.TYPE == paramClass)
            return Character.class;
        if (Integer.TYPE == paramClass)
            return Integer.class;
        if (Long.TYPE == paramClass)
            return Long.class;
        if (Byte.TYPE == paramClass)
            return Byte.class;
        if (Short.TYPE == paramClass)
            return Short.class;
        if (Float.TYPE == paramClass)
            return Float.class;
        if (Double.TYPE == paramClass)
            return Double.class;
        localClass = paramClass;
        if (Void.TYPE == paramClass)
            return Void.class;
        return localClass;
    }

    /**
     * Appends i comma-separated '?' marks; for example, 3 gives "?,?,?". Zero or a negative count
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int i) {
        for (int j = 0; ; j++) {
            if (j >= i)
                return;
            stringBuilder.append("?");
            if (j < i - 1)
                stringBuilder.append(",");
        }
    }

    // Parses this object's string form as "numerator/denominator"; falls back to the given value.
    public double parseRatioOrDefault(String stringParam, double ratio) {
        double denominator;
        String str = toString();
        if (str == null)
            return ratio;
        double numerator;
        try {
            int i = str.indexOf("/");
            // A missing '/', a zero denominator or an unparsable part all return the default. For
            // example, "3/4" gives 0.75.
            if (i == -1)
                return ratio;
            denominator = Double.parseDouble(str.substring(i + 1));
            if (denominator == 0.0D)
                return ratio;
            numerator = Double.parseDouble(str.substring(0, i));
        } catch (NumberFormatException nfe) {
            return ratio;
        }
        return numerator / denominator;
    }

    public static final int getAverageBottomColor(Bitmap paramBitmap) {
        int y = paramBitmap.getHeight() - 1;
        int width = paramBitmap.getWidth();
        int lastX = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; ; x++) {
            if (x >= lastX) {
                x = width;
                return alphaSum / x << 24 | redSum / width << 16 | greenSum / width << 8 | blueSum / width;
            }
            int pixel = paramBitmap.getPixel(x, y);
            alphaSum += (pixel & 0xFF000000) >> 24;
            redSum += (pixel & 0xFF0000) >> 16;
            greenSum += (pixel & 0xFF00) >> 8;
            blueSum += (pixel & 0xFF);
        }
    }

    /**
     * Returns the first index in [paramInt1, paramInt2) that is not one of the listed whitespace
     * characters, or paramInt2 if every character is whitespace.
     */
    public static int indexOfNonWhitespace(String paramString, int paramInt1, int paramInt2) {
        for (; ; paramInt1++) {
            if (paramInt1 >= paramInt2)
                return paramInt2;
            switch (paramString.charAt(paramInt1)) {
                default:
                    return paramInt1;
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r': {
                }
            }
        }
    }

    /**
     * Returns one past the last non-whitespace index in the range, or paramInt1 if the range is
     * all whitespace.
     */
    public static int endOfNonWhitespace(String paramString, int paramInt1, int paramInt2) {
        for (int i = paramInt2 - 1; ; i--) {
            if (i < paramInt1)
                return paramInt1;
            switch (paramString.charAt(i)) {
                default:
                    return i + 1;
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r': {
                }
            }
        }
    }

    public static Bitmap decodeScaledBitmap(Intent paramIntent, int paramInt) {
        if (paramIntent.getData() == null)
            return null;
        String str = "";
        if (TextUtils.isEmpty(str))
            return null;
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, localOptions);
        localOptions.inJustDecodeBounds = false;
        int i = localOptions.outWidth;
        int j = localOptions.outHeight;
        if (i < paramInt) {
            Bitmap localBitmap = BitmapFactory.decodeFile(str);
            if ((localBitmap != null) && (!localBitmap.isRecycled()))
                localBitmap.recycle();
            return null;
        }
        int k;
        if ((i > j) && (i > 720))
            k = localOptions.outWidth / 720;
        else if ((i < j) && (j > 1280))
            k = localOptions.outHeight / 1280;
        else
            k = 1;
        localOptions.inSampleSize = k > 0 ? k : 1;
        return BitmapFactory.decodeFile(str, localOptions);
    }

    private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        if ((paramArrayOfByte1 == null) || (paramArrayOfByte2 == null))
            throw new NullPointerException("");
        // Both arrays must have the same length, and the result is a new array.
        if (paramArrayOfByte1.length != paramArrayOfByte2.length)
            throw new IllegalArgumentException("");
        byte[] arrayOfByte = new byte[paramArrayOfByte1.length];
        for (int i = 0; ; i++) {
            if (i >= paramArrayOfByte1.length)
                return arrayOfByte;
            arrayOfByte[i] = ((byte) (paramArrayOfByte1[i] ^ paramArrayOfByte2[i]));
        }
    }

    public static Cursor copyCursor(Cursor paramCursor) {
        MatrixCursor localMatrixCursor;
        try {
            // Every row is copied into memory. The source cursor is closed in all cases, including
            // when an unknown column type throws, so callers must not use it afterwards.
            localMatrixCursor = new MatrixCursor(paramCursor.getColumnNames(), paramCursor.getCount());
            while (paramCursor.moveToNext()) {
                Object[] localObject = new Object[paramCursor.getColumnCount()];
                for (int i = 0; i < paramCursor.getColumnCount(); i++) {
                    // The type codes follow Cursor.FIELD_TYPE_*: 0 null, 1 integer, 2 float, 3
                    // string, 4 blob.
                    switch (paramCursor.getType(i)) {
                        default:
                            throw new IllegalStateException();
                        case 0:
                            localObject[i] = null;
                            break;
                        case 1:
                            localObject[i] = paramCursor.getLong(i);
                            break;
                        case 2:
                            localObject[i] = paramCursor.getDouble(i);
                            break;
                        case 3:
                            localObject[i] = paramCursor.getString(i);
                            break;
                        case 4:
                            localObject[i] = paramCursor.getBlob(i);
                            break;
                    }
                }
                localMatrixCursor.addRow(localObject);
            }
        } finally {
            paramCursor.close();
        }
        return localMatrixCursor;
    }

    public static Bitmap scaleToFit(Bitmap paramBitmap, float paramFloat1, float paramFloat2) {
        if (paramBitmap == null)
            return null;
        float width = paramBitmap.getWidth();
        float height = paramBitmap.getHeight();
        Matrix localMatrix = new Matrix();
        float scale = paramFloat1 / width;
        float scaleY = paramFloat2 / height;
        // The larger of the two ratios is used, so the result covers both target sizes while the
        // other side may exceed its target. For example, 100x200 scaled toward 50x50 gives ratios
        // 0.5 and 0.25; 0.5 is used, producing 50x100.
        if (scale <= scaleY)
            scale = scaleY;
        localMatrix.postScale(scale, scale);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, (int) width, (int) height, localMatrix, true);
        // The input bitmap is recycled here, so callers must not use it after this call.
        if (!paramBitmap.isRecycled())
            paramBitmap.recycle();
        return localBitmap;
    }

    private static byte[] shiftBytes(byte[] paramArrayOfByte, int paramInt) {
        for (int i = 0; ; i++) {
            if (i >= paramArrayOfByte.length)
                return paramArrayOfByte;
            // A negative paramInt shifts each byte left and a positive one shifts it right with
            // sign extension. The array is changed in place and also returned.
            if (paramInt < 0)
                paramArrayOfByte[i] = ((byte) (paramArrayOfByte[i] << -paramInt));
            else
                paramArrayOfByte[i] = ((byte) (paramArrayOfByte[i] >> paramInt));
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject json : new JSONObject[]{first, second}) {
                if (json != null) {
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeScaledBitmapFile(String paramString, int paramInt) {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paramString, localOptions);
        localOptions.inJustDecodeBounds = false;
        int i = localOptions.outWidth;
        int j = localOptions.outHeight;
        // Images narrower than paramInt return null. The decode here only loads the bitmap and
        // recycles it.
        if (i < paramInt) {
            Bitmap localBitmap = BitmapFactory.decodeFile(paramString);
            if ((localBitmap != null) && (!localBitmap.isRecycled()))
                localBitmap.recycle();
            return null;
        }
        int k;
        // The sample size brings the longer side near 720 for landscape images or 1280 for
        // portrait images. For example, an image 2160 wide and landscape gets 2160 / 720 = 3.
        // Square images keep a sample size of 1.
        if ((i > j) && (i > 720))
            k = localOptions.outWidth / 720;
        else if ((i < j) && (j > 1280))
            k = localOptions.outHeight / 1280;
        else
            k = 1;
        localOptions.inSampleSize = k > 0 ? k : 1;
        return BitmapFactory.decodeFile(paramString, localOptions);
    }

    private static Map<String, String> parseBlockMap(String paramString) {
        String[] arrayOfString = paramString.split(";");
        HashMap<String, String> localHashMap = new HashMap<>();
        for (String s : arrayOfString) {
            try {
                // Each ';'-separated entry must have the form key={value}, and the value runs up
                // to the last '}' in that entry. Malformed entries are skipped silently, and for a
                // duplicate key the last entry wins.
                String key = s.substring(0, s.indexOf("={"));
                String value = s.substring(s.indexOf(key + "={") + (key + "={").length(), s.lastIndexOf("}"));
                localHashMap.put(key, value);
                continue;
            } catch (Exception localException) {
            }
        }
        return localHashMap;
    }

    private static int blendWithBlack(int paramInt1, int paramInt2) {
        // paramInt2 is treated as an alpha in 0..255: 0 keeps the colour unchanged and 255 turns
        // it black.
        float d = 1.0F - paramInt2 / 255.0F;
        // Alpha is forced to fully opaque, and each RGB channel is scaled by (1 - paramInt2/255)
        // and rounded by adding 0.5 before truncation. For example, channel 200 with paramInt2 =
        // 51 gives d = 0.8, and 0.5 + 160 = 160.5 is stored as 160.
        return -16777216
                | (int) (0.5D + d * ((paramInt1 & 0xFF0000) >> 16)) << 16
                | (int) (0.5D + d * ((paramInt1 & 0xFF00) >> 8)) << 8
                | (int) (0.5D + d * (paramInt1 & 0xFF));
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null)
            return null;
        int l = args.length;
        Class[] arrayOfClass = new Class[l];
        for (int i = 0; ; i++) {
            if (i >= l) {
                try {
                    // getDeclaredMethod matches only methods declared on the exact runtime class.
                    // Parameter types are taken from the runtime classes of the arguments, so
                    // inherited methods and methods with primitive parameters are not found, and a
                    // null argument throws NullPointerException above.
                    Method method = obj.getClass().getDeclaredMethod(methodName, arrayOfClass);
                    if (method != null) {
                        method.setAccessible(true);
                        Object invoke = method.invoke(obj, args);
                        return invoke;
                    }
                } catch (IllegalAccessException ex) {
                } catch (InvocationTargetException targetEx) {
                    Throwable cause = targetEx.getTargetException();
                    // Exceptions thrown by the invoked method come out wrapped in a
                    // RuntimeException. An access failure returns null instead.
                    throw new RuntimeException(cause);
                }
                return null;
            }
            arrayOfClass[i] = args[i].getClass();
        }
    }

    public static boolean isNetworkConnected(Context paramContext) {
        // A null context is reported as connected.
        if (paramContext == null)
            return true;
        try {
            ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService("connectivity");
            if (localConnectivityManager == null)
                return false;
            NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
            if (arrayOfNetworkInfo != null) {
                int i = 0;
                while (true) {
                    int j = arrayOfNetworkInfo.length;
                    if (i >= j)
                        break;
                    // Returns true as soon as any network is both available and CONNECTED. Any
                    // exception, or a missing service, results in false.
                    if ((arrayOfNetworkInfo[i].isAvailable()) && (arrayOfNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED))
                        return true;
                    i++;
                }
            }
        } catch (Exception localException) {
        }
        return false;
    }

    public static byte[] base64Decode(String paramString) {
        int length = paramString.length();
        int bits = 0;
        int[] arrayOfInt = new int[0];
        // Empty input returns an empty array before any charAt call is reached.
        if (length == 0)
            return new byte[0];
        int end = length - 1;
        int start;
        // Skip leading and trailing characters that are not part of the alphabet.
        for (start = 0; start < end && arrayOfInt[paramString.charAt(start) & 0xFF] < 0; start++) {
        }
        for (; end > 0 && arrayOfInt[paramString.charAt(end) & 0xFF] < 0; end--) {
        }
        int padding;
        // One or two trailing '=' characters mean the final group is short by one or two bytes.
        if (paramString.charAt(end) == '=') {
            if (paramString.charAt(end - 1) == '=')
                padding = 2;
            else
                padding = 1;
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        // Each full line is 76 data characters plus a CR LF pair, which is 78 characters. Two
        // separator characters are counted per full line, and only when character 76 is a carriage
        // return.
        if (length > 76)
            separatorCount = (paramString.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        else
            separatorCount = 0;
        // Each base64 character carries 6 bits, so the byte count is characters * 6 / 8 minus the
        // padding. For example, "TWFu" has 4 characters and no padding, so 24 >> 3 gives 3 bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] arrayOfByte = new byte[byteCount];
        // The main loop decodes only whole 3-byte groups. The remaining 1 or 2 bytes come from the
        // tail loop below.
        int evenLength = byteCount / 3 * 3;
        int out = 0;
        int groupCount = 0;
        while (out < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = arrayOfInt[paramString.charAt(fourth)] << 18 | arrayOfInt[paramString.charAt(start)] << 12
                    | arrayOfInt[paramString.charAt(second)] << 6 | arrayOfInt[paramString.charAt(third)];
            int next = out + 1;
            arrayOfByte[out] = ((byte) (value >> 16));
            int last = next + 1;
            arrayOfByte[next] = ((byte) (value >> 8));
            out = last + 1;
            arrayOfByte[last] = ((byte) value);
            // Skip the line separator after every 19 groups.
            if (separatorCount > 0 && ++groupCount == 19) {
                fourth += 2;
                start = fourth;
                groupCount = 0;
            } else {
                start = fourth;
            }
        }
        if (out < byteCount) {
            int j = 0;
            for (; start <= end - padding; start++) {
                // Leftover characters are packed from the top of a 24-bit value, 6 bits each, and
                // bytes are then taken from bit 16 downward.
                bits |= arrayOfInt[paramString.charAt(start)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; out < byteCount; out++) {
                arrayOfByte[out] = ((byte) (bits >> shift));
                shift -= 8;
            }
        }
        return arrayOfByte;
    }

    public static String joinIntegers(List<Integer> ids) {
        if (ids == null)
            return null;
        int l = ids.size();
        if (l == 0)
            return "";
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; ; i++) {
            if (i >= l)
                return localStringBuilder.toString();
            // A null element throws here. For example, [1, 2, 3] joins to "1,2,3".
            localStringBuilder.append(Integer.toString(ids.get(i).intValue()));
            if (i < l - 1)
                localStringBuilder.append(",");
        }
    }
}
