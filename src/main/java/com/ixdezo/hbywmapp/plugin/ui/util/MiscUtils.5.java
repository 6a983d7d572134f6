package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MiscUtils {
    /**
     * Both null counts as equal. Otherwise the primitive comparison makes NaN never equal to
     * itself and 0.0 equal to -0.0.
     */
    public static boolean doubleEquals(Double verLong, Double newVerLong) {
        if (verLong == null) {
            return newVerLong == null;
        } else {
            return newVerLong != null && verLong.doubleValue() == newVerLong.doubleValue();
        }
    }

    /**
     * Only the URL's host part is compared, so ports and paths never affect the result. A null
     * URL, a null or empty list, or a URL without a host gives false.
     */
    public static boolean isHostMatch(String url, List<String> hosts, boolean matchFully) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                Iterator hostIterator = hosts.iterator();

                while (true) {
                    String configHost;
                    do {
                        if (!hostIterator.hasNext()) {
                            return false;
                        }

                        configHost = (String) hostIterator.next();
                    } while (TextUtils.isEmpty(configHost));

                    if (matchFully) {
                        if (TextUtils.equals(host, configHost)) {
                            return true;
                        }
                    } else if (host.contains(configHost)) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * True only for a non-empty string made up entirely of '.' characters. Null and empty give
     * false.
     */
    private static boolean isDotsOnly(char inputSplit, String str) {
        if (str != null && str.length() != 0) {
            int length = str.length();

            int i;
            for (i = 0; i < length; ++i) {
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
     * Samples only the bottom row of the bitmap, then repacks the averaged channels as ARGB.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for (int x = 0; x < width - 1; ++x) {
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
     * Elements alternate key, value. {"a", 1, "b", 2} gives a→1, b→2. An odd count or an empty
     * array returns an immutable empty map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] elements) {
        int count = elements.length;
        if (count == 0) {
            return Collections.emptyMap();
        } else if (count % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Map<Object, Object> res = new HashMap(count * 2 / 3 + 1);
            Object key = null;

            for (int i = 0; i < count; ++i) {
                try {
                    if (i % 2 == 0) {
                        key = elements[i];
                    } else {
                        res.put(key, elements[i]);
                    }
                } catch (Throwable ex) {
                }
            }

            return res;
        }
    }

    /**
     * The destination keeps the source's file name inside dir. The source is deleted only after
     * transferTo returns.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try {
            outputChannel = (new FileOutputStream(newFile)).getChannel();
        } catch (Throwable ignored) {
        }

        try {
            inputChannel = (new FileInputStream(file)).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable ex) {
            if (inputChannel != null) {
                inputChannel.close();
            }

            if (outputChannel != null) {
                outputChannel.close();
            }

        }

    }

    /**
     * Two hex digits make one byte: "0aff" gives {10, -1}. A trailing odd character is ignored,
     * and non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];

        for (int i = 0; i < bytes.length; ++i) {
            int start = i * 2;
            bytes[i] = Integer.valueOf(str.substring(start, start + 2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * Parameter types come from the arguments' runtime classes. Only a method declared directly on
     * obj's class with exactly those types is found, and a null argument throws. A null obj
     * returns null.
     */
    public static Object invokeMethod(Object obj, String func, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        } else {
            int size = args.length;
            Class<?>[] clazz = new Class[size];

            for (int i = 0; i < size; ++i) {
                clazz[i] = args[i].getClass();
            }

            try {
                Method method = obj.getClass().getDeclaredMethod(func, clazz);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(obj, args);
                } else {
                    return null;
                }
            } catch (IllegalAccessException accessException) {
                return null;
            } catch (InvocationTargetException invocationException) {
                // Exceptions thrown by the invoked method are rethrown unchecked with the original
                // cause.
                throw new RuntimeException(invocationException.getTargetException());
            }
        }
    }

    /**
     * Matches the exact class only, so subclasses are not matched. Null slots are skipped, and -1
     * means not found or an empty or null array.
     */
    public static int indexOfClass(Object[] objs, Class clazz) {
        if (objs != null && objs.length != 0) {
            int size = objs.length;

            for (int i = 0; i < size; ++i) {
                if (objs[i] != null && objs[i].getClass().equals(clazz)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Maps a primitive type to its boxed class. Reference types and null are returned unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        } else if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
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
        } else {
            return clazz;
        }
    }

    public static boolean isBalancedParentheses(String args) {
        // Empty input and input not starting with '(' are rejected immediately.
        if (args.length() == 0) {
            return false;
        } else {
            int level = 0;

            for (int i = 0; i < args.length(); ++i) {
                char c = args.charAt(i);
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c == '(') {
                    ;
                } else if (c == ')') {
                    if (level - 1 == 0)
                        if (i != args.length() - 1)
                            return false;
                }


                ++level;
            }

            return level == 0;
        }
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds.
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583. Any parse or index failure yields
     * 0.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] latArr = dms.split(",");
            String[] degreeSplit = latArr[0].split("/");
            int degree = (int) (Float.parseFloat(degreeSplit[0].trim()) / Float.parseFloat(degreeSplit[1].trim()));
            String[] minuteSplit = latArr[1].split("/");
            String[] secondSplit = latArr[2].split("/");
            float second = Float.parseFloat(secondSplit[0].trim()) / Float.parseFloat(secondSplit[1].trim());
            int minute = (int) (Float.parseFloat(minuteSplit[0].trim()) / Float.parseFloat(minuteSplit[1].trim()));
            float coord = second / 3600.0F + minute / 60.0F + degree;
            if (ref.equals('H') || ref.equals('j')) {
                coord = -coord;
            }

            return coord;
        } catch (RuntimeException ex) {
            return 0.0F;
        }
    }

    public static SpannableString highlightText(String str, int position, Context context) {
        SparseArray<Object> map = new SparseArray<>();
        SpannableString span = new SpannableString(str);
        // -1 means start at the beginning. The ten characters from the start index must all exist
        // before any span is set.
        int startIndex = position == -1 ? 0 : position;
        if (span.length() >= startIndex + 10) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edges is not
            // covered.
            span.setSpan(map.get(startIndex), startIndex, startIndex + 2, 33);
            span.setSpan(map.get(startIndex), startIndex + 2, startIndex + 3, 33);
            span.setSpan(map.get(startIndex), startIndex + 3, startIndex + 5, 33);
            span.setSpan(map.get(startIndex), startIndex + 5, startIndex + 6, 33);
            span.setSpan(map.get(startIndex), startIndex + 6, startIndex + 8, 33);
            span.setSpan(map.get(startIndex), startIndex + 8, startIndex + 9, 33);
            span.setSpan(map.get(startIndex), startIndex + 9, startIndex + 10, 33);
        }

        return span;
    }

    /**
     * Returns the first index in [pos, limit) that is not ASCII whitespace, or limit if there is
     * none.
     */
    public static int skipWhitespace(String s, int pos, int limit) {
        for (int i = pos; i < limit; ++i) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        return limit;
    }
}
