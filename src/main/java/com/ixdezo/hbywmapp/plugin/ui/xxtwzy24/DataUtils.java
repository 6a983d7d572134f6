/*
 * Static helpers much like those in AppUtils: hex parsing, bitmap scaling, and JPEG compression to
 * a byte limit, plus a JSON array read from a Parcel. It also has whitespace-trim bounds,
 * null-aware float and double equality, integer joining, host matching, byte XOR, a network check
 * and an in-memory cursor copy. The helpers share no state. compressToBytes and scaleBitmap
 * recycle the bitmap they receive, and copyCursor closes the cursor it receives, so callers must
 * not reuse those inputs.
 */
package com.ixdezo.hbywmapp.plugin.ui.xxtwzy24;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils {
	
	/**
	 * Both upper and lower case hex parse. A 5-character input yields 2 bytes because the last
	 * character is ignored.
	 */
	public static byte[] hexToBytes(String hex) {
        int i = hex.length() / 2;
        byte[] bytes = new byte[i];
        for (int j = 0; j < i; j++) {
            int k = j * 2;
            bytes[j] = Integer.valueOf(hex.substring(k, k + 2), 16).byteValue();
        }
        return bytes;
    }
	
	// only takes and releases the lock on Double.class
	private static void syncNoop(int[] values, Object[] args, int key){
        // Arrays of any other length take no lock, and a null array throws NullPointerException.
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
	 * Starts at JPEG quality 100 and lowers it by 10 while the output exceeds maxBytes, stopping
	 * at quality 0. That is at most 11 compress calls. The last attempt is returned even if it is
	 * still too large.
	 */
	public static byte[] compressToBytes(Bitmap bitmap, long maxBytes)
    {
        if (bitmap == null)
            return null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int i = 100;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, stream);
        while ((i > 0) && (stream.toByteArray().length > maxBytes))
        {
            // The stream is reset so each attempt measures only its own output.
            stream.reset();
            i -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, stream);
        }
        // The input bitmap is recycled here, so the caller must not draw it afterwards.
        if ((bitmap != null) && (!bitmap.isRecycled()))
            bitmap.recycle();
        return stream.toByteArray();
    }
	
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
	
	/**
	 * Returns the exclusive end of the trimmed region. For example, "\ta b \n" with 0 and 6 skips
	 * '\n' and ' ' and returns 4. If end is not greater than start, it returns start.
	 */
	public static int lastNonWhitespaceIndex(String text, int start, int end)
    {
        for (int i = end - 1; ; i--)
        {
            if (i < start)
                return start;
            char justForBreak = text.charAt(i);
            switch (justForBreak)
            {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
    }
	
	/**
	 * Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which plain == would not.
	 */
	public static boolean equalsFloat(Float first, Float second)
    {
        if (first == null)
            return second == null;
        return (second != null) && (Float.compare(first.floatValue(), second.floatValue()) == 0);
    }

    public double parseFraction(String value, double fallback)
    {
        String str = toString();
        if (str == null)
            return fallback;
        try
        {
            // Splits at the first slash, so only the text before it is the numerator. For example,
            // "3/4" gives 0.75, while "1/2/4" fails to parse "2/4" and returns fallback.
            int i = str.indexOf("/");
            if (i == -1)
                return fallback;
            double d1 = Double.parseDouble(str.substring(i + 1));
            // A zero denominator returns fallback instead of infinity or NaN.
            if (d1 == 0.0D)
                return fallback;
            double d2 = Double.parseDouble(str.substring(0, i)) / d1;
            return d2;
        }
        catch (NumberFormatException e)
        {
        }
        return fallback;
    }

    /**
     * A null list returns null, an empty list returns "", and [1, 2, 3] returns "1,2,3". A null
     * element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> values)
    {
        if (values == null)
            return null;
        int i = values.size();
        if (i == 0)
            return "";
        StringBuilder builder = new StringBuilder();
        for (int j = 0; ; j++)
        {
            if (j >= i)
                return builder.toString();
            builder.append(Integer.toString(((Integer)values.get(j)).intValue()));
            if (j < i - 1)
                builder.append(",");
        }
    }
	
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
	 * Same matching rules as AppUtils.hostMatches. The host comparison is case-sensitive in both
	 * modes.
	 */
	public static boolean hostMatches(String url, List<String> hosts, boolean strict)
    {
        if ((url != null) && (hosts != null) && (!hosts.isEmpty()))
        {
            Uri uri = Uri.parse(url);
            String currentHost = uri.getHost();
            if (currentHost == null)
                return false;
            for (String targetHost : hosts)
            {
                if (!TextUtils.isEmpty(targetHost))
                {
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
	
	private static String toHex(byte[] bytes)
    {
        // Output is uppercase and always twice the input length.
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
	 * Searches System's public methods first, then its declared ones, and throws
	 * NoSuchMethodException if neither matches.
	 */
	private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException
    {
        Class<?> type = System.class;
        try
        {
            return System.class.getMethod(name, parameterTypes);
        }
        catch (NoSuchMethodException e)
        {
            while (true)
            {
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
     * Requires two non-null arrays of equal length and returns a new array, leaving both inputs
     * unchanged. For example, {0x0F} with {(byte) 0xFF} gives {(byte) 0xF0}.
     */
    private static byte[] xorBytes(byte[] first, byte[] second)
    {
        if ((first == null) || (second == null))
            throw new NullPointerException("");
        if (first.length != second.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[first.length];
        for (int i = 0; i < first.length; i++)
        {
            result[i] = ((byte)(first[i] ^ second[i]));
        }
        return result;
    }

    /**
     * A null context returns true. Any exception, such as a missing service or permission, returns
     * false. Otherwise the result is true only if some network is both available and CONNECTED.
     */
    public static boolean hasConnectedNetwork(Context context)
    {
        if (context == null)
            return true;
        try
        {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null)
            {
                for (NetworkInfo networkInfo : networkInfos)
                {
                    if ((networkInfo.isAvailable()) && (networkInfo.getState() == NetworkInfo.State.CONNECTED))
                        return true;
                }
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }

    public static boolean equalsDouble(Double first, Double second)
    {
        if (first == null)
            return second == null;
        return (second != null) && (first.doubleValue() == second.doubleValue());
    }

    /**
     * Copies every row from the cursor's current position onward into a MatrixCursor, preallocated
     * with getCount rows. A cursor that has already advanced loses its earlier rows.
     */
    public static Cursor copyCursor(Cursor cursor)
    {
        try
        {
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (true)
            {
                if (!cursor.moveToNext())
                    return copy;
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; ; i++)
                {
                    if (i >= cursor.getColumnCount())
                    {
                        copy.addRow(row);
                        break;
                    }
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB.
                    // Any other code throws IllegalStateException.
                    switch (cursor.getType(i))
                    {
                    default:
                        throw new IllegalStateException();
                    case 0:
                        row[i] = null;
                        break;
                    case 1:
                        row[i] = Long.valueOf(cursor.getLong(i));
                        break;
                    case 2:
                        row[i] = Double.valueOf(cursor.getDouble(i));
                        break;
                    case 3:
                        row[i] = cursor.getString(i);
                        break;
                    case 4:
                        row[i] = cursor.getBlob(i);
                        break;
                    }
                }
            }
        }
        finally
        {
            // The source cursor is closed even when copying throws.
            cursor.close();
        }
    }

    /**
     * Forward counterpart of lastNonWhitespaceIndex, and together they give trim bounds. For
     * example, "  ab" with 0 and 4 returns 2. A range holding only whitespace returns end.
     */
    public static int firstNonWhitespaceIndex(String text, int start, int end)
    {
        for (int i = start; ; i++)
        {
            if (i >= end)
            {
                return end;
            }
            switch (text.charAt(i))
            {
            case '\t':
            case '\n':
            case '\f':
            case '\r':
            case ' ':
                break;
            default:
                return i;
            }
        }
    }

    /**
     * Uses the larger ratio as a uniform scale. For example, 100x300 toward 200x200 gives ratios
     * 2.0 and 0.667, so it uses 2.0 and produces 200x600. The source bitmap is recycled
     * afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight)
    {
        if (bitmap == null)
            return null;
        float f1 = bitmap.getWidth();
        float f2 = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float f3 = targetWidth / f1;
        float f4 = targetHeight / f2;
        if (f4 > f3)
            f3 = f4;
        matrix.postScale(f3, f3);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int)f1, (int)f2, matrix, true);
        if ((bitmap != null) && (!bitmap.isRecycled()))
            bitmap.recycle();
        return scaled;
    }
}
