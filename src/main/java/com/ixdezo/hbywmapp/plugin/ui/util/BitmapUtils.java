/*
 * Static helpers that decode, scale and JPEG-compress bitmaps, read a JSON array from a Parcel,
 * call methods by reflection, check connectivity, darken colors, scan strings for whitespace or
 * dots, RC4-encrypt text and parse key={value} lists. The class has no fields and none of its
 * methods calls another, so each can be used alone in any order. The bitmap helpers that take a
 * Bitmap recycle it before returning, so callers must not touch the input afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BitmapUtils {

    /**
     * A null string, an empty string and malformed JSON all return null, so callers cannot tell
     * them apart.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String raw = parcel.readString();
        if (TextUtils.isEmpty(raw)) {
            return null;
        }

        try {
            return new JSONArray(raw);
        } catch (JSONException ignore) {}

        return null;
    }

    /**
     * Parameter types come from the arguments' runtime classes. A method declared with a primitive
     * such as int is not found for an Integer argument, a null argument throws
     * NullPointerException, and only methods declared on the target's own class are searched. An
     * unknown name throws NoSuchMethodException to the caller.
     */
    public static Object invokeMethod(Object target, String name, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }

        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(name, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
            // pass
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked with the
            // original cause.
            throw new RuntimeException(((InvocationTargetException)e).getTargetException());
        }

        return null;
    }

    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] taken = {json1, json2};
            
            for (JSONObject obj : taken) {
                if (obj == null) continue;
                
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                }
            }

            return merged;
        } catch (Exception ignore) {}
        
        return null;
    }

    /**
     * Scales each RGB channel by (1 - alpha/255). For example, channel 200 with alpha 51 gives a
     * factor of 0.8 and 160. Alpha 0 keeps the color and alpha 255 gives black.
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        int sourceRed = 0xFF & (color >> 16);
        int sourceGreen = 0xFF & (color >> 8);
        int sourceBlue = 0xFF & color;

        float ratio = 1.0f - (alpha / 255.0f);
        double dstRed = sourceRed * ratio;
        double dstGreen = sourceGreen * ratio;
        double dstBog = sourceBlue * ratio;

        // Adding 0.5 before the int cast rounds to nearest instead of truncating.
        sourceRed = (int) (dstRed + 0.5);
        sourceGreen = (int) (dstGreen + 0.5);
        sourceBlue = (int) (dstBog + 0.5);
        
        // The input alpha byte is dropped and the result is always fully opaque.
        return 0xFF000000 | (sourceRed << 16) | (sourceGreen << 8) | sourceBlue;
    }

    /**
     * Null and non-primitive classes are returned unchanged, and void maps to Void.
     */
    public static Class<?> wrapPrimitiveClass(Class cl) {
        if (cl == null) {
            return null;
        }

        if (cl.isPrimitive()) {
            if (Boolean.TYPE == cl) {
                cl = Boolean.class;
            } else if (Integer.TYPE == cl) {
                cl = Integer.class;
            } else if (Long.TYPE == cl) {
                cl = Long.class;
            } else if (Short.TYPE == cl) {
                cl = Short.class;
            } else if (Byte.TYPE == cl) {
                cl = Byte.class;
            } else if (Double.TYPE == cl) {
                cl = Double.class;
            } else if (Float.TYPE == cl) {
                cl = Float.class;
            } else if (Character.TYPE == cl) {
                cl = Character.class;
            } else if (Void.TYPE == cl) {
                cl = Void.class;
            }
        }

        return cl;
    }

    /**
     * A null context returns true without any lookup. Otherwise the result is true only if some
     * network is both available and connected, and any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected = true;
        if (context != null) {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] info = connMgr.getAllNetworkInfo();

                // Reset before scanning so that a null or empty info array ends as false.
                isNetworkConnected = false;

                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if ((info[i].isAvailable()) && (info[i].getState() == NetworkInfo.State.CONNECTED)) {
                            isNetworkConnected = true;

                            break;
                        }
                    }
                }
            } catch (Exception e) {
                isNetworkConnected = false;
            }
        }

        return isNetworkConnected;
    }

    // TRUE => non-empty and made only of dots
    private static boolean isAllDots(char c, String wksp) {
        boolean isAllDots = false;

        if ((wksp != null) && (wksp.length() != 0)) {
            int len = wksp.length();
            boolean allDots = true;

            for (int i = 0; i < len; i++) {
                if (wksp.charAt(i) != '.') {
                    allDots = false;

                    break;
                }
            }

            if (allDots) isAllDots = true;
        }

        return isAllDots;
    }

    /**
     * Tries JPEG qualities 100, 90, and so on down to 0 until the output is at most size bytes. If
     * quality 0 is still too large, that output is returned anyway.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        byte[] buffer = null;

        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options,
                    baos);

            // Each retry clears the stream first so only the latest attempt is measured.
            while ((options > 0) && (baos.toByteArray().length > size)) {
                baos.reset();
                options -= 10;

                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            buffer = baos.toByteArray();

            // The bitmap is recycled in every non-null case, so the caller must not use it
            // afterwards.
            if (!bitmap.isRecycled()) bitmap.recycle();
        }

        return buffer;
    }

    public static Bitmap decodeScaledFromIntent(Intent data, int targetWidth) {
        if (data.getData() == null) {
            return null;
        }

        String fileName = "";

        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels, so the
        // size check stays cheap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);

        options.inJustDecodeBounds = false;

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;

        if (actualWidth < targetWidth) {
            Bitmap b = BitmapFactory.decodeFile(fileName);
            if (b != null) {
                if (!b.isRecycled()) b.recycle();
            }

            return null;
        }

        int inSampleSize = 1;

        // The sample size is the integer ratio of the long side to 720 or 1280. A 2000x1000
        // landscape image gives 2000/720 = 2, and a square image matches neither branch and keeps
        // 1.
        if ((actualWidth > actualHeight) && (actualWidth > 720)) {
            inSampleSize = options.outWidth / 720;
        } else if ((actualWidth < actualHeight) && (actualHeight > 1280)) {
            inSampleSize = options.outHeight / 1280;
        }

        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * Both axes use the same factor, so the aspect ratio is kept. A 1080-wide bitmap scaled to 540
     * uses 0.5, and the source is recycled after the copy is made.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float scale = (float)width / w;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap bmResized = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return bmResized;
        }

        return null;
    }

    /**
     * Count 3 gives "?,?,?" with no trailing comma, and a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int length) {
        for (int i = 0; i < length; i++) {
            sb.append("?");
            if (i < length - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Both buffers are moved to the given positions before the result is chosen.
     */
    public static CoderResult coderResultFor(ByteBuffer in, int base, int numDigits,
                                             ByteBuffer out, int outPosition, int expDigits) {
        ((Buffer) in).position(base);
        ((Buffer) out).position(outPosition);
        // UNDERFLOW when expDigits is 0 or fewer than expDigits positions remain after base. For
        // example, numDigits 10, base 8 and expDigits 3 leave 2 and give UNDERFLOW, while base 5
        // leaves 5 and gives OVERFLOW.
        if (expDigits == 0 || numDigits - base < expDigits) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    /**
     * Returns the first index in [ht, textLength) that is not space, tab, CR, LF or form feed, or
     * textLength if there is none. For example, "  ab" with 0 and 4 gives 2.
     */
    public static int indexOfNonWhitespace(String data, int ht, int textLength) {
        for (int i = ht; i < textLength; i++) {
            switch (data.charAt(i)) {
                case ' ':
                case '\t':
                case '\r':
                case '\n':
                case '\f':
                    continue;
                default:
                    return i;
            }
        }

        return textLength;
    }

    /**
     * Any Throwable, including a null argument or an unavailable RC4 cipher, is caught and yields
     * null, so the declared checked exceptions never reach the caller.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        byte[] srcData = null;

        try {
            srcData = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            Key k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            // update returns the transformed bytes for this input; the stream cipher needs no
            // padding, so the output length equals the UTF-8 input length.
            byte[] result = cipher.update(srcData);

            return result;
        } catch (Throwable e) {
            e.getMessage();
        }

        return null;
    }

    /**
     * Entries look like key={value} and are separated by ';'. "a={1};b={2}" gives a to 1 and b to
     * 2, and a later duplicate key replaces an earlier one.
     */
    private static Map<String, String> parseSectionMap(String section) {
        Map<String, String> map = new HashMap<String, String>();
        // Splitting happens before braces are read, so a value containing ';' is cut into separate
        // entries.
        String[] tempArray = section.split(";");

        for (String strTemp : tempArray) {
            try {
                String key = strTemp.substring(0, strTemp.indexOf("={"));
                // The value runs to the last '}' in the entry, so nested braces stay inside it. An
                // entry without "={" or '}' throws and is skipped.
                String value = strTemp.substring(strTemp.indexOf(key
                        + "={")
                        + (key + "={").length(),
                        strTemp.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignore) {
            }
        }

        return map;
    }

}
