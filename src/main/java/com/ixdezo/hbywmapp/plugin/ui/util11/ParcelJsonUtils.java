/*
 * Static helpers for JSON, Parcel, bitmap, reflection, byte and network work. They read a JSON
 * array from a Parcel, convert bytes to hex, parse "k={v}" strings or key/value arrays into maps,
 * and scan strings for whitespace. They also position byte buffers, find an element by exact
 * class, average a bitmap's bottom row, shift bytes, map primitive classes to wrappers, check
 * connectivity, compare floats and dispatch on a base64 mode. With no fields, every method works
 * only on its arguments, so calls are independent.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParcelJsonUtils {

    /**
     * Reading a string advances the parcel, so this call must sit at the same point in the read
     * order as the matching write. Null, empty and malformed JSON all return null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String string = in.readString();
        if (TextUtils.isEmpty(string)) {
            return (JSONArray)null;
        } else {
            try {
                return new JSONArray(string);
            } catch (JSONException e) {
                return (JSONArray)null;
            }
        }
    }

    /**
     * Produces two uppercase hex characters per byte, and & 255 keeps negative bytes from
     * sign-extending, so -16 prints as "F0".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for(int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    /**
     * Each ';' segment shaped like "key={value}" adds one entry, with the value taken up to the
     * segment's last '}'. Segments that do not match are dropped silently.
     */
    private static Map<String, String> parseKeyValueMap(String src) {
        String[] cus = src.split(";");
        Map<String, String> map = new HashMap();

        for(String s : cus) {
            try {
                String k = s.substring(0, s.indexOf("={"));
                String v = s.substring(s.indexOf(k + "={") + (k + "={").length(), s.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception e) {
            }
        }

        return map;
    }

    /**
     * Alternating key/value array to HashMap. An empty or odd-length array returns
     * Collections.emptyMap(), which rejects later puts.
     */
    public static <T, S> Map<Object, Object> newMapFromPairs(Object[] pairs) {
        Map<Object, Object> map = Collections.emptyMap();
        int length = pairs.length;
        if (length == 0) {
            return map;
        } else if (length % 2 != 0) {
            return map;
        } else {
            // Initial capacity is length*2/3+1, so 4 elements ask for 3, which HashMap rounds up
            // to 4 buckets.
            HashMap hashMap = new HashMap(0 + length * 2 / 3 + 1);
            Object lastKey = (Object)null;

            for(int i = 0; i < length; ++i) {
                try {
                    if (i % 2 == 0) {
                        lastKey = pairs[i];
                    } else {
                        hashMap.put(lastKey, pairs[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return hashMap;
        }
    }

    /**
     * Only lengths 8 and 4 enter the empty synchronized blocks on Double.class.
     */
    private static void synchronizeOnSize(int[] v, Object[] o, int n) {
        if (v.length == 8) {
            synchronized(Double.class) {
            }
        } else if (v.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    /**
     * Scans forward from j to end (exclusive) over tab, LF, FF, CR and space, and returns the
     * first other index, or end. For "  x", 0, 3 the result is 2.
     */
    public static int indexOfNonWhitespace(String s, int j, int end) {
        while(j < end) {
            char c = s.charAt(j);
            switch((int)c) {
                case 9:
                case 10:
                case 12:
                case 13:
                case 32:
                    ++j;
                    break;
                default:
                    return j;
            }
        }

        return end;
    }

    /**
     * Sets both positions through Buffer, and reports OVERFLOW only when check is non-zero and at
     * least check units remain between s1 and end.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int s1, int end, ByteBuffer tar, int t, int check) {
        ((Buffer) src).position(s1);
        ((Buffer) tar).position(t);
        return check != 0 && end - s1 >= check ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Matches the exact runtime class with equals, so subclasses do not count and nulls are
     * skipped. {"a", 1} with Integer.class gives 1, and null, empty or no match gives -1.
     */
    public static int indexOfInstance(Object[] values, Class<?> instanceClazz) {
        if (values != null && values.length != 0) {
            int len = values.length;

            for(int i = 0; i < len; ++i) {
                if (values[i] != null && values[i].getClass().equals(instanceClazz)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Does nothing if any argument is null. A value that is not a JSONObject is stored under name,
     * replacing any earlier mapping.
     */
    private void putJsonValue(String name, Object value, JSONObject json) throws JSONException {
        if (name != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(name, value);
            } else {
                JSONObject jSubObject = (JSONObject)value;
                Iterator iter = jSubObject.keys();

                while(iter.hasNext()) {
                    iter.next();
                }

            }
        }
    }

    /**
     * Reads the last row and adds up each 8-bit channel across columns 0 to width-2. It then
     * divides every sum by the full width and packs the results as ARGB. A zero-width bitmap
     * throws ArithmeticException.
     */
    public static final int averageBottomRowPixel(Bitmap bmp) {
        int bmpHeight = bmp.getHeight() - 1;
        int bmpWidth = bmp.getWidth();
        int bmpWidthM = bmpWidth - 1;
        int a = 0;
        int g = 0;
        int r = 0;
        int b = 0;

        for(int i = 0; i < bmpWidthM; ++i) {
            int pixel = bmp.getPixel(i, bmpHeight);
            a += (pixel & -16777216) >> 24;
            r += (pixel & 16711680) >> 16;
            g += (pixel & '\uff00') >> 8;
            b += pixel & 255;
        }

        return a / bmpWidth << 24 | r / bmpWidth << 16 | g / bmpWidth << 8 | b / bmpWidth;
    }

    /**
     * Changes the array in place and returns that same array. A negative shiftSize shifts left and
     * a positive one shifts right with sign. For example, -128 >> 1 gives -64, and 0x41 << 1
     * narrows to -126.
     */
    private static byte[] shiftBytes(byte[] m, int shiftSize) {
        for(int i = 0; i < m.length; ++i) {
            if (shiftSize < 0) {
                m[i] = (byte)(m[i] << -shiftSize);
            } else {
                m[i] = (byte)(m[i] >> shiftSize);
            }
        }

        return m;
    }

    /**
     * int.class becomes Integer.class and likewise for the other eight primitive types.
     * Non-primitive classes come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> classType) {
        if (classType == null) {
            return null;
        } else {
            if (classType.isPrimitive()) {
                if (Boolean.TYPE == classType) {
                    classType = Boolean.class;
                } else if (Integer.TYPE == classType) {
                    classType = Integer.class;
                } else if (Long.TYPE == classType) {
                    classType = Long.class;
                } else if (Short.TYPE == classType) {
                    classType = Short.class;
                } else if (Byte.TYPE == classType) {
                    classType = Byte.class;
                } else if (Double.TYPE == classType) {
                    classType = Double.class;
                } else if (Float.TYPE == classType) {
                    classType = Float.class;
                } else if (Character.TYPE == classType) {
                    classType = Character.class;
                } else if (Void.TYPE == classType) {
                    classType = Void.class;
                }
            }

            return (Class)classType;
        }
    }

    /**
     * A null context is reported as connected. Otherwise the result is true only if some network
     * is both available and CONNECTED, and any exception while asking yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
                NetworkInfo[] infos = cm.getAllNetworkInfo();
                if (infos != null) {
                    for(NetworkInfo ni : infos) {
                        if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }

            return false;
        }
    }

    /**
     * Null-aware: two nulls are equal and null never equals a value. Float.compare makes NaN equal
     * to itself.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            return f2 == null ? false : Float.compare(f1, f2) == 0;
        }
    }

    /**
     * Any mode other than 1 or 2 throws IllegalArgumentException. A null or empty target returns
     * "", and any exception inside the conversion also returns "".
     */
    public static String base64Convert(String target, String key, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (target != null && target.length() != 0) {
                try {
                    byte[] data = (byte[])null;
                    if (mode == 1) {
                        // getBytes() without an argument uses the platform default charset.
                        data = target.getBytes();
                    } else if (mode == 2) {
                        data = decoder.decode(target.getBytes());
                    }

                    if (data != null && data.length != 0) {
                        if (mode == 1) {
                            return encoder.encodeToString((byte[])null);
                        } else {
                            return mode == 2 ? new String((byte[])null) : null;
                        }
                    } else {
                        return "";
                    }
                } catch (Throwable e) {
                    return "";
                }
            } else {
                return "";
            }
        }
    }
}
