package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = (float)targetWidth / (float)width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return scaled;
        }
    }

    /**
     * Argument types come from the runtime classes, so a method declared with primitive or
     * supertype parameters is not found and NoSuchMethodException is thrown; a null element in
     * args throws NullPointerException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            int count = args.length;
            Class[] types = new Class[count];

            for(int i = 0; i < count; ++i) {
                types[i] = args[i].getClass();
            }

            Method method;
            try {
                // getDeclaredMethod only looks at the target's own class, not inherited methods.
                method = target.getClass().getDeclaredMethod(methodName, types);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                // The method's own exception is rethrown wrapped in RuntimeException; access
                // failures fall through to return null.
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(key, value);
            } else {
                // A JSONObject value is never put: its keys are walked and nothing is written.
                Iterator keys = ((JSONObject)value).keys();

                while(keys.hasNext()) {
                    keys.next();
                }

            }
        }
    }

    /**
     * Changes the array in place and returns the same array; shifting a byte right is signed, so
     * negative bytes stay negative.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for(int i = 0; i < bytes.length; ++i) {
            if (shift < 0) {
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }

        return bytes;
    }

    public static SpannableString createSpannedText(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        int offset = start == -1 ? 0 : start;
        if (spannable.length() >= offset + 10) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the spans come from a new empty SparseArray.
            spannable.setSpan(spans.get(offset), offset, offset + 2, 33);
            spannable.setSpan(spans.get(offset), offset + 2, offset + 3, 33);
            spannable.setSpan(spans.get(offset), offset + 3, offset + 5, 33);
            spannable.setSpan(spans.get(offset), offset + 5, offset + 6, 33);
            spannable.setSpan(spans.get(offset), offset + 6, offset + 8, 33);
            spannable.setSpan(spans.get(offset), offset + 8, offset + 9, 33);
            spannable.setSpan(spans.get(offset), offset + 9, offset + 10, 33);
        }

        return spannable;
    }

    public double parseFractionOr(String key, double defaultValue) {
        // Parses this object's toString, not the key argument; e.g. "3/4" gives 0.75, and a zero
        // denominator or bad number gives defaultValue.
        String text = this.toString();
        if (text == null) {
            return defaultValue;
        } else {
            try {
                int slash = text.indexOf("/");
                if (slash == -1) {
                    return defaultValue;
                } else {
                    double denominator = Double.parseDouble(text.substring(slash + 1));
                    if (denominator == 0.0D) {
                        return defaultValue;
                    } else {
                        double numerator = Double.parseDouble(text.substring(0, slash));
                        return numerator / denominator;
                    }
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * An odd trailing char is dropped; e.g. "0aff" gives {0x0A, (byte) 0xFF}, since the byte cast
     * wraps 255 to -1.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];

        for(int i = 0; i < length; ++i) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return bytes;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // The loop tries quality 90, 80 ... 10, compressing again after each reset; it stops
            // once the output fits maxBytes or quality reaches 0, so the result may still exceed
            // maxBytes.
            for(int quality = 100; quality > 0 && stream.toByteArray().length > maxBytes; bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                stream.reset();
                quality -= 10;
            }

            // The input bitmap is recycled, so callers must not use it afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return stream.toByteArray();
        } else {
            return null;
        }
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        } else {
            // path is always empty here, so this method returns null for every intent with data.
            String path = "";
            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the bounds to pick a sample size before the full
                // decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                if (outWidth < minWidth) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    int sampleSize;
                    // The sample size is integer-divided, e.g. a 2000-wide landscape image gives
                    // 2000 / 720 = 2.
                    if (outWidth > outHeight && outWidth > 720) {
                        sampleSize = options.outWidth / 720;
                    } else if (outWidth < outHeight && outHeight > 1280) {
                        sampleSize = options.outHeight / 1280;
                    } else {
                        sampleSize = 1;
                    }

                    options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
                    return BitmapFactory.decodeFile(path, options);
                }
            }
        }
    }

    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        } else if (!clazz.isPrimitive()) {
            return clazz;
        } else if (Boolean.TYPE == clazz) {
            return Boolean.class;
        } else if (Integer.TYPE == clazz) {
            return Integer.class;
        } else if (Long.TYPE == clazz) {
            return Long.class;
        } else if (Short.TYPE == clazz) {
            return Short.class;
        } else if (Byte.TYPE == clazz) {
            return Byte.class;
        } else if (Double.TYPE == clazz) {
            return Double.class;
        } else if (Float.TYPE == clazz) {
            return Float.class;
        } else if (Character.TYPE == clazz) {
            return Character.class;
        } else {
            return Void.TYPE == clazz ? Void.class : clazz;
        }
    }

    private static Map<String, String> parseBraceMap(String str) {
        String[] entries = str.split(";");
        HashMap result = new HashMap();
        String[] items = entries;
        int count = entries.length;

        for(int i = 0; i < count; ++i) {
            String entry = items[i];

            try {
                String key = entry.substring(0, entry.indexOf("={"));
                String value = entry.substring(entry.indexOf(key + "={") + (key + "={").length(), entry.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }

        return result;
    }

    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minWidth) {
            // The image is decoded in full only to be recycled at once; the result is null either
            // way.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        } else {
            int sampleSize;
            if (outWidth > outHeight && outWidth > 720) {
                sampleSize = options.outWidth / 720;
            } else if (outWidth < outHeight && outHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            } else {
                sampleSize = 1;
            }

            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    /**
     * Writes count question marks joined by commas, e.g. 3 gives "?,?,?"; nothing is written for
     * count 0 or less.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }

    }

    public static int skipWhitespaceForward(String str, int start, int end) {
        while(start < end) {
            switch(str.charAt(start)) {
            case '\t':
            case '\n':
            case '\f':
            case '\r':
            case ' ':
                ++start;
                break;
            default:
                return start;
            }
        }

        return end;
    }

    public static boolean isUrlHostAllowed(String url, List<String> allowed, boolean strict) {
        if (url != null && allowed != null && !allowed.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                Iterator iterator = allowed.iterator();

                while(true) {
                    // Empty entries are skipped by the inner do-while; non-strict mode uses a
                    // substring match on the host.
                    while(true) {
                        String entry;
                        do {
                            if (!iterator.hasNext()) {
                                return false;
                            }

                            entry = (String)iterator.next();
                        } while(TextUtils.isEmpty(entry));

                        if (strict) {
                            if (TextUtils.equals(host, entry)) {
                                return true;
                            }
                        } else if (host.contains(entry)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            return false;
        }
    }

    public static JSONArray readJsonArray(Parcel source) {
        String value = source.readString();
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(source.getBytes());
        byte[] hash = digest.digest();
        StringBuilder builder = new StringBuilder();
        byte[] bytes = hash;
        int length = hash.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];

            String hex;
            // Pads each hex byte to two digits so the digest is always 32 chars.
            for(hex = Integer.toHexString(255 & b); hex.length() < 2; hex = "0" + hex) {
                ;
            }

            builder.append(hex);
        }

        return builder.toString();
    }
}
