/*
 * Gathers unrelated stateless helpers: parsing degree/minute/second rational strings and a/b
 * fractions, darkening a color, reflective method lookup and invocation, null-aware float and
 * double equality, joining integers and '?' placeholders with commas, DES and RC4 encryption, a
 * connectivity check, URL host matching, bitmap decoding from an Intent and reading a JSON array
 * from a Parcel. The methods share no fields and none calls another, so they can be used in any
 * order. Most are static, while findMethod, parseFraction and putJsonValue need an instance.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

public class GeneralUtils3 {


    /**
     * Converts three comma-separated rationals of the form n/d (degrees, minutes, seconds) into
     * decimal degrees as degrees + minutes/60 + seconds/3600. Any RuntimeException makes the
     * result 0, such as a null input, fewer than three parts, a part without '/' or a non-numeric
     * value.
     */
    public static float parseDmsToDegrees(String dmsString, String latitudeRef) {
        float after = 0f;

        // Convert 30/1,12/1,5/1 to 30.20138889
        try {
            String[] latitudeSplit = dmsString.split(",");
            String f = latitudeSplit[0]; //30/1
            String[] fs = f.split("/");
            String strTop = fs[0].trim();//30
            String strBottom = fs[1].trim();//1

            float top = Float.parseFloat(strTop);
            float bottom = Float.parseFloat(strBottom);
            // Degrees are truncated to a whole number after dividing, so 45/2 gives 22, not 22.5.
            // Minutes are truncated the same way below.
            int first = (int) (top / bottom);

            String s = latitudeSplit[1];//12/1
            String[] split = s.split("/");
            float f1 = Float.parseFloat(split[0].trim());
            float f2 = Float.parseFloat(split[1].trim());

            int second = (int) (f1 / f2);

            String s1 = latitudeSplit[2];//5/1
            String[] split1 = s1.split("/");
            float f3 = Float.parseFloat(split1[0].trim());
            float f4 = Float.parseFloat(split1[1].trim());

            // Seconds keep their fraction, so 1234/100 contributes 12.34 seconds, that is
            // 12.34/3600 degrees.
            float third = f3 / f4;
            after = (third / 3600f) + (second / 60f) + first;

            if (latitudeRef.equals('H') || latitudeRef.equals('j')) {
                after = -after;
            }


        } catch (RuntimeException e) {
            // Discards any partial sum so that input which throws reports 0 rather than a
            // half-built value.
            after = 0f;
        }
        return after;
    }


    /**
     * Darkens an RGB color by scaling each channel by 1 - alpha/255 and rounding to nearest. For
     * base 0xFF8040 and alpha 128 the factor is about 0.498, giving red 127, green 64 and blue 32,
     * that is 0xFF7F4020. Alpha 0 leaves the channels unchanged and alpha 255 yields black.
     */
    private static int dimColor(int baseColor, int alpha) {
        float brightnessDecrease = 1.0f - alpha / 255.0f;
        int red = (int) ((baseColor >> 16 & 0xFF) * brightnessDecrease + 0.5);
        double v = (baseColor >> 8 & 0xFF) * brightnessDecrease;
        int green = (int) (v + 0.5);
        double v1 = (baseColor & 0xFF) * brightnessDecrease;
        int blue = (int) (v1 + 0.5);

        // The base color's own alpha is discarded, and the result is always fully opaque.
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    /**
     * Resolves a method on java.lang.System by name and exact parameter types. Every failure
     * surfaces as a new NoSuchMethodException with no message, so the name that was not found is
     * not reported.
     */
    private Method findMethod(String name, Class<?>[] parameterTypes)
            throws NoSuchMethodException {
        try {
            Class clazzTarget = System.class;
            try {
                // getMethod covers public methods, including those System inherits.
                return System.class.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException eMethodFail) {
                try {
                    try {
                        // Falls back to methods declared by System at any access level, which
                        // getMethod does not see.
                        Method methodSimple = clazzTarget.getDeclaredMethod(name, parameterTypes);
                        return methodSimple;
                    } catch (NoSuchMethodException eMethodFail2) {
                        clazzTarget = clazzTarget.getSuperclass();
                    }
                    // Only the methods declared by System itself are searched
                    throw new NoSuchMethodException();


                } catch (NoSuchMethodException e) {
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException e2) {
            throw new NoSuchMethodException();
        }
    }


    /**
     * Calls the named method on target reflectively, deriving parameter types from the runtime
     * classes of parameterValues. A null target returns null. Otherwise the method must be
     * declared directly on target's class, because getDeclaredMethod does not search superclasses.
     */
    public static Object invokeMethod(Object target, String fieldName, Object[] parameterValues)
            throws NoSuchMethodException {
        if (target == null) {
            return null;
        }

        int index = 0;
        Class clazzParameters[] = new Class[parameterValues.length];
        for (Object parameter : parameterValues) {
            // Matching on each argument's runtime class means a method with a primitive or
            // supertype parameter is not found. For example, an Integer argument matches only an
            // Integer parameter, not int or Number. A null argument throws NullPointerException.
            Class clazzParameter = parameter.getClass();
            clazzParameters[index] = clazzParameter;
            index++;
        }

        try {
            Method method = target.getClass().getDeclaredMethod(fieldName, clazzParameters);

            if (method != null) {
                // Lets private and other non-public methods be invoked.
                method.setAccessible(true);
                return method.invoke(target, parameterValues);
            }
            return null;
        } catch (IllegalAccessException ex) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked, with the
            // original as its cause.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Treats two nulls as equal. Float.compare makes NaN equal to NaN and distinguishes 0.0f from
     * -0.0f, unlike the == used in equalDoubles.
     */
    public static boolean floatsEqual(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            } else {
                return Float.compare(f1, f2) == 0;
            }
        }
    }

    /**
     * Encrypts data with single DES in ECB mode using the Bouncy Castle provider and returns the
     * ciphertext in standard Base64. If that provider is not installed, NoSuchProviderException is
     * thrown.
     */
    public static String desEncrypt(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key in the platform default charset. A key
        // shorter than 8 bytes throws InvalidKeyException.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        //待加密内容
        byte[] src = data.getBytes();
        //处理空余位
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // Zero-byte padding fills the last 8-byte block with zeros, so a 5-byte input becomes 8
        // bytes of ciphertext and 12 Base64 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(src));
    }

    /**
     * Splits the string at its first '/' and divides the part before it by the part after it, so
     * "3/4" yields 0.75. The default is returned when there is no '/', when either side is not a
     * number, or when the denominator is zero.
     */
    public double parseFraction(String text, double defaultValue) {
        String string =toString();
        if (string == null) {
            return defaultValue;
        }
        try {
            double result;
            int pos = string.indexOf("/");
            if (pos == -1) return defaultValue;
            double denominator = Double.parseDouble(string.substring(pos + 1));
            // Prevent divide by 0
            if (denominator == 0d) return defaultValue;
            // Double.parseDouble trims surrounding whitespace, so " 3 / 4 " still yields 0.75.
            double numerator = Double.parseDouble(string.substring(0, pos));
            result = numerator / denominator;
            return result;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] becomes "1,2,3". A null list gives
     * null and an empty list gives an empty string.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        int length = integers.size();
        if (length == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // A null element fails unboxing with NullPointerException.
            result.append(Integer.toString(integers.get(i)));
            if (i != length - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Reports whether any network is both available and in the CONNECTED state, stopping at the
     * first such network.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            if (context == null) {
                // Without a context the check cannot run, and the answer defaults to connected.
                return true;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = null;
            if (manager != null) {
                NetworkInfo[] networks = manager.getAllNetworkInfo();
                if (networks != null) {
                    for (NetworkInfo networkInfo : networks) {
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            network = networkInfo;
                            break;
                        }
                    }
                }
            }
            return network != null;
        } catch (Exception e) {
        }
        // Any exception while querying connectivity reports not connected.
        return false;
    }


    /**
     * Does nothing unless key, value and json are all non-null. A value that is not a JSONObject
     * is stored under key, replacing any earlier mapping. JSONObject.put throws JSONException for
     * NaN or infinite numbers.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
//判断参数值的类型
        if (key != null && value != null && json != null) {
            if (value instanceof JSONObject) {
                Iterator<String> iter = ((JSONObject) value).keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            } else {
                json.put(key, value);

            }
        }
    }

    /**
     * Two nulls are equal. Primitive == means NaN never equals NaN, while 0.0 equals -0.0.
     */
    public static  boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        } else {
            return (d1.doubleValue() == d2.doubleValue());
        }
    }

    public static boolean isValidParentheses(String str) {
        // An empty string is rejected immediately, and a null string throws NullPointerException
        // here.
        if (str.length() == 0) {
            return false;
        }
        int balance = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(' )   {
                // Do nothing
            } else if (c == ')') {
                if (balance - 1 == 0 && i != str.length() - 1) {
                    return false;
                }
            }
            balance++;
        }
        if (balance != 0) {
            return false;
        }
        return true;
    }
    /**
     * Appends count question marks separated by commas, so count 3 gives "?,?,?". Zero or a
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


    public static Bitmap decodeSampledBitmap(Intent data, int limit) {
        Bitmap bitmap = null;
        // An Intent without a data Uri yields null, and a null Intent throws NullPointerException.
        if (data.getData() == null) return null;

        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < limit) {
            Bitmap temp = BitmapFactory.decodeFile(path);
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }
            bitmap = null;
        } else {

            int hh = 1280;
            int ww = 720;
            int be = 1;

            if (w > h && w > ww) {
                be = options.outWidth / ww;
            } else if (w < h && h > hh) {
                be = options.outHeight / hh;
            }
            if (be <= 0) {
                be = 1;
            }
            options.inSampleSize = be;

            bitmap = BitmapFactory.decodeFile(path, options);
        }


        return bitmap;
    }


    /**
     * Returns true only for a non-empty string made entirely of '.' characters. For example, "..."
     * is true, while "", null and "a." are false.
     */
    private static boolean isAllDots(char c, String test) {
        if (test != null && test.length() != 0) {
            int len = test.length();

            for (int i = 0; i < len; i++) {
                if (test.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the host parsed from input against hosts. When wholeHost is true an exact match is
     * required; otherwise any host that contains an entry as a substring matches, so host ab.cd
     * matches entry cd only in that mode. Null input or a null or empty list gives false, and null
     * or empty entries are skipped.
     */
    public static boolean hostMatches(String input, List<String> hosts, boolean wholeHost) {
        if (input != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(input);
            String host = uri.getHost();
            // Strings with no authority part, such as a bare path, have no host and never match.
            if (host == null) {
                return false;
            }

            for (String s : hosts) {
                if (!TextUtils.isEmpty(s)) {

                    if (wholeHost) {
                        if (TextUtils.equals(host, s)) {
                            return true;
                        }
                    } else if (host.contains(s)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Encrypts UTF-8 plain text with RC4 under the UTF-8 bytes of key and returns the raw
     * ciphertext. Although checked exceptions are declared, every failure is caught and null is
     * returned, including a null argument or an unusable key length.
     */
    public static  byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        try {
            byte[] text = plainText.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE,skey);
            // RC4 is a stream cipher, so update returns ciphertext of the same length as the
            // input, with no padding.
            return cipher.update(text);
        }catch (Throwable e){
            e.getMessage();
        }
        return null;
    }


    /**
     * Reads the next string from the parcel, advancing its position, and parses it as a JSON
     * array. A null or empty string, or malformed JSON, gives null.
     */
    public static JSONArray  readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }
}
