/*
 * Collects independent static helpers: comma-separated '?' lists, a connectivity check, file
 * moving, cursor copying, primitive-to-wrapper mapping, byte-array joining and shifting, bitmap
 * scaling and JPEG size reduction, Base64 conversion, RC4 encryption and reflective calls. No
 * state is shared, so calls can come in any order. Several helpers consume what they are given:
 * copyCursor closes its cursor, the bitmap helpers recycle their input, and shiftBytes overwrites
 * its array.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StreamHelper {
    /**
     * Appends count '?' marks separated by commas, with no trailing comma: count 3 gives "?,?,?".
     * A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * A null context counts as connected. Otherwise the first NetworkInfo that is both available
     * and CONNECTED gives true. Finding none, or any exception such as a missing manager, gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
                if (mNetworkInfo != null) {
                    NetworkInfo[] infos = mNetworkInfo;
                    int count = mNetworkInfo.length;

                    for (int i = 0; i < count; ++i) {
                        NetworkInfo ni = infos[i];
                        if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }

            return false;
        }
    }

    /**
     * Copies src into a file of the same name under dstfile, overwriting any file already there,
     * and deletes src only after transferTo returns normally. Later failures close the opened
     * channels and are swallowed, leaving src in place, so only an IOException from those close
     * calls escapes.
     */
    public static void moveFileToDirectory(File src, File dstfile) throws IOException {
        File dst = new File(dstfile, src.getName());
        FileChannel inc = null;
        FileChannel outc = null;

        try {
            outc = new FileOutputStream(dst).getChannel();
        } catch (Throwable e) {
        }

        try {
            inc = (new FileInputStream(src)).getChannel();
            inc.transferTo(0L, inc.size(), outc);
            inc.close();
            src.delete();
            inc.close();
            if (outc != null) {
                outc.close();
            }
        } catch (Throwable e) {
            if (inc != null) {
                inc.close();
            }

            if (outc != null) {
                outc.close();
            }
        }

    }

    /**
     * Returns true only for a non-empty string made entirely of '.': "..." gives true, while null,
     * "" and ".a" give false.
     */
    private static boolean isAllDots(char c, String string) {
        if (string != null && string.length() != 0) {
            for (int index = 0; index < string.length(); ++index) {
                if (string.charAt(index) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor with the
     * same columns, reading each value with the getter for its type. Codes 0 to 4 are Cursor's
     * FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB. The source is closed in finally, even on
     * error, so callers may use only the returned copy.
     */
    public static Cursor copyCursor(Cursor cur) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cur.getColumnNames(), cur.getCount());

            while (cur.moveToNext()) {
                Object[] row = new Object[cur.getColumnCount()];

                for (int j = 0; j < cur.getColumnCount(); ++j) {
                    int type = cur.getType(j);
                    switch (type) {
                        case 0:
                            row[j] = null;
                            break;
                        case 1:
                            row[j] = cur.getLong(j);
                            break;
                        case 2:
                            row[j] = cur.getDouble(j);
                            break;
                        case 3:
                            row[j] = cur.getString(j);
                            break;
                        case 4:
                            row[j] = cur.getBlob(j);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(row);
            }

            return matrixCursor;
        } finally {
            cur.close();
        }
    }

    /**
     * Maps each primitive class, void included, to its wrapper: int.class gives Integer.class.
     * Non-primitive classes come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> primitiveClass) {
        if (primitiveClass == null) {
            return null;
        } else if (primitiveClass.isPrimitive()) {
            if (Boolean.TYPE == primitiveClass) {
                return Boolean.class;
            } else if (Integer.TYPE == primitiveClass) {
                return Integer.class;
            } else if (Long.TYPE == primitiveClass) {
                return Long.class;
            } else if (Short.TYPE == primitiveClass) {
                return Short.class;
            } else if (Byte.TYPE == primitiveClass) {
                return Byte.class;
            } else if (Double.TYPE == primitiveClass) {
                return Double.class;
            } else if (Float.TYPE == primitiveClass) {
                return Float.class;
            } else if (Character.TYPE == primitiveClass) {
                return Character.class;
            } else {
                return Void.TYPE == primitiveClass ? Void.class : primitiveClass;
            }
        } else {
            return primitiveClass;
        }
    }

    /**
     * Returns a new array holding a's bytes followed by b's: [1, 2] and [3] give [1, 2, 3].
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * Example: [4, 5] gives "4,5". A null list gives null, an empty list gives "", and a null
     * element throws on unboxing.
     */
    public static String joinIntegerList(List<Integer> list) {
        if (list == null) {
            return null;
        } else {
            int size = list.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < size; ++i) {
                    int key = (Integer) list.get(i);
                    sb.append(Integer.toString(key));
                    if (i < size - 1) {
                        sb.append(",");
                    }
                }

                return sb.toString();
            }
        }
    }

    /**
     * Reads up to n - 1 bytes from just after the lead byte and reports the lead byte plus the
     * continuation bytes seen before the first mismatch. Example: n 4 followed by 0x80, 0x80 and
     * 0x20 gives malformedForLength(3). src is left past the byte that failed.
     */
    public static CoderResult malformedUtf8Sequence(ByteBuffer src, int n) {
        // Continuation bytes of a UTF-8 sequence have the form 10xxxxxx
        for (int len = 1; len < n; ++len) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(len);
            }
        }

        return CoderResult.malformedForLength(n);
    }

    /**
     * Uses the larger of the width and height ratios, so the result reaches or passes both box
     * edges. Example: a 50x100 bitmap in a 100x100 box gives ratios 2.0 and 1.0, picks 2.0 and
     * returns 100x200. The input bitmap is recycled.
     */
    public static Bitmap fitBitmapInBounds(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scale = maxWidth / width;
            float scaleHeight = maxHeight / height;
            scale = scaleHeight > scale ? scaleHeight : scale;
            matrix.postScale(scale, scale);
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return resizeBmp;
        }
    }

    /**
     * Encodes as JPEG at quality 100, then lowers the quality by 10 while the output exceeds
     * maxSize, resetting the stream so only the latest encoding remains. The loop stops at quality
     * 0 at the latest, so the bytes can still exceed maxSize. The input is recycled, and a null
     * bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            while (quality > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Mode 1 Base64-encodes the input's bytes, and mode 2 decodes Base64 into a string, both using
     * the platform default charset. Any other mode throws before the input is checked. Null or
     * empty input, an empty result or invalid Base64 gives "". Example: mode 1 turns "abc" into
     * "YWJj", and mode 2 turns it back.
     */
    public static String convertBase64(String input, String charsetName, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (input != null && input.length() != 0) {
                byte[] retArray = null;

                try {
                    if (mode == 1) {
                        retArray = input.getBytes();
                    } else if (mode == 2) {
                        retArray = decoder.decode(input.getBytes());
                    }

                    if (retArray == null || retArray.length == 0) {
                        return "";
                    }

                    if (mode == 1) {
                        return encoder.encodeToString(retArray);
                    }

                    if (mode == 2) {
                        return new String(retArray);
                    }
                } catch (Throwable e) {
                }

                return "";
            } else {
                return "";
            }
        }
    }

    /**
     * Encrypts the UTF-8 bytes of data under the UTF-8 bytes of key. Any failure is caught and
     * gives null.
     */
    public static byte[] rc4EncryptBytes(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] plainBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] cipherBytes = cipher.update(plainBytes);
            return cipherBytes;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Matches the declared method by each argument's exact runtime class, searching only the
     * receiver's own class, so a String argument cannot reach a method taking Object. A null
     * receiver gives null, a null argument throws at getClass, and an exception from the target
     * comes back wrapped in RuntimeException.
     */
    public static Object invokeMethodReflectively(Object receiver, String methodName, Object[] args) throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        } else {
            int length = args.length;
            Class[] parameterTypes = new Class[length];

            for (int i = 0; i < length; ++i) {
                parameterTypes[i] = args[i].getClass();
            }

            try {
                Method method = receiver.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(receiver, args);
                }
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    /**
     * Each byte is widened to int with its sign before shifting, so right shifts copy the sign
     * bit: -128 >> 1 gives -64. Left shifts are cut back to 8 bits: 0x41 << 1 is 0x82, stored as
     * -126. An offset of 0 leaves the bytes unchanged.
     */
    private static byte[] shiftBytes(byte[] input, int offset) {
        byte[] newoutput = input;

        // Shifts every byte in place: left for a negative offset, right otherwise
        for (int i = 0; i < input.length; ++i) {
            if (offset < 0) {
                newoutput[i] = (byte) (input[i] << -offset);
            } else {
                newoutput[i] = (byte) (input[i] >> offset);
            }
        }

        return newoutput;
    }
}
