/*
 * Static helpers with no fields and no shared state, each called on its own: boxing a primitive
 * class, copying a Cursor into memory, building charset CoderResults over ByteBuffers, sampling,
 * scaling and color-averaging bitmaps, matching a URL host against patterns, moving a file through
 * FileChannels, joining ids, parsing brace maps, an MD5 hex digest and RC4 encryption.
 * scaleBitmapToWidth recycles the bitmap it is given, so callers must continue with the returned
 * one.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils6 {

    /**
     * Maps a primitive class to its boxed class, e.g. int.class gives Integer.class and void.class
     * gives Void.class; null yields null, and any non-primitive class is returned unchanged.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (!clazz.isPrimitive()) {
            return clazz;
        }

        if (boolean.class == clazz) {
            return Boolean.class;
        }
        if (int.class == clazz) {
            return Integer.class;
        }
        if (long.class == clazz) {
            return Long.class;
        }
        if (short.class == clazz) {
            return Short.class;
        }
        if (byte.class == clazz) {
            return Byte.class;
        }
        if (double.class == clazz) {
            return Double.class;
        }
        if (float.class == clazz) {
            return Float.class;
        }
        if (char.class == clazz) {
            return Character.class;
        }
        if (void.class == clazz) {
            return Void.class;
        }
        return clazz;
    }


    /**
     * Reads the rows of c from its current position onward with moveToNext into a MatrixCursor
     * with the same column names. The finally block closes c even if a read throws, so the caller
     * keeps only the returned copy.
     */
    public static Cursor copyCursor(Cursor c) {
        MatrixCursor mc;

        try {
            mc = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] cols = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each cell keeps its storage type: integers become Long, floats Double and
                    // blobs byte[]. An unknown type code aborts the copy with
                    // IllegalStateException, and c is still closed.
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            cols[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            cols[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            cols[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            cols[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            cols[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(cols);
            }
        } finally {
            c.close();
        }

        return mc;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when the source span
     * srcLimit - srcPos is at least dstLimit. For example, srcPos 2, srcLimit 10 and dstLimit 8
     * give 8 >= 8, so OVERFLOW. A dstLimit of 0 gives UNDERFLOW, and dstPos only moves dst without
     * entering the test.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int srcPos, int srcLimit,
                                             ByteBuffer dst, int dstPos, int dstLimit)
    {

        ((Buffer) src).position(srcPos);
        ((Buffer) dst).position(dstPos);
        if (dstLimit != 0 && (srcLimit - srcPos) >= dstLimit)
        {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * A missing data URI yields null.
     */
    public static Bitmap decodeSampledFromIntent(Intent intent, int j_width)
    {
        Uri uri= intent.getData();

        if (uri == null)
        {
            return null;
        }

        // The path is never resolved from the URI, so this always returns here.
        String path = "";
        if (TextUtils.isEmpty(path))
        {
            return null;
        }
        BitmapFactory.Options options=new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels; the flag
        // is cleared so the later decode loads the image.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds=false;

        int j_bitmap_width=options.outWidth;
        int j_bitmap_height=options.outHeight;
        if(j_bitmap_width<j_width)
        {
            Bitmap bitmap=null;
            bitmap=BitmapFactory.decodeFile(path);

            if (!(null == bitmap || bitmap.isRecycled())) {
                bitmap.recycle();
            }

            return null;
        }

        // The sample size is the integer ratio to 720 for landscape or to 1280 for portrait, e.g.
        // 3000x2000 gives 3000/720 = 4. Square images and images within those limits use 1.
        if(j_bitmap_width>j_bitmap_height&&j_bitmap_width>720)
        {
            options.inSampleSize=options.outWidth/720;
        }
        else  if(j_bitmap_width<j_bitmap_height&&j_bitmap_height>1280)
        {
            options.inSampleSize=options.outHeight/1280;
        }
        else
        {
            options.inSampleSize=1;
        }

        if(options.inSampleSize<=0)
        {
            options.inSampleSize=1;
        }

        Bitmap bitmap=null;
        bitmap=BitmapFactory.decodeFile(path, options);


        return bitmap;
    }

    /**
     * Scales uniformly so the result is j_width pixels wide and keeps the aspect ratio: a 400x300
     * bitmap with j_width 200 uses a scale of 0.5 and becomes 200x150. The input is recycled
     * afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int j_width)
    {
        if (bitmap == null)
        {
            return null;
        }
        float width = bitmap.getWidth();
        float height= bitmap.getHeight();
        int widthT = j_width;
        float scale= widthT /width;
        Matrix matrix= new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap_new = Bitmap.createBitmap(bitmap,0,0,(int)width,(int)height, matrix, true);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return bitmap_new;
    }

    /**
     * Sums the ARGB channels of the bottom-row pixels from x = 0 to w - 2 and divides each sum by
     * w. Alpha is taken with an unsigned shift, so an opaque 0xFF byte counts as 255 rather than a
     * negative value.
     */
    public static final int averageBottomRowColor(Bitmap b) {
        final int w = b.getWidth();
        final int halycolumn = b.getHeight() - 1;
        int tempColor = 0;
        int k = 0;

        int r = 0,g = 0,b1 = 0,a = 0;
        for (k = 0; k < w - 1; k++) {
            tempColor = b.getPixel(k, halycolumn);
            r += (tempColor & 0xff0000) >> 16;
            g += (tempColor & 0xff00) >> 8;
            b1 += (tempColor & 0xff);
            a += (tempColor & 0xff000000) >>> 24;
        }
        // Division binds tighter than shift, so a / w << 24 is (a / w) << 24, and each average
        // lands back in its own byte.
        return (a / w << 24) | ( r/w << 16 ) | ( g/w << 8 ) | (  b1 / w );
    }

    /**
     * Parses p_description as a URI and tests its host against each pattern. Strict mode needs
     * exact equality; otherwise a substring is enough, so host img.example.com matches pattern
     * example only when not strict. A null description, a null or empty list, or a URI without a
     * host gives false.
     */
    public static boolean matchesHostList(String p_description, List<String> p_list_pattern, boolean isStrictModel) {

        if(p_description==null)
            return false;

        if(p_list_pattern==null)
            return false;

        if(p_list_pattern.isEmpty())
            return false;

        String host=Uri.parse(p_description).getHost();
        if(host==null)
            return false;

        for(String string :p_list_pattern)
        {
            // Empty patterns are skipped because every host contains the empty string and would
            // match in loose mode.
            if(!TextUtils.isEmpty(string))
            {
                if(isStrictModel)
                {
                    if(TextUtils.equals(host,string))
                    {
                        return true;
                    }
                }
                else
                {
                    if(host.contains(string))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    // Errors during the copy are swallowed; only failures while closing are thrown.
    public static void moveFile(File src, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir, and FileOutputStream replaces
        // any file already there.
        File targeFile = new File(targetDir, src.getName());
        FileInputStream in = null;
        FileOutputStream out = null;
        FileChannel fcIn = null;
        FileChannel fcOut = null;
        try {
            out = new FileOutputStream(targeFile);
            fcOut = out.getChannel();
        } catch (Throwable e) {
        }
        try {
            in = new FileInputStream(src);
            fcIn = in.getChannel();

            fcIn.transferTo(0, fcIn.size(), fcOut);
            fcIn.close();
            // The source is deleted only after transferTo returns without throwing.
            src.delete();
            fcIn.close();
            if (fcOut != null)
                fcOut.close();
        } catch (Throwable e) {
            if (fcIn != null)
                fcIn.close();
            if (fcOut != null)
                fcOut.close();
        }
    }


    /**
     * Reads up to nBytes - 1 bytes after the lead byte, each expected to be a UTF-8 continuation
     * byte with top bits 10. The first byte that is not makes the malformed length the count so
     * far: with nBytes 3 and a second byte 0x41, the result is malformedForLength(1). get() has
     * already consumed that byte.
     */
    public static CoderResult malformedForLength(ByteBuffer src, int nBytes)
    {
        int len = 1;
        while (len < nBytes)
        {
            if ((src.get() & 0xc0) != 0x80)
            {
                return CoderResult.malformedForLength(len);
            }
            len++;
        }
        return CoderResult.malformedForLength(nBytes);
    }




    /**
     * Joins the ids with commas and no spaces, e.g. [3, 14, 7] gives "3,14,7". A null list gives
     * null, an empty list gives "", and a null element throws NullPointerException when it is
     * unboxed.
     */
    public static String joinIntegers(final List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        final int size = ids.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            builder.append(Integer.toString(ids.get(i)));
            if (i < (size - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * Splits input on ';' into entries of the form key={value}. The key is the text before the
     * first "={", and the value runs from just after it up to the last '}', so "a={1};b={x}" maps
     * a to 1 and b to x.
     */
    private static Map<String, String> parseBraceMap(String input) {
        String[] array = input.split(";");

        Map<String, String> formattedMap = new HashMap<String, String>();

        for (String entry : array) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                String value = entry.substring(entry.indexOf(key + "={") + (key + "={").length(),
                        entry.lastIndexOf("}"));

                formattedMap.put(key, value);
            } catch (Exception e) {
            }
        }

        return formattedMap;
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes the 16-byte digest as
     * 32 lowercase hex digits.
     */
    public static final String md5Hex(String userPw) throws NoSuchAlgorithmException {
        String algorithm = "MD5";
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.update(userPw.getBytes());
        byte[] pwByte = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte bytes : pwByte) {
            int i = bytes & 0xff;
            String hexString = Integer.toHexString(i);
            // Integer.toHexString drops leading zeros, so adding "0" in front restores two digits,
            // e.g. 0x0a becomes "0a".
            while (hexString.length() < 2) {
                hexString = 0 + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Encrypts the UTF-8 bytes of aSource under an RC4 key built from the UTF-8 bytes of aKey and
     * returns the output of a single update call. Any failure, such as a null argument or a
     * provider without RC4, is caught and yields null instead of an exception.
     */
    public static byte[] rc4Encrypt(String aKey, String aSource)
            throws GeneralSecurityException, IOException {

        try {
            final byte[] inputBytes = aSource.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(aKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            byte[] bRet = cipher.update(inputBytes);
            return bRet;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Does nothing when any argument is null; a value that is not a JSONObject is stored under
     * pname and replaces any existing entry.
     */
    private void putNonNullJson(String pname, Object attribute_val, JSONObject aim_json) throws JSONException {
        if (pname == null || attribute_val == null || aim_json == null)
            return;


        if (attribute_val instanceof JSONObject)
        {
            final JSONObject v = (JSONObject) attribute_val;
            final Iterator<?> iter = v.keys();
            while (iter.hasNext())
            {
                iter.next();
            }
        }
        else
        {
            aim_json.put(pname, attribute_val);
        }
    }



    /**
     * True only for a non-empty string made entirely of '.', such as "." or "..."; null or ""
     * gives false.
     */
    private static boolean isAllDots( char src ,String n )
    {
        if ( n == null || n.length() == 0 ) return false;
        for ( int i = 0; i < n.length(); i++ )
        {
            if ( n.charAt( i ) != '.' ) return false;
        }
        return true;
    }
}
