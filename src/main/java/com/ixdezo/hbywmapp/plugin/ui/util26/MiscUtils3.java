/*
 * Static and instance helpers with no shared fields, each working alone. They check UTF-8
 * continuation bytes, parse a fraction from the object's string form, decode image files with a
 * sample size bounded by 720 or 1280 pixels, and copy a database Cursor into an in-memory
 * MatrixCursor. Others call a declared method by reflection, compare boxed doubles, find the
 * trimmed end of a string range, scale a bitmap to a width and RC4-encrypt UTF-8 text.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {
    private static boolean isAllDots(char ignored, String text) {
        boolean result = false;
        if (text != null && text.length() != 0) {
            int length = text.length();
            for (int i = 0; i < length; ++i) {
                if (text.charAt(i) != '.') {
                    return false;
                }
            }

            result = true;
        }

        return result;
    }

    private void putValue(String key, Object value, JSONObject target) throws JSONException {
        if (key != null && value != null && target != null) {
            if (value instanceof JSONObject) {
                // Nested objects are only walked, not copied.
                Iterator<String> keys = ((JSONObject) value).keys();

                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                target.put(key, value);
            }
        }

    }

    /**
     * Reads length - 1 bytes from the buffer's current position and stops at the first one whose
     * top two bits are not 10. The result is always malformed, with a length counting the lead
     * byte plus the continuation bytes read. With length 3 and following bytes 0x80, 0x41, the
     * second check fails and gives malformedForLength(2). The position advances past every byte
     * read, and too few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; ++i) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    // Parses this object's string form as a fraction; the string argument is ignored.
    public double parseRatio(String value, double defaultValue) {
        value = this.toString();
        if (value == null) {
            return defaultValue;
        } else {
            double denominator;
            double numerator;
            try {
                // Only the first slash splits the text. "3/4" gives 0.75, while "1/2/3" fails to
                // parse "2/3" and returns the default, as does a missing slash or a non-numeric
                // side.
                int slash = value.indexOf("/");
                if (slash == -1) {
                    return defaultValue;
                }

                // The denominator is parsed and checked before the numerator, so a zero
                // denominator returns the default without dividing.
                denominator = Double.parseDouble(value.substring(slash + 1));
                if (denominator == 0.0D) {
                    return defaultValue;
                }

                numerator = Double.parseDouble(value.substring(0, slash));
            } catch (NumberFormatException e) {
                return defaultValue;
            }

            return numerator / denominator;
        }
    }

    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        } else {
            String path = "";

            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                Options options = new Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int width = options.outWidth;
                int height = options.outHeight;
                Bitmap bitmap;
                if (width < minWidth) {
                    bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    int sampleSize;
                    if (width > height && width > 720) {
                        sampleSize = options.outWidth / 720;
                    } else if (width < height && height > 1280) {
                        sampleSize = options.outHeight / 1280;
                    } else {
                        sampleSize = 1;
                    }

                    options.inSampleSize = sampleSize;
                    if (sampleSize <= 0) {
                        options.inSampleSize = 1;
                    }

                    bitmap = BitmapFactory.decodeFile(path, options);
                    return bitmap;
                }
            }
        }
    }

    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first != null && second != null) {
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[first.length];

                for (int i = 0; i < first.length; ++i) {
                    result[i] = (byte) (first[i] ^ second[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Matches only the exact runtime class, so a subclass instance does not match type. Null
     * entries are passed over, and -1 means no match or a null or empty array.
     */
    public static int indexOfClass(Object[] values, Class type) {
        if (values != null) {
            int length = values.length;
            if (length != 0) {
                for (int i = 0; i < length; ++i) {
                    if (values[i] != null && values[i].getClass().equals(type)) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    public static Cursor copyCursor(Cursor source) {
        MatrixCursor copy;
        try {
            copy = new MatrixCursor(source.getColumnNames(), source.getCount());

            // Rows are read from the cursor's current position onward, so rows before an
            // already-moved cursor's position are not copied.
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];

                for (int column = 0; column < source.getColumnCount(); ++column) {
                    // Type codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                    // BLOB. Any other code throws IllegalStateException.
                    int type = source.getType(column);
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        throw new IllegalStateException();
                                    }

                                    row[column] = source.getBlob(column);
                                } else {
                                    row[column] = source.getString(column);
                                }
                            } else {
                                row[column] = source.getDouble(column);
                            }
                        } else {
                            row[column] = source.getLong(column);
                        }
                    } else {
                        row[column] = null;
                    }
                }

                copy.addRow(row);
            }
        } finally {
            // The source is closed whether copying succeeds or throws, so afterwards the caller
            // may use only the returned in-memory copy.
            source.close();
        }

        return copy;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) {
            return null;
        } else {
            int width = source.getWidth();
            int height = source.getHeight();
            // One factor serves both axes. An 800x600 bitmap with targetWidth 1600 gives scale 2
            // and a 1600x1200 result.
            float scale = (float) targetWidth / (float) width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            // createBitmap may hand back the source itself when no scaling is needed
            if (scaled != source && !source.isRecycled()) {
                // Only a distinct result lets the source be recycled; the caller's original bitmap
                // is then unusable.
                source.recycle();
            }

            return scaled;
        }
    }

    // Entries are separated by ';' and written as key={value}; malformed ones are skipped.
    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] parts = text.split(";");
        Map<String, String> map = new HashMap<>();

        for (String part : parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                String prefix = key + "={";
                map.put(key, part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }

        return map;
    }

    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            int length = args.length;
            Class[] parameterTypes = new Class[length];

            for (int i = 0; i < length; ++i) {
                // Parameter types come from the arguments' runtime classes. A null argument
                // therefore throws NullPointerException, and a method taking a primitive such as
                // int is not found for a boxed Integer, raising NoSuchMethodException.
                parameterTypes[i] = args[i].getClass();
            }

            try {
                // getDeclaredMethod searches only the target's own class, not inherited methods,
                // and setAccessible allows private methods to be called.
                Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                // An exception thrown inside the invoked method is rethrown wrapped in a
                // RuntimeException, while an IllegalAccessException leads to null.
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        } else {
            // Compares primitive values, so unlike Double.equals two NaNs are unequal and 0.0
            // equals -0.0.
            return first.doubleValue() == second.doubleValue();
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        Options options = new Options();
        // This first pass fills only outWidth and outHeight without allocating pixels. A file that
        // cannot be decoded leaves them at -1, which fails the width check whenever minWidth is
        // zero or more.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        } else {
            int sampleSize;
            // Landscape images wider than 720 and portrait images taller than 1280 are subsampled
            // by integer division. 3000x2000 gives 3000 / 720 = 4, and 1080x2560 gives 2560 / 1280
            // = 2. Square images and smaller ones decode at full size.
            if (width > height && width > 720) {
                sampleSize = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                sampleSize = options.outHeight / 1280;
            } else {
                sampleSize = 1;
            }

            options.inSampleSize = sampleSize;
            if (sampleSize <= 0) {
                options.inSampleSize = 1;
            }

            Bitmap result = BitmapFactory.decodeFile(path, options);
            return result;
        }
    }

    /**
     * Walks back from end - 1 and returns one past the last non-whitespace character at or after
     * start. "x\t\n" with start 0 and end 3 returns 1, and a range where end equals start returns
     * start at once.
     */
    public static int trimEndIndex(String text, int start, int end) {
        while (true) {
            --end;
            if (end < start) {
                break;
            }

            char c = text.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
        }

        return start;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. For non-empty data this stream cipher's update
            // returns one output byte per input byte, so the result matches the UTF-8 data in
            // length.
            cipher.init(1, keySpec);
            return cipher.update(input);
        } catch (Throwable e) {
            e.getMessage();
            // Any failure, including a null key or data or a missing RC4 provider, returns null
            // instead of throwing.
            return null;
        }
    }
}
