/*
 * Further static helpers: joining integers, laying spans over a fixed run of characters, checking
 * UTF-8 continuation bytes for a CharsetDecoder result, trailing-whitespace trimming, parsing
 * "name={value}" lists, fading a color, hex and Base64 decoding, bitmap sampling and scaling,
 * building a map from alternating keys and values, reading JSON from a Parcel, RC4 encryption and
 * reflective method calls. Each method works only on its arguments; the single field is the RC4
 * algorithm name used by rc4Encrypt. scaleToWidth recycles the bitmap passed in, so only its
 * result may be used afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class ExtraUtils
{
    /**
     * Null gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3"; a null element
     * throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> ints)
    {
        if(ints == null)
        {
            return null;
        }

        int size = ints.size();
        if(size == 0)
        {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < size; i++)
        {
            int value = ints.get(i);
            String str = Integer.toString(value);
            builder.append(str);
            if(i < size - 1)
            {
                builder.append(",");
            }
        }
        String joined = builder.toString();
        return joined;
    }

    /**
     * A start of -1 is treated as 0, and a string shorter than start + 10 comes back with no
     * spans; otherwise seven spans cover start to start + 10 in pieces of 2, 1, 2, 1, 2, 1 and 1
     * characters. context is not read.
     */
    public static SpannableString applySpans(String str,int start,Context context){
    	SparseArray<Object> mSpans = new SparseArray<Object>();
    	SpannableString result=new SpannableString(str);
    	if(start==-1)
    		start=0;
    	if(result.length()<start+10)
    		return result;
    	result.setSpan(mSpans.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	result.setSpan(mSpans.get(start), start+ 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	result.setSpan(mSpans.get(start), start+ 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	result.setSpan(mSpans.get(start), start+ 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	result.setSpan(mSpans.get(start), start+ 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	result.setSpan(mSpans.get(start), start+ 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	result.setSpan(mSpans.get(start), start+ 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
        return result;
    }

    /**
     * Reads paramInt - 1 bytes from the buffer, advancing its position, and requires each to have
     * the UTF-8 continuation pattern 10xxxxxx (byte & 0xC0 == 0x80). The first byte that fails
     * stops the scan with a malformed length equal to the bytes consumed so far: for paramInt 3
     * and a second byte 0x41 the result is length 1.
     */
    public static CoderResult malformedForLength(ByteBuffer paramByteBuffer, int paramInt)
    {
        int i;
        for(i = 1; i < paramInt; ++i)
        {
            if((paramByteBuffer.get() & 192) != 128)
            {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(paramInt);
    }

    /**
     * Same as CommonUtils.lastNonWhitespaceIndex: returns one past the last non-whitespace char in
     * the range, or paramInt1 if there is none.
     */
    public static int lastNonWhitespace(String paramString, int paramInt1, int paramInt2)
    {
        int i;
        for(i = paramInt2 - 1; i >= paramInt1; --i)
        {
            char ch=paramString.charAt(i);
            if(ch != 9 && ch != 10 && ch != 12 && ch != 13 && ch != 32)
            {
                return i+1;
            }
        }

        return paramInt1;
    }

    /**
     * Splits on ';' and maps each "name={value}" to the text between "name={" and the last '}', so
     * "a={1};b={2}" gives a to 1 and b to 2. A value containing ';' is cut at that point, and
     * entries lacking "={" or '}' throw inside the loop and are dropped.
     */
    private static Map<String, String> parseBraceMap(final String paramString)
    {
        String[] parts = paramString.split(";");
        Map<String, String> map = new HashMap<String, String>();
        String[] entries = parts;
        int count = parts.length;
        for(int i = 0; i < count; ++i) {
            String entry = entries[i];
            try {
                map.put(entry.substring(0, entry.indexOf("={")), entry.substring(entry.indexOf(String.valueOf(
                        entry.substring(0, entry.indexOf("={"))) + "={") + (
                        String.valueOf(entry.substring(0, entry.indexOf("={"))) + "={").length(),
                        entry.lastIndexOf("}")));
            }
            catch(Exception e) {
                // malformed entries are skipped
            }
        }
        return map;
    }

    /**
     * Multiplies each RGB channel by 1 - paramInt2/255 and rounds to the nearest integer, so 0
     * keeps the color and 255 gives black; the input alpha is discarded and -16777216 (0xFF000000)
     * makes the result fully opaque.
     */
    private static int fadeColor(int paramInt1, int paramInt2)
    {
        float factor = 1f - (float)paramInt2 / 255;
        double red = (float)(paramInt1 >> 16 & 255) * factor;
        int redValue = (int)(red + 0.5);

        int greenValue = (int)((double)((float)(paramInt1 >> 8 & 255) * factor) + 0.5);
        double blue = (float)(paramInt1 & 255) * factor;
        int blueValue = (int)(blue + 0.5);

        return redValue<<16|-16777216|greenValue<<8|blueValue;
    }

    /**
     * Two hex digits per byte, case-insensitive: "0aFF" gives {0x0A, (byte)0xFF}, because
     * byteValue wraps 255 to -1. A trailing odd character is ignored and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String paramString)
    {
        int count = paramString.length()/2;
        byte[] bytes = new byte[count];
        for(int i = 0;i<count; ++i)
        {
            bytes[i]=Integer.valueOf(paramString.substring(i*2,i*2+2),16).byteValue();
        }
        return bytes;
    }

    public static byte[] base64Decode(String paramString)
    {
        int length = paramString.length();
        int tail = 0;
        int[] decodeTable = new int[0];
        if(length == 0)
        {
            // An empty string decodes to an empty array before any table lookup.
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for(start = 0; start < end && decodeTable[paramString.charAt(start) & 0xFF] < 0; start++)
        {
        }
        while(end > 0 && decodeTable[paramString.charAt(end) & 0xFF] < 0)
        {
            --end;
        }

        int padding;
        // Padding is counted from the last one or two '=' characters of the trimmed range.
        if(paramString.charAt(end) == '=')
        {
            if(paramString.charAt(end - 1) == '=')
            {
                padding = 2;
            }
            else
            {
                padding = 1;
            }
        }
        else
        {
            padding = 0;
        }
        int charCount = end - start + 1;
        // When the character at index 76 is '\r', the input is taken to carry a CRLF pair after
        // each 76-character line, and two characters per line are subtracted from the count.
        int separators = length > 76 ? (paramString.charAt(76) == '\r' ? charCount / 78 : 0) << 1 : 0;
        // Every 4 characters carry 24 bits, i.e. 3 bytes, less one byte per '=': 8 characters with
        // one '=' give 8 * 6 / 8 - 1 = 5 bytes.
        int decodedLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] output = new byte[decodedLength];
        int fullLength = decodedLength / 3 * 3;
        int outIndex = 0;
        int lineCount = 0;
        while(outIndex < fullLength)
        {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int triple = decodeTable[paramString.charAt(fourth)] << 18 | decodeTable[paramString.charAt(start)] << 12
                    | decodeTable[paramString.charAt(second)] << 6 | decodeTable[paramString.charAt(third)];
            output[outIndex++] = (byte)(triple >> 16);
            output[outIndex++] = (byte)(triple >> 8);
            output[outIndex++] = (byte)triple;

            // skip the line separator after every 19 groups
            if(separators > 0 && ++lineCount == 19)
            {
                start = fourth + 2;
                lineCount = 0;
            }
            else
            {
                start = fourth;
            }
        }
        // The final 1 or 2 bytes come from the last, partial group: its sextets are packed from
        // bit 18 down and then read out from bit 16 in steps of 8.
        if(outIndex < decodedLength)
        {
            int shiftCount = 0;
            for(; start <= end - padding; start++)
            {
                tail |= decodeTable[paramString.charAt(start)] << 18 - shiftCount * 6;
                shiftCount++;
            }
            int shift = 16;
            for(; outIndex < decodedLength; outIndex++)
            {
                output[outIndex] = (byte)(tail >> shift);
                shift -= 8;
            }
        }
        return output;
    }

    public static Bitmap decodeSampledBitmap(final Intent intent,int maxSize)
    {
        // Returns null when the intent carries no data URI.
        if(intent.getData()==null)
            return null;
        final String path="";
        if(TextUtils.isEmpty(path))
            return null;
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(path,options);
        options.inJustDecodeBounds=false;
        int outWidth=options.outWidth;
        int outHeight=options.outHeight;
        int sampleSize=1;
        if(outWidth<maxSize)
        {
            Bitmap smallBitmap=BitmapFactory.decodeFile(path);
            if(smallBitmap!=null&&!smallBitmap.isRecycled())
                smallBitmap.recycle();
            return null;
        }
       

        if(outWidth>outHeight&&outWidth>720)
        {
            sampleSize=options.outWidth/720;
        }
        else
        {
            if(outWidth<outHeight&&outHeight>1280)
            {
                sampleSize=options.outHeight/1280;
            }
        }
        if(sampleSize<=0)
            sampleSize=1;
        options.inSampleSize=sampleSize;
        final Bitmap bitmap=BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Same as CommonUtils.scaleBitmapToWidth: one factor width/bitmapWidth for both axes keeps the
     * aspect ratio, and the source bitmap is recycled.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap,int width)
    {
        if(bitmap==null)
        {
            return null;
        }
        int bmpWidth=bitmap.getWidth();
        int bmpHeight=bitmap.getHeight();
        float scale=(float)width/(float)bmpWidth;
        Matrix matrix=new Matrix();
        matrix.postScale(scale,scale);
        Bitmap result=Bitmap.createBitmap(bitmap,0,0,bmpWidth,bmpHeight,matrix,true);
        if(!bitmap.isRecycled())
            bitmap.recycle();
        return result;
    }

    /**
     * Appends count comma-separated question marks, e.g. 2 gives "?,?".
     */
    public static void appendPlaceholders(StringBuilder builder,int count)
    {
        int i;
        for(i=0;i<count;++i)
        {
            builder.append("?");
            if(i<count-1)
                builder.append(",");
        }
    }

    /**
     * Reads the array as alternating key and value, so {"a", 1, "b", 2} gives a to 1 and b to 2;
     * an empty or odd-length array returns the immutable empty map. A repeated key keeps its last
     * value, and a null array throws NullPointerException.
     */
    public static <T, S> Map<Object,Object> toMap(Object[] objects)
    {
        int len=objects.length;
        if(len==0)
        {
            return Collections.emptyMap();
        }else if(len%2!=0)
        {
            return Collections.emptyMap();
        }else
        {
            Map<Object,Object> result=new HashMap<Object,Object>(len*2/3+1);
            Object key=null;
            int i;
            for(i=0;i<len;i++)
            {
                try{
                    if(i%2==0)
                        key=objects[i];
                    else
                    result.put(key,objects[i]);
                }catch(Throwable e)
                {
                }
            }

            return result;
        }
    }

    /**
     * Consumes one string from the parcel; null is returned for an empty string or text that does
     * not parse as a JSON array.
     */
    public static JSONArray readJsonArray(Parcel parcel)
    {
        String json=parcel.readString();
        if(TextUtils.isEmpty(json))
            return null;
        try{
            JSONArray array=new JSONArray(json);
            return array;
        }catch(JSONException e)
        {
            return null;
        }
    }

    /**
     * Encrypts the UTF-8 source with the UTF-8 key as RC4 key in one update call, giving output as
     * long as the input bytes; any Throwable yields null.
     */
    public static byte[] rc4Encrypt(String key,String source) throws GeneralSecurityException, IOException
    {
        byte[] output=null;
        try
        {
            byte[] srcBytes=source.getBytes("UTF-8");
            Cipher cipher=Cipher.getInstance(CIPHER_RC4);
            cipher.init(Cipher.ENCRYPT_MODE,new SecretKeySpec(key.getBytes("UTF-8"),CIPHER_RC4));
            return cipher.update(srcBytes);
        }
        catch(Throwable e)
        {
            e.getMessage();
        }
        return output;
    }

    /**
     * Looks the method up among the declared methods of the target's own runtime class only, using
     * the exact runtime classes of the arguments. A parameter declared as a primitive or a
     * supertype therefore does not match and gives NoSuchMethodException, and a null argument
     * throws NullPointerException. A null target returns null without a lookup.
     */
    public static Object invokeMethod(Object paramObject, String paramString, Object[] paramVarArgs)
        throws NoSuchMethodException
    {
        Object result = null;

        if(paramObject == null)
        {
           
        }
        else
        {
            int count = paramVarArgs.length;
            Class<?>[] types = new Class[count];
            for(int i = 0; i < count; ++i)
            {
               types[i] = paramVarArgs[i].getClass();
            }

            try
            {
                Method method = paramObject.getClass().getDeclaredMethod(paramString, types);
                if(method != null)
                {
                    // setAccessible lets private methods be called as well.
                    method.setAccessible(true);
                    result = method.invoke(paramObject, paramVarArgs);
                }
            }
            catch(IllegalAccessException e)
            {
               
            }
            catch(InvocationTargetException e)
            {
               // An exception thrown by the invoked method is rethrown unchecked, wrapping the
               // original cause; an access failure is swallowed and yields null.
               throw new RuntimeException(e.getTargetException());
            }
        }

        return result;
    }

    /**
     * Serves both as the Cipher transformation and as the key algorithm in rc4Encrypt.
     */
    private static final String CIPHER_RC4="RC4";
}
