/*
 * Collects helpers that share no state and never call one another, so they need no particular call
 * order. They cover JSON and Parcel handling, byte joining and hex decoding, RC4 and DES
 * encryption, MD5 hex digests, bitmap scaling, reflective method lookup and invocation, and
 * parsing of rational degree/minute/second text and of semicolon-separated key={value} sections.
 * Most of them turn bad input or lookup failures into null, -1, 0 or a caller-supplied default.
 * desEncryptBase64, md5Hex, invokeMethod and findMethod let exceptions reach the caller.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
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
import org.json.JSONObject;

public class CodecHelper {

    public CodecHelper() {
    }

    /**
     * Null arguments are skipped and a fresh JSONObject is returned. Null comes back only if
     * walking the keys throws.
     */
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{a, b};
            JSONObject[] sources = jsonObjects;
            int count = jsonObjects.length;

            for (int index = 0; index < count; ++index) {
                JSONObject object = sources[index];
                if (object != null) {
                    Iterator keys = object.keys();

                    // Keys are only walked; nothing is copied into the result.
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Does nothing unless key, value and result are all non-null. A value that is not a JSONObject
     * is stored under key with JSONObject.put, replacing any earlier value for that key. A
     * JSONObject value leaves result unchanged.
     */
    private void putJsonValue(String key, Object value, JSONObject result) throws JSONException {
        if (key != null && value != null && result != null) {
            if (value instanceof JSONObject) {
                Iterator keys = ((JSONObject) value).keys();

                // Nested keys are only walked, not copied.
                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                result.put(key, value);
            }

        }
    }

    /**
     * Returns a new array holding source followed by target, so {1, 2} and {3} give {1, 2, 3}.
     * Neither array may be null.
     */
    private static byte[] concatBytes(byte[] source, byte[] target) {
        byte[] targetByte = new byte[source.length + target.length];
        System.arraycopy(source, 0, targetByte, 0, source.length);
        System.arraycopy(target, 0, targetByte, source.length, target.length);
        return targetByte;
    }

    /**
     * Encrypts the UTF-8 bytes of source with an RC4 key built from the UTF-8 bytes of key. Any
     * failure yields null instead of an exception, despite the declared checked exceptions. This
     * includes a null argument or a key length the provider rejects.
     */
    public static byte[] rc4Encrypt(String key, String source) throws GeneralSecurityException, IOException {
        try {
            byte[] data = source.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Applies the larger of the width and height ratios to both axes, so the result covers at
     * least newWidth by newHeight. For example, 400x200 targeted at 100x100 gives ratios 0.25 and
     * 0.5, scale 0.5 and a 200x100 result. The input is recycled afterwards, so callers must not
     * draw it again.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float bitmapWidth = (float) bitmap.getWidth();
            float bitmapHeight = (float) bitmap.getHeight();
            Matrix m = new Matrix();
            float scaleWidth = newWidth / bitmapWidth;
            float scaleHeight = newHeight / bitmapHeight;
            float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
            m.postScale(scale, scale);
            // The true flag turns on filtering, so scaled pixels are interpolated rather than
            // picked.
            Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, m, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return dstBitmap;
        }
    }

    /**
     * DESKeySpec takes the first 8 default-charset bytes of key and throws InvalidKeyException if
     * there are fewer. The default-charset bytes of dataStr are encrypted in ECB mode through the
     * "BC" provider, and the result is returned as standard Base64 text. ZeroBytePadding fills the
     * last block with zero bytes, so 5 input bytes give 8 cipher bytes and 12 Base64 characters.
     * NoSuchProviderException is thrown if "BC" is not registered.
     */
    public static String desEncryptBase64(String dataStr, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        DESKeySpec spec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = factory.generateSecret(spec);
        byte[] data = dataStr.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] dataByte = cipher.doFinal(data);
        String result = Base64.getEncoder().encodeToString(dataByte);
        return result;
    }

    /**
     * Returns the index of the first non-null element whose runtime class equals key exactly, so
     * subclass instances do not match. For example, {null, "a", 1} with String.class gives 1. A
     * null array, an empty array or no match gives -1.
     */
    public static int indexOfClass(Object[] orignal, Class key) {
        if (orignal != null && orignal.length != 0) {
            Object[] items = orignal;
            int length = orignal.length;

            for (int index = 0; index < length; ++index) {
                Object o = items[index];
                if (o != null && o.getClass().equals(key)) {
                    return index;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Looks only at methods declared directly on the runtime class of operate, with parameter
     * types taken from the runtime classes of the arguments. A method taking a primitive, an
     * interface or a supertype such as Object is therefore not found, and NoSuchMethodException
     * propagates. A null operate gives null before any lookup.
     */
    public static Object invokeMethod(Object operate, String methodName, Object[] classArray) throws NoSuchMethodException {
        if (operate == null) {
            return null;
        } else {
            Class[] argumentClasses = new Class[classArray.length];

            for (int i = 0; i < argumentClasses.length; ++i) {
                // A null element in classArray throws NullPointerException here.
                argumentClasses[i] = classArray[i].getClass();
            }

            try {
                Method method = operate.getClass().getDeclaredMethod(methodName, argumentClasses);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(operate, classArray);
                }
            } catch (IllegalAccessException ignored) {
                ;
            } catch (InvocationTargetException e) {
                // An exception thrown inside the invoked method is rethrown unchecked, with that
                // exception as the cause.
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    /**
     * Turns comma-separated degrees, minutes and seconds, each written as numerator/denominator,
     * into decimal degrees. Degrees and minutes are cut to whole numbers first, so
     * "51/1,30/1,36/1" gives 36/3600 + 30/60 + 51 = 51.51. A null argument, a missing part or
     * unparsable text returns 0.
     */
    public static float parseDms(String latlngStr, String ref) {
        float result = 0.0F;

        try {
            String[] parts = latlngStr.split(",");
            String[] hours = parts[0].split("/");
            // Float division by a zero denominator gives infinity or NaN rather than an exception,
            // so that case is not caught.
            float hourFloat = Float.parseFloat(hours[0].trim()) / Float.parseFloat(hours[1].trim());
            String[] minutes = parts[1].split("/");
            String[] second = parts[2].split("/");
            float minuteFloat = Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim());
            float secFloat = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
            result = secFloat / 3600.0F + (float) ((int) minuteFloat) / 60.0F + (float) ((int) hourFloat);
            if (ref.equals(Character.valueOf('H')) || ref.equals(Character.valueOf('j'))) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }

        return result;
    }

    /**
     * Reads two hex digits per byte and ignores an odd final digit, so "0aff1" gives {0x0a, (byte)
     * 0xff}. A non-hex pair throws NumberFormatException, and a null string throws
     * NullPointerException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] ret = new byte[hexString.length() / 2];

        for (int i = 0; i < ret.length; ++i) {
            String tem = hexString.substring(2 * i, 2 * i + 2);
            // Parsing in base 16 turns "ff" into 255, which byteValue wraps to -1.
            ret[i] = Integer.valueOf(tem, 16).byteValue();
        }

        return ret;
    }

    /**
     * Hashes the default-charset bytes of text and returns 32 lowercase hex characters. Masking
     * with 255 keeps negative bytes positive, and the padding loop turns byte 0x05 into "05" so
     * every byte takes two characters.
     */
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(text.getBytes());
        byte[] bArray = digest.digest();
        StringBuilder md5 = new StringBuilder();
        byte[] bytes = bArray;
        int length = bArray.length;

        for (int index = 0; index < length; ++index) {
            byte b = bytes[index];
            String hexStr = Integer.toHexString(b & 255);

            while (hexStr.length() < 2) {
                hexStr = "0" + hexStr;
            }

            md5.append(hexStr);
        }

        return md5.toString();
    }

    /**
     * Reads one string at the parcel's current position and advances past it. A null or empty
     * string, or text that is not a JSON array, gives null rather than an exception.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    // Parses the text of this object, not the given source.
    public double parseFraction(String source, double defaultValue) {
        // Divides the text before the first slash by the text after it, so "3/4" gives 0.75. No
        // slash, a zero denominator, or either side failing to parse as a double returns
        // defaultValue.
        String orignal = this.toString();
        if (orignal == null) {
            return defaultValue;
        } else {
            try {
                int slashIndex = orignal.indexOf("/");
                if (slashIndex == -1) {
                    return defaultValue;
                } else {
                    String regex = orignal.substring(slashIndex + 1);
                    double doubleRegex = Double.parseDouble(regex);
                    if (doubleRegex == 0.0D) {
                        return defaultValue;
                    } else {
                        String reality = orignal.substring(0, slashIndex);
                        double doubleReality = Double.parseDouble(reality);
                        return doubleReality / doubleRegex;
                    }
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * An empty string, or one whose first character is not '(', gives false.
     */
    public static boolean isBalancedParentheses(String s) {
        if (s.length() == 0) {
            return false;
        } else {
            int cnt = 0;

            for (int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if (i == 0) {
                    // Character codes 40 and 41 are '(' and ')'.
                    if (c != 40) {
                        return false;
                    }
                } else if (c != 40 && c == 41 && cnt - 1 == 0 && i != s.length() - 1) {
                    return false;
                }

                ++cnt;
            }

            return cnt == 0;
        }
    }

    /**
     * Splits on ';' and, for a section such as "a={1}", maps the text before the first "={" to the
     * text between that marker and the last '}', giving a -> 1. A section lacking "={" or a
     * closing '}' throws inside the loop and is skipped. A repeated key keeps its last value.
     */
    private static Map<String, String> parseSectionMap(String inStr) {
        String[] sections = inStr.split(";");
        Map result = new HashMap();
        String[] parts = sections;
        int count = sections.length;

        for (int index = 0; index < count; ++index) {
            String tempString = parts[index];

            try {
                String key = tempString.substring(0, tempString.indexOf("={"));
                String beginFlag = key + "={";
                String value = tempString.substring(tempString.indexOf(beginFlag) + beginFlag.length(), tempString.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
                ;
            }
        }

        return result;
    }

    /**
     * Looks up a public method of System by name and parameter types, inherited ones included. It
     * then falls back to a method declared directly on System, whatever its access. If neither
     * exists, a NoSuchMethodException without a message is thrown.
     */
    private Method findMethod(String name, Class[] types) throws NoSuchMethodException {
        Class origin = System.class;

        Method method;
        try {
            method = origin.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            method = null;
        }

        if (method != null) {
            return method;
        } else {
            try {
                while (true) {
                    try {
                        method = origin.getDeclaredMethod(name, types);
                        break;
                    } catch (NoSuchMethodException e) {
                        origin = origin.getSuperclass();
                        if (origin == null) {
                            throw new NoSuchMethodException();
                        }
                        // Superclasses are never searched.
                        if (origin != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }

                return method;
            } catch (NoSuchMethodException e) {
                throw new NoSuchMethodException();
            }
        }
    }

}
