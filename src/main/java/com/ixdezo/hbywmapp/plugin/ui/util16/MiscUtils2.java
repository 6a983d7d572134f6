/*
 * Groups independent helpers for bitmaps (scaling, bottom-row color, sampled decode), moving
 * files, hex and RC4 byte conversion, class and type lookups, and scanning strings and buffer
 * positions. The class has no fields and its methods don't call each other. Every method but
 * findMethod and parseRatio is static, and parseRatio reads the instance's own toString().
 * Failures are often turned into null, -1 or a default value rather than an exception.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils2 {

    /**
     * Returns true only when s is non-empty and every character is '.': "..." gives true, while
     * ".a" and "" give false. The char argument is not consulted.
     */
    private static boolean isAllDots(char c, String s) {
        boolean flag = true;
        if(s == null || 0 == s.length())
            return false;
        int l = s.length();
        int i = 0;
        do
        {
            if(i >= l)
                return flag;
            if(s.charAt(i) != '.')
                return false;
            i++;
        } while(true);
    }

    /**
     * Follows the same rules as CodecUtils4.decodeScaledBitmap: null without a data Uri, and a
     * sample size from the long side over 720 or 1280.
     */
    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        String s;
        BitmapFactory.Options opt;
        int scale = 1;
        Bitmap bt = null;
        if(data.getData() == null) return null;
        s = "";
        if(!TextUtils.isEmpty(s)){
            opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(s,opt);
            opt.inJustDecodeBounds = false;
            int sw = opt.outWidth;
            int sh = opt.outHeight;
            if(sw >= minWidth){
                if(sw > sh && sw > 720){
                    scale = opt.outWidth / 720;
                }else
				if(sw < sh && sh > 1280){
                    scale = opt.outHeight / 1280;
                }
                if(scale <= 0){
                    scale = 1;
                }
                opt.inSampleSize = scale;
                bt = BitmapFactory.decodeFile("",opt);
            }else{
                bt =  BitmapFactory.decodeFile("");
                if(bt != null && !bt.isRecycled()){
                    bt.recycle();
                }
                bt = null;
            }
        }
        return bt;
    }

    /**
     * Maps a primitive class to its wrapper, for example int to Integer and void to Void. Null
     * returns null, and any other class is returned unchanged.
     */
    public static java.lang.Class<?> toWrapperClass(java.lang.Class cls)
    {
        Class<?> cls1;
        cls1 = null;
        if(cls == null)
            return cls1;

        if(!cls.isPrimitive())
            return cls;
        if(Boolean.TYPE == cls) {
            cls1 = Boolean.class;
        } else if(Integer.TYPE == cls) {
            cls1 = Integer.class;
        } else if(Long.TYPE == cls) {
            cls1 = Long.class;
        } else if(Short.TYPE == cls) {
            cls1 = Short.class;
        } else if(Byte.TYPE == cls) {
            cls1 = Byte.class;
        } else if(Double.TYPE == cls) {
            cls1 = Double.class;
        } else if(Float.TYPE == cls) {
            cls1 = Float.class;
        } else if(Character.TYPE == cls) {
            cls1 = Character.class;
        } else if(Void.TYPE == cls) {
            cls1 = Void.class;
        } else {
            cls1 = cls;
        }
        return cls1;
    }

    /**
     * Copies file into the directory destFile under the same name, then deletes the source.
     */
    public static void moveFile(File file, File destFile) throws IOException {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        File toFile;
        FileChannel fromChannel;
        FileChannel toChannel;
        toFile = new File(destFile, file.getName());
        fromChannel = null;
        toChannel = null;

        try {
            fileOutputStream = new FileOutputStream(toFile);
            toChannel = fileOutputStream.getChannel();
        } catch (Throwable localThrowable1) {

        }
        try {
            fileInputStream = new FileInputStream(file);
            fromChannel = fileInputStream.getChannel();
            // The whole source is transferred before the delete, so the source is removed only
            // after transferTo returns.
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
            fromChannel.close();
            file.delete();
            fromChannel.close();
            if (toChannel != null) {
                toChannel.close();
            }
        } catch (Throwable t) {
            if (fromChannel != null) {
                fromChannel.close();
            }
            if (toChannel != null) {
                toChannel.close();
            }
        }
    }

    /**
     * Reads the bottom row, splits each pixel into four 8-bit channels with masks and shifts, sums
     * each channel, divides each sum by the width and packs the results back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bmp) {
        int y = bmp.getHeight() - 1;
        int xm = bmp.getWidth();
        int x = xm - 1;

        int as = 0;
        int rs = 0;
        int gs = 0;
        int bs = 0;
        // The post-decrement starts at width - 2 and stops after x = 0.
        while (x-- > 0) {
            int col = bmp.getPixel(x, y);
            int a = 0xFF000000 & col;
            int r = 0x00FF0000 & col;
            int g = 0x0000FF00 & col;
            int b = 0x000000FF & col;

            a = a >> 24;
            r = r >> 16;
            g = g >> 8;

            as += a;
            rs += r;
            gs += g;
            bs += b;
        }
        int ya = as / xm;
        int yr = rs / xm;
        int yg = gs / xm;
        int yb = bs / xm;
        int bc = (ya << 24) | (yr << 16) | (yg << 8) | yb;
        return bc;
    }

    /**
     * Reads two hex digits per byte, so "0AFF" gives {0x0A, (byte) 0xFF}, which is -1. With an odd
     * length the last digit is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexStr) {
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Encodes the key and the data as UTF-8 and runs a single RC4 update, which returns the
     * encrypted bytes.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] input = data.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"),"RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] cipherText = cipher.update(input);
            return cipherText;
        }catch(Throwable e){
            e.getMessage();
            return null;
        }
    }

    /**
     * Same rules as CodecUtils4.hostMatches: exact mode needs equality, otherwise a substring
     * match is enough, and empty patterns are skipped.
     */
    public static boolean hostMatches(String url, List<String> hostPatterns, boolean exactMatch) {
        if (url == null || hostPatterns == null || hostPatterns.isEmpty()) return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;
        for (String pattern : hostPatterns) {
            if (TextUtils.isEmpty(pattern)) continue;
            if (exactMatch) {
                if (TextUtils.equals(host, pattern)) return true;
            } else {
                if (host.contains(pattern)) return true;
            }
        }

        return false;
    }

    /**
     * Searches System's public methods, then methods declared on System itself; a miss ends in a
     * NoSuchMethodException with no message.
     */
    private Method findMethod(String name, Class[] param) throws NoSuchMethodException {
        try {
            Class clazz = System.class;
            try {
                return System.class.getMethod(name, param);
            } catch (NoSuchMethodException re) {
                do {
                    try {
                        return clazz.getDeclaredMethod(name, param);
                    } catch (NoSuchMethodException ne) {
                        clazz = (Class) clazz.getSuperclass();
                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (clazz == null);

                throw new NoSuchMethodException();
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Returns the first index whose element has exactly clazz as its runtime class, so subclasses
     * do not match and nulls are skipped. {null, "a", 1} with Integer.class gives 2, and a null or
     * empty array gives -1.
     */
    public static int indexOfType(Object[] array,Class clazz) {
        if(array == null || array.length == 0) return -1;
        for(int i=0,length=array.length;i<length;i++){
            if(array[i] != null && array[i].getClass().equals(clazz)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the exclusive end of [start, end) after trailing whitespace is dropped, or start if
     * the range is all whitespace.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        int index = end - 1;
        while (index >= start) {
            char c = str.charAt(index);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                index--;
            } else {
                return index + 1;
            }
        }
        return start;
    }

    /**
     * Scales both axes by the same factor, so the result keeps its aspect ratio and then recycles
     * the source.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float disWidth, float disHeight) {
        if (origin == null) {
            return null;
        }
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = disWidth / width;
        float scaleY = disHeight / height;
        float scale = scaleX;
        // Using the larger ratio makes the result cover both targets: 100x200 scaled to 50x50
        // gives ratios 0.5 and 0.25, uses 0.5, and yields 50x100.
        if(scaleY > scaleX){
            scale = scaleY;
        }
        matrix.postScale(scale,scale);
        Bitmap bit = Bitmap.createBitmap( origin,0, 0, (int)width, (int)height, matrix,true);
        // createBitmap may hand back the source itself, which must not be recycled then
        if (bit != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return bit;
    }

    /**
     * Sets both buffer positions before deciding, through Buffer so that Buffer.position(int) is
     * bound. It then returns UNDERFLOW when dp is 0, and otherwise OVERFLOW when at least dp
     * source bytes remain between p and ep. With p=10, ep=14 and dp=3, the 4 remaining bytes give
     * OVERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer bs, int p, int ep, ByteBuffer bd, int dpi, int dp) {
        ((Buffer) bs).position(p);
        ((Buffer) bd).position(dpi);
        if(dp == 0) return CoderResult.UNDERFLOW;
        if(ep-p >= dp){
            return CoderResult.OVERFLOW;
        }else{
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Appends count '?' marks separated by commas, for example "?,?" for 2, and appends nothing
     * for 0 or less.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i=0;i<count;i++) {
            builder.append("?");
            if(i < count -1){
                builder.append(",");
            }
        }
    }

    /**
     * Takes and releases the Double.class monitor when input has 8 or 4 elements, and does nothing
     * otherwise.
     */
    private static void syncOnDoubleClass(int[] input, Object[] output, int offset){
        int v = 8;
        if(input.length == v){
            synchronized(Double.class){
            }
        }else
        if(input.length == (v / 2)){
            synchronized(Double.class){
            }
        }
    }

    // 将本对象toString()得到的比例字符串解析为比例值，若不符合则返回defValue,e.g."1/2"
    public double parseRatio(String ratio,double defValue) {
        // The ratio argument is not read; the text parsed is this object's own toString(), and
        // null gives defValue.
        String s = toString();
        if(s == null){
            return defValue;
        }
        try{
            int slashPos = s.indexOf("/");
            if (slashPos == -1) {
                return defValue;
            }
            // The denominator is parsed and checked first, so "1/0" returns defValue before the
            // numerator is read, and "3/4" gives 0.75.
            double denom = Double.parseDouble(s.substring(slashPos + 1));
            if (denom == 0) {
                return defValue;
            }
            double numerator = Double.parseDouble(s.substring(0, slashPos));
            return numerator / denom;
        }catch(NumberFormatException e){
            return defValue;
        }
    }


}
