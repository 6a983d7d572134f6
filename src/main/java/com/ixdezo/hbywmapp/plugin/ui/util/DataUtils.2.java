package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {
    /**
     * Advances src over up to n-1 bytes and stops at the first one not of the form 10xxxxxx. The
     * malformed length is the count of bytes consumed before that one, or n if all matched.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int n) {
        for(int i = 1; i < n; ++i) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(n);
    }

    /**
     * Uses the larger of the two ratios so the result covers the whole target box. 100x200 into
     * 300x300 scales by 3, giving 300x600. src is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float bitmapDefaultWidth, float bitmapDefaultHeight) {
        if (src == null) {
            return null;
        } else {
            float width = (float)src.getWidth();
            float height = (float)src.getHeight();
            Matrix matrix = new Matrix();
            float scale = bitmapDefaultWidth / width;
            float scale2 = bitmapDefaultHeight / height;
            matrix.postScale((double)scale2 > (double)scale ? scale2 : scale, (double)scale2 > (double)scale ? scale2 : scale);
            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, (int)width, (int)height, matrix, true);
            if (!src.isRecycled()) {
                src.recycle();
            }

            return bitmap;
        }
    }

    /**
     * Rewinds both buffers to the given positions. Reports OVERFLOW when the remaining input is at
     * least as large as the non-zero output room.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int initialPosition, int limit, ByteBuffer out, int outPosition, int outRemaining) {
        ((Buffer) in).position(initialPosition);
        ((Buffer) out).position(outPosition);
        return outRemaining != 0 && limit - initialPosition >= outRemaining ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Bytes come from the platform default charset. Every byte is written as two lowercase hex
     * digits, so the result is always 32 characters.
     */
    public static final String md5Hex(String sign) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(sign.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        byte[] bytes = messageDigest;
        int length = messageDigest.length;
        int index = 0;

        while(true) {
            if (index >= length) {
                return md5StrBuff.toString();
            }

            byte aMessageDigest = bytes[index];
            String str;
            // Values below 0x10 get a leading zero so every byte takes two characters.
            if (Integer.toHexString(255 & aMessageDigest).length() == 1) {
                str = (new StringBuilder("0")).append(Integer.toHexString(255 & aMessageDigest)).toString();
                md5StrBuff.append(str);
            } else {
                md5StrBuff.append(Integer.toHexString(255 & aMessageDigest));
            }

            ++index;
        }
    }

    /**
     * "3/4" gives 0.75. A null value, a value without '/', a zero divisor or unparseable text all
     * give defaultVal.
     */
    public double parseFraction(String value, double defaultVal) {
        String messages = value;
        if (messages == null) {
            return defaultVal;
        } else {
            double retval;
            try {
                int pos = messages.indexOf("/");
                if (pos == -1) {
                    return defaultVal;
                }

                double divisor = Double.parseDouble(messages.substring(pos + 1));
                if (divisor == 0.0D) {
                    return defaultVal;
                }

                double numerator = Double.parseDouble(messages.substring(0, pos));
                retval = numerator / divisor;
            } catch (NumberFormatException ex) {
                return defaultVal;
            }

            return retval;
        }
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int blurNum) {
        Uri originalUri = intent.getData();
        if (originalUri == null) {
            return null;
        } else {
            Bitmap decoded = null;
            String imgFilePath = "";
            if (TextUtils.isEmpty(imgFilePath)) {
                return null;
            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so the full image is not allocated
                // before the sample size is chosen.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgFilePath, opts);
                opts.inJustDecodeBounds = false;
                int width = opts.outWidth;
                int height = opts.outHeight;
                int sampleSize;
                if (width < blurNum) {
                    decoded = BitmapFactory.decodeFile(imgFilePath);
                    if (decoded != null && !decoded.isRecycled()) {
                        decoded.recycle();
                    }

                    return null;
                } else {
                    // Landscape images wider than 720 are sampled by width, tall images over 1280
                    // by height. A 2000-wide landscape gives 2000/720 = 2. The sample size is
                    // never below 1.
                    if (width <= height || width <= 720) {
                        if (width < height && height > 1280) {
                            sampleSize = opts.outHeight / 1280;
                        } else {
                            sampleSize = 1;
                        }
                    } else {
                        sampleSize = opts.outWidth / 720;
                    }

                    opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
                    return BitmapFactory.decodeFile(imgFilePath, opts);
                }
            }
        }
    }

    private void putJsonValue(String key, Object value, JSONObject jsonRoot) throws JSONException {
        // A null key, value or root writes nothing.
        if (key != null && value != null && jsonRoot != null) {
            if (value instanceof JSONObject) {
                JSONObject jsonObj = (JSONObject)value;
                Iterator<String> it = jsonObj.keys();

                while(it.hasNext()) {
                    it.next();
                }
            } else {
                jsonRoot.put(key, value);
            }

        }
    }

    /**
     * Copies the rows from the cursor's current position onward into memory. The source cursor is
     * always closed, even when copying fails.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while(cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];

                for(int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    // 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB.
                    switch(type) {
                        case 0:
                            newRow[i] = null;
                            break;
                        case 1:
                            newRow[i] = cursor.getLong(i);
                            break;
                        case 2:
                            newRow[i] = cursor.getDouble(i);
                            break;
                        case 3:
                            newRow[i] = cursor.getString(i);
                            break;
                        case 4:
                            newRow[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(newRow);
            }

            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    private static boolean isDotsOnly(char firstChar, String str) {
        if (str != null && str.length() != 0) {
            int length = str.length();

            int i;
            for(i = 0; i < length; ++i) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for(int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }

    }

    private Method findMethod(String mMethodName, Class[] objArgs) throws NoSuchMethodException {
        Class c = System.class;

        try {
            // A public lookup comes first because it also finds inherited public methods.
            return System.class.getMethod(mMethodName, objArgs);
        } catch (NoSuchMethodException notPublic) {
            try {
                while(true) {
                    try {
                        return c.getDeclaredMethod(mMethodName, objArgs);
                    } catch (NoSuchMethodException notDeclared) {
                        if ((c = c.getSuperclass()) == null) {
                            throw new NoSuchMethodException();
                        } else if (c != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException ignored) {
                // replaced by the exception thrown below
            }
        }

        throw new NoSuchMethodException();
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        } else if (!cls.isPrimitive()) {
            return cls;
        } else if (Boolean.TYPE == cls) {
            return Boolean.class;
        } else if (Integer.TYPE == cls) {
            return Integer.class;
        } else if (Long.TYPE == cls) {
            return Long.class;
        } else if (Short.TYPE == cls) {
            return Short.class;
        } else if (Byte.TYPE == cls) {
            return Byte.class;
        } else if (Double.TYPE == cls) {
            return Double.class;
        } else if (Float.TYPE == cls) {
            return Float.class;
        } else if (Character.TYPE == cls) {
            return Character.class;
        } else {
            return Void.TYPE == cls ? Void.class : cls;
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. Any failure, including a null key or null data, returns null
     * rather than throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dummy = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] encrypted = cipher.update(dummy);
            return encrypted;
        } catch (Throwable ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * "a={1};b={2}" gives a→1, b→2. Blocks without "={" or a closing '}' are skipped, and a
     * repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyValueBlocks(String keyValueBlocks) {
        String[] arr = keyValueBlocks.split(";");
        Map<String, String> map = new HashMap();
        String[] blocks = arr;
        int count = arr.length;

        for(int index = 0; index < count; ++index) {
            String keyValue = blocks[index];

            try {
                String key = keyValue.substring(0, keyValue.indexOf("={"));
                String value = keyValue.substring(keyValue.indexOf(key + "={") + key.length() + 2, keyValue.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignored) {
            }
        }

        return map;
    }

    /**
     * Samples only the bottom row of the bitmap, then repacks the averaged channels as ARGB.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for(int x = 0; x < width - 1; ++x) {
            int color = bitmap.getPixel(x, height);
            alpha += (color & -16777216) >> 24;
            red += (color & 16711680) >> 16;
            green += (color & '\uff00') >> 8;
            blue += color & 255;
        }

        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Returns the first index in [pos, limit) that is not ASCII whitespace, or limit if there is
     * none.
     */
    public static int skipWhitespace(String s, int pos, int limit) {
        for(int i = pos; i < limit; ++i) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        return limit;
    }
}
