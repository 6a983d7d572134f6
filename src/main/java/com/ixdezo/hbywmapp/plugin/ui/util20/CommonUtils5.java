/*
 * Static helpers for an Android UI layer: a connectivity check, parsing of rational
 * degree/minute/second coordinate strings, a semicolon-separated name={text} parser, reflection
 * helpers, bitmap scaling and sampled image decoding, hex and MD5 text conversion, and whitespace
 * trimming over a range. The methods keep no state between calls and none of them call each other,
 * so they can be used in any order. scaleBitmap recycles the bitmap it is given, so a caller must
 * treat that bitmap as dead once the call returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {

    /**
     * Returns true as soon as any entry from getAllNetworkInfo is both available and in the
     * CONNECTED state. A null context counts as connected. A missing ConnectivityManager, a null
     * list, no connected entry or any exception counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager==null) {
                    return false;
                } else {
                    NetworkInfo[] networkInfo=connectivityManager.getAllNetworkInfo();

                    if (networkInfo!=null) {
                        for (int i=0; i<networkInfo.length; i++) {
                            if (networkInfo[i].isAvailable()&&networkInfo[i].getState()==NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    public static JSONObject mergeJson(JSONObject dst, JSONObject src) {
        try {
            JSONObject merged=new JSONObject();
            JSONObject[] sources=new JSONObject[]{dst, src};
            for (JSONObject source : sources) {
                if (source!=null) {
                    Iterator<String> iterator=source.keys();

                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }

            return merged;
        } catch (Exception e) {

            return null;
        }
    }

    public static SpannableString applySpans(String str, int start, Context context) {
        SparseArray<ForegroundColorSpan> colors=new SparseArray<ForegroundColorSpan>();


        SpannableString colorRs=new SpannableString(str);

        if (start==-1) {
            start=0;
        }


        if (colorRs.length()>=start+10) {
            colorRs.setSpan(colors.get(start), start, start+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorRs.setSpan(colors.get(start), start+2, start+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorRs.setSpan(colors.get(start), start+3, start+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorRs.setSpan(colors.get(start), start+5, start+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorRs.setSpan(colors.get(start), start+6, start+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorRs.setSpan(colors.get(start), start+8, start+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorRs.setSpan(colors.get(start), start+9, start+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return colorRs;
    }

    /**
     * Expects three comma-separated rationals "num/den" for degrees, minutes and seconds. Degrees
     * and minutes are truncated to int after the division, while seconds keep their fraction. For
     * example "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51. A null or short input, or a
     * number that does not parse, throws a RuntimeException that is caught and yields 0.
     */
    public static float parseDmsCoordinate(String dmsCoordinate, String ref) {
        try {
            String[] coordinateParts=dmsCoordinate.split(",");
            String[] degreesPart=coordinateParts[0].split("/");
            // A zero denominator does not throw for float division: it gives Infinity or NaN. The
            // int cast then turns that into Integer.MAX_VALUE or 0.
            int degrees=(int)(Float.parseFloat(degreesPart[0].trim())/Float.parseFloat(degreesPart[1].trim()));
            String[] minutesPart=coordinateParts[1].split("/");
            int minutes=(int)(Float.parseFloat(minutesPart[0].trim())/Float.parseFloat(minutesPart[1].trim()));
            String[] secondsPart=coordinateParts[2].split("/");
            float seconds=Float.parseFloat(secondsPart[0].trim())/Float.parseFloat(secondsPart[1].trim());

            float coordinate=(seconds/3600f)+(minutes/60f)+degrees;
            // The sign is flipped only for the exact strings "H" and "j"; any other reference
            // string keeps the value positive.
            return ref.equals("H")||ref.equals("j")? -coordinate:coordinate;
        } catch (RuntimeException runtimeException) {
            return 0f;
        }
    }

    /**
     * Splits on every ';' and maps the text before the first "={" to the text between that "={"
     * and the segment's last '}', so "a={1};b={2}" gives a→1 and b→2. A segment lacking "={" or
     * '}' makes substring throw inside the try, and that segment is dropped. A later duplicate
     * name replaces the earlier value. A value that itself contains ';' is cut at that point by
     * the split.
     */
    private static Map<String, String> parseBracedMap(String content) {

        String[] contentSplits=content.split(";");
        Map<String, String> contentMap=new HashMap<String, String>();
        for (String c : contentSplits) {

            try {
                String name=c.substring(0, c.indexOf("={"));
                String txt=c.substring(c.indexOf(name+"={")+(name+"={").length(), c.lastIndexOf("}"));

                contentMap.put(name, txt);
            } catch (Exception e) {
            }
        }
        return contentMap;
    }

    public static byte[] decodeBase64(final String s) {
        final int[] base64ToUInt=new int[0];
        if (s.length()==0) return new byte[0];

        final int sLen=s.length();
        int sIx=0, sEndIx=sLen-1;
        while (sIx<sEndIx&&base64ToUInt[((int)s.charAt(sIx))&0x0ff]<0) sIx++;
        while (sEndIx>0&&base64ToUInt[(int)s.charAt(sEndIx)&0xff]<0) sEndIx--;
        int pad=s.charAt(sEndIx)=='=' ?
                (s.charAt(sEndIx-1)=='=' ? 2:1) :
                0;
        final int cCnt=sEndIx-sIx+1;
        final int afterPadding=(sLen>76 ? (s.charAt(76)=='\r' ? cCnt/78:0)<<1:0);
        final int retLen=((cCnt-afterPadding)*6>>3)-pad;
        final byte[] raw=new byte[retLen];
        final int octetGroupCnt=retLen/3;
        int rOff=0, sCnt=0;
        while (rOff<octetGroupCnt*3) {
            sIx++;
            int i=(base64ToUInt[(int)(s.charAt(sIx+3))]<<18)|
                    (base64ToUInt[(int)(s.charAt(sIx))]<<12)|
                    (base64ToUInt[(int)(s.charAt(sIx+1))]<<6)|
                    base64ToUInt[(int)(s.charAt(sIx+2))];
            raw[rOff++]=(byte)(i>>16);
            raw[rOff++]=(byte)(i>>8);
            raw[rOff++]=(byte)i;
            sIx+=3;
            // skip the line separator after every 19 groups
            if (afterPadding>0&&++sCnt==19) {
                sIx+=2;
                sCnt=0;
            }
        }

        if (rOff<retLen) {
            int i=0;
            for (int ip=0; sIx<=sEndIx-pad; ip++) i|=base64ToUInt[(int)(s.charAt(sIx++))]<<(18-ip*6);
            for (int r=16; rOff<retLen; r-=8) raw[rOff++]=(byte)(i>>r);
        }
        return raw;
    }

    /**
     * Looks up a method declared directly on the instance's runtime class, not an inherited one,
     * whose parameter types equal the runtime classes of the arguments. It then makes that method
     * accessible and invokes it. Because the types come from getClass(), a parameter declared as
     * int or as a supertype is not matched: an Integer argument yields Integer.class, and
     * NoSuchMethodException propagates. A null instance returns null, while a null argument or
     * null params array throws NullPointerException.
     */
    public static Object invokeDeclaredMethod(Object instance, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (instance == null) {
            return null;
        }
        final int length=params.length;
        Class<?>[] paramClassTypes=new Class<?>[length];
        for (int i=0; i < length; i++) {
            Class<?> cls=params[i].getClass();
            paramClassTypes[i]=cls;
        }
        try {
            Method method=instance.getClass().getDeclaredMethod(methodName, paramClassTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(instance, params);
            }
        } catch (IllegalAccessException e1) {
        } catch (InvocationTargetException ite) {
            // An exception thrown by the invoked method is rethrown as the cause of a
            // RuntimeException. An access failure falls through and returns null.
            throw new RuntimeException(ite.getTargetException());
        }
        return null;
    }

    /**
     * Maps each primitive class, including void, to its wrapper class. Reference classes and null
     * are returned unchanged.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> cls) {
        if (cls == null) return null;
        if (!cls.isPrimitive()) return cls;
        if (boolean.class == cls) return Boolean.class;
        if (int.class == cls) return Integer.class;
        if (long.class == cls) return Long.class;
        if (short.class == cls) return Short.class;
        if (byte.class == cls) return Byte.class;
        if (double.class == cls) return Double.class;
        if (float.class == cls) return Float.class;
        if (char.class == cls) return Character.class;
        if (void.class == cls) return Void.class;
        return cls;
    }

    /**
     * Null-safe equality: two nulls are equal and one null is not. Otherwise the values are
     * compared with ==, so NaN never equals NaN while 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) return b == null;
        return b != null && a.doubleValue() == b.doubleValue();
    }




    /**
     * Joins with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives null and an
     * empty list gives "". A null element throws NullPointerException when it is unboxed for
     * Integer.toString.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }


    /**
     * Returns a new array holding bytes1 followed by bytes2; neither array may be null.
     */
    private static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {
        byte[] result = new byte[bytes1.length + bytes2.length];
        System.arraycopy(bytes1, 0, result, 0, bytes1.length);
        System.arraycopy(bytes2, 0, result, bytes1.length, bytes2.length);
        return result;
    }

    /**
     * Scales both axes by the larger of the two ratios target/source, so the result covers the
     * requested box and may overflow it on one axis. For a 200x100 source asked for 100x100, the
     * ratios are 0.5 and 1.0, so the scale is 1.0 and the result stays 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap b, float width, float height) {

        if (b == null) return null;
        float sourceWidth = b.getWidth();
        float sourceHeight = b.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = width / sourceWidth;
        float realHeight = height / sourceHeight;

        float scale = (scaleWidth < realHeight) ? realHeight : scaleWidth;
        matrix.postScale(scale, scale);
        Bitmap sizeBitmap =
                Bitmap.createBitmap(b, 0, 0, (int)sourceWidth, (int)sourceHeight, matrix, true);
        // The input is recycled to free its pixel memory once the scaled copy exists.
        if (!b.isRecycled()) {
            b.recycle();
        }
        return sizeBitmap;
    }

    /**
     * Scans backwards from end-1 and returns the index just past the last character in [start,
     * end) that is not a space, newline, form feed, tab or carriage return. If the range is empty
     * or all such whitespace, it returns start. For "ab  " with start 0 and end 4, it skips
     * positions 3 and 2 and returns 2.
     */
    public static int findTrimmedEnd (String text, int start, int end) {
        int pos = end - 1;
        while (pos >= start) {
            switch (text.charAt(pos)) {
                case ' ':
                case '\n':
                case '\f':
                case '\t':
                case '\r':
                    // This break leaves only the switch; the loop then steps one position left.
                    break;
                default:
                    return pos + 1;
            }
            pos--;
        }
        return start;
    }

    /**
     * Reads exactly one string from the parcel, so it must be called at the position where that
     * JSON string was written. Null, empty or malformed text gives null.
     */
    public static JSONArray readJsonArray(Parcel p) {
        String jsonString = p.readString();
        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Parses each pair of hex digits into one byte, so "0aff" gives {0x0a, (byte)0xff}. Radix 16
     * accepts either letter case, and byteValue keeps the low 8 bits. The length is halved with
     * integer division, so an odd trailing digit is ignored. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits. Each byte is left-padded to two digits, so 0x0a becomes "0a" rather than "a".
     */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {

        MessageDigest digest=java.security.MessageDigest
                .getInstance("MD5");
        digest.update(s.getBytes());
        byte messageDigest[]=digest.digest();
        StringBuilder hexString=new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            String h=Integer.toHexString(0xFF & aMessageDigest);

            while (h.length()<2)
                h="0"+h;
            hexString.append(h);

        }
        return hexString.toString();

    }

    public static Bitmap loadScaledImage(Intent data, int maxDesiredSize) {
        if (data.getData()==null) {

            return null;

        } else {
            String originalImagePath="";

            if (TextUtils.isEmpty(originalImagePath)) {
                return null;
            }

            BitmapFactory.Options opts=new BitmapFactory.Options();
            // This first decode only fills outWidth and outHeight in opts and allocates no pixels.
            // inJustDecodeBounds is then cleared so that the later decode returns a real bitmap.
            opts.inJustDecodeBounds=true;
            Bitmap bitmap=null;
            BitmapFactory.decodeFile(originalImagePath, opts);
            opts.inJustDecodeBounds=false;
            final int wid=opts.outWidth;
            final int hgt=opts.outHeight;

            if (wid<maxDesiredSize) {
                bitmap=BitmapFactory.decodeFile(originalImagePath);
                if (null!=bitmap&&!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;

            }

            // The sample size is taken only along the longer side. A 2160x1080 landscape image
            // gives 2160/720 = 3. Square images, and images within 720x1280, keep a sample size of
            // 1.
            final int maxImageWidth=720;
            final int maxImageHeight=1280;
            int inSampleSize=1;

            if (wid>hgt&&wid>maxImageWidth) {
                inSampleSize=opts.outWidth/maxImageWidth;
            } else if (wid<hgt&&hgt>maxImageHeight) {
                inSampleSize=opts.outHeight/maxImageHeight;
            }
            if (inSampleSize<=0) {
                inSampleSize=1;
            }
            // The same opts object, now without inJustDecodeBounds, carries the sample size into
            // the final decode.
            opts.inSampleSize=inSampleSize;
            bitmap=BitmapFactory.decodeFile(originalImagePath, opts);
            return bitmap;
        }

    }

}
