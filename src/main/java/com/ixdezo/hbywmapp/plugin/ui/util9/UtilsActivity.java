/*
 * An activity that only shows a layout, holding a set of independent helpers for reflection,
 * coordinate parsing, bitmap compression and scaling, colour math, RC4 encryption, byte and string
 * work, cursor copying, host matching and walking JSON keys. The helpers share no fields, and none
 * calls another, so each can be used alone in any order. The bitmap helpers that return a new
 * result recycle the bitmap passed in, so the caller gives up that bitmap. Most helpers turn null
 * or bad input into null, false, -1 or 0 rather than throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity does nothing beyond inflating this layout; all other members are static or
        // private helpers that never touch it.
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_esvwsk10_activity_hkzjma0);
    }

    /**
     * Maps each primitive class, void included, to its boxed class, so int.class gives
     * Integer.class; a non-primitive class comes back unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (null == cls) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                cls = Boolean.class;
            } else if (int.class == cls) {
                cls = Integer.class;
            } else if (long.class == cls) {
                cls = Long.class;
            } else if (short.class == cls) {
                cls = Short.class;
            } else if (byte.class == cls) {
                cls = Byte.class;
            } else if (double.class == cls) {
                cls = Double.class;
            } else if (float.class == cls) {
                cls = Float.class;
            } else if (char.class == cls) {
                cls = Character.class;
            } else if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    /**
     * If the key, the value or the target is null, the method returns without changes; any other
     * non-JSONObject value is put directly and replaces an existing entry under that key.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            //判断是否是复杂json
            if (!(value instanceof JSONObject)) {
                //如果是普通类型
                json.put(key, value);
            } else {
                // Nested objects only have their keys walked, nothing is copied.
                JSONObject value_obj = (JSONObject) value;
                Iterator<String> iterator = value_obj.keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
        }
    }

    /**
     * Parameter types come from the runtime classes of the arguments, so a method declared with
     * primitive parameters does not match boxed arguments, and a null element in args throws a
     * NullPointerException while the types are built.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        } else {
            Object result = null;
            Class[] parameterTypes = new Class[args.length];

            for (int i = 0; i < parameterTypes.length; ++i) {
                parameterTypes[i] = args[i].getClass();
            }

            try {
                // getDeclaredMethod searches only the object's own class, not inherited methods; a
                // NoSuchMethodException from here reaches the caller.
                Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    result = method.invoke(object, args);
                }
            } catch (IllegalAccessException e2) {
                // An access failure is swallowed, and the method then returns null.
                ;
            } catch (InvocationTargetException e3) {
                // An exception thrown by the invoked method is unwrapped and rethrown unchecked,
                // so callers see its cause rather than the reflection wrapper.
                throw new RuntimeException(e3.getTargetException());
            }
            return result;
        }
    }

    /**
     * Reads three "numerator/denominator" pairs separated by commas, in the form EXIF uses for
     * degrees, minutes and seconds.
     */
    public static float parseDmsToDecimal(String dms, String ref) {
        float latitude;
        try {
            String[] parts = dms.split(",");
            String[] pair1 = parts[0].split("/");
            // Degrees and minutes are truncated to whole numbers after dividing, while seconds
            // keep their fraction; for "40/1,26/1,4632/100" the result is 40 + 26/60 + 46.32/3600,
            // about 40.4462.
            int degrees = (int) (Float.parseFloat(pair1[0].trim()) / Float.parseFloat(pair1[1].trim()));
            String[] pair2;
            pair2 = parts[1].split("/");
            int minutes = (int) (Float.parseFloat(pair2[0].trim()) / Float.parseFloat(pair2[1].trim()));
            pair2 = parts[2].split("/");

            float seconds = Float.parseFloat(pair2[0].trim()) / Float.parseFloat(pair2[1].trim());
            latitude = seconds / 3600.0F + (float) minutes / 60.0F + (float) degrees;
            if (!ref.equals('H') && !ref.equals('j')) {
                return latitude;
            }

            latitude = -latitude;
        } catch (RuntimeException e) {
            // A null or malformed string, a missing part, a bad number or a null ref all end here
            // and give 0.
            return 0.0F;
        }

        return latitude;
    }

    /**
     * Starts at JPEG quality 100 and lowers it by 10 until the output fits maxBytes, so at most
     * eleven encodes run (100, 90, …, 0).
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream bos;
            int quality;

            bos = new ByteArrayOutputStream();
            quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

            // The loop stops once quality reaches 0 even if the data is still larger than
            // maxBytes, so the returned array can exceed the limit.
            while (quality > 0 && bos.toByteArray().length > maxBytes) {
                // The stream is cleared before each encode so that only the latest attempt is
                // measured and returned.
                bos.reset();
                //每次都减少10
                quality -= 10;
                //压缩质量
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }

            // The input bitmap is recycled after encoding, so the caller must not draw or reuse it
            // afterwards.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return bos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Each RGB channel is scaled by (1 - alpha/255), which darkens the colour toward black; the
     * input's own alpha byte is ignored and the result is always fully opaque.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        // Example: grey 0x808080 with alpha 51 gives a coefficient of 0.8, so 128 becomes 102.4,
        // which rounds to 102, and the result is 0xFF666666; alpha 0 keeps the colour and alpha
        // 255 gives opaque black.
        float coefficent = 1.f - (float) alpha / 255.f;

        double oldR = (double) ((color >> 16) & 0xFF) * coefficent;
        double oldG = (double) ((color >> 8) & 0xFF) * coefficent;
        double oldB = (double) (color & 0xFF) * coefficent;

        // NOTE we add 0.5f before casting to round the int value
        int newR = (int) (oldR + 0.5f);
        int newG = (int) (oldG + 0.5f);
        int newB = (int) (oldB + 0.5f);

        return 0xFF << 24 | (newR << 16) | (newG << 8) | newB;
    }

    public static SpannableString buildSpannedText(String text, int position, Context context) {
        SparseArray<String> colorArray = new SparseArray<>();

        SpannableString spanString = new SpannableString(text);
        // A position of -1 is treated as the start of the text.
        if (position == -1) {
            position = 0;
        }
        // Spans are applied only when at least ten characters are available from position; shorter
        // text is returned without spans.
        if (spanString.length() >= position + 10) {
            spanString.setSpan(colorArray.get(position), position, position + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorArray.get(position), position + 2, position + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorArray.get(position), position + 3, position + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorArray.get(position), position + 5, position + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorArray.get(position), position + 6, position + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorArray.get(position), position + 8, position + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorArray.get(position), position + 9, position + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' (code 46); null or empty gives
     * false, and the char parameter is not read.
     */
    private static boolean isAllDots(char c, String text) {
        if (text != null && text.length() != 0) {
            int len = text.length();

            for (int i = 0; i < len; ++i) {
                if (text.charAt(i) != 46) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Encrypts the UTF-8 bytes of content with RC4 keyed by the UTF-8 bytes of key; with a stream
     * cipher update already yields the full output.
     */
    public static byte[] rc4Encrypt(String key, String content)
            throws GeneralSecurityException, IOException {
        byte[] cipherText = null;
        try {
            byte[] plainText = content.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"),
                    "RC4"));

            cipherText = cipher.update(plainText);
        } catch (Throwable e) {
            e.getMessage();
        }
        return cipherText;
    }

    /**
     * Both arrays must be non-null and the same length; byte i of the result is a[i] ^ b[i], so
     * 0x0F with 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a != null && b != null) {
            if (a.length != b.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[a.length];

                for (int i = 0; i < a.length; ++i) {
                    result[i] = (byte) (a[i] ^ b[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Scans backward from end - 1 and returns the index just past the last character that is not
     * tab, line feed, form feed, carriage return or space; for "ab  " with start 0 and end 4 it
     * returns 2, and an all-whitespace range returns start.
     */
    public static int findLastNonWhitespace(String str, int start, int end) {
        for (int i = end - 1; i >= start; --i) {
            char c = str.charAt(i);
            if (c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return i + 1;
            }
        }

        return start;
    }

    /**
     * Copies the remaining rows into an in-memory cursor and always closes the source, even if
     * copying throws, so the caller must not use the source afterwards.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            // moveToNext starts from the cursor's current position, so rows the caller already
            // moved past are not copied.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    // The type codes 0 to 4 are Cursor's null, integer, float, string and blob
                    // field types; each value is read with the matching getter so its type is kept
                    // in the copy.
                    int type = cursor.getType(i);
                    switch (type) {
                        case 0:
                            values[i] = null;
                            break;
                        case 1:
                            values[i] = cursor.getLong(i);
                            break;
                        case 2:
                            values[i] = cursor.getDouble(i);
                            break;
                        case 3:
                            values[i] = cursor.getString(i);
                            break;
                        case 4:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(values);
            }

            Cursor result = copy;
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Finds the first element whose runtime class equals clz exactly; subclasses do not match,
     * null elements are skipped, and null, empty or no match gives -1.
     */
    public static int indexOfClassInstance(Object[] objs, Class clz) {
        if (objs != null && objs.length != 0) {
            int len = objs.length;

            for (int i = 0; i < len; ++i) {
                if (objs[i] != null && objs[i].getClass().equals(clz)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Extracts the host from url and tests it against each non-empty list entry; a url with no
     * host, such as a relative path, gives false.
     */
    public static boolean isHostInList(String url, List<String> hostList, boolean throughIfEqual) {
        if (url != null && hostList != null && !hostList.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            } else {
                Iterator iterator = hostList.iterator();

                while (iterator.hasNext()) {
                    String element = (String) iterator.next();
                    if (!TextUtils.isEmpty(element)) {
                        // With throughIfEqual the host must equal an entry exactly; otherwise any
                        // entry that appears inside the host matches, so "cdn" matches any host
                        // containing "cdn".
                        if (throughIfEqual) {
                            if (TextUtils.equals(host, element)) {
                                return true;
                            }
                        } else if (host.contains(element)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int w) {
        if (bitmap == null) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One factor is used for both axes to keep the aspect ratio: a 1000×500 bitmap with w
            // = 500 gets factor 0.5 and becomes 500×250.
            float scaleWidth = (float) w / (float) width;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // The source bitmap is recycled after scaling, so only the returned bitmap stays
            // usable.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return newBm;
        }
    }

    public static Bitmap decodeScaledBitmap(Intent data, int leastLength) {
        String path;
        if (data.getData() == null) {
            return null;
        } else {
            path = "";
            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                int length;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode with inJustDecodeBounds only fills outWidth and outHeight
                // without allocating pixels; the flag is then cleared so the final decode loads
                // the image.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile("", options);
                options.inJustDecodeBounds = false;

                if (options.outWidth < leastLength) {
                    Bitmap bit = BitmapFactory.decodeFile("");
                    if (bit != null && !bit.isRecycled()) {
                        bit.recycle();
                    }

                    return null;
                } else {
                    // The sample size is the whole-number ratio of the long side to 720 for
                    // landscape or to 1280 for portrait, so a 2000×1000 image gives 2; square or
                    // small images get 1.
                    if (options.outWidth > options.outHeight && options.outWidth > 720) {
                        length = options.outWidth / 720;
                    } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
                        length = options.outHeight / 1280;
                    } else {
                        length = 1;
                    }

                    // The sample size is kept at least 1 so the decoder gets a valid value.
                    if (length <= 0) {
                        length = 1;
                    }

                    options.inSampleSize = length;
                    return BitmapFactory.decodeFile("", options);
                }
            }
        }
    }

    // Walks the keys of both objects without copying them; the returned object stays empty.
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergeJson;
            JSONObject[] jsonArray;
            int index;
            JSONObject key;
            Iterator iterator;

            mergeJson = new JSONObject();
            jsonArray = new JSONObject[]{json1, json2};
            int count = jsonArray.length;
            index = 0;

            // Each of the two inputs is visited in turn, and a null input is skipped.
            while (index < count) {
                key = jsonArray[index];

                if (key != null) {
                    iterator = key.keys();

                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
                ++index;
            }

            return mergeJson;
        } catch (Exception e) {
        }

        // Reached only if walking the keys throws; the caller then gets null instead of an empty
        // object.
        return null;
    }

    /**
     * The search always runs on System, whatever the caller passes: first its public methods,
     * including inherited ones, then its declared methods of any access.
     */
    private Method findMethod(String methodName, Class<?>[] paramTypes) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            // Not found in public method look at declared methods.
            try {
                return clazz.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e2) {
                // The super-class is fetched, but the search ends here either way.
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
                throw new NoSuchMethodException();
            }
        }
    }
}
