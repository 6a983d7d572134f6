/*
 * Static helpers with no shared state, so the methods are independent and can be called in any
 * order. They cover null-tolerant equality, whitespace scanning within a range, Base64 and hex
 * decoding into byte arrays, and small collection helpers that build a map from pairs, join
 * integers or find an element by class. Android-side helpers check connectivity, match URL hosts,
 * build spans and average a bitmap's bottom row. One helper decodes an image file with
 * downsampling.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SystemUtils
{

    /**
     * Two nulls count as equal; otherwise the first object's equals decides, so a null second
     * argument goes to obj.equals(null).
     */
    public static boolean objectEquals(Object obj, Object obj1)
    {
        boolean flag;
        if (obj == null)
        {
            flag = obj1 == null;
        } else
        {
            flag = obj.equals(obj1);
        }
        return flag;
    }

    /**
     * Scans the half-open range [i, j) and returns the first index whose char is not tab, LF, FF,
     * CR or space, or j if the whole range is whitespace. For example, "  ab" with 0 and 4 returns
     * 2.
     */
    public static int indexOfNonWhitespace(String s, int i, int j)
    {
        do
        {
            if (i >= j)
            {
                break;
            }
            switch (s.charAt(i))
            {
            default:
                return i;

            case 9: // '\t'
            case 10: // '\n'
            case 12: // '\f'
            case 13: // '\r'
            case 32: // ' '
                i++;
                break;
            }
        } while (true);
        return j;
    }

    public static byte[] base64Decode(String s)
    {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0)
        {
            return new byte[0];
        }
        // Both ends are trimmed inward past characters whose table entry is negative, so leading
        // and trailing characters outside the alphabet are left out of count.
        int end = length - 1;
        int index;
        for (index = 0; index < end && table[s.charAt(index) & 0xff] < 0; index++) { }
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) { }
        int padding;
        // One or two trailing '=' characters mean the last group carries one or two fewer output
        // bytes.
        if (s.charAt(end) == '=')
        {
            if (s.charAt(end - 1) == '=')
            {
                padding = 2;
            } else
            {
                padding = 1;
            }
        } else
        {
            padding = 0;
        }
        int count = end - index + 1;
        int separators;
        // Input wrapped at 76 characters with CRLF has two separator characters per 78-character
        // line, so count / 78 lines are doubled by the shift. Without a '\r' at position 76, no
        // separators are assumed.
        if (length > 76)
        {
            separators = (s.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else
        {
            separators = 0;
        }
        // Each character carries 6 bits, so the characters that hold data times 6, divided by 8,
        // gives the byte total before padding. For example, 8 characters with one '=' give 48 >> 3
        // = 6, minus 1 = 5 bytes.
        int outLength = ((count - separators) * 6 >> 3) - padding;
        byte[] bytes = new byte[outLength];
        // Only whole 3-byte groups are decoded in the main loop; the 1 or 2 leftover bytes of a
        // padded tail are handled after it.
        int fullLength = outLength / 3 * 3;
        int out = 0;
        int lineCount = 0;
        while (out < fullLength)
        {
            index++;
            int second = index + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[s.charAt(fourth)] << 18 | table[s.charAt(index)] << 12
                    | table[s.charAt(second)] << 6 | table[s.charAt(third)];
            bytes[out++] = (byte)(value >> 16);
            bytes[out++] = (byte)(value >> 8);
            bytes[out++] = (byte)value;
            // 19 groups of four characters fill one 76-character line, so the index steps past the
            // two separator characters after every 19th group.
            if (separators > 0 && ++lineCount == 19)
            {
                // Skip the line separator.
                fourth += 2;
                index = fourth;
                lineCount = 0;
            } else
            {
                index = fourth;
            }
        }
        // The leftover characters are packed into bits from the top 6-bit slot down, then read out
        // 8 bits at a time starting from bit 16.
        if (out < outLength)
        {
            int shiftIndex = 0;
            for (; index <= end - padding; index++)
            {
                bits |= table[s.charAt(index)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; out < outLength; out++)
            {
                bytes[out] = (byte)(bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    // Looks the method up on System only; the search gives up after the first superclass step.
    private Method getMethodWithSuper(String s, Class[] parameterTypes)
        throws NoSuchMethodException
    {
        Class type = System.class;
        try
        {
            return System.class.getMethod(s, parameterTypes);
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            while (true)
            {
                try
                {
                    return type.getDeclaredMethod(s, parameterTypes);
                }
                catch (NoSuchMethodException nosuchmethodexception1)
                {
                    type = type.getSuperclass();
                    if (type == null)
                    {
                        throw new NoSuchMethodException();
                    }
                    if (type != null)
                    {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public static SpannableString spannable(String s, int i, Context context)
    {
        SparseArray sparsearray = new SparseArray();
        SpannableString spannablestring = new SpannableString(s);
        // A start of -1 is treated as 0.
        if (i == -1)
        {
            i = 0;
        }
        // Spans are set only when at least 10 characters exist from i. They split [i, i+10) into
        // consecutive ranges of lengths 2, 1, 2, 1, 2, 1 and 1. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (spannablestring.length() >= i + 10)
        {
            spannablestring.setSpan(sparsearray.get(i), i, 2 + i, 33);
            spannablestring.setSpan(sparsearray.get(i), 2 + i, 3 + i, 33);
            spannablestring.setSpan(sparsearray.get(i), 3 + i, 5 + i, 33);
            spannablestring.setSpan(sparsearray.get(i), 5 + i, 6 + i, 33);
            spannablestring.setSpan(sparsearray.get(i), 6 + i, 8 + i, 33);
            spannablestring.setSpan(sparsearray.get(i), 8 + i, 9 + i, 33);
            spannablestring.setSpan(sparsearray.get(i), 9 + i, 10 + i, 33);
        }
        return spannablestring;
    }

    // The keys of both objects are only walked; the returned object stays empty.
    public static JSONObject mergeJson(JSONObject first, JSONObject second)
    {
        try
        {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[] {
                first, second
            };
            for (int i = 0; i < 2; i++)
            {
                JSONObject source = sources[i];
                // A null source is skipped, so either argument may be null.
                if (source != null)
                {
                    Iterator<String> iterator = source.keys();
                    while (iterator.hasNext())
                    {
                        iterator.next();
                    }
                }
            }
            return result;
        }
        catch (Exception exception)
        {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context)
    {
        // A missing context is reported as connected rather than disconnected.
        if (context == null)
        {
            return true;
        }
        try
        {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Any exception from the
            // lookup or the cast is swallowed and ends in false.
            NetworkInfo[] networkInfos = ((ConnectivityManager)context.getSystemService("connectivity")).getAllNetworkInfo();
            if (networkInfos != null)
            {
                for (NetworkInfo networkinfo : networkInfos)
                {
                    // The first network that is both available and in state CONNECTED returns
                    // true.
                    if (networkinfo.isAvailable() && networkinfo.getState() == android.net.NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        catch (Exception exception) { }
        return false;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] objects)
    {
        int i = objects.length;
        // Empty or odd-length input gives an immutable empty map, so callers must not add to the
        // result.
        if (i == 0)
        {
            return Collections.emptyMap();
        }
        if (i % 2 != 0)
        {
            return Collections.emptyMap();
        }
        // The capacity comes from the element count. For example, 6 elements give 13 / 3 = 5.
        HashMap<Object, Object> hashmap = new HashMap<>((2 * i) / 3 + 1);
        Object key = null;
        for (int j = 0; j < i; j++)
        {
            try
            {
                // Even positions are keys and odd positions are the values stored under the key
                // just before them. A repeated key keeps its last value, and null keys and values
                // are allowed by HashMap.
                if (j % 2 == 0)
                {
                    key = objects[j];
                } else
                {
                    hashmap.put(key, objects[j]);
                }
            }
            catch (Throwable throwable) { }
        }
        return hashmap;
    }

    public static boolean isBalancedParens(String s)
    {
        // An empty string, or one whose first character is not '(', returns false.
        if (s.length() == 0)
        {
            return false;
        }
        int i = 0;
        for (int j = 0; j < s.length(); j++)
        {
            char c = s.charAt(j);
            if (j == 0)
            {
                if (c != '(')
                {
                    return false;
                }
            } else
            if ('(' != c && ')' == c && i - 1 == 0 && j != -1 + s.length())
            {
                return false;
            }
            // The counter is incremented for every character, whatever it is.
            i++;
        }

        return i == 0;
    }

    public static String joinIntegers(List<Integer> list)
    {
        if (list == null)
        {
            return null;
        }
        // A null list returns null and an empty list returns "". A null element throws
        // NullPointerException from intValue().
        int i = list.size();
        if (i == 0)
        {
            return "";
        }
        StringBuilder stringbuilder = new StringBuilder();
        for (int j = 0; j < i; j++)
        {
            stringbuilder.append(Integer.toString(list.get(j).intValue()));
            // A comma goes only between elements, so [1, 2, 3] becomes "1,2,3".
            if (j < i - 1)
            {
                stringbuilder.append(",");
            }
        }

        return stringbuilder.toString();
    }

    public static int indexOfClass(Object[] objects, Class type)
    {
        int i;
        if (objects == null || objects.length == 0)
        {
            i = -1;
        } else
        {
            int j = objects.length;
            int k = 0;
            while (k < j)
            {
                // The class must be the same exactly, so instances of subclasses do not match.
                // Null elements are skipped.
                if (objects[k] != null && objects[k].getClass().equals(type))
                {
                    return k;
                }
                k++;
            }
            return -1;
        }
        return i;
    }

    public static final int averageBottomRowColor(Bitmap bitmap)
    {
        // Only the bottom row, y = height - 1, is sampled.
        int i = -1 + bitmap.getHeight();
        int j = bitmap.getWidth();
        int k = j - 1;
        int l = 0;
        int i1 = 0;
        int j1 = 0;
        int k1 = 0;
        for (int l1 = 0; l1 < k; l1++)
        {
            int i2 = bitmap.getPixel(l1, i);
            // Each pixel is split into its alpha, red, green and blue bytes, and each channel is
            // summed on its own.
            l += (i2 & 0xff000000) >> 24;
            i1 += (i2 & 0xff0000) >> 16;
            j1 += (i2 & 0xff00) >> 8;
            k1 += i2 & 0xff;
        }

        // Each channel sum is divided by the bitmap width and the four results are packed back
        // into one ARGB int.
        return j1 / j << 8 | (l / j << 24 | i1 / j << 16) | k1 / j;
    }

    /**
     * Scans [i, j) backwards and returns one past the last non-whitespace char, or i if the range
     * is all whitespace. For example, "ab  " with 0 and 4 returns 2.
     */
    public static int lastIndexOfNonWhitespace(String s, int i, int j)
    {
        for (int k = j - 1; k >= i; k--)
        {
            switch (s.charAt(k))
            {
            default:
                return k + 1;

            case 9: // '\t'
            case 10: // '\n'
            case 12: // '\f'
            case 13: // '\r'
            case 32: // ' '
                break;
            }
        }
        return i;
    }

    // Only takes and releases the lock; nothing is done while holding it.
    private static void lockByLength(int[] values, Object[] objects, int i)
    {
        // Double.class is the monitor for both lengths 8 and 4; any other length takes no lock.
        if (values.length == 8)
        {
            synchronized (Double.class) { }
        } else
        if (values.length == 4)
        {
            synchronized (Double.class) { }
        }
    }

    public static boolean hostMatches(String url, List<String> list, boolean exactMatch)
    {
        // A null URL, a null list or an empty list returns false, as does a URL with no host that
        // Uri can parse.
        if (url != null && list != null && !list.isEmpty())
        {
            String host = Uri.parse(url).getHost();
            if (host == null)
            {
                return false;
            }
            for (String entry : list)
            {
                // Empty entries are skipped, since with contains they would match every host.
                if (!TextUtils.isEmpty(entry))
                {
                    if (exactMatch)
                    {
                        if (TextUtils.equals(host, entry))
                        {
                            return true;
                        }
                    } else
                    if (host.contains(entry))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static byte[] hexToBytes(String s)
    {
        // Two hex digits make one byte, and an odd trailing digit is ignored. Invalid digits throw
        // NumberFormatException.
        int i = s.length() / 2;
        byte[] bytes = new byte[i];
        for (int j = 0; j < i; j++)
        {
            // byteValue keeps the low 8 bits, so "ff" parses to 255 and is stored as -1.
            bytes[j] = Integer.valueOf(s.substring(2 * j, 2 * j + 2), 16).byteValue();
        }

        return bytes;
    }

    public static Bitmap decodeBitmapScaled(String s, int i)
    {
        Bitmap bitmap = null;
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(s, options);
        options.inJustDecodeBounds = false;
        int j = options.outWidth;
        int k = options.outHeight;
        // When the width is below i, the decoded bitmap is recycled at once and the method returns
        // null.
        if (j < i)
        {
            Bitmap bitmap1 = BitmapFactory.decodeFile(s);
            if (bitmap1 != null && !bitmap1.isRecycled())
            {
                bitmap1.recycle();
            }
        } else
        {
            int l;
            // Wide images are scaled by width against 720 and tall ones by height against 1280.
            // For example, 2000x1000 gives 2000 / 720 = 2. Square images and images under the
            // limits decode at full size.
            if (j > k && j > 720)
            {
                l = options.outWidth / 720;
            } else
            if (j < k && k > 1280)
            {
                l = options.outHeight / 1280;
            } else
            {
                l = 1;
            }
            if (l <= 0)
            {
                l = 1;
            }
            options.inSampleSize = l;
            return BitmapFactory.decodeFile(s, options);
        }
        return bitmap;
    }
}
