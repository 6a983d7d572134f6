/*
 * Static helpers with no shared state: hex, Base64 and MD5 string conversions, bitmap scaling and
 * sampled decoding, URL host matching, whitespace-trim bounds, SQL-style placeholder lists, JSON
 * read from a Parcel, and copying a file into a directory. Each public method stands alone, so
 * none needs another to be called first. scaleBitmap recycles the bitmap it is given, so callers
 * must stop using that bitmap after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.xxtwzy24;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    /**
     * A null source is skipped rather than throwing, and any exception makes the method return
     * null instead of an object.
     */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[2];
            sources[0] = first;
            sources[1] = second;
            for (int j = 0; ; j++) {
                if (j >= 2) {
                    break;
                }
                JSONObject jj = sources[j];
                if (jj != null) {
                    // keys are walked but nothing is copied into the result
                    Iterator<String> it = jj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each pair of characters is parsed in base 16, so "0aFF" gives {0x0A, (byte) 0xFF}. An odd
     * trailing character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String encode) {
        int i = encode.length() / 2;
        byte[] bytes = new byte[i];
        for (int j = 0; j < i; j++)
        {
            int k = j * 2;
            bytes[j] = Integer.valueOf(encode.substring(k, k + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * The larger of the two ratios becomes one uniform scale, so the result covers both targets
     * without distortion. For example, 400x200 scaled toward 100x100 gives ratios 0.25 and 0.5, so
     * it uses 0.5 and produces 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float f1 = bitmap.getWidth();
        float f2 = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float f3 = targetWidth / f1;
        float f4 = targetHeight / f2;
        if (f4 > f3) {
            f3 = f4;
		}
        matrix.postScale(f3, f3);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) f1, (int) f2, matrix, true);
        if ((bitmap != null) && (!bitmap.isRecycled()))
            bitmap.recycle();
        return scaled;
    }

    /**
     * Scans backward from end-1 and returns an exclusive end just past the last non-whitespace
     * character. It returns start when [start, end) holds only tab, newline, form feed, carriage
     * return or space. For example, "ab  " with 0 and 4 returns 2.
     */
    public static int lastNonWhitespaceIndex(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--)
        {
            char justForBreak = text.charAt(i);
            switch (justForBreak)
            {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    // This break leaves only the switch, so the loop moves on to the previous
                    // character.
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * Two nulls count as equal. Otherwise the result comes from first.equals, so it follows that
     * class's own equality.
     */
    public static boolean equalsNullSafe(Object first, Object second)
    {
        if (first == null)
            return second == null;
        return first.equals(second);
    }

    // mode 1 encodes the input, mode 2 decodes it
    public static String transcodeBase64(String input, String charset, int mode)
    {
        // The mode is checked before the input, so an invalid mode throws even when the input is
        // empty.
        if ((mode != 1) && (mode != 2))
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if ((input == null) || (input.length() == 0))
            return "";
        try
        {
            byte[] bytes = null;
            if (mode == 1)
                bytes = input.getBytes();
            else if (mode == 2)
                bytes = decoder.decode(input.getBytes());
            if ((bytes == null) || (bytes.length == 0))
                return "";
            // Encoding "hi" returns "aGk=". Decoding that string returns "hi".
            if (mode == 1)
                return encoder.encodeToString(bytes);
			if (mode == 2)
                return new String(bytes);
            return null;
        }
        catch (Throwable t)
        {
        }
        return "";
    }

    /**
     * Strict mode needs exact, case-sensitive host equality. Otherwise any entry that is a
     * substring of the host matches, so the host "api.example.com" matches "example". Empty
     * entries are skipped. A null url, a null or empty list, or a URL without a host returns
     * false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean strict) {
        if ((url != null) && (hosts != null) && (!hosts.isEmpty())) {
            Uri uri = Uri.parse(url);
            String currentHost = uri.getHost();
            if (currentHost == null)
                return false;
            Iterator<String> it = hosts.iterator();
            while (it.hasNext()) {
                String targetHost = (String)it.next();
                if (!TextUtils.isEmpty(targetHost)) {
                    if (strict)
                    {
                        if (TextUtils.equals(currentHost, targetHost))
                            return true;
                    }
                    else if (currentHost.contains(targetHost))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Tries the public methods of System, including inherited ones, then the methods System
     * declares itself. If neither has the signature, it throws NoSuchMethodException.
     */
    private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class<?> type = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        }
        catch (NoSuchMethodException e)
        {
            while (true) {
                try
                {
                    return type.getDeclaredMethod(name, parameterTypes);
                }
                catch (NoSuchMethodException e2)
                {
                    type = type.getSuperclass();
                    if (type == null)
                        throw new NoSuchMethodException();
                    if (type != null)
                        throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * Copies the whole source into targetDir under the same name with one transferTo call, then
     * deletes the source. Failures while copying are swallowed. Only errors from the closes in
     * finally reach the caller as IOException.
     */
    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        File targetFile = new File(targetDir, sourceFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // The output is opened first, so the target file is created or truncated even if the
            // source cannot then be opened.
            outChannel = new FileOutputStream(targetFile).getChannel();
            inChannel = new FileInputStream(sourceFile).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            // The input channel is closed and nulled before the delete, so finally does not close
            // it a second time.
            inChannel.close();
            inChannel = null;
            sourceFile.delete();
        }
        catch (Throwable t) {
        }
        finally {
            if (outChannel != null)
                outChannel.close();
            if (inChannel != null)
                inChannel.close();
        }
    }

    // only takes and releases the lock on Double.class
    private static void syncNoop(int[] values, Object[] args, int key)
    {
        if (values.length == 8)
        {
            synchronized (Double.class)
            {
            }
        }
        else if (values.length == 4)
        {
            synchronized (Double.class)
            {
            }
        }
    }

    /**
     * Writes two characters per byte, high nibble first. Masking with 0xFF turns negative bytes
     * into 0..255, so both table indexes stay within 0..15.
     */
    private static String toHex(byte[] bytes)
    {
        char[] digits = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };
        char[] out = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            int j = 0xFF & bytes[i];
            int k = 2 * i;
            out[k] = digits[(j >>> 4)];
            out[(k + 1)] = digits[(j & 0xF)];
        }
        return new String(out);
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." is true while "" and
     * null are false.
     */
    private static boolean isDotsOnly(char c, String text)
    {
        boolean bool = false;
        if ((text != null) && (text.length() != 0))
        {
            int j = text.length();
            for (int k = 0; k < j; ++k)
            {
                if (text.charAt(k) != '.')
                    return false;
            }
            bool = true;
        }
        return bool;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity. For example,
     * 0xFF808080 with alpha 128 gives 128 * 0.498 ≈ 63.75, which rounds to 64, so the result is
     * 0xFF404040.
     */
    private static int applyAlpha(int color, int alpha)
    {
        float f1 = 1.0F - alpha / 255.0F;
        double red = (color >> 16 & 0xFF) * f1;
        double green = (color >> 8 & 0xFF) * f1;
        double blue = (color & 0xFF) * f1;
        return (int)(blue + 0.5D) | (int)(red + 0.5D) << 16 | 0xFF000000 | (int)(green + 0.5D) << 8;
    }

    /**
     * Hashes the string's platform-default bytes and returns 32 lowercase hex characters.
     */
    public static final String md5(String s) throws NoSuchAlgorithmException
	{MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(s.getBytes());
			byte[] digest = md5.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				String hex = Integer.toHexString(b & 0xFF);
				// toHexString drops leading zeros, so 0x0a comes back as "a" and is padded here to
				// "0a".
				while (hex.length() < 2) {
					hex = "0" + hex;
				}
				sb.append(hex);
			}
			return sb.toString();
	}

    /**
     * Shifts every byte in place and returns the same array. A negative shift means a left shift,
     * and the cast drops bits pushed past 8. A right shift sign-extends, so (byte) 0x80 >> 1
     * becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift)
    {
        int i = 0;
        while (true)
        {
            if (i >= bytes.length)
                return bytes;
            if (shift < 0)
                bytes[i] = (byte)(bytes[i] << -shift);
            else
                bytes[i] = (byte)(bytes[i] >> shift);
            i++;
        }
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count)
    {
        int i = 0;
        while (true)
        {
            if (i >= count)
                return;
            builder.append("?");
            if (i < count - 1)
                builder.append(",");
            i++;
        }
    }

    /**
     * Always consumes one string from the parcel. A null or empty string, or invalid JSON, yields
     * null.
     */
    public static JSONArray readJsonArray(Parcel parcel)
    {
        String str = parcel.readString();
        if (TextUtils.isEmpty(str))
            return null;
        try
        {
            JSONArray array = new JSONArray(str);
            return array;
        }
        catch (JSONException e)
        {
        }
        return null;
    }

    public static Bitmap loadScaledBitmap(Intent intent, int minWidth)
    {
        if (intent.getData() == null)
            return null;
        String path = "";
        if (TextUtils.isEmpty(path))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, with no pixel memory allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int i = options.outWidth;
        int j = options.outHeight;
        // Images narrower than minWidth are rejected with null.
        if (i < minWidth)
        {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if ((bitmap != null) && (!bitmap.isRecycled()))
                bitmap.recycle();
            return null;
        }
        int k;
        // The sample size is the integer quotient of the long side by 720 for landscape or by 1280
        // for portrait. For example, 2000x1000 gives 2000 / 720 = 2. Square images and small
        // images use 1.
        if ((i > j) && (i > 720))
            k = options.outWidth / 720;
        else if ((i < j) && (j > 1280))
            k = options.outHeight / 1280;
        else
            k = 1;
        // Keeps inSampleSize at least 1.
        if (k <= 0)
            k = 1;
        options.inSampleSize = k;
        return BitmapFactory.decodeFile(path, options);
    }
}
