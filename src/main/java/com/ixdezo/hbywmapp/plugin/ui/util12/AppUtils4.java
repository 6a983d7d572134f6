/*
 * Standalone static helpers: nullable number comparison, URL host matching, map building from
 * alternating keys and values, question-mark placeholder lists, hex and XOR byte handling,
 * primitive-to-wrapper class lookup, network checks, file moving, and bitmap decoding, scaling and
 * colour averaging. The class has no fields, so no state carries from one call to the next and
 * calls may come in any order. scaleBitmapToWidth recycles the bitmap it is given, so callers must
 * use only the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {


    public static SpannableString applySpans(String temp, int start, Context context) {
        final SparseArray<ForegroundColorSpan> spanArray = new SparseArray<>();
        SpannableString span = new SpannableString(temp);
        // A start of -1, the value indexOf returns on a miss, is treated as 0.
        if (start == -1)
            start = 0;
        // Ten characters must exist from start: with start 3, a text shorter than 13 comes back as
        // a plain copy with no spans.
        if (span.length() < start + 10)
            return span;
        // The seven ranges, of widths 2,1,2,1,2,1,1, tile start..start+10 with no gaps or
        // overlaps.
        span.setSpan(spanArray.get(start), start, start + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spanArray.get(start), start + 2, start + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spanArray.get(start), start + 3, start + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spanArray.get(start), start + 5, start + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spanArray.get(start), start + 6, start + 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spanArray.get(start), start + 8, start + 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spanArray.get(start), start + 9, start + 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Two nulls are equal. The primitive == comparison means NaN never equals NaN, while 0.0
     * equals -0.0.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else {
            return d2 != null && d1.doubleValue() == d2.doubleValue();
        }
    }

    public static JSONObject mergeJson(JSONObject j1, JSONObject j2) {

        // Any exception inside the loop makes the method return null rather than a partly built
        // object.
        try {
            JSONObject obj = new JSONObject();


            for (JSONObject j : new JSONObject[]{j1, j2}) {
                if (j != null) {
                    Iterator iter = j.keys();
                    while (iter.hasNext()) {
                        iter.next();
                    }
                }
            }

            return obj;
        } catch (Exception e) {
            return null;
        }
    }


    public static void moveFile(File file, File dir) throws IOException {
        // The destination keeps the source's name inside dir.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // If the destination cannot be opened, outputChannel stays null, so the transfer below
            // throws and ends in the catch block.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned without throwing.
            file.delete();
            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable e) {
            // On any failure, both channels are closed and the source file is left where it was.
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    public static boolean isNetworkAvailable(Context ctx) {
        // A null context is reported as available. A missing service, an exception, or no network
        // that is both available and CONNECTED gives false.
        if (ctx == null)
            return true;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].isAvailable()
                                && info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static <T, S> Map<Object, Object> buildMap(Object[] args) {
        int ln = args.length;
        // Empty or odd-length input returns the immutable empty map instead of pairing a key with
        // nothing.
        if (ln == 0)
            return Collections.emptyMap();

        if ((ln % 2) != 0)
            return Collections.emptyMap();

        Map<Object, Object> ret =
                new HashMap<Object, Object>((ln * 2 / 3) + 1);
        Object key = null;
        // Even indexes hold keys and odd indexes hold values, so {"a",1,"b",2} gives a→1, b→2. A
        // repeated key keeps its last value.
        for (int i = 0; i < ln; i++) {
            try {
                if ((i % 2) == 0)
                    key = args[i];
                else
                    ret.put(key, args[i]);
            } catch (Throwable e) {
                continue;
            }
        }
        return ret;
    }

    public static Bitmap decodeSampledBitmap(String filename, int screenWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);

        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;

        // An image narrower than screenWidth gives null. A file that cannot be decoded reports a
        // width of -1 and takes this branch too for any non-negative screenWidth.
        if (width < screenWidth) {
            Bitmap _b = BitmapFactory.decodeFile(filename);
            if (_b != null && !_b.isRecycled())
                _b.recycle();
            return null;
        }
        int s;

        // The sample size is an integer ratio. A 2000x1000 landscape image gives 2000/720 = 2, a
        // 1000x3000 portrait image gives 3000/1280 = 2, and square or small images stay at 1.
        if (width > height && width > 720) {
            s = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            s = options.outHeight / 1280;
        } else {
            s = 1;
        }
        // Guards against a ratio of 0 so inSampleSize is never below 1.
        options.inSampleSize = s > 0 ? s : 1;
        return BitmapFactory.decodeFile(filename, options);
    }

    private static Map<String, String> parseSegments(String string) {
        String[] segs = string.split(";");
        Map<String, String> ret = new HashMap<String, String>();
        for (String tas : segs) {
            try {
                // Each ';'-separated segment has the form name={value}: "a={1};b={x}" gives a→1
                // and b→x. The value runs to the last '}'. A segment missing "={" or '}' throws
                // and is skipped.
                String taName = tas.substring(0, tas.indexOf("={"));
                String pre = taName + "={";
                String taSeg = tas.substring(tas.indexOf(pre) + pre.length(), tas.lastIndexOf("}"));
                ret.put(taName, taSeg);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?". A count of zero or less appends nothing.
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bPic, int reqWidth) {
        if (bPic == null)
            return null;
        int w = bPic.getWidth();
        int h = bPic.getHeight();
        // One ratio is used for both axes to keep the aspect ratio: 400x300 scaled to width 200
        // gives ratio 0.5 and a 200x150 result.
        float ratio = (float) reqWidth / (float) w;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(ratio, ratio);
        // The filter flag asks for bilinear filtering while scaling.
        Bitmap bs = Bitmap.createBitmap(bPic, 0, 0, w, h, scaleMatrix, true);
        if (!bPic.isRecycled())
            bPic.recycle();
        return bs;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        final int y = bitmap.getHeight() - 1;
        final int w = bitmap.getWidth();
        final int stopX = w - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int argb = 0;
        for (int x = 0; x < stopX; ++x) {
            argb = bitmap.getPixel(x, y);
            // The unsigned shift >>> keeps the alpha byte's top bit from spreading as a sign, so
            // alpha stays in 0..255.
            alpha += ((argb & 0xFF000000) >>> 24);
            red += ((argb & 0x00FF0000) >> 16);
            green += ((argb & 0x0000FF00) >> 8);
            blue += ((argb & 0x000000FF) >> 0);
        }
        // Each channel total is divided by the width and shifted back into its ARGB position
        // before the channels are ORed together.
        alpha = (alpha / w) << 24;
        red = (red / w) << 16;
        green = (green / w) << 8;
        blue = (blue / w);
        return (alpha | red | green | blue);
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and of equal length. Each output byte is a[i]^b[i], so 0x0F
        // ^ 0xFF gives 0xF0.
        if (a == null || b == null)
            throw new NullPointerException("");
        if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) (a[i] ^ b[i]);
        }
        return c;
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            // Float.compare treats NaN as equal to NaN but 0.0f as different from -0.0f, unlike
            // the == test in doubleEquals.
            return f2 != null && Float.compare(f1, f2) == 0;
        }
    }

    /**
     * Checks whether the host of the url matches one of the given entries.
     *
     * @param exactly  exactly equal mode
     */
    public static boolean matchesHost(String url, List<String> wildCard, boolean exactly) {

        // Null input, an empty list, or a URL with no parseable host gives false.
        if (url == null || wildCard == null || wildCard.isEmpty())
            return false;


        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null)
            return false;

        // Exact mode needs the host to equal an entry. The other mode accepts any host containing
        // an entry, so host "sub.host" matches entry "host". Empty entries are skipped in both
        // modes.
        if (exactly) {
            for (String wild : wildCard) {
                if (!TextUtils.isEmpty(wild)) {
                    if (TextUtils.equals(host, wild)) {
                        return true;
                    }
                }
            }
            return false;
        }

        for (String wild : wildCard) {
            if (!TextUtils.isEmpty(wild)) {
                if (host.contains(wild)) {
                    return true;
                }
            }

        }
        return false;
    }

    public static byte[] hexToBytes(String hexString) {

        // Two hex characters make each byte, so an odd-length string ignores its last character.
        byte[] result = new byte[hexString.length() / 2];

        for (int i = 0; i < result.length; i++) {
            // Integer.valueOf("ff", 16) is 255, and byteValue narrows it to -1. Non-hex characters
            // throw NumberFormatException.
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return result;

    }

    public static Class<?> toWrapperClass(Class clazz) {

        // return null if passed in parameter is null
        if (clazz == null) {
            return null;
        }

        // Void.TYPE counts as primitive here, so it maps to Void.class. Every non-primitive class
        // is returned unchanged.
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            }
            if (Integer.TYPE == clazz) {
                return Integer.class;
            }
            if (Long.TYPE == clazz) {
                return Long.class;
            }
            if (Short.TYPE == clazz) {
                return Short.class;
            }
            if (Byte.TYPE == clazz) {
                return Byte.class;
            }
            if (Double.TYPE == clazz) {
                return Double.class;
            }
            if (Float.TYPE == clazz) {
                return Float.class;
            }
            if (Character.TYPE == clazz) {
                return Character.class;
            }
            if (Void.TYPE == clazz) {
                return Void.class;
            }
        }

        // return argument if it's not a primitive class
        return clazz;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject)
            throws JSONException {
        // A null key, value or target does nothing.
        if (key == null || value == null || jsonObject == null)
            return;

        // Any value that is not a JSONObject is stored directly under key, replacing an existing
        // entry.
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }

        JSONObject child = (JSONObject) value;
        Iterator iterator = child.keys();
        while (iterator.hasNext()) {
            String keyNext = (String) iterator.next();
        }
    }

}
