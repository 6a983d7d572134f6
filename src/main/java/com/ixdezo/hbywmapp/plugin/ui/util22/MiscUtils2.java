/*
 * Static helpers with no shared state. They copy a Cursor into memory and turn alternating key and
 * value arrays into maps. Others invoke or look up methods by reflection, parse rational degree,
 * minute and second strings, encode hex and Base64, and scan for trailing whitespace. The rest
 * reposition charset buffers, compare boxed floats and doubles while treating nulls as values, and
 * average pixel colours. Each method is independent.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MiscUtils2 {

   /**
    * Copies each remaining row by its column type into a MatrixCursor sized to the source row
    * count. The copy is independent of the source, which is always closed, even when copying
    * fails. Because moveToNext starts from the current position, a fresh cursor is copied in full.
    */
   public static Cursor copyCursor(Cursor resultSet) {
       Cursor copy;
       try {
           copy = new MatrixCursor(resultSet.getColumnNames(), resultSet.getCount());
           while (resultSet.moveToNext()) {
               Object[] columns = new Object[resultSet.getColumnCount()];
               for (int i = 0; i < resultSet.getColumnCount(); i++) {
                   switch (resultSet.getType(i)) {
                       case Cursor.FIELD_TYPE_NULL:
                           columns[i] = null;
                           break;
                       case Cursor.FIELD_TYPE_INTEGER:
                           columns[i] = resultSet.getLong(i);
                           break;
                       case Cursor.FIELD_TYPE_FLOAT:
                           columns[i] = resultSet.getDouble(i);
                           break;
                       case Cursor.FIELD_TYPE_STRING:
                           columns[i] = resultSet.getString(i);
                           break;
                       case Cursor.FIELD_TYPE_BLOB:
                           columns[i] = resultSet.getBlob(i);
                           break;
                       default:
                           // Unknown column types abort the copy, and the finally block still
                           // closes the source.
                           throw new IllegalStateException();
                   }
               }
               ((MatrixCursor) copy).addRow(columns);
           }
       } finally {
           resultSet.close();
       }
       return copy;
   }

    /**
     * Even indices are keys and odd indices are their values, so {"a", 1, "b", 2} gives {a=1,
     * b=2}. An empty or odd-length array returns the immutable empty map, and a repeated key keeps
     * its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        int num = objs.length;
        if (num == 0 || num % 2 != 0) {
            return Collections.emptyMap();
        }

        Map map = new HashMap(num * 2 / 3 + 1);
        Object tmpK = null;
        for (int i = 0; i < num; i++) {
            try {
                if (i % 2 == 0) {
                    tmpK = objs[i];
                } else {
                    map.put(tmpK, objs[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Behaves like the CodecUtils3 version. It needs exact runtime-class parameter matches on
     * methods declared by object's own class, and a null object gives null.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (object == null) {

            return null;
        }

        Method method = null;
        int paramCount = params.length;
        Class[] types = new Class[paramCount];
        for (int i = 0; i < paramCount; i++) {
            types[i] = params[i].getClass();
        }
        try {
            method = object.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true); // 跳过访问检查
                return method.invoke(object, params); // 方法调用
            }
        } catch (java.lang.IllegalAccessException ex) {

        } catch (InvocationTargetException ex) {

            throw new RuntimeException(ex.getTargetException());
        }

        return null;
    }

   /**
    * Expects three comma-separated rationals for degrees, minutes and seconds. Degrees and minutes
    * are truncated to whole numbers, and seconds are divided by 3600. For example,
    * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583. A missing part or unparsable
    * number makes the result 0.
    */
   public static float parseCoordinate(String valueStr, String direction) {
       float value;
       try {
           String[] temps = valueStr.split(",");
           String[] subTemps = temps[0].split("/");
           value = Float.parseFloat(subTemps[0].trim()) / Float.parseFloat(subTemps[1].trim());
           int degree = (int) value;
           subTemps = temps[1].split("/");
           value = Float.parseFloat(subTemps[0].trim()) / Float.parseFloat(subTemps[1].trim());
           int minute = (int) value;
           subTemps = temps[2].split("/");
           value = ((float) Float.parseFloat(subTemps[0].trim()) / Float.parseFloat(subTemps[1].trim())) / 3600;
           float second = value;

           value = second + minute / 60f + degree;
           if (direction.equals('H') || direction.equals('j')) {
               value = -value;
           }
       } catch (RuntimeException e) {
           value = 0;
       }
       return value;
   }

    /**
     * Emits two uppercase hex digits per byte, high nibble first, so {10, -1} becomes "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding, which darkens toward black. Alpha 0
     * keeps the colour, 255 gives black, and the result is always opaque. For example, channel 200
     * with alpha 51 gives 200 * 0.8 + 0.5, truncated to 160.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float scale = 1 - (alpha / 255f);
        int r = (int) (((color >> 16) & 0xFF) * scale + 0.5);
        int g = (int) (((color >> 8) & 0xFF) * scale + 0.5);
        int b = (int) ((color & 0xFF) * scale + 0.5);
        return Color.rgb(r, g, b);
    }

    // type 1 encodes, type 2 decodes
    public static String base64Convert(String param, String key, int type) {
        // A mode other than 1 or 2 throws before any work is done.
        if (type != 1) {
            if (type != 2) {
                throw new IllegalArgumentException("wrong mode.");
            }
        }
        String result = "";
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        // A null or empty param gives an empty string, and any failure during conversion also
        // gives an empty string.
        if (param != null && param.length() != 0) {
            try {
                byte[] origin = null;

                if (type == 1) {
                    origin = param.getBytes();
                } else if (type == 2) {
                    origin = decoder.decode(param.getBytes());
                }

                if (origin != null && origin.length != 0) {
                    byte[] buf = null;
                    if (type == 1) {
                        result = encoder.encodeToString(buf);
                    } else if (type == 2) {
                        result = new String(buf);
                    }
                }
            } catch (Throwable e) {
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Scans backward from end - 1 to start and returns the index just after the last character
     * that is not a space, tab, newline, form feed or carriage return. For example, "ab  " with
     * start 0 and end 4 gives 2. A range of only whitespace returns start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Same in-place per-byte shift as in CodecUtils3: negative nbits shifts left and positive
     * shifts right with sign extension.
     */
    private static byte[] shiftBytes(byte[] src, int nbits) {
        for (int i = 0; i < src.length; i++) {
            if (nbits < 0) {
                src[i] = (byte) (src[i] << -nbits);
            } else {
                src[i] = (byte) (src[i] >> nbits);
            }

        }
        return src;
    }

    /**
     * Both buffers are moved back to their old positions. UNDERFLOW is reported when newDstPos is
     * 0 or the source advanced by fewer bytes than newDstPos, and OVERFLOW otherwise. Casting to
     * Buffer binds the calls to Buffer.position(int) rather than the ByteBuffer override found in
     * newer JDKs.
     */
    public static CoderResult positionBuffers(ByteBuffer src, int oldSrcPos, int newSrcPos, ByteBuffer dst, int oldDstPos, int newDstPos) {
        ((Buffer) src).position(oldSrcPos);
        ((Buffer) dst).position(oldDstPos);

        if (newDstPos == 0 || (newSrcPos - oldSrcPos) < newDstPos) {
            return CoderResult.UNDERFLOW;
        }

        return CoderResult.OVERFLOW;
    }

    public static boolean equalsDouble(Double value1, Double value2) {
       if (value1 == null) {
           return value2 == null;
       } else {
           return value2 != null
                   && (value1).doubleValue() == (value2).doubleValue();
       }
   }

   public double parseRatio(String numString, double defValue) {

       String str = toString();
       if (str == null) {
           return defValue;
       }

       int pos = str.indexOf("/");
       if (pos == -1) {
           return defValue;
       }
       double d1;
       double d2;
       try {
           d2 = Double.parseDouble(str.substring(pos + 1));
           if (d2 != 0) {
               d1 = Double.parseDouble(str.substring(0, pos));
               return d1 / d2;
           }
           return defValue;
       } catch (NumberFormatException ex) {
           return defValue;
       }

   }

    private Method findMethod(String methodName, Class[] pt) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            // Public methods of System, including inherited ones, are tried first.
            return System.class.getMethod(methodName, pt);
        } catch (NoSuchMethodException ex) {
            try {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(methodName, pt);
                    } catch (NoSuchMethodException ex2) {
                        cls = cls.getSuperclass();
                        // only System itself is searched; superclasses are not tried
                        throw new NoSuchMethodException();
                    }
                }
            } catch (NoSuchMethodException ex2) {
            }
        }
        throw new NoSuchMethodException();
    }

   /**
    * Returns the first index whose element's runtime class is exactly targetClass, so subclasses
    * do not match. Null elements are skipped, and a null array or no match gives -1.
    */
   public static int indexOfClass(Object args[], Class targetClass) {
       if (args == null) {
           return -1;
       }

       int index = -1;
       if (args.length != 0) {
           int arrayL = args.length;
           for (int i = 0; i < arrayL; i++) {
               if (args[i] == null) {
                   continue;
               }
               if (args[i].getClass().equals(targetClass)) {
                   index = i;
                   break;
               }
           }
       }
       return index;
   }

   /**
    * Uses Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, unlike
    * equalsDouble.
    */
   public static boolean equalsFloat(Float value1, Float value2) {
       if (value1 == null) {
           return value2 == null;
       } else {
           return value2 != null
                   && Float.compare((value1).floatValue(), (value2).floatValue()) == 0;
       }
   }

    /**
     * Walks the bottom row of pixels (y = height - 1) and sums each channel. Each sum is divided
     * by the width and packed back into one ARGB int.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int index;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int index2 = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastIndex = width - 1;
        for (index = 0; index < lastIndex; ++index) {
            int color = bitmap.getPixel(index, index2);
            // The masks -16777216, 16711680 and 65280 are 0xFF000000, 0xFF0000 and 0xFF00, which
            // isolate alpha, red and green before shifting.
            a += (color & -16777216) >> 24;
            r += (16711680 & color) >> 16;
            g += (65280 & color) >> 8;
            b += color & 255;
        }
        return ((r / width) << 16)
                | ((a / width) << 24)
                | ((g / width) << 8)
                | (b / width);
    }
}
