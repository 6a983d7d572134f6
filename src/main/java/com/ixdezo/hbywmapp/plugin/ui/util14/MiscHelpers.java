/*
 * Unrelated static helpers with no shared state: SQL-style placeholder and integer lists, network
 * status, parsing of key={value} blocks, DES encryption to Base64, reflective method calls, bitmap
 * scaling, colour darkening, coder buffer checks, null-aware Double equality, URL host matching,
 * whitespace trimming, file moving and class lookup in an array. Each method works only on its
 * arguments. The bitmap and file methods consume their inputs.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

import org.json.JSONArray;
import org.json.JSONException;

public class MiscHelpers {

    /**
     * Appends count question marks separated by commas, such as "?,?,?" for 3; a count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * A null context is reported as connected. Any interface that is both available and CONNECTED
     * gives true; an exception while querying gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Splits on ';' and reads each part as key={value}: the key ends at the first "={" and the
     * value ends at the last '}'. Example: "a={1};b={2}" gives a to 1 and b to 2. Parts without
     * that shape are skipped by the catch, and a value that itself holds ';' is cut apart.
     */
    private static Map<String, String> parseKeyValueBlocks(String str) {
        String[] keyValueList = str.split(";");
        Map<String, String> resultMap = new HashMap<>();
        for (String temp : keyValueList) {
            try {
                String key = temp.substring(0, temp.indexOf("={"));
                String value = temp.substring(temp.indexOf(key + "={") + key.length() + 2, temp.lastIndexOf("}"));
                resultMap.put(key, value);
            } catch (Exception e) {
            }
        }
        return resultMap;
    }

    public static String encryptDesBase64(String content, String pwd) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the password in the platform charset and throws if
        // there are fewer.
        DESKeySpec dks = new DESKeySpec(pwd.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        byte[] data = content.getBytes();
        // Requires the "BC" provider to be registered, otherwise getInstance throws
        // NoSuchProviderException.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(data);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Object result = null;
        // Parameter types come from the runtime classes of args, so a method declared with
        // primitive or supertype parameters is not found. A null args array or element throws
        // NullPointerException.
        int len = args.length;
        Class<?>[] clzz = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            clzz[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod sees only methods declared on the object's exact class, not
            // inherited ones.
            Method method = obj.getClass().getDeclaredMethod(methodName, clzz);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(obj, args);
            }
        } catch (IllegalAccessException ignored) {

        } catch (InvocationTargetException e) {
            // Exceptions thrown by the called method are rethrown unchecked; an access failure
            // instead returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap srcBitmap, float width, float height) {
        if (srcBitmap == null) {
            return null;
        }
        float bmpWidth = srcBitmap.getWidth();
        float bmpHeight = srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = width / bmpWidth;
        float scaleH = height / bmpHeight;
        // The larger ratio is applied to both axes, so the result covers the target size and keeps
        // its proportions. Example: 100x200 scaled toward 50x50 gives ratios 0.5 and 0.25, so the
        // result is 50x100. The source is recycled afterwards.
        float scale = scaleW > scaleH ? scaleW : scaleH;
        matrix.postScale(scale, scale);
        Bitmap resultBmp = Bitmap.createBitmap(srcBitmap, 0, 0, (int) bmpWidth, (int) bmpHeight, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return resultBmp;
    }

    // Darkens each color channel by the given alpha; the result is always opaque.
    private static int blendColorWithAlpha(int color, int alpha) {
        float alfa_percent = 1.0F - alpha / 255.0F;
        int blue = (int) (((color >> 16) & 0xFF) * alfa_percent + 0.5);
        int green = (int) (((color >> 8) & 0xFF) * alfa_percent + 0.5);
        int red = (int) (((color) & 0xFF) * alfa_percent + 0.5);
        return 0xFF000000 | blue << 16 | green << 8 | red;
    }

    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int needed) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        // Input and output positions are set first. UNDERFLOW is returned when nothing is needed
        // or fewer than needed input bytes remain, otherwise OVERFLOW: inPos 5, inLimit 7 and
        // needed 3 leave 2 bytes, so UNDERFLOW.
        if (needed == 0 || inLimit - inPos < needed) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            // Primitive comparison means NaN never equals itself, while 0.0 equals -0.0.
            return a.doubleValue() == b.doubleValue();
        }
    }

    public static boolean hostMatches(String originalUrl, List<String> hostList, boolean fullMatch) {
        if (originalUrl == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(originalUrl);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String blackItem : hostList) {
            if (!TextUtils.isEmpty(blackItem)) {
                if (fullMatch) {
                    if (TextUtils.equals(host, blackItem)) {
                        return true;
                    }
                } else if (host.contains(blackItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the exclusive end index once trailing tabs, newlines, form feeds, carriage returns
     * and spaces are dropped. Example: "ab  " with start 0 and end 4 gives 2. If every character
     * is whitespace the result is start.
     */
    public static int trimTrailingWhitespace(String path, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            int c = path.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Null gives null and an empty list gives ""; [1, 2, 3] gives "1,2,3". A null element throws
     * when it is unboxed.
     */
    public static String joinIntegers(List<Integer> intJoinIds) {
        if (intJoinIds == null) {
            return null;
        }
        int length = intJoinIds.size();
        if (length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toString(intJoinIds.get(i)));
            if (i < length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the index of the first element whose class is exactly cls, or -1. Subclasses do not
     * match and null elements are skipped.
     */
    public static int indexOfClass(Object[] array, Class<?> cls) {
        if (array != null && array.length != 0) {
            for (int i = 0, N = array.length; i < N; i++) {
                if (array[i] != null && array[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
