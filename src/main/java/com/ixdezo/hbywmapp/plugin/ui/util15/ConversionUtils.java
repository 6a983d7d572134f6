/*
 * Static helpers for scaling and JPEG-compressing bitmaps, turning hex strings into bytes,
 * checking UTF-8 continuation bytes, DES encryption to Base64, checking network state and URL
 * hosts, mapping primitive classes to wrappers, copying cursors, building SQL placeholder lists
 * and calling methods by reflection. The class has no fields, so the helpers share no state and
 * can be called in any order. Each helper works on its own arguments and none calls another. The
 * bitmap helpers recycle the bitmap they are given, so callers must not use it after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ConversionUtils {
    public ConversionUtils() {
    }

    /**
     * Scales both axes by width divided by the source width, so the aspect ratio is kept: a
     * 400x300 source with width 200 gets scale 0.5 and yields 200x150. A null source returns null,
     * and the source is recycled once the copy is made.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int width) {
        if (source == null) {
            return null;
        } else {
            int w = source.getWidth();
            int h = source.getHeight();
            float scale = (float)width / (float)w;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
            if (!source.isRecycled()) {
                source.recycle();
            }

            return bitmap;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        if (key != null && value != null && target != null) {
            if (value instanceof JSONObject) {
                Iterator keys = ((JSONObject)value).keys();

                while(keys.hasNext()) {
                    keys.next();
                }
            } else {
                target.put(key, value);
            }

        }
    }

    private static void syncDoubleClass(int[] values, Object[] objects, int index) {
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    /**
     * Reads two hex digits per byte with radix 16, so "0aff" gives {10, -1}, since 255 narrows to
     * -1. With odd length the last digit is dropped, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];

        for(int i = 0; i < bytes.length; ++i) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * Sums each channel of the bottom row's pixels, divides each sum by the bitmap width and packs
     * the four results back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int lastRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = bitmap.getWidth() - 1;
        int greenSum = 0;
        int redSum = 0;
        int blueSum = 0;
        int alphaSum = 0;

        for(int x = 0; x < lastColumn; ++x) {
            int pixel = bitmap.getPixel(x, lastRow);
            alphaSum += (pixel & -16777216) >> 24;
            redSum += (pixel & 16711680) >> 16;
            greenSum += (pixel & '\uff00') >> 8;
            blueSum += pixel & 255;
        }

        return (alphaSum / width << 24) | (redSum / width << 16) | (greenSum / width << 8) | blueSum / width;
    }

    /**
     * Builds a DES key from the key string's bytes, encrypts the content's bytes with the Bouncy
     * Castle provider in ECB mode with zero-byte padding and returns the ciphertext as standard
     * Base64.
     */
    public static String desEncryptBase64(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey subjectKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = content.getBytes();
        Cipher cipherInst = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipherInst.init(1, subjectKey);
        return Base64.getEncoder().encodeToString(cipherInst.doFinal(bytes));
    }

    /**
     * Consumes length - 1 bytes from the buffer, one after the lead byte, and checks that each has
     * the 10xxxxxx continuation form.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer buffer, int length) {
        for(int i = 1; i < length; ++i) {
            // On the first byte that fails, the malformed length is the count read so far
            // including the lead: length 3 with the third byte bad gives i = 2, so
            // malformedForLength(2).
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    /**
     * A null context counts as connected. Otherwise this returns true only if some network is both
     * available and connected, and false when none is or when any exception is thrown.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    NetworkInfo[] infos = info;
                    int count = info.length;

                    for(int i = 0; i < count; ++i) {
                        NetworkInfo networkInfo = infos[i];
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                ;
            }

            return false;
        }
    }

    /**
     * Returns false for a null url, a null or empty host list, or a url with no host. Empty
     * entries in the list are skipped.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                Iterator iterator = hosts.iterator();

                while(true) {
                    String candidate;
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        candidate = (String)iterator.next();
                    } while(TextUtils.isEmpty(candidate));

                    // An exact match needs the whole host to equal the entry. Otherwise a
                    // substring is enough, so host "api.example.com" matches entry "example".
                    if (exactMatch) {
                        if (TextUtils.equals(host, candidate)) {
                            return true;
                        }
                    } else if (host.contains(candidate)) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper. A class that is not
     * primitive comes back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        } else {
            if (type.isPrimitive()) {
                if (Boolean.TYPE == type) {
                    type = Boolean.class;
                } else if (Integer.TYPE == type) {
                    type = Integer.class;
                } else if (Long.TYPE == type) {
                    type = Long.class;
                } else if (Short.TYPE == type) {
                    type = Short.class;
                } else if (Byte.TYPE == type) {
                    type = Byte.class;
                } else if (Double.TYPE == type) {
                    type = Double.class;
                } else if (Float.TYPE == type) {
                    type = Float.class;
                } else if (Character.TYPE == type) {
                    type = Character.class;
                } else if (Void.TYPE == type) {
                    type = Void.class;
                }
            }

            return type;
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when dstLim is nonzero and
     * the source count from srcPos to srcLim is at least dstLim. For example, srcPos 10, srcLim 20
     * and dstLim 8 give 10 >= 8, so OVERFLOW results, and otherwise UNDERFLOW.
     */
    public static CoderResult flushCoderResult(ByteBuffer src, int srcPos, int srcLim, ByteBuffer dst, int dstPos, int dstLim) {
        ((Buffer)src).position(srcPos);
        ((Buffer)dst).position(dstPos);

        return dstLim != 0 && srcLim - srcPos >= dstLim ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Encodes as JPEG at quality 100 and then lowers quality by 10 until the output fits maxLen or
     * quality reaches 0. The last output is returned even if it is still larger than maxLen, and
     * the bitmap is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxLen) {
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            while(quality > 0 && baos.toByteArray().length > maxLen) {
                // Reset is needed because compress appends to the stream, and without it each try
                // would be measured together with the earlier ones.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        }
    }

    public static String base64Convert(String content, String path, int mode) {
        // Only modes 1 and 2 are accepted, and any other value throws before the content is looked
        // at.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            // Null or empty content returns an empty string without any Base64 work.
            if (content != null && content.length() != 0) {
                try {
                    byte[] bytes = null;
                    if (mode == 1) {
                        bytes = content.getBytes();
                    } else if (mode == 2) {
                        bytes = decoder.decode(content.getBytes());
                    }

                    if (bytes == null || bytes.length == 0) {
                        return "";
                    }

                    if (mode == 1) {
                        return encoder.encodeToString((byte[])null);
                    }

                    if (mode == 2) {
                        return new String((byte[])null);
                    }

                    return null;
                } catch (Throwable e) {
                    ;
                }
            }

            return "";
        }
    }

    /**
     * Copies every row of the source into an in-memory MatrixCursor with the same column names,
     * reading from the cursor's current position onward.
     */
    public static Cursor copyCursor(Cursor source) {
        MatrixCursor copy = null;

        try {
            copy = new MatrixCursor(source.getColumnNames(), source.getCount());

            while(source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];

                for(int i = 0; i < source.getColumnCount(); ++i) {
                    // The cases follow the Cursor field type codes: 0 null, 1 integer, 2 float, 3
                    // string and 4 blob. Any other code throws.
                    switch(source.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = source.getLong(i);
                            break;
                        case 2:
                            row[i] = source.getDouble(i);
                            break;
                        case 3:
                            row[i] = source.getString(i);
                            break;
                        case 4:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(row);
            }
        } finally {
            // The source is closed even when copying throws, so it must not be used after this
            // call in either case.
            source.close();
        }

        return copy;
    }

    /**
     * Appends count question marks joined by commas, so 3 gives "?,?,?". Zero or a negative count
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }

    }

    /**
     * Looks up the method by each argument's runtime class among the methods the target's class
     * declares itself. A method declared with primitive or supertype parameters, or one that is
     * only inherited, is not found, and NoSuchMethodException reaches the caller.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            Class[] parameterTypes = new Class[args.length];

            for(int i = 0; i < parameterTypes.length; ++i) {
                parameterTypes[i] = args[i].getClass();
            }

            try {
                Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    // setAccessible lets private methods be called. An exception thrown by the
                    // method is rethrown wrapped in a RuntimeException, while an access failure
                    // returns null.
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException e) {
                ;
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    public double parseRatio(String text, double defaultVal) {
        // Parses this object's own string form as "numerator/denominator"
        String s = toString();
        if (s == null) {
            return defaultVal;
        } else {
            try {
                int index = s.indexOf("/");
                // Without a slash, with a zero denominator or with a part that is not a number,
                // the default is returned. For example, "3/4" gives 0.75 and "1/0" gives
                // defaultVal.
                if (index == -1) {
                    return defaultVal;
                } else {
                    double denominator = Double.parseDouble(s.substring(index + 1));
                    return denominator == 0.0 ? defaultVal : Double.parseDouble(s.substring(0, index)) / denominator;
                }
            } catch (NumberFormatException e) {
                return defaultVal;
            }
        }
    }
}
