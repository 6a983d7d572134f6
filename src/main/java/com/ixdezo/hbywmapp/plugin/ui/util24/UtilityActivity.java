/*
 * Gathers unrelated static helpers inside an Activity whose onCreate only inflates a layout. The
 * helpers cover bitmap colour averaging and scaling, whitespace trimming, hex and XOR byte work,
 * an RC4 helper, moving files through channels, copying a cursor into memory, and small parsing
 * and joining routines. The methods do not call one another and share no fields, so each can be
 * used on its own in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UtilityActivity extends Activity {

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zfahzb1_activity_uprepa0);
    }

    /**
     * Sums each ARGB channel separately over the bottom row (y = height - 1), divides each sum by
     * the bitmap width, and packs the four averages back into one int. A bitmap of width 0 makes
     * the integer divisions throw ArithmeticException.
     */
    public static final int averageBottomRowColor(Bitmap bitmap)
    {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int endX = width - 1;

        int alphaTotal = 0;
        int redTotal = 0;
        int greenTotal = 0;
        int blueTotal = 0;
        for (int x = 0; x < endX; x++)
        {
            int pixel = bitmap.getPixel(x, y);
            // The unsigned shift keeps alpha in 0..255; a signed shift of a pixel such as
            // 0x80000000 would give -128 and pull the total down.
            alphaTotal += (pixel & 0xFF000000) >>> 24;
            redTotal += (pixel & 0x00FF0000) >> 16;
            greenTotal += (pixel & 0x0000FF00) >> 8;
            blueTotal += (pixel & 0x000000FF);
        }
        return ((alphaTotal / width) << 24) | ((redTotal / width) << 16) | ((greenTotal / width) << 8) | (blueTotal / width);
    }

    /**
     * Walks backwards from end - 1 down to start and returns the index just past the last char
     * that is not tab, newline, form feed, carriage return or space. For "ab  " with start 0 and
     * end 4 it returns 2. If every char is whitespace it returns start, so the range [start,
     * result) is empty.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    } 

    /**
     * Two nulls count as equal, null against non-null as unequal, and otherwise the result comes
     * from p1.equals(p2).
     */
    public static boolean equalsNullSafe(final Object p1, final Object p2) {
        return p1 == null ? p2 == null : p1.equals(p2);
    }

    /**
     * Maps each of the nine primitive Class objects, void included, to its boxed class.
     * Non-primitive classes come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class cls) {
        // 直接返回null
        if (cls == null) {
            return null;
        }
        // 不是基本类型
        if (cls.isPrimitive() == false) {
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

    /**
     * Uses the larger of the two ratios for both axes, so the result keeps its aspect ratio and
     * covers both desired sizes, possibly overshooting one of them. For 200x100 scaled to 100x100,
     * xScale is 0.5 and yScale is 1.0, so 1.0 is used and the output stays 200x100.
     */
    public static Bitmap scaleToFit(Bitmap image, float desiredWidth, float desiredHeight)
    {
        if (image == null) {
            return null;
        }
        Bitmap scaledImage;
        Matrix scaler;
        float xScale;
        float yScale;
        float sourceWidth = image.getWidth();
        float sourceHeight = image.getHeight();

        scaler = new Matrix();
        xScale = desiredWidth / sourceWidth;
        yScale = desiredHeight / sourceHeight;
        if (yScale > xScale) {
            xScale = yScale;
        }
        scaler.postScale(xScale, xScale);
        scaledImage = Bitmap.createBitmap(image, 0, 0, (int)sourceWidth, (int)sourceHeight, scaler, true);
        // The input is recycled once the scaled copy exists, so callers must not draw or read the
        // bitmap they passed in.
        if (!image.isRecycled()) {
			image.recycle();
		}
        return scaledImage;
    }

    /**
     * The text parsed is this object's toString(), split at its first '/'. The denominator is
     * parsed and checked for zero before the numerator is read, so "3/4" gives 0.75. No slash, a
     * zero denominator or unparsable text returns defaultValue, and "2/3/4" falls back because
     * "3/4" is not a number.
     */
    public double parseRatio(String field, double defaultValue) {
        String ratio = this.toString();
        if (ratio == null) {
            return defaultValue;
        }

        try {
            int slashPos = ratio.indexOf("/");
            if (slashPos == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(ratio.substring(slashPos+1));
            if (denominator == 0.0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(ratio.substring(0, slashPos));
            return numerator/denominator;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    } 

    /**
     * Returns true only for a non-empty string made solely of '.', so "..." is true while null, ""
     * and ".a" are false.
     */
    private static boolean isAllDots(char displayChar, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0, len = s.length(); i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    } 

    /**
     * Reads two hex digits per byte and ignores a trailing odd char, because length / 2 truncates.
     * byteValue wraps values above 127, so "ff" parses to 255 and is stored as -1. A non-hex digit
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        byte[] buff = new byte[s.length() / 2];
        for (int i = 0; i < buff.length; i++) {
            buff[i] = Integer.valueOf(s.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return buff;
    }

    public static SpannableString buildSpannedText(String surat, int cursatno, Context context) {
        SparseArray<Object> spans = new SparseArray<Object>();

        SpannableString spanned = new SpannableString(surat);
        // -1 is treated as position 0.
        if (cursatno == -1) {
            cursatno = 0;
        }
        // Spans are set only when at least ten chars exist from cursatno on. The seven ranges then
        // tile offsets cursatno to cursatno + 10 in widths 2, 1, 2, 1, 2, 1, 1.
        if (spanned.length() >= cursatno + 10) {
            spanned.setSpan(spans.get(cursatno),
                cursatno, cursatno + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(cursatno),
                cursatno + 2, cursatno + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(cursatno),
                cursatno + 3, cursatno + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(cursatno),
                cursatno + 5, cursatno + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(cursatno),
                cursatno + 6, cursatno + 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(cursatno),
                cursatno + 8, cursatno + 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(cursatno),
                cursatno + 9, cursatno + 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    } 

    /**
     * First tries public methods of System, which include inherited ones, then methods declared by
     * System itself, which include non-public ones. Superclasses are not searched in the second
     * step. If both lookups fail, a NoSuchMethodException with no message is thrown.
     */
    private Method findMethod(String methodName, Class[] arguments) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            return System.class.getMethod(methodName, arguments);
        } catch (NoSuchMethodException e) {
            // 再查找 System 自身声明的方法
        }
        try {
            return clazz.getDeclaredMethod(methodName, arguments);
        } catch (NoSuchMethodException e) {
            // 不再查找父类
        }
        throw new NoSuchMethodException();
    } 

    /**
     * Key and data are both encoded as UTF-8. A single update call returns the whole output
     * because RC4 is a stream cipher, so the output length matches the input length. Any
     * Throwable, including a missing algorithm or null arguments, yields null instead of an
     * exception.
     */
    public static byte[] encryptRc4(String key, String data) throws GeneralSecurityException, IOException {
        try {
            // Encode the plaintext
            byte[] input = data.getBytes("UTF-8");

            // Get an RC4 cipher engine and configure it to encrypt
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key_spec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key_spec);

            // Encrypt the plaintext with the RC4 cipher
            byte[] ciphertext = cipher.update(input);

            return ciphertext;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    } 


    /**
     * The target keeps the source's file name inside targetDirectory, overwriting any existing
     * file. If the target cannot be opened, the method returns quietly and leaves the source
     * alone.
     */
    public static void moveFile(File sourceFile, File targetDirectory) throws IOException {
        File targetFile = new File(targetDirectory, sourceFile.getName());

        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        FileChannel destination = null;
        FileChannel source = null;

        try {
            fileOutputStream = new FileOutputStream(targetFile);
            destination = fileOutputStream.getChannel();
        } catch (Throwable throwable) {
            // close streams
            if (destination != null) {
                destination.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            return;
        }
        try {
            fileInputStream = new FileInputStream(sourceFile);
            source = fileInputStream.getChannel();
            source.transferTo(0, source.size(), destination);
            // The source channel is closed before the delete so the file is no longer held open.
            // The delete only runs after transferTo returns without throwing. Closing the channel
            // again in finally has no further effect.
            source.close();
            sourceFile.delete();
        } catch (Throwable throwable) {
            // 失败时不抛出，仅关闭通道
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

	/**
	 * Copies rows from the cursor's current position onward, since moveToNext advances from there.
	 * Each value is copied by the type the cursor reports into an in-memory MatrixCursor. The
	 * source is always closed in finally, even when an exception is thrown, so the caller hands
	 * over ownership.
	 */
	public static Cursor copyCursor(Cursor srcCursor) {
		try {
			MatrixCursor matrixCursor = new MatrixCursor(srcCursor.getColumnNames(), srcCursor.getCount());

			while (srcCursor.moveToNext()) {
				Object[] columnValues = new Object[srcCursor.getColumnCount()];
				for (int i = 0; i < srcCursor.getColumnCount(); i++) {
					switch (srcCursor.getType(i)) {
						case Cursor.FIELD_TYPE_STRING:
							columnValues[i] = srcCursor.getString(i);
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							columnValues[i] = srcCursor.getLong(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							columnValues[i] = srcCursor.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_BLOB:
							columnValues[i] = srcCursor.getBlob(i);
							break;
						case Cursor.FIELD_TYPE_NULL:
							columnValues[i] = null;
							break;
						default:
							throw new IllegalStateException();
					}
				}
				matrixCursor.addRow(columnValues);
			}

			return matrixCursor;
		} finally {
			if (srcCursor != null) {
				srcCursor.close();
			}
		}
	}	

    /**
     * Parses text like "a={x};b={y}" into {a=x, b=y}. The alias is the text before the first "={"
     * and the value runs up to the last "}". Fields without "={" make substring throw and are
     * silently skipped, and a repeated alias keeps its last value.
     */
    private static Map<String, String> parseBlockMap(String str) {
        String[] fields = str.split(";");
        Map<String, String> blockMap = new HashMap<String, String>();
        for (String field: fields) {
            try {
                String blockAlias = field.substring(0, field.indexOf("={"));
                field = field.substring(field.indexOf(blockAlias + "={") + (blockAlias + "={").length(), field.lastIndexOf("}"));

                blockMap.put(blockAlias, field);
            } catch (Exception ex) {

            }
        }
        return blockMap;
    }

    /**
     * Both arrays must be non-null and of equal length. For example, {0x0F} XOR {0xFF} gives
     * {0xF0}.
     */
    private static byte[] xorBytes(byte[] buff1, byte[] buff2) {
        if (buff1 == null || buff2 == null) {
            throw new NullPointerException("");
        }

        if (buff1.length != buff2.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[buff1.length];
        for (int i = 0; i < buff1.length; ++i) {
            result[i] = (byte)(buff1[i] ^ buff2[i]);
        }
        return result;
    } 

    /**
     * A null list gives null and an empty list gives "". Otherwise values are joined with bare
     * commas, so [1, 2, 3] becomes "1,2,3". A null element throws NullPointerException when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        final int cnt = list.size();
        if (cnt == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cnt; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < cnt - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    } 

    /**
     * Compares unboxed values with ==, so two NaN values are unequal and 0.0 equals -0.0. This is
     * the opposite of Double.equals in both cases.
     */
    public static boolean equalsDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }
}
