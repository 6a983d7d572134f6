/*
 * Static helpers for byte arrays and hex, converting EXIF-style degree/minute/second text to
 * decimal degrees, darkening colors, moving files, mapping primitive types to wrappers, and
 * scaling, compressing or sample-decoding bitmaps. It also builds SQL "?" lists and parses
 * "name={value}" strings. The class holds no fields and its methods do not call each other.
 * Several bitmap helpers recycle their input, so callers hand over ownership of the bitmap they
 * pass in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

public class MediaUtils2 {
    private static byte[] concat(byte[] first, byte[] second) {
        // The result holds first's bytes followed by second's. Either argument being null throws.
        byte[] re = new byte[first.length + second.length];
        System.arraycopy(first, 0, re, 0, first.length);
        System.arraycopy(second, 0, re, first.length, second.length);
        return re;
    }

    // Fails with NoSuchMethodException unless System itself has the public method
    private Method findMethod(String name, Class[] parameters) throws NoSuchMethodException {
        Class currentClass = System.class;
        try {
            return System.class.getMethod(name, parameters);
        } catch(NoSuchMethodException noSuchMethodException) {
            try {
                return currentClass.getDeclaredMethod(name, parameters);
            } catch(NoSuchMethodException methodException) {
                currentClass = currentClass.getSuperclass();
            }
        }
        if(currentClass == null) {
            throw new NoSuchMethodException();
        }
        throw new NoSuchMethodException();
    }

    /**
     * Expects three "num/den" parts separated by commas. Degrees and minutes are truncated to
     * whole numbers after division, while seconds stay fractional. For example,
     * "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
     */
    public static float dmsToDegrees(String dms, String ref) {
        float degrees;
        try {
            String[] DMStemp = dms.split(",");
            String[] DHS = DMStemp[0].split("/");
            int H = (int)(Float.parseFloat(DHS[0].trim()) / Float.parseFloat(DHS[1].trim()));
            DHS = DMStemp[1].split("/");
            int M = (int)(Float.parseFloat(DHS[0].trim()) / Float.parseFloat(DHS[1].trim()));
            DHS = DMStemp[2].split("/");
            float S = Float.parseFloat(DHS[0].trim()) / Float.parseFloat(DHS[1].trim());
            degrees = S / 3600.0f + M / 60.0f + H;
            if(ref.equals('H') || ref.equals('j')) {
                degrees = -degrees;
            }
        } catch(RuntimeException runtimeException) {
            return 0.0f;
        }
        return degrees;
    }

    /**
     * Reads two hex digits per byte and ignores a trailing odd character. For example, "0aFF"
     * gives {10, -1}, since 255 narrows to -1. A non-hex digit throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for(int i = 0; i < len; i++) {
            int start = i * 2;
            bytes[i] = Integer.valueOf(hex.substring(start, start + 2), 16).byteValue();
        }
        return bytes;
    }

    public static boolean equalsDouble(Double lhs, Double rhs) {
        if(lhs == null) {
            return rhs == null;
        }
        if(rhs == null) {
            return false;
        }
        // Primitive == means NaN never equals NaN and 0.0 equals -0.0, unlike equalsFloat in
        // CodecUtils5.
        return lhs.doubleValue() == rhs.doubleValue();
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds it, and forces the result opaque. For
     * example, gray 0x808080 with alpha 128 gives a factor of about 0.498, and 128 × 0.498 rounds
     * to 64, giving 0xFF404040.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float alphaFloat = 1.0f - (float)alpha / 255.0f;
        double red = ((color >> 16) & 0xFF) * alphaFloat;
        double green = ((color >> 8) & 0xFF) * alphaFloat;
        double blue = (color & 0xFF) * alphaFloat;
        return (int)(red + 0.5) << 16 |
               (int)(green + 0.5) << 8 |
               (int)(blue + 0.5) | -16777216;
    }

    /**
     * Exact runtime class match only. Returns -1 for a null or empty array or when nothing
     * matches.
     */
    public static int indexOfInstance(Object[] array, Class clazz) {
        int index = -1;
        if(array != null && !(array.length == 0)) {
            for(int i = 0; i < array.length; i++) {
                if(array[i] != null && array[i].getClass().equals(clazz)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Creates a file with the same name inside the target directory and copies the bytes through
     * channels. The original is deleted only if the transfer completes without an exception.
     * Failures while opening or copying are swallowed, but an IOException from closing is thrown.
     */
    public static void moveFile(File originFile, File moveFilePath) throws IOException {
        File newFile = new File(moveFilePath, originFile.getName());
        FileChannel cOut = null;
        FileChannel cIn = null;
        try {
            cOut = new FileOutputStream(newFile).getChannel();
        } catch(Throwable e) {}
        try {
            cIn = new FileInputStream(originFile).getChannel();
            cIn.transferTo(0, cIn.size(), cOut);
            cIn.close();
            originFile.delete();
        } catch(Throwable e) {
        } finally {
            if(cIn != null) {
                cIn.close();
            }
            if(cOut != null) {
                cOut.close();
            }
        }
    }

    /**
     * Non-primitive classes are returned unchanged and null stays null. void maps to Void.
     */
    public static Class<?> toWrapperClass(Class type) {
        if(type == null) {
            return null;
        }
        if(type.isPrimitive()) {
            if(Boolean.TYPE == type) {
                type = Boolean.class;
            } else if(Integer.TYPE == type) {
                type = Integer.class;
            } else if(Long.TYPE == type) {
                type = Long.class;
            } else if(Short.TYPE == type) {
                type = Short.class;
            } else if(Byte.TYPE == type) {
                type = Byte.class;
            } else if(Double.TYPE == type) {
                type = Double.class;
            } else if(Float.TYPE == type) {
                type = Float.class;
            } else if(Character.TYPE == type) {
                type = Character.class;
            } else if(Void.TYPE == type) {
                type = Void.class;
            }
        }
        return type;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if(bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // One factor is used for both axes so the aspect ratio is kept. For example, 200×100
        // scaled to width 100 uses 0.5 and gives 100×50.
        float scale = (float)width / (float)bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // The source is recycled after scaling unless it already was, so callers must use only the
        // returned bitmap.
        if(bitmap.isRecycled()) {
            return result;
        }
        bitmap.recycle();
        return result;
    }

    /**
     * For a count of 3, appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for(int i = 0; i < count; i++) {
            sb.append("?");
            if(i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Splits on ';' and expects entries of the form name={value}. The value runs to the last '}'
     * in the entry. For example, "a={1};b={2}" maps a to 1 and b to 2. Entries without "={" are
     * skipped, and a repeated name keeps its last value.
     */
    private static Map<String, String> parseMapString(String mapStr) {
        String[] refs = mapStr.split(";");
        Map<String, String> map = new HashMap();
        for(String ref : refs) {
            try {
                String propName = ref.substring(0, ref.indexOf("={"));
                String prefix = propName + "={";
                String fromMap = ref.substring(ref.indexOf(prefix) + prefix.length(), ref.lastIndexOf("}"));
                map.put(propName, fromMap);
            } catch(Exception e) {}
        }
        return map;
    }

    /**
     * Lowers JPEG quality in steps of 10 from 100 until the bytes fit maxSize or quality reaches
     * 0. It then recycles the source bitmap and returns the last encoding. A null bitmap gives
     * null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        byte[] result = null;
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int offset = 100;
            while(offset > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                offset -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, offset, baos);
            }
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        }
        return result;
    }

    public static Bitmap decodeSampledBitmap(String pathName, int minWidthCheck) {
        int width;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Images narrower than minWidthCheck return null.
        if(imageWidth < minWidthCheck) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if(bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Integer division picks the sample size. For example, a 3000×2000 landscape image gives
        // 3000/720 = 4. Images within 720×1280 keep a size of 1.
        if(imageWidth > imageHeight && imageWidth > 720) {
            width = options.outWidth / 720;
        } else if(imageWidth < imageHeight && imageHeight > 1280) {
            width = options.outHeight / 1280;
        } else {
            width = 1;
        }
        if(width <= 0) {
            width = 1;
        }
        options.inSampleSize = width;
        return BitmapFactory.decodeFile(pathName, options);
    }
}
