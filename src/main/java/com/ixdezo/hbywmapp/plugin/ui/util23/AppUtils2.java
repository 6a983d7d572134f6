/*
 * Static helpers for Android code: bitmap decoding and scaling, colour darkening, null-tolerant
 * equality, JSON merging and parsing, DES encryption to Base64, reflective calls, file moves,
 * string scanning and a network check. The class keeps no fields, so calls carry no state between
 * them and need no particular order. scaleBitmapToFit recycles the bitmap it receives, so
 * afterwards the caller owns only the returned one. Several methods turn failures into null or
 * false instead of throwing, so callers must check their results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils2 {

    /**
     * Returns a new array whose byte i is array1[i] XOR array2[i], e.g. 0x0F and 0xFF give 0xF0.
     * Null input throws NullPointerException and unequal lengths throw IllegalArgumentException,
     * both before any work.
     */
    private static byte[] xorByteArrays(byte[] array1, byte[] array2) {
        if (array1 == null || array2 == null)
            throw new NullPointerException("");
        if (array1.length != array2.length)
            throw new IllegalArgumentException("");
        byte[] arrayRes = new byte[array1.length];
        for (int i = 0; i < array1.length; i++) {
            arrayRes[i] = (byte) (array1[i] ^ array2[i]);
        }
        return arrayRes;
    }
    /**
     * Returns a darker version of the specified <code>color</code>.
     */
    private static int darkenColor(int color, int percent) {
        // percent is read on a 0..255 scale: 0 keeps each channel, 255 gives black, and 51 gives a
        // factor of 0.8, so red 200 becomes 160.
        float alpha = 1 - percent / 255.0f;
        double red = Color.red(color) * alpha;
        double green = Color.green(color) * alpha;
        double blue = Color.blue(color) * alpha;
        // Adding 0.5 before the int cast rounds each channel to the nearest value, and the input
        // alpha is replaced by fully opaque 255.
        return Color.argb(255, (int)(red + 0.5), (int)(green + 0.5), (int)(blue + 0.5));
    }

    /**
     * Decodes the image of the intent with a sample size, or null if it is narrower than reqWidth
     *
     * @param intent   intent carrying the image
     * @param reqWidth required width of image
     * @return the decoded image or null
     */
    public static Bitmap decodeScaledBitmapFromIntent(Intent intent,
                                                      int reqWidth) {
        // A null data URI returns null before any file access; the intent itself must not be null.
        if (intent.getData() == null) return null;
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) return null;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < reqWidth) {
            Bitmap tempBitmap = BitmapFactory.decodeFile(filePath);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
            return null;
        }
        int maxWidth = 720;
        int maxHeight = 1280;
        int inSampleSize = 1;
        if (width > height && width > maxWidth) {
            inSampleSize = options.outWidth / maxWidth;
        } else if (width < height && height > maxHeight) {
            inSampleSize = options.outHeight / maxHeight;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(filePath, options);

    }

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise the result is
     * left.equals(right).
     */
    public static boolean objectsEqual(Object left, Object right) {
        if (left == null) {
            return right == null;
        } else {
            return left.equals(right);
        }
    }

    /**
     * Compares the primitive values with ==, so unlike Double.equals two NaN values are unequal
     * while 0.0 and -0.0 are equal; null matches only null.
     */
    public static boolean doubleEquals(Double left, Double right) {
        if (left == null) {
            return right == null;
        } else {
            return right != null && left.doubleValue() == right.doubleValue();
        }
    }

    /**
     * merge json object 1 & 2 by key
     *
     * @param obj1 first one
     * @param obj2 second one
     * @return merged json object or null
     */
    public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
        // Copies every key of obj1 and then of obj2 into a new object, so on a shared key the
        // value from obj2 wins. A null source is skipped and two nulls give an empty object; any
        // exception during copying makes the method return null instead.
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = new JSONObject[] { obj1, obj2 };
            for (JSONObject src : sources) {
                if (src == null) continue;
                Iterator<String> iterator = src.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    merged.put(key, src.get(key));
                }

            }

            return merged;
        } catch (Exception e) {

        }
        return null;
    }

    public static String desEncrypt(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the key in the platform default charset and throws
        // InvalidKeyException if there are fewer. The cipher needs a provider registered as BC,
        // otherwise NoSuchProviderException is thrown; ECB with zero-byte padding fills the
        // plaintext with zeros to a multiple of 8 bytes, and the ciphertext is returned as
        // standard Base64.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] sourceBytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(sourceBytes));
    }

    /**
     * Decodes the image at filePath and returns null when its width is below reqWidth; otherwise
     * it downsamples so landscape images come near 720 pixels wide and portrait ones near 1280
     * tall. The first decode with inJustDecodeBounds fills only outWidth and outHeight without
     * allocating pixels.
     */
    public static Bitmap decodeScaledBitmap(String filePath,
            int reqWidth) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // An image narrower than reqWidth yields null; the full decode made here is recycled at
        // once, so nothing is returned from it.
        if (width < reqWidth) {
            Bitmap tempBitmap = BitmapFactory.decodeFile(filePath);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
            return null;
        }
        int maxWidth = 720;
        int maxHeight = 1280;
        int inSampleSize = 1;
        // The sample size is the integer ratio to the limit: a 2000x1000 landscape image gives
        // 2000/720 = 2, a 1000x3000 portrait image gives 3000/1280 = 2, and a square image or one
        // within the limits keeps 1.
        if (width > height && width > maxWidth) {
            inSampleSize = options.outWidth / maxWidth;
        } else if (width < height && height > maxHeight) {
            inSampleSize = options.outHeight / maxHeight;
        }
        // Keeps the sample size at least 1, which means no downsampling.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        // Decode bitmap with inSampleSize set
        Bitmap bitmapRes = BitmapFactory.decodeFile(filePath, options);
        return bitmapRes;
    }

    /**
     * Scales uniformly by the larger of newWidth/sourceWidth and newHeight/sourceHeight, so the
     * result covers the whole target box. The local named height holds the source width and width
     * holds the height. A 100x200 source and a 50x50 target give factors 0.5 and 0.25, so scale
     * 0.5 yields 50x100. Null returns null, and the source is recycled afterwards and must not be
     * used again.
     */
    public static Bitmap scaleBitmapToFit(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        float height = origin.getWidth();
        float width = origin.getHeight();
        Matrix matrix = new Matrix();
        float widthScale = (float)newWidth / height;
        float heightScale = (float)newHeight / width;
        float scale = heightScale > widthScale ? heightScale : widthScale;
        matrix.postScale(scale, scale);// scale the bitmap
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int)height, (int)width, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative shift moves left, and zero
     * or a positive shift moves right. Each byte is widened to a sign-extended int and cut back to
     * 8 bits, so 0x81 >> 1 gives 0xC0 and 0x41 << 1 gives 0x82.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] <<= (-shift);
            } else {
                bytes[i] >>= shift;
            }
        }
        return bytes;
    }

    /**
     * Copies sourceFile into dirFile under the same name through a channel transfer, then deletes
     * the source. A failure while opening the output is swallowed and leaves output null. Any
     * Throwable in the copy block is caught and only the channels are closed, so the source is
     * deleted only after the transfer and the first close succeed. Only an IOException from the
     * closing calls reaches the caller.
     */
    public static void moveFileToDir(File sourceFile, File dirFile)
            throws IOException {
        File newFile = new File(dirFile, sourceFile.getName());
        FileChannel input = null, output = null;
        try {
            output = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            input = new FileInputStream(sourceFile).getChannel();
            input.transferTo(0, input.size(), output);
            input.close();
            sourceFile.delete();
            input.close();
            if (output != null)
                output.close();
        } catch (Throwable e) {
            if (input != null)
                input.close();
            if (output != null)
                output.close();
        }
    }

    /**
     * Returns the exclusive end index of [start, end) after dropping trailing space, tab, newline,
     * form feed and carriage return. For s = "ab  ", start 0 and end 4, indexes 3 and 2 are spaces
     * and index 1 is 'b', so the result is 2. An empty or all-whitespace range returns start.
     */
    public static int findLastNonWhitespace(String s, int start, int end) {
        // Start from 'end', move back to start
        for (int i = end - 1; i >= start; i--) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Reads the next string from the parcel, which advances its read position; a null or empty
     * string and malformed JSON both give null.
     */
    public static JSONArray parseJsonArray(Parcel in) {
        String inStr = in.readString();
        if (TextUtils.isEmpty(inStr)) return null;
        try {
            return new JSONArray(inStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only id.length is examined: a length of 8 or 4 takes the monitor of Double.class and
     * releases it at once, so the call can wait while another thread holds that lock. Other
     * lengths do nothing.
     */
    private static void synchronizedNoOp(int[] id, Object[] locks, int index) {
        if (id.length == 8) {
            synchronized (Double.class) {
            }
        } else if (id.length == 4) {
            synchronized (Double.class) {
            }
        }

    }


    /**
     * Calls a method declared directly on obj's runtime class, private ones included, using
     * parameter types taken from each argument's runtime class. Inherited methods are not
     * searched, and a method with primitive parameters such as int is not matched by a boxed
     * Integer argument. A null argument or a null params array throws NullPointerException, and a
     * null obj returns null. An IllegalAccessException also yields null, an exception thrown by
     * the target is rethrown wrapped in RuntimeException, and a missing method propagates
     * NoSuchMethodException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (obj == null) return null; // do nothing
        int paramCount = params.length;
        Class<?>[] categories = new Class<?>[paramCount];
        for (int i = 0; i < paramCount; i++) {
            categories[i] = params[i].getClass();
        }
        Method method;
        try {
            method = obj.getClass().getDeclaredMethod(methodName, categories);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, params);
            }
        } catch (IllegalAccessException accessException) {
        } catch (InvocationTargetException invocationException) {
            throw new RuntimeException(invocationException.getTargetException());
        }
        return null;
    }
    /**
     * Parses "head={body}" sections separated by ';' into head-to-body entries, e.g. "a={1};b={2}"
     * gives a->1 and b->2. A body runs from the first "head={" to the last '}' and cannot hold
     * ';', because splitting happens first. A section lacking "={" or '}' throws inside the loop
     * and is skipped, and a repeated head keeps the later body.
     */
    private static Map<String, String> parseSectionMap(String str) {
        String[] sections = str.split(";");
        Map<String, String> sectionMap = new HashMap<String, String>();
        for (String section: sections) {
            try {
                String head = section.substring(0, section.indexOf("={"));
                String headWithBrace = head + "={";
                sectionMap.put(head, section.substring(section.indexOf(headWithBrace) + headWithBrace.length(), section.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return sectionMap;
    }

    /**
     * check network status
     *
     * @param context context from calling
     * @return true if network is connected or context is null, else false
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return true;
        // Any exception, for example a SecurityException from the connectivity service, falls
        // through to false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // The first network that is both available and CONNECTED returns true at once.
                    if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    
}
