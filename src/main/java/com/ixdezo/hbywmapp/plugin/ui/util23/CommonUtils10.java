/*
 * Collects independent static helpers for charset decoding checks, whitespace trimming bounds,
 * list and JSON conversion, file moving, network checks, bitmap colour averaging, coordinate
 * parsing, reflective method calls and host matching. The class has no fields and none of its
 * methods calls another, so there is no shared state and no required call order. Several helpers
 * catch exceptions and report failure as null, zero or false instead of throwing, so callers must
 * check those values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils10 {
    /**
     * Reads length - 1 bytes from the buffer's current position and checks that each has the form
     * 10xxxxxx (mask 0xC0, value 0x80), the form of a UTF-8 continuation byte. If the first byte
     * read fails, the result is malformedForLength(1). If every byte passes, the result is still
     * malformed, with the full length. The buffer position advances by the number of bytes read,
     * including a failing byte.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer buffer, int length) {
        for(int i = 1; i < length; ++i) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    private static void syncBarrier(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }

    }

    /**
     * Matches with Class.equals rather than instanceof, so an element of a subclass does not
     * match. Returns the index of the first match, or -1 for a null array, an empty array or no
     * match; null elements are skipped.
     */
    public static int indexOfClass(Object[] values, Class type) {
        int index = -1;
        if (values != null && values.length != 0) {
            int length = values.length;

            for(int i = 0; i < length; ++i) {
                if (values[i] != null && values[i].getClass().equals(type)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Both arrays must be non-null (NullPointerException otherwise) and of equal length
     * (IllegalArgumentException otherwise); for example {0x0F} XOR {0xFF} gives {0xF0}.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first != null && second != null) {
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[first.length];

                for(int i = 0; i < first.length; ++i) {
                    result[i] = (byte)(first[i] ^ second[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Returns the index of the first character in [start, end) that is not tab, newline, form
     * feed, carriage return or space, or end when all are whitespace or start >= end. For "  ab "
     * with 0 and 5 this gives 2; findTrimmedEnd gives 4 for the same input, which together bound
     * "ab".
     */
    public static int skipWhitespaceForward(String str, int start, int end) {
        for(int i = start; i < end; ++i) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        return end;
    }

    /**
     * A null list gives null, and an empty list gives an empty string. Otherwise the values are
     * separated by commas with no trailing comma, so [1, 2, 3] gives "1,2,3". A null element fails
     * when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        String result = null;
        if (values != null) {
            int size = values.size();
            if (size == 0) {
                result = "";
            } else {
                StringBuilder builder = new StringBuilder();

                for(int i = 0; i < size; ++i) {
                    builder.append(Integer.toString((Integer)values.get(i)));
                    if (i < size - 1) {
                        builder.append(",");
                    }
                }

                result = builder.toString();
            }
        }

        return result;
    }

    /**
     * Consumes one string from the parcel, so its read position moves even when parsing fails; a
     * null, empty or invalid JSON string gives null.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        String json = parcel.readString();
        JSONArray array = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                array = new JSONArray(json);
            } catch (JSONException e) {
                array = null;
            }
        }

        return array;
    }

    /**
     * The copy keeps the source's file name inside targetDir, and an existing file of that name is
     * overwritten.
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;

        // The output is opened first; if that fails the channel stays null and the copy below
        // fails inside the guarded block.
        FileChannel outChannel;
        try {
            outChannel = (new FileOutputStream(target)).getChannel();
        } catch (Throwable e) {
            outChannel = null;
        }

        try {
            inChannel = (new FileInputStream(source)).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns without an exception; the
            // boolean result of delete is ignored. If the copy throws, both channels are closed
            // and the source is kept.
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }

            if (outChannel != null) {
                outChannel.close();
            }
        }

    }

    /**
     * Scans backward from end - 1 and returns the position just after the last non-whitespace
     * character, or start when the whole range is whitespace. For "  ab " with 0 and 5 this gives
     * 4.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        int i = end - 1;

        while(i >= start) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }

            --i;
        }

        return start;
    }

    /**
     * A null context counts as connected. Otherwise the result is true only if some network is
     * both available and CONNECTED. No networks, or any exception such as a missing service, gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = true;

        try {
            if (context == null) {
                return connected;
            }

            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo[] networks = manager.getAllNetworkInfo();
            if (networks != null) {
                int count = networks.length;

                for(int i = 0; i < count; ++i) {
                    NetworkInfo info = networks[i];
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return connected;
                    }
                }
            }
        } catch (Exception e) {
            ;
        }

        connected = false;
        return connected;
    }

    /**
     * Two nulls are equal, and a null never equals a non-null; otherwise the first argument's
     * equals decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        boolean equal;
        if (first == null) {
            equal = second == null;
        } else {
            equal = first.equals(second);
        }

        return equal;
    }

    /**
     * Reads pixels of the bottom row only, for x from 0 to width - 2, and adds each ARGB channel
     * into a separate total. The masks 0xFF000000, 0x00FF0000, 0x0000FF00 and 0x000000FF pick out
     * alpha, red, green and blue.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for(int x = 0; x < lastColumn; ++x) {
            int pixel = bitmap.getPixel(x, row);
            alpha += (-16777216 & pixel) >> 24;
            red += (16711680 & pixel) >> 16;
            green += (65280 & pixel) >> 8;
            blue += pixel & 255;
        }

        // Each total is divided by the full width and shifted back into its channel position to
        // form one packed colour.
        return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
    }

    /**
     * Expects three comma-separated rationals "d1/d2,m1/m2,s1/s2". Degrees and minutes are
     * truncated to whole numbers after division, while seconds keep their fraction, so
     * "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51. Any missing part, bad number or null
     * value falls to 0.
     */
    public static float parseCoordinate(String value, String ref) {
        float result;
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            result = (float)((int)(Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim())));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float seconds = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());
            result += seconds / 3600.0F + (float)((int)(Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()))) / 60.0F;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0.0F;
        }

        return result;
    }

    /**
     * Parameter types come from each argument's runtime class, so only a method declared with
     * exactly those classes is found, not one with primitive or supertype parameters. A null
     * element in args throws NullPointerException. getDeclaredMethod searches only the target's
     * own class, not its superclasses, and a missing method propagates as NoSuchMethodException.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }

        int count = args.length;
        Class[] types = new Class[count];

        for(int i = 0; i < count; ++i) {
            types[i] = args[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                // An exception thrown by the invoked method is rethrown as its cause wrapped in
                // RuntimeException, while an access failure gives null.
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Compares only the URL's host: an exact match when exactMatch is true, or a substring test
     * otherwise, so host "a.b.c" matches candidate "b.c" only in substring mode. Null or empty
     * candidates are skipped. A null URL, an empty or null list, or a URL without a host gives
     * false.
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }

            for (String candidate : hosts) {
                if (!TextUtils.isEmpty(candidate)) {
                    if (exactMatch) {
                        if (TextUtils.equals(host, candidate)) {
                            return true;
                        }
                    } else if (host.contains(candidate)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Acts only when key, value and target are all non-null. A value that is not a JSONObject is
     * put under key, replacing any value already stored there.
     */
    private void putJsonField(String key, Object value, JSONObject target) throws JSONException {
        if (key != null && value != null && target != null) {
            if (value instanceof JSONObject) {
                // Nested objects are only iterated; none of their keys are copied.
                Iterator<String> iterator = ((JSONObject)value).keys();

                while(iterator.hasNext()) {
                    iterator.next();
                }
            } else {
                target.put(key, value);
            }
        }

    }

    /**
     * Moves both buffers to the given positions, then returns OVERFLOW when unitSize is non-zero
     * and at least unitSize bytes lie between inPos and inLimit, else UNDERFLOW. For inPos 10 and
     * inLimit 12, a unit of 2 gives OVERFLOW and a unit of 3 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int unitSize) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        CoderResult result;
        if (unitSize != 0 && inLimit - inPos >= unitSize) {
            result = CoderResult.OVERFLOW;
        } else {
            result = CoderResult.UNDERFLOW;
        }

        return result;
    }
}
