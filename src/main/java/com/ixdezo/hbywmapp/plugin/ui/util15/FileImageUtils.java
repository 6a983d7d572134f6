/*
 * Static helpers for charset decoder results, moving a file with a FileChannel transfer, parsing
 * "key={value}" blocks, shifting, XOR-ing and concatenating bytes, decoding bitmaps with a sample
 * size chosen from their bounds, primitive wrapper lookup, table-driven Base64 arithmetic, bitmap
 * scaling and joining integers. There are no fields and the methods do not call one another, so
 * each can be used on its own. The path-based decoder reads only the image bounds first and then
 * decodes with inSampleSize, so large images are not decoded at full size.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileImageUtils {

    /**
     * Reads up to i - 1 bytes after a lead byte, advancing bb, and stops at the first one whose
     * top two bits are not 10, the UTF-8 continuation pattern. It reports a malformed length of j,
     * the bytes consumed before it; for i = 3 with a second byte of 0x41 the result is
     * malformedForLength(1), and if all continuation bytes pass the length is i.
     */
    public static CoderResult malformedResult(ByteBuffer bb, int i) {
        for (int j = 1; j < i; j++) {
            if ((bb.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    /**
     * Copies the source into targetDir under its own name and deletes the source only after
     * transferTo returns, so a failure during the copy leaves the source in place. Any Throwable
     * in the copy is caught and both channels that were opened are closed.
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());
        FileChannel fis = null;
        FileChannel fos = null;
        try {
            fos = new FileOutputStream(target).getChannel();
        } catch (Throwable th) {
        }
        try {
            fis = new FileInputStream(source).getChannel();
            fis.transferTo(0, fis.size(), fos);
            fis.close();
            source.delete();
            fis.close();
            if (fos != null) {
                fos.close();
            }
        } catch (Throwable th) {
            if (fis != null) {
                fis.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Splits on ';' and, in each block, takes the text before the first "={" as the key and the
     * text between that "={" and the last '}' as the value. "a={1};b={x}" gives a=1 and b=x, and a
     * later duplicate key overwrites an earlier one.
     */
    private static Map<String, String> parseKeyValueBlocks(String line) {
        String[] blocks = line.split(";");
        Map<String, String> map = new HashMap<>();
        for (String block : blocks) {
            // A block without "={" or '}' makes substring throw, and that block is silently
            // skipped.
            try {
                String key = block.substring(0, block.indexOf("={"));
                map.put(key, block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}")));
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    /**
     * Shifts every byte in place and returns the same array: negative dis shifts left by -dis and
     * drops bits above 8, positive dis shifts right with the sign carried in, so 0x80 shifted
     * right by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int dis) {
        for (int i = 0; i < bytes.length; i++) {
            if (dis < 0) {
                bytes[i] = (byte) (bytes[i] << (-dis));
            } else {
                bytes[i] = (byte) (bytes[i] >> dis);
            }
        }
        return bytes;
    }

    private static void syncOnDouble(int[] arr, Object[] argVals, int index) {
        if (arr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Two nulls are equal and null never equals a non-null value; otherwise object1's own equals
     * decides.
     */
    public static boolean safeEquals(Object object1, Object object2) {
        return object1 == null ? object2 == null : object1.equals(object2);
    }

    /**
     * Returns a new array of the byte-wise XOR of two equal-length arrays, so 0x0F with 0xFF gives
     * 0xF0. Null arrays or unequal lengths throw before any work.
     */
    private static byte[] xorBytes(byte[] preBytes, byte[] curBytes) {
        if (preBytes == null || curBytes == null) {
            throw new NullPointerException("");
        }
        if (preBytes.length != curBytes.length) {
            throw new IllegalArgumentException("");
        }
        byte[] bytes = new byte[preBytes.length];
        for (int i = 0; i < preBytes.length; i++) {
            bytes[i] = (byte) (preBytes[i] ^ curBytes[i]);
        }
        return bytes;
    }

    public static Bitmap decodeScaledFromIntent(Intent intent, int maxWidth) {
        Bitmap decode;
        int scale = 1;
        // An intent with no data URI returns null at once.
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", bmpFactoryOptions);
        bmpFactoryOptions.inJustDecodeBounds = false;
        int outWidth = bmpFactoryOptions.outWidth;
        int outHeight = bmpFactoryOptions.outHeight;
        if (outWidth < maxWidth) {
            decode = BitmapFactory.decodeFile("");
            if (!(decode == null || decode.isRecycled())) {
                decode.recycle();
            }
            return null;
        }
        if (outWidth > outHeight && outWidth > 720) {
            scale = bmpFactoryOptions.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            scale = bmpFactoryOptions.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        bmpFactoryOptions.inSampleSize = scale;
        return BitmapFactory.decodeFile("", bmpFactoryOptions);
    }

    /**
     * Reads only the dimensions first, then picks a sample size. A landscape image wider than 720
     * uses outWidth / 720 and a portrait image taller than 1280 uses outHeight / 1280. A 3000x2000
     * file gives 3000 / 720 = 4, decoding at about 750x500.
     */
    public static Bitmap decodeScaledFromPath(String content, int maxWidth) {
        int scale = 1;
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(content, bmpFactoryOptions);
        bmpFactoryOptions.inJustDecodeBounds = false;
        int outWidth = bmpFactoryOptions.outWidth;
        int outHeight = bmpFactoryOptions.outHeight;
        // Images narrower than maxWidth return null; an unreadable file reports outWidth as -1, so
        // with a non-negative maxWidth it also returns null.
        if (outWidth < maxWidth) {
            Bitmap decode = BitmapFactory.decodeFile(content);
            if (!(decode == null || decode.isRecycled())) {
                decode.recycle();
            }
            return null;
        }
        // Square images match neither branch and keep scale 1.
        if (outWidth > outHeight && outWidth > 720) {
            scale = bmpFactoryOptions.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            scale = bmpFactoryOptions.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        bmpFactoryOptions.inSampleSize = scale;
        return BitmapFactory.decodeFile(content, bmpFactoryOptions);
    }

    /**
     * Returns the boxed type for a primitive, for example boolean.class gives Boolean.class. Null
     * returns null and any non-primitive class comes back unchanged.
     */
    public static Class<?> getWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        if (Character.TYPE == cls) {
            return Character.class;
        }
        if (Void.TYPE == cls) {
            return Void.class;
        }
        return cls;
    }

    // Table-driven Base64 decoding; the lookup table here is empty
    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty input returns an empty array before the table is read.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip leading and trailing characters that are not in the table
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // One or two trailing '=' characters set padding, which is subtracted from the output
        // length below.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            // When character 76 is a carriage return, lines are taken as 78 characters with a
            // two-character separator, so this counts 2 for each full 78-character line.
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Every 4 characters carry 3 bytes, so 8 characters without padding give 8 * 6 >> 3 = 6
        // bytes and with one '=' give 5.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] bytes = new byte[byteCount];
        // Only whole 3-byte groups are filled in the main loop; for byteCount 5 that is 3, leaving
        // 2 bytes for the tail step.
        int fullLength = byteCount / 3 * 3;
        int pos = 0;
        int lineGroups = 0;
        while (pos < fullLength) {
            start++;
            int idx1 = start + 1;
            int idx2 = idx1 + 1;
            int idx3 = idx2 + 1;
            int value = table[s.charAt(idx3)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(idx1)] << 6 | table[s.charAt(idx2)];
            int next = pos + 1;
            bytes[pos] = (byte) (value >> 16);
            int next2 = next + 1;
            bytes[next] = (byte) (value >> 8);
            pos = next2 + 1;
            bytes[next2] = (byte) value;
            // Skip the line separator after every 19 groups (76 characters)
            if (separatorCount > 0 && ++lineGroups == 19) {
                idx3 += 2;
                start = idx3;
                lineGroups = 0;
            } else {
                start = idx3;
            }
        }
        // The tail packs the remaining characters 6 bits at a time from bit 18 down and then emits
        // the top bytes, shifting 16 and then 8.
        if (pos < byteCount) {
            int j = 0;
            for (; start <= end - padding; start++) {
                bits |= table[s.charAt(start)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; pos < byteCount; pos++) {
                bytes[pos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * Scales both axes by width / bitmapWidth so the aspect ratio holds, for example 400x300 with
     * width 200 gives 200x150. The source bitmap is recycled afterwards and must not be reused.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale = ((float) width) / ((float) bitmapWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * The result holds paramString's bytes followed by tempString's; a null argument throws on its
     * length.
     */
    private static byte[] concatBytes(byte[] paramString, byte[] tempString) {
        byte[] retBytes = new byte[tempString.length + paramString.length];
        System.arraycopy(paramString, 0, retBytes, 0, paramString.length);
        System.arraycopy(tempString, 0, retBytes, paramString.length, tempString.length);
        return retBytes;
    }

    /**
     * A null list returns null and an empty list returns "". Otherwise the values are joined with
     * commas and no trailing comma, so [1, 2, 3] gives "1,2,3", while a null element throws when
     * it is unboxed.
     */
    public static String joinIntegers(List<Integer> idList) {
        if (idList == null) {
            return null;
        }
        int size = idList.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < size) {
            sb.append(Integer.toString(idList.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * True only for a non-empty string made entirely of '.', such as "..."; ch1 is never read.
     */
    private static boolean isDotsOnly(char ch1, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves both buffers back to ipos and opos, then reports OVERFLOW only when op is non-zero and
     * at least op input positions lie between ipos and ip. With ipos 10, ip 15 and op 4, 5 is at
     * least 4 and OVERFLOW is returned; otherwise UNDERFLOW.
     */
    public static CoderResult flushResult(ByteBuffer ibuf, int ipos, int ip, ByteBuffer obuf, int opos, int op) {
        ibuf.position(ipos);
        obuf.position(opos);
        return op != 0 && ip - ipos >= op ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

}
