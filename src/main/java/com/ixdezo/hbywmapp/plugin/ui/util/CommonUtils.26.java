package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils
{

    public static boolean floatEquals(Float float1, Float float2)
    {
        boolean flag = false;
        if (float1 == null)
        {
            flag = float2 == null;
        } else
        if (float2 != null)
        {
            if (Float.compare(float1.floatValue(), float2.floatValue()) == 0)
            {
                return true;
            }
        }
        return flag;
    }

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

    // Entries look like "key={value}" and are separated by ';'; malformed entries are skipped.
    private static Map<String, String> parseMap(String s)
    {
        String[] entries = s.split(";");
        HashMap<String, String> hashmap = new HashMap<>();
        for (String entry : entries)
        {
            try
            {
                String key = entry.substring(0, entry.indexOf("={"));
                String prefix = key + "={";
                hashmap.put(key, entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}")));
            }
            catch (Exception exception) { }
        }
        return hashmap;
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

    // Only takes and releases the lock; nothing is done while holding it.
    private static void lockByLength(int[] values, Object[] objects, int i)
    {
        if (values.length == 8)
        {
            synchronized (Double.class) { }
        } else
        if (values.length == 4)
        {
            synchronized (Double.class) { }
        }
    }

    public static JSONArray readJsonArray(Parcel parcel)
    {
        String s = parcel.readString();
        if (TextUtils.isEmpty(s))
        {
            return null;
        }
        try
        {
            return new JSONArray(s);
        }
        catch (JSONException jsonexception)
        {
            return null;
        }
    }

    public static float parseCoordinate(String s, String ref)
    {
        float f;
        try
        {
            String[] parts = s.split(",");
            String[] degrees = parts[0].split("/");
            int i = (int)(Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));
            String[] minutes = parts[1].split("/");
            String[] seconds = parts[2].split("/");
            f = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim()) / 3600F
                    + (int)(Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim())) / 60F + i;
            if (!ref.equals('H') && !ref.equals('j'))
            {
                return f;
            }
        }
        catch (RuntimeException e)
        {
            return 0.0F;
        }
        return -f;
    }

    private static boolean isAllDots(char c, String s)
    {
        if (s == null || s.length() == 0)
        {
            return false;
        }
        int i = s.length();
        for (int j = 0; j < i; j++)
        {
            if (s.charAt(j) != '.')
            {
                return false;
            }
        }
        return true;
    }

    public static final String md5(String s)
        throws NoSuchAlgorithmException
    {
        MessageDigest messagedigest = MessageDigest.getInstance("MD5");
        messagedigest.update(s.getBytes());
        byte[] digest = messagedigest.digest();
        StringBuilder stringbuilder = new StringBuilder();
        int i = digest.length;
        for (int j = 0; j < i; j++)
        {
            String hex;
            for (hex = Integer.toHexString(digest[j] & 0xff); hex.length() < 2; hex = "0".concat(hex)) { }
            stringbuilder.append(hex);
        }

        return stringbuilder.toString();
    }

    public static Object invokeMethod(Object target, String name, Object[] args)
        throws NoSuchMethodException
    {
        if (target == null)
        {
            return null;
        }
        int length = args.length;
        Class[] types = new Class[length];
        for (int i = 0; i < length; i++)
        {
            types[i] = args[i].getClass();
        }

        try
        {
            Method method = target.getClass().getDeclaredMethod(name, types);
            if (method != null)
            {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        catch (IllegalAccessException illegalaccessexception) { }
        catch (InvocationTargetException invocationtargetexception)
        {
            throw new RuntimeException(invocationtargetexception.getTargetException());
        }
        return null;
    }

    private static byte[] xorBytes(byte[] first, byte[] second)
    {
        if (first == null || second == null)
        {
            throw new NullPointerException("");
        }
        if (first.length != second.length)
        {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[first.length];
        for (int i = 0; i < first.length; i++)
        {
            result[i] = (byte)(first[i] ^ second[i]);
        }

        return result;
    }

    public static boolean hostMatches(String url, List<String> list, boolean exactMatch)
    {
        if (url != null && list != null && !list.isEmpty())
        {
            String host = Uri.parse(url).getHost();
            if (host == null)
            {
                return false;
            }
            for (String entry : list)
            {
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

    public static <T, S> Map<Object, Object> toMap(Object[] objects)
    {
        int i = objects.length;
        if (i == 0)
        {
            return Collections.emptyMap();
        }
        if (i % 2 != 0)
        {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> hashmap = new HashMap<>((2 * i) / 3 + 1);
        Object key = null;
        for (int j = 0; j < i; j++)
        {
            try
            {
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

    public static byte[] rc4Encrypt(String s, String s1)
        throws GeneralSecurityException, IOException
    {
        byte[] encrypted;
        try
        {
            byte[] plain = s1.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(s.getBytes("UTF-8"), "RC4"));
            encrypted = cipher.update(plain);
        }
        catch (Throwable throwable)
        {
            throwable.getMessage();
            return null;
        }
        return encrypted;
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int i)
    {
        Bitmap bitmap = null;
        if (intent.getData() != null)
        {
            // The path is always empty, so nothing is decoded here.
            String s = "";
            if (!TextUtils.isEmpty(s))
            {
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(s, options);
                options.inJustDecodeBounds = false;
                int j = options.outWidth;
                int k = options.outHeight;
                if (j < i)
                {
                    Bitmap bitmap1 = BitmapFactory.decodeFile(s);
                    if (bitmap1 != null && !bitmap1.isRecycled())
                    {
                        bitmap1.recycle();
                        return null;
                    }
                } else
                {
                    int l;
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
                    bitmap = BitmapFactory.decodeFile(s, options);
                }
            }
        }
        return bitmap;
    }

    public double parseFraction(String s, double d)
    {
        String text = toString();
        if (text == null)
        {
            return d;
        }
        int i = text.indexOf("/");
        if (i == -1)
        {
            return d;
        }
        double d1;
        double d2;
        try
        {
            d2 = Double.parseDouble(text.substring(i + 1));
            if (d2 == 0.0D)
            {
                return d;
            }
            d1 = Double.parseDouble(text.substring(0, i));
        }
        catch (NumberFormatException numberformatexception)
        {
            return d;
        }
        return d1 / d2;
    }

    public static Bitmap decodeBitmapScaled(String s, int i)
    {
        Bitmap bitmap;
        bitmap = null;
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(s, options);
        options.inJustDecodeBounds = false;
        int j = options.outWidth;
        int k = options.outHeight;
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
