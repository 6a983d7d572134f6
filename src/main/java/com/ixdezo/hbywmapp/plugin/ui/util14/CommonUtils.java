/*
 * Static helpers for bitmaps (aspect-preserving scaling, JPEG compression that steps quality down
 * until a byte limit is met, bounds-first sampled decoding, a bottom-row color average), for
 * strings (whitespace trimming indices, hex and MD5 output, comma-separated "?" lists),
 * null-tolerant equality, URL host matching, reading a JSONArray from a Parcel, RC4 encryption, a
 * connectivity check and copying a Cursor into memory. The methods are independent of each other
 * except that copyCursorRows builds each row with copyCursorRow. The only field is the RC4
 * algorithm name, so no mutable state is shared. The scaling and compression methods recycle the
 * bitmap they are given, so callers must use only the returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils
{
    /**
     * Takes and at once releases the Double class monitor when params has 8 or 4 entries, and does
     * nothing for any other length; paramsObjects and param are never read.
     */
    private static void syncOnDouble(int[] params, Object[] paramsObjects, int param)
    {
        if((params.length == 8))
        {
            synchronized(java.lang.Double.class)
            {
            }
        }
        else if(params.length == 4)
        {
            synchronized(Double.class)
            {
            }
        }
        return;
    }

    public static boolean isBalancedParens(final String paramString)
    {
        // An empty string is reported as unbalanced.
        if(paramString.length() == 0)
        {
            return false;
        }
        int count = 0;

        for(int index = 0; index < paramString.length(); ++index)
        {
            char ch = paramString.charAt(index);

            if(index == 0)
            {
                // 40 is the code of '(' and 41, below, is ')'.
                if(ch != 40)
                {
                    return false;
                }
            }
            else if(ch != 40 && ch == 41 && count - 1 == 0 && (index != paramString.length() - 1))
            {
                return false;
            }
            count += 1;
        }

        return count == 0;
    }

    /**
     * Scales both axes by the larger of width/bitmapWidth and height/bitmapHeight, so the result
     * covers the target box and may overflow it on one side: a 200x100 bitmap fitted to 100x100
     * gives factors 0.5 and 1.0, so it stays 200x100. Returns null for a null bitmap.
     */
    public static Bitmap scaleBitmapFit(Bitmap bitmap, float width, float height){
     	if(bitmap==null)
     		return null;
     	float bm_width=bitmap.getWidth();
     	float bm_height=bitmap.getHeight();
     	
     	// CREATE A MATRIX FOR THE MANIPULATION  
 		Matrix matrix = new Matrix();
 		
 		// RESIZE THE BIT MAP
 		float scaleWidth = (float)width / bm_width; 
 		float scaleHeight = (float)height / bm_height; 
 	    //按比例缩放
 		if(scaleHeight > scaleWidth)
 			scaleWidth = scaleHeight;
 		matrix.postScale(scaleWidth, scaleWidth); 
 		
 		// "RECREATE" THE NEW BITMAP
 		Bitmap scaled = Bitmap.createBitmap( bitmap, 0, 0, (int)bm_width,(int)bm_height, matrix, true);
 		// The source bitmap is recycled here, so the caller must not draw or reuse the bitmap it
 		// passed in.
 		if(!bitmap.isRecycled())
 			bitmap.recycle();		
     	return scaled;
     }

    /**
     * True only for a non-empty string made entirely of '.' (code 46); the char parameter is not
     * read.
     */
    private static boolean isDotsOnly(final char param, final String paramString)
    {
        boolean result = false;

        if(paramString != null && paramString.length() != 0)
        {
            int length = paramString.length();
            int index;
            for(index = 0; index < length; ++index)
            {
                if(paramString.charAt(index) != 46)
                {
                    return result;
                }
            }

            result = true;
        }

        return result;
    }
     
    /**
     * Encodes as JPEG at quality 100 and re-encodes at 90, 80 and so on while the output is larger
     * than maxSize, so there are at most eleven passes down to quality 0. The last encoding is
     * returned even if it is still over maxSize, and the input bitmap is recycled.
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long maxSize){
    	if(bitmap==null)
    		return null;
    	ByteArrayOutputStream stream = new ByteArrayOutputStream();
		int scale=100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, scale, stream);
		while(scale>0 && stream.toByteArray().length > maxSize){
			// The stream is cleared before each pass so that only the newest encoding is measured
			// and returned.
			stream.reset();
			scale-=10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, scale, stream);
		}
		if(!bitmap.isRecycled()){
			bitmap.recycle();
		}
		return stream.toByteArray();
    }

    /**
     * Two nulls are equal and a null never equals a non-null; Float.compare makes NaN equal to NaN
     * and 0.0f differ from -0.0f, unlike ==.
     */
    public static boolean floatEquals(final Float paramFloat1, final Float paramFloat2)
    {
        boolean result = false;

        if(paramFloat1 == null)
        {
            result = paramFloat2 == null;
        }
        else
        {
            if(paramFloat2 != null)
            {
                int cmp = Float.compare(paramFloat1, paramFloat2);
                if(cmp == 0)
                {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Returns the first index in [paramInt1, paramInt2) whose char is not tab, line feed, form
     * feed, carriage return or space, or paramInt2 when the whole range is whitespace; a start at
     * or past the end is returned unchanged.
     */
    public static int skipWhitespace(String paramString, int paramInt1, int paramInt2)
    {
        int returnValue = paramInt1;

        while(true)
        {
            if(returnValue >= paramInt2)
            {
                break;
            }
            char ch = paramString.charAt(returnValue);
            if(ch != 9 && ch != 10 && ch != 12 && ch != 13 && ch != 32)
            {
                break;
            }
            returnValue += 1;
        }

        return returnValue;
    }

    /**
     * Matches on the exact runtime class, so a subclass instance does not match cls; null elements
     * are skipped, and -1 is returned for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] params, Class<?> cls)
    {
        if(params != null && params.length != 0)
        {

            int length = params.length;
            for(int i = 0; i < length; ++i)
            {
                if(params[i] != null && params[i].getClass().equals(cls))
                {
                     return i;
                }
            }

            return -1;
        }

        return -1;
    }

    public static final String md5(final String paramString)
        throws NoSuchAlgorithmException
    {
        // The string is hashed in the platform default charset from getBytes(), so non-ASCII input
        // can hash differently on platforms whose default charset differs.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(paramString.getBytes());
        StringBuilder output=new StringBuilder();
        for(byte b:digest.digest())
        {
            String hex=java.lang.Integer.toHexString(b&~0);
            // Pads a single hex digit with a leading zero so each byte contributes at least two
            // characters.
            while(hex.length()<2)
                hex="0"+hex;
            output.append(hex);
        }
        return output.toString();
    }

    /**
     * With equals true the URL's host must equal an entry exactly; with false a substring is
     * enough, so the entry "example.com" matches host "api.example.com". Empty entries are
     * skipped, and a null URL, a null or empty list or a URL without a host gives false.
     */
    public static boolean matchesHost(String url,List<String>hosts,boolean equals)
    {
        boolean ret=false;
        if(url!=null&&hosts!=null&&!hosts.isEmpty())
        {
            String host=Uri.parse(url).getHost();
            if(host!=null)
            {
                Iterator it=hosts.iterator();
                while(it.hasNext())
                {
                    String s=(String)it.next();
                    if(TextUtils.isEmpty(s))
                        continue;
                    if(equals)
                    {
                        if(TextUtils.equals(host,s))
                            return true;
                        else
                            continue;
                    }
                    else
                    {
                        if(host.contains(s))
                            return true;
                        else
                            continue;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative paramInt shifts left by
     * its magnitude, otherwise the shift is an arithmetic right shift on the sign-extended byte,
     * so (byte)0x80 >> 1 becomes (byte)0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int paramInt)
    {
        for(int i = 0; i < bytes.length; ++i)
        {
            if(paramInt<0)
            {
                bytes[i]<<=-paramInt;
            }
            else
            {
                bytes[i]>>=paramInt;
            }
        }
        return bytes;
    }

    /**
     * Consumes one string from the parcel's current position; an empty or null string, or text
     * that is not a JSON array, yields null.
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
     * Reads pixels from the bottom row (y = height - 1), sums each ARGB channel and packs each sum
     * divided by the bitmap width back into one color int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap)
    {
        int toprow=bitmap.getHeight()-1;
        int width=bitmap.getWidth();
        int maxlen=width-1;
        int sumr=0,sumg=0,sumb=0,suma=0;
        for(int i=0;i<maxlen;i++)
        {
            int pixel=bitmap.getPixel(i,toprow);
            suma+=(pixel&0xff000000)>>24;
            sumr+=(pixel&0x00ff0000)>>16;
            sumg+=(pixel&0x0000ff00)>>8;
            sumb+=(pixel&0x000000ff);
        }
        return suma/width<<24|sumr/width<<16|sumg/width<<8|sumb/width;
    }

    /**
     * Produces two uppercase hex characters per byte, e.g. 0x3F gives "3F"; masking with 0xFF
     * keeps the table index in 0..255 for negative bytes.
     */
    private static String toHex(byte[] bytes)
    {
        char[] hexArray={'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars=new char[bytes.length*2];
        int value;
        for(int j=0;j<bytes.length;j++)
        {
            value=bytes[j]&0xFF;
            hexChars[j*2]=hexArray[value>>>4];
            hexChars[j*2+1]=hexArray[value&0x0F];
        }
        return new String(hexChars);
    }

    /**
     * The UTF-8 bytes of key become the RC4 key and a single update call returns the ciphertext,
     * which for this stream cipher has the same length as the UTF-8 source; any Throwable along
     * the way makes the method return null.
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
     * Null-safe equality that defers to the first argument's equals when it is non-null.
     */
    public static boolean objectsEqual(Object paramObject1, Object paramObject2)
    {
        boolean result = false;
        if(paramObject1 == null)
        {
            result=paramObject2==null;
        }
        else
        {
            result = paramObject1.equals(paramObject2);
        }
        return result;
    }


    /**
     * Used both as the Cipher transformation and as the SecretKeySpec algorithm in rc4Encrypt.
     */
    private static final String CIPHER_RC4="RC4";

    
    /**
     * Returns the exclusive end of [start, end) after dropping trailing whitespace: "ab  " with
     * start 0 and end 4 gives 2, and an all-whitespace range gives start. Used with skipWhitespace
     * it yields trimmed bounds without creating substrings.
     */
    public static int lastNonWhitespaceIndex(String s, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    
    /**
     * Does nothing if any argument is null; a value that is not a JSONObject is stored in
     * jsonObject under the key worker.
     */
    private void putJsonValue(String worker, Object value, JSONObject jsonObject) throws JSONException {
        if (worker == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(worker, value);
        } else {
            JSONObject jo = (JSONObject) value;
            Iterator<String> it = jo.keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    
    
    /**
     * Uppercase hex with two characters per byte, the same output as toHex.
     */
    private static String toHexString(byte[] digestMessage) {
        char[] HEX_TAB = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexArr = new char[digestMessage.length * 2];
        for (int i = 0; i < digestMessage.length; i++) {
            int b = digestMessage[i] & 0xFF;
            hexArr[i * 2] = HEX_TAB[b >>> 4];
            hexArr[i * 2 + 1] = HEX_TAB[b & 0x0F];
        }
        return new String(hexArr);
    }

    
    /**
     * Appends count question marks separated by commas, e.g. 3 gives "?,?,?"; a count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder inBuilder, int count) {
        for (int i = 0; i < count; ++i) {
            inBuilder.append("?");
            if (i < count - 1) {
                inBuilder.append(",");
            }
        }
    }

    
    
    public static String base64Process(String str, String charsetName, int flag) {
        // The mode is checked before the empty-input test, so a bad flag throws even for an empty
        // string.
        if (flag != 1 && flag != 2) { throw new IllegalArgumentException("wrong mode."); }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input returns an empty string; charsetName is never read.
        if (str == null || str.length() == 0) return "";
        try {
            byte[] decoded = flag == 1 ? str.getBytes() : (flag == 2 ? decoder.decode(str.getBytes()) : null);
            if (decoded == null || decoded.length == 0) return "";
            if (flag == 1) return encoder.encodeToString(null);
            if (flag == 2) return new String((byte[]) null);
            return null;
        } catch (Throwable ignored) {
        }
        return "";
    }

    
    /**
     * Same rule as isDotsOnly: true only for a non-empty string of '.' characters, with ch unused.
     */
    private static boolean isAllDots(char ch, String host) {
        if (host == null || host.length() == 0) return false;
        for (int i = 0, len = host.length(); i < len; i++) {
            if (host.charAt(i) != '.') return false;
        }
        return true;
    }

    
    /**
     * Same null-safe equality as objectsEqual.
     */
    public static boolean objectsEqual_p2(Object a, Object b) {
        return a == null ? b == null :
                a.equals(b);
    }

    
    /**
     * Parses this object's toString() as "numerator/denominator", e.g. "3/4" gives 0.75, and
     * returns defaultValue when there is no slash, the denominator is zero or either side is not a
     * number; nullPlaceholder is not read.
     */
    public double parseFraction(String nullPlaceholder, double defaultValue) {
        String theFrac = toString();
        if (theFrac == null) { return defaultValue; }
        
        try {
            int divider = theFrac.indexOf("/");
            if (divider == -1) { return defaultValue; }
            
            // The denominator is parsed first so that a zero denominator returns the default
            // before the numerator is parsed.
            double denominator = Double.parseDouble(theFrac.substring(divider + 1));
            if (denominator == 0) {
                return defaultValue;
            } else {
                double numerator = Double.parseDouble(theFrac.substring(0, divider));
                return numerator / denominator;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    
    /**
     * Uses one factor for both axes so the height follows the aspect ratio: 400x300 scaled to
     * width 200 uses 0.5 and gives 200x150. Returns null for a null bitmap and recycles the
     * source.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth) {
        if (bitmap == null) return null;
        
        int widthOrigin = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / widthOrigin;
        
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, widthOrigin, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbmp;
    }

    
    /**
     * A null context is reported as connected; otherwise true only if some network is both
     * available and CONNECTED, and any exception during the query gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) { return true; }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) { return true; }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    
    /**
     * Reads only the image bounds first, then decodes with a sample size from integer division:
     * landscape images wider than 720 use width/720 and portrait images taller than 1280 use
     * height/1280, so 3000x2000 gives 3000/720 = 4. Square or smaller images decode at full size.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minedge) {
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, mOptions);
        mOptions.inJustDecodeBounds = false;
        
        int mWidth = mOptions.outWidth;
        int mHeight = mOptions.outHeight;
        // Images narrower than minedge are decoded in full, recycled at once and reported as null.
        if (mWidth < minedge) {
            Bitmap ignoreMap = BitmapFactory.decodeFile(filePath);
            if (ignoreMap != null && !ignoreMap.isRecycled()) { ignoreMap.recycle(); }
            return null;
        }
        
        int yourSmapleSize;
        int sizeEdge = 720;
        if (mWidth > mHeight && mWidth > sizeEdge) {
            yourSmapleSize = mOptions.outWidth / sizeEdge;
        }
        else if (mWidth < mHeight && mHeight > 1280) {
            yourSmapleSize = mOptions.outHeight / 1280;
        }
        else {
            yourSmapleSize = 1;
        }
        
        
        if (yourSmapleSize <= 0) yourSmapleSize = 1;
        mOptions.inSampleSize = yourSmapleSize;
        return BitmapFactory.decodeFile(filePath, mOptions);
    }

    
    /**
     * Same semantics as floatEquals: nulls equal each other, otherwise Float.compare decides.
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) { return false; }
        return Float.compare(a, b) == 0;
    }

    
    /**
     * Returns a new array of the bytewise XOR and leaves both inputs untouched; null input throws
     * NullPointerException and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if ((first == null) || (second == null)) {
            throw new NullPointerException("");
        }

        if (first.length != second.length) {
            throw new IllegalArgumentException("");
        }

        byte[] buffer = new byte[first.length];
        for (int i = 0; i < first.length; i++) {
            buffer[i] = (byte) (first[i] ^ second[i]);
        }
        return buffer;
    }

    
    /**
     * Copies the row the cursor is positioned on, so the caller must move it to a row first;
     * integers become Long, floats Double, text String and blobs byte[], and an unknown column
     * type throws IllegalStateException.
     */
    private static Object[] copyCursorRow(Cursor origin) {
        Object[] objArr = new Object[origin.getColumnCount()];
        for (int i = 0; i < origin.getColumnCount(); ++i) {
            switch (origin.getType(i)) {
                case Cursor.FIELD_TYPE_NULL: { objArr[i] = null; }
                break;
                
                case Cursor.FIELD_TYPE_INTEGER: {
                    Long integ = origin.getLong(i);
                    objArr[i] = integ;
                }
                break;
                
                case Cursor.FIELD_TYPE_FLOAT: {
                    Double value = origin.getDouble(i);
                    objArr[i] = value;
                }
                break;
                
                case Cursor.FIELD_TYPE_STRING: {
                    String temp = origin.getString(i);
                    objArr[i] = temp;
                }
                break;
                
                case Cursor.FIELD_TYPE_BLOB: {
                    objArr[i] = origin.getBlob(i);
                }
                break;
                
                default:
                    throw new IllegalStateException();
            }
        }
        return objArr;
    }

    
    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor, so a
     * fresh cursor at position -1 is copied whole.
     */
    public static Cursor copyCursorRows(Cursor curOrigin) {
        MatrixCursor c = null;
        try {
            c = new MatrixCursor(curOrigin.getColumnNames(), curOrigin.getCount());
            while (curOrigin.moveToNext()) {
                c.addRow(copyCursorRow(curOrigin));
            }
        } finally {
            // The source cursor is closed even when copying throws, so callers must not use it
            // after this call.
            curOrigin.close();
        }
        return c;
    }

    
    /**
     * Same loop as compressToMaxSize: quality drops in steps of 10 until the JPEG fits maxSize or
     * reaches 0, the last encoding is returned and the bitmap is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) return null;
        int mQuality = 100;
        ByteArrayOutputStream mOutstrm = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, mOutstrm);

        while (mQuality > 0 && mOutstrm.toByteArray().length > maxSize) {
            mOutstrm.reset();
            mQuality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, mOutstrm);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return mOutstrm.toByteArray();
    }
}
