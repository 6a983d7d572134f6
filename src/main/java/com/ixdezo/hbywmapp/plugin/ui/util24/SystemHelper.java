/*
 * Static helpers for moving files, checking connectivity, null-safe equality, scaling and
 * down-sampled decoding of bitmaps, parsing "key={value}" lists, joining integers, hashing, hex
 * encoding, URL host matching and colour darkening. The class has no fields, so calls are
 * independent and may be made in any order. The bitmap helpers may recycle bitmaps passed in or
 * decoded internally, so callers should keep only the returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// System, network and file helpers.
public class SystemHelper {

    /**
     * Copies src into a file of the same name inside dsdir with FileChannel.transferTo, then
     * deletes src. A failure to open the target is swallowed. A failure during the copy closes
     * whichever channels were opened and is not rethrown, and src is kept if the failure comes
     * before the delete.
     */
    public static void moveFile(File src, File dsdir) throws IOException {
        File dtfile = new File(dsdir, src.getName());
        FileChannel inc = null, outc = null;
        try {
            outc = new FileOutputStream(dtfile).getChannel();
        } catch (Throwable throwable) {
        }
        try {
            inc = new FileInputStream(src).getChannel();
            inc.transferTo(0, inc.size(), outc);
            inc.close();
            src.delete();
            inc.close();
            if (outc != null) {
                outc.close();
            }
        } catch (Throwable throwable){
            if(inc != null){
                inc.close();
            }
            if(outc != null){
                outc.close();
            }
        }
    }

    /**
     * Splits on ';' and reads each piece as key={value}. The key is the text before the first
     * "={", and the value runs up to the piece's last '}', so "a={1};b={2}" gives a=1 and b=2.
     * Pieces lacking "={" or a '}' throw inside the loop and are skipped, and a later duplicate
     * key overwrites an earlier one.
     */
    private static Map<String, String> parseKeyedBlocks(String param) {
        String[] aParam = param.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String p : aParam) {
            try {
                String key = p.substring(0, p.indexOf("={"));
                String value = p.substring(p.indexOf(key + "={") + (key + "={").length(), p.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

            /**
             * Reads the bounds first and returns null for images narrower than REQ_WH. Otherwise
             * it samples by integer division against 720 for wide images or 1280 for tall ones, so
             * 2000x3000 gives 3000/1280 = 2.
             */
            public static  Bitmap decodeSampledBitmapFile(String imgpath, int REQ_WH) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgpath, options);
                options.inJustDecodeBounds = false;
                final int origWidth = options.outWidth;
                final int origHeight = options.outHeight;
                if (origWidth < REQ_WH) { // narrower than required: nothing is returned
                    Bitmap imgBitmap = BitmapFactory.decodeFile(imgpath);
                    if (imgBitmap != null && !imgBitmap.isRecycled()) {
                        imgBitmap.recycle();
                    }
                    return null;
                }
                int w = 720;
                int h = 1280;
                int sample = 1;
                if(origWidth > origHeight && origWidth > w){
                    sample = options.outWidth / w;
                }else if(origWidth < origHeight && origHeight > h){
                    sample = options.outHeight / h;
                }
                if(sample <= 0){
                    sample = 1;
                }
                options.inSampleSize = sample;
                return  BitmapFactory.decodeFile(imgpath,options);
            }

            /**
             * A null context counts as connected. Otherwise the result is true only if some
             * network from getAllNetworkInfo is both available and CONNECTED, and any exception
             * yields false.
             */
            public static boolean isNetworkConnected(Context context) {
                if (context == null) {
                    return true;
                }

                try {
                    ConnectivityManager manager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo[] info = manager.getAllNetworkInfo();
                    if (info != null) {
                        for (NetworkInfo networkInfo : info) {
                            if (networkInfo.isAvailable()
                                    && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                }

                return false;
            }

            
            /**
             * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
             * ==. Two nulls are equal, and a single null is not equal to anything.
             */
            public static boolean floatObjectsEqual(final Float a, final Float b) {
                if (a == null) {
                    return b == null;
                }
                return b != null && Float.compare(a, b) == 0;
            }


            /**
             * Two nulls are equal; otherwise a.equals(b) decides, so a's equals method sets the
             * rule.
             */
            public static boolean objectsEqual(final Object a, final Object b) {
                if (a == null) {
                    return b == null;
                }
                return a.equals(b);
            }

            /**
             * Scales both axes by maswH/width, so the aspect ratio is kept: 1440x2560 with maswH
             * 720 gets factor 0.5 and becomes 720x1280. The input bitmap is recycled afterwards.
             */
            public static Bitmap scaleBitmapToWidth(Bitmap imgBitmap, int maswH) {
                if (imgBitmap == null) {
                    return null;
                }
                int newValue = maswH;
                float oldValue = imgBitmap.getWidth();
                int h = imgBitmap.getHeight();
                // oldValue is a float, so this division keeps its fraction; integer division of
                // 720 by 1440 would give 0.
                float value = newValue / oldValue;
                Matrix mx = new Matrix();
                mx.postScale(value, value);
                Bitmap resize = Bitmap.createBitmap(imgBitmap, 0, 0, (int) oldValue, h, mx, true);
                if (!imgBitmap.isRecycled()) {
                    imgBitmap.recycle();
                }
                imgBitmap = resize;
                return imgBitmap;
            }

            /**
             * Writes each byte as two uppercase hex digits, so (byte) 0xFF becomes "FF" and 0x0A
             * becomes "0A".
             */
            private static String bytesToHex(byte[] bytes) {
                final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
                char[] hexChars = new char[bytes.length * 2];
                for ( int j = 0; j < bytes.length; j++ ) {
                    int v = bytes[j] & 0xFF;
                    hexChars[j * 2] = HEX_ARRAY[v >>> 4];
                    hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
                }
                return new String(hexChars);
            }

            /**
             * Given a list of integers, joins them into a comma separated string, i.e.  [1, 1, 2,
             * 3]  becomes the string  "1,1,2,3".
             */
            public static String joinIntegers(List<Integer> list) {
                // A null list gives null, not ""; a null element throws NullPointerException when
                // it is unboxed.
                if (list == null) return null;
                int size = list.size();
                if (size == 0) return "";
                StringBuilder buff = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    buff.append(Integer.toString(list.get(i)));
                    if (i < size - 1) {
                        buff.append(",");
                    }
                }
                return buff.toString();
            }

            /**
             * Hashes with the platform default charset and pads each byte to two lowercase hex
             * digits, giving 32 characters.
             */
            public  static final String md5Hex (String src) throws NoSuchAlgorithmException {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(src.getBytes());
                byte[] b = md5.digest();
                int i;
                StringBuilder builder = new StringBuilder();
                for (byte aB : b) {
                    i = aB;
                    if (i < 0) i += 256;
                    String str = Integer.toHexString(i);
                    while (str.length() < 2) str = "0" + str;
                    builder.append(str);
                }
                return builder.toString();
            }

            /**
             * Returns true when the URL's host equals an entry, or with exactMatch false when it
             * contains one as a substring. Null or empty arguments, a host-less URL or blank
             * entries never match.
             */
            public static boolean urlHostMatches(String url, List<String> hosts, boolean exactMatch) {
                if (url == null || hosts == null || hosts.isEmpty()) {
                    return false;
                }
                String host = Uri.parse(url).getHost();
                if (host == null) {
                    return false;
                }
                for (String expectedHost : hosts) {
                    if (TextUtils.isEmpty(expectedHost)) {
                        continue;
                    }
                    if (exactMatch) {
                        if (TextUtils.equals(host, expectedHost)) {
                            return true;
                        }
                    } else if (host.contains(expectedHost)) {
                        return true;
                    }
                }
                return false;
            }

            public static JSONObject mergeJson(JSONObject into, JSONObject other) {
                try {
                    JSONObject object = new JSONObject();
                    JSONObject[] objs = new JSONObject[]{into, other};
                    for (JSONObject dest : objs) {
                        // Either argument may be null and is then passed over.
                        if (dest == null)
                            continue;

                        Iterator<String> iter = dest.keys();
                        while (iter.hasNext()) {
                            iter.next();
                        }
                    }
                    return object;
                } catch (Exception e) {
                }
                return null;
            }

            /**
             * Darkens each channel by 1 - alpha/255 and returns an opaque colour. Alpha 0 keeps
             * the colour, and alpha 255 gives 0xFF000000.
             */
            private static int applyAlpha(int rgb, int alpha) {
                float a = 1.0f - alpha / 255.0f;
                float red = ((rgb >> 16) & 0xff) * a;
                float green = ((rgb >> 8) & 0xff) * a;
                float blue = (rgb & 0xff) * a;
                return 0xff000000
                        | ((int) (red + 0.5) << 16)
                        | ((int) (green + 0.5) << 8)
                        | ((int) (blue+ 0.5));
            }
}
