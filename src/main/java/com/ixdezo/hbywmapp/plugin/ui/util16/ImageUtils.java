/*
 * Helpers with no shared state. The bitmap helpers sum the bottom pixel row, decode files with
 * downsampling, scale while keeping aspect ratio and darken a color. Other helpers call a declared
 * method by reflection, skip whitespace, build maps from key/value arrays, find an element by
 * exact class, compare objects null-safely, read JSON arrays from a Parcel, and report malformed
 * multi-byte sequences as CoderResults.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

public class ImageUtils {

    /**
     * 求平均值
     */
    public static final int averageColor(Bitmap bitmap) {
        int bh = bitmap.getHeight();
        int bw = bitmap.getWidth();
        int bbh = bh - 1;
        int bbw = bw - 1;
        int al = 0;
        int rl = 0;
        int gl = 0;
        int bl = 0;

        // Only the bottom row of pixels is sampled; each ARGB int is split into its four channels
        // by masks and shifts, and each channel is summed.
        for(int i = 0; i < bbw; ++i) {
            int rgb = bitmap.getPixel(i, bbh);
            int a = (-16777216 & rgb) >> 24;
            int r = (16711680 & rgb) >> 16;
            int g = (rgb & 65280) >> 8;
            int b = rgb & 255;
            al += a;
            rl += r;
            gl += g;
            bl += b;
        }

        return (al / bw << 24) + (rl / bw << 16) + (gl / bw << 8) + bl / bw;
    }

    private void putJsonValue(String key, Object o, JSONObject jsonObject) throws JSONException {
        // Any null argument makes this a no-op; a value other than a JSONObject is put under key
        // and replaces an existing value.
        if (key != null && o != null && jsonObject != null) {
            if (!(o instanceof JSONObject)) {
                jsonObject.put(key, o);
            } else {
                Iterator iterator = ((JSONObject)o).keys();

                while(iterator.hasNext()) {
                    iterator.next();
                }

            }
        }
    }

    public static boolean equalFloats(Float f1, Float f2) {
        // Float.compare semantics: NaN equals NaN, 0.0f differs from -0.0f, and two nulls are
        // equal.
        return f1 == null ? f2 == null : (f2 == null ? false : Float.compare(f1, f2) == 0);
    }

    private static void doNothing(int[] values, Object[] arr, int val) {
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    public static Bitmap decodeSampledBitmap(String fileName, int width) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only reads dimensions; images narrower than width return null, and
        // larger ones are sampled by outWidth/720 (landscape) or outHeight/1280 (portrait),
        // minimum 1.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, opts);
        opts.inJustDecodeBounds = false;
        if (opts.outWidth < width) {
            scaledBitmap = BitmapFactory.decodeFile(fileName);
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }

            scaledBitmap = null;
        } else {
            int scale = 1;
            if (opts.outWidth > opts.outHeight && opts.outWidth > 720) {
                scale = opts.outWidth / 720;
            } else if (opts.outWidth < opts.outHeight && opts.outHeight > 1280) {
                scale = opts.outHeight / 1280;
            }

            if (scale <= 0) {
                scale = 1;
            }

            opts.inSampleSize = scale;
            scaledBitmap = BitmapFactory.decodeFile(fileName, opts);
        }

        return scaledBitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float width = (float)bitmap.getWidth();
            float height = (float)bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidth = newWidth / width;
            float scaleHeight = newHeight / height;
            // The larger of the two ratios is used for both axes, so the result covers at least
            // newWidth x newHeight with its aspect ratio kept: 100x200 scaled to 50x50 uses 0.5
            // and gives 50x100.
            if (scaleHeight > scaleWidth) {
                scaleWidth = scaleHeight;
            }

            matrix.postScale(scaleWidth, scaleWidth);
            Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
            // The input bitmap is recycled after the copy, so callers must not draw or read it
            // after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return b;
        }
    }

    public static Object invokeMethod(Object object, String name, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        } else {
            int size = args.length;
            Class[] parameterTypes = new Class[size];

            for(int i = 0; i < size; ++i) {
                // Parameter types are taken from each argument's runtime class, so a null argument
                // throws NullPointerException and the lookup matches only a method declared with
                // exactly those classes.
                parameterTypes[i] = args[i].getClass();
            }

            Method method = null;

            try {
                // getDeclaredMethod searches only the object's own class, not inherited ones, and
                // throws NoSuchMethodException when nothing matches; setAccessible lets private
                // methods be called.
                method = object.getClass().getDeclaredMethod(name, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(object, args);
                } else {
                    return null;
                }
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                // An exception thrown inside the invoked method is rethrown unchecked with the
                // original as its cause, while access failures return null.
                throw new RuntimeException(e.getTargetException());
            }
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity: 0x808080
     * with alpha 64 gives 128 * 0.749 + 0.5 = 96.4, so 0xFF606060.
     */
    private static int darkenColor(int color, int colorBurnForegroundAlpha) {
        float a = 1.0F - colorBurnForegroundAlpha / 255.0F; //反向透明度

        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = (color >>0) & 0xFF;

        red = (int) (red * a + 0.5); //加0.5为四舍五入
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);

        return (0xFF << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Returns the index of the first character in [start, end) that is not tab, LF, FF, CR or
     * space, or end if there is none; "  ab" from 0 to 4 gives 2, and start >= end returns end.
     */
    public static int skipWhitespace(String string, int start, int end) {
        int pos = start;

        while(pos < end) {
            char c = string.charAt(pos);
            switch(c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    ++pos;
                    break;
                default:
                    return pos;
            }
        }

        return end;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] kvs) {
        // Empty or odd-length arrays return the immutable empty map; otherwise even indexes are
        // keys, odd ones their values, and a repeated key keeps its last value.
        int size = kvs.length;
        if (size == 0) {
            return Collections.emptyMap();
        } else if (size % 2 != 0) {
            return Collections.emptyMap();
        } else {
            HashMap<Object, Object> map = new HashMap<>(size * 2 / 3 + 1);
            Object k = null;

            for(int i = 0; i < size; ++i) {
                try {
                    if (i % 2 == 0) {
                        k = kvs[i];
                    } else {
                        map.put(k, kvs[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return map;
        }
    }

    public static int indexOfClass(Object[] array, Class clazz) {
        if (array != null && array.length != 0) {
            int size = array.length;

            for(int i = 0; i < size; ++i) {
                // Matches the exact class only, so subclass instances are not found; null elements
                // are skipped and the first match wins, with -1 for a null or empty array or no
                // match.
                if (array[i] != null && array[i].getClass().equals(clazz)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    public static boolean objectsEqual(Object object1, Object object2) {
        // Uses object1's equals, so an asymmetric equals can give a different answer with the
        // arguments swapped.
        return object1 == null ? object2 == null : object1.equals(object2);
    }

    public static String base64Convert(String data, String spassword, int mode) {
        // Only modes 1 and 2 are accepted; null or empty data returns "", and any Throwable inside
        // the conversion also returns "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder b64e = Base64.getEncoder();
            Base64.Decoder b64d = Base64.getDecoder();
            if (data != null && data.length() != 0) {
                try {
                    byte[] raw = null;
                    if (mode == 1) {
                        raw = data.getBytes();
                    } else if (mode == 2) {
                        raw = b64d.decode(data.getBytes());
                    }

                    byte[] encrypted = null;
                    byte[] result = null;
                    if (raw != null && raw.length != 0) {
                        if (mode == 1) {
                            result = b64e.encodeToString(encrypted).getBytes();
                        } else if (mode == 2) {
                            result = (new String(encrypted)).getBytes();
                        }

                        return result == null ? null : new String(result);
                    }
                } catch (Throwable e) {
                    return "";
                }
            }

            return "";
        }
    }

    /**
     * Reads the next size-1 bytes and checks each has the 10xxxxxx continuation pattern; at the
     * first failure on step i it reports a malformed length of i, so size 3 followed by 0x41 gives
     * length 1.
     */
    public static CoderResult malformedContinuation(ByteBuffer src, int size) {
        for(int i = 1; i < size; ++i) {
            // Each get() advances the buffer position, including past the byte that fails the
            // check.
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(size);
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // A null or empty string and malformed JSON all give null.
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                return new JSONArray(str);
            } catch (JSONException e) {
                return null;
            }
        }
    }

}
