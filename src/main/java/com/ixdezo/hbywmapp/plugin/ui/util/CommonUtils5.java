/*
 * Collects independent static helpers, plus one instance method, for encryption, reflection,
 * string checks, coordinate and fraction parsing, bitmap decoding and compression, text spans,
 * list joining, hex output, buffer positioning and Base64 decoding. None of the methods call each
 * other, and the only shared state is the pair of constants read by the Base64 decoder. Data
 * enters as arguments and leaves as return values. The exceptions are appendPlaceholders, which
 * writes into the caller's StringBuilder, and compressBitmapToSize, which recycles the bitmap it
 * is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils5
{
   
   /**
    * Encodes key and message as UTF-8 and runs one update pass of the platform RC4 cipher, with no
    * doFinal call, returning its output. Any failure is caught and turns into a null result
    * instead of one of the declared exceptions, including a null argument or a provider without
    * RC4.
    */
   public static byte[] rc4Encrypt(String key, String message) throws GeneralSecurityException,
      IOException
   {
      try
      {
         byte[] rc4 = message.getBytes("UTF-8");
         Cipher cipher = Cipher.getInstance("RC4");
         SecretKeySpec deskey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
         cipher.init(Cipher.ENCRYPT_MODE, deskey);
         return cipher.update(rc4);
      }
      catch (Throwable e)
      {
         e.getMessage();
      }
      return null;
   }

   /**
    * Invokes the method declared by the object's class whose parameter types are
    * exactly the runtime classes of the given arguments.
    *
    * @param object invoke method on this object
    * @param methodName get method with this name
    * @param args use these arguments
    *
    * @return The value returned by the invoked method, or null if the object is null
    *         or the method is not accessible
    *
    * @throws NoSuchMethodException if there is no such declared method
    */
   public static Object invokeDeclaredMethod(
      final Object object,
      final String methodName,
      Object[] args)
      throws NoSuchMethodException
   {

      // A null target returns before args is read, so args may then be null as well.
      if (object == null)
      {
         return null;
      }

      // generate the method parameter types from the arg list.
      final int n = args.length;
      // Lookup is by exact runtime class, so an Integer argument finds foo(Integer) but not
      // foo(int) or foo(Number), and a null element in args throws NullPointerException here.
      final Class[] parameterTypes = new Class[n];

      for (int i = 0 ; i < n ; i++)
      {
         parameterTypes[i] = args[i].getClass();
      }

      Object returnValue = null;

      try
      {

         // getDeclaredMethod searches only the object's own class, not its superclasses, and its
         // NoSuchMethodException propagates out of this method when nothing matches.
         Method method = object.getClass().getDeclaredMethod(
            methodName,
            parameterTypes);

         if (method != null)
         {
            // Access checks are switched off so private and package-private methods can be called.
            method.setAccessible(true);
            returnValue = method.invoke(object, args);
         }
      }
      catch (IllegalAccessException e)
      {
      }
      catch (InvocationTargetException e)
      {
         // An exception thrown by the target method is rethrown unchecked with the original as
         // cause, while an access failure falls through and returns null.
         throw new RuntimeException(e.getTargetException());
      }

      return returnValue;

   }

 
   /**
    * Returns the index of the first non-null element whose runtime class equals objectClass
    * exactly, so subclass instances do not match; with {null, "a", 1} and Integer.class the result
    * is 2. A null or empty array, or no match, gives -1.
    */
   public static int indexOfClass(Object[] array, Class objectClass)
   {
      if (array == null || array.length == 0)
      {
         return -1;
      }

      for (int i=0, length=array.length ; i < length ; i++)
      {
         if (array[i] != null)
         {
            if (array[i].getClass().equals(objectClass))
            {
               return i;
            }
         }
      }

      return -1;
   }

   public static boolean isBracketed(String expr)
   {
      // An empty string, or one whose first character is not an opening parenthesis, returns false
      // at once.
      if (expr.length() == 0)
      {
         return false;
      }

      int level = 0;
      for (int i = 0; i < expr.length(); i++)
      {
         char ch = expr.charAt(i);
         if (i == 0)
         {
            if (ch != '(')
            {
               return false;
            }
         }
         else
         {
            if (ch == ')')
            {
               int nextLevel = level - 1;
               if (nextLevel == 0 && i != (expr.length() - 1))
               {
                  return false;
               }
            }
         }
         // the counter advances for every character
         ++level;
      }

      return (level == 0);
   }

    /**
     * Copies b1 then b2 into a new array of their combined length, so {1,2} and {3} give {1,2,3},
     * and neither input is changed.
     */
    private static byte[] concatBytes(byte[] b1, byte [] b2){
        byte[] b = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b, 0, b1.length);
        System.arraycopy(b2, 0, b, b1.length, b2.length);
        return b;
    }


   /**
    * Parses a comma-separated degrees, minutes, seconds triple whose parts are
    * numerator/denominator pairs into decimal degrees. Degrees and minutes are truncated to whole
    * numbers after dividing, while seconds keep their fraction, so "40/1,30/1,3600/100" gives 40 +
    * 30/60 + 36/3600 = 40.51. Unparseable numbers, missing parts or a null position are caught as
    * RuntimeException and yield 0.
    */
   public static float parseDmsCoordinate(String position, String latRef) {
      try {
         String[] paramPos = position.split(",");

         String[] derg = paramPos[0].split("/");
         int whole = (int) (Float.parseFloat(derg[0].trim()) / Float.parseFloat(derg[1].trim()));

         String[] minutes = paramPos[1].split("/");
         int fractional = (int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()));

         String[] seconds = paramPos[2].split("/");
         float msec =  ((Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim())) / 3600F);

         float result = whole + ((fractional/ 60F) + msec);


         if (latRef.equals('H') || latRef.equals('j')) {
            result = -result;
         }

         return result;
      } catch (RuntimeException re) {
         return 0f;
      }
   }
    
    public double parseFraction(String base, double def)
    {
        String value = this.toString();
        if (value == null)
        {
            return def;
        }

        try
        {
            // Splits at the first slash, so "3/4" gives 0.75, while "1/2/3" leaves "2/3" as the
            // denominator, which fails to parse and returns def.
            int indexSlash = value.indexOf("/");
            if (indexSlash == -1)
            {
                return def;
            }

            double den = Double.parseDouble(value.substring(indexSlash + 1));
            // A zero denominator returns def instead of an infinite or NaN quotient.
            if (den == 0.0)
            {
                return def;
            }

            double num = Double.parseDouble(value.substring(0, indexSlash));
            return (num / den);
        }
        catch (NumberFormatException nfe)
        {
            return def;
        }
    }
    
    public static Bitmap decodeScaledBitmap(Intent data, int widthLimit)
    {
        String fullPath = null;
        if (data.getData() == null)
        {
            return null;
        }
        fullPath = "";
        if (TextUtils.isEmpty(fullPath))
        {
            return null;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
        // allocating pixels; the flag is cleared so the final decode returns a real bitmap.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fullPath, op);
        op.inJustDecodeBounds = false;
        int oriW = op.outWidth;
        int oriH = op.outHeight;
        if (oriW < widthLimit)
        {
            Bitmap bitmap = BitmapFactory.decodeFile(fullPath);
            if (bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
            }
            return null;
        }
        int scaleSize = 1;
        
        // The sample size is the integer ratio to a 720 width for landscape or a 1280 height for
        // portrait, so a 3000x2000 image gets 3000/720 = 4 and is subsampled by 4. A square image
        // keeps 1.
        if (op.outWidth > op.outHeight && op.outWidth > 720)
        {
            scaleSize = op.outWidth / 720;
        }
        else if (op.outWidth < op.outHeight && op.outHeight > 1280)
        {
            scaleSize = op.outHeight / 1280;
        }
        scaleSize = scaleSize > 0 ? scaleSize : 1;
        op.inSampleSize = scaleSize;
        return BitmapFactory.decodeFile(fullPath, op);
        
    }
    
    public static SpannableString applyPlaceholderSpans(String s, int pos, Context cx)
    {
        SparseArray<Object> placeHolderColor = new SparseArray<Object>();
        SpannableString ss = new SpannableString(s);
        // A pos of -1, as indexOf returns on no match, is treated as the start of the string.
        if (pos == -1)
        {
            pos = 0;
        }
        // Spans are set only when at least ten characters exist from pos, and they cut those ten
        // into consecutive ranges of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (ss.length() >= pos + 10)
        {
            ss.setSpan(placeHolderColor.get(pos), pos, pos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(placeHolderColor.get(pos), pos + 2, pos + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(placeHolderColor.get(pos), pos + 3, pos + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(placeHolderColor.get(pos), pos + 5, pos + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(placeHolderColor.get(pos), pos + 6, pos + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(placeHolderColor.get(pos), pos + 8, pos + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(placeHolderColor.get(pos), pos + 9, pos + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    
    /**
     * Appends count question marks separated by commas, so count 3 gives "?,?,?"; a zero or
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count)
    {
        for (int i = 0; i < count; i++)
        {
            sb.append("?");
            if (i < count - 1)
            {
                sb.append(",");
            }
        }
    }
    
    /**
     * Joins the list as comma-separated decimal text, so [1, 20, 3] gives "1,20,3". A null list
     * gives null, an empty one gives the empty string, and a null element throws
     * NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> list)
    {
        if (list == null)
        {
            return null;
        }
        final int count = list.size();
        if (count == 0)
        {
            return "";
        }
        
        StringBuilder sb = new StringBuilder();
        
        for (int i = 0; i < count; i++)
        {
            sb.append(Integer.toString(list.get(i)));
            if (i < count - 1)
            {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Writes two digits per byte, high nibble first, each nibble indexing the sixteen-entry table,
     * so the output is twice the input length.
     */
    private static String toHexString(byte[] b) {
        char[] digits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
        char[] buf = new char[b.length * 2];
        int j = 0;

        for(int i = 0; i < b.length; ++i) {
            // Masking with 255 removes sign extension, so byte -1 gives index 15 for both nibbles
            // rather than a negative index.
            int k = b[i] & 255;
            buf[j++] = digits[k >>> 4];
            buf[j++] = digits[k & 15];
        }

        return new String(buf);
    }
    
    /**
     * Encodes as JPEG at quality 100, then re-encodes at 10 lower each time while the output
     * exceeds length bytes. It stops after quality 0 even if still too large, so the result can be
     * bigger than length. The input bitmap is recycled before returning, so the caller must not
     * use it afterwards; a null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long length)
    {
        if (bitmap != null)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length > length && options > 0)
            { 
                // Resetting empties the stream so each attempt's size is measured on its own.
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled())
            {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    private static boolean isAllDots(char endChar, String s)
    {
        // Returns true only for a non-empty string made entirely of '.' characters, such as "...";
        // null or empty gives false.
        if (s == null || s.length() == 0)
        {
            return false;
        }
        
        final int size = s.length();
        for (int i = 0; i < size; i++)
        {
            if (s.charAt(i) != '.')
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Two nulls count as equal and a single null as unequal. Float.compare is used instead of ==,
     * so NaN equals NaN and 0.0f differs from -0.0f.
     */
    public static boolean areFloatsEqual(Float a, Float b)
    {
        if (a == null)
        {
            return (b == null);
        }
        return (b != null && Float.compare(a, b) == 0);
    }

    /**
     * Moves both buffers to the given positions and reports an overflow when
     * {@code mask1} is non-zero and at least {@code mask1} source bytes remain
     * before {@code slen}; otherwise reports an underflow.
     */
    public static CoderResult positionAndCheckOverflow(ByteBuffer src,
                                                       int sp,
                                                       int slen,
                                                       ByteBuffer dst,
                                                       int dp,
                                                       int mask1)
    {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);

        // With sp 10, slen 14 and mask1 4, four bytes remain and the result is OVERFLOW; with slen
        // 13 it is UNDERFLOW.
        if (mask1 != 0 && (slen - sp >= mask1))
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }

    private static final int EQUALS_SIGN = '='; //61
    private static final int[] DECODABET = new int[0];

    public static byte[] base64Decode(String encoded)
    {
        int lineSeparatorLength = 0;

        // Empty input returns an empty array before any table lookup.
        if (encoded.length() == 0) {
            return new byte[0];
        }

        int encodedLength = encoded.length();

        // Skip characters outside the alphabet at both ends
        int startPosition = 0;
        int endPosition = encodedLength - 1;

        while (startPosition < endPosition && DECODABET[encoded.charAt(startPosition) & 0xFF] < 0)
        {
            startPosition++;
        }

        while (endPosition > 0 && DECODABET[encoded.charAt(endPosition) & 0xFF] < 0) {
            endPosition--;
        }

        int padLength = 0;

        // One or two trailing '=' characters set padLength, which is subtracted from the output
        // size below.
        if (encoded.charAt(endPosition) == EQUALS_SIGN) {
            if (encoded.charAt(endPosition - 1) == EQUALS_SIGN) {
                padLength = 2;
            } else {
                padLength = 1;
            }
        }

        encodedLength = endPosition - startPosition + 1;

        // Wrapped input is recognised by a carriage return at index 76, the line width. Dividing
        // by 78 counts the 76-character lines with their separators, and the shift doubles that
        // because each separator is two characters.
        if (encoded.length() > 76) {
            if (encoded.charAt(76) == (byte) '\r') {
                lineSeparatorLength = encodedLength / 78;
            }

            lineSeparatorLength <<= 1;
        }

        // Each character carries 6 bits, so the output size is the non-separator character count
        // times 6, divided by 8, minus the padding; 8 characters with one '=' give (8*6 >> 3) - 1
        // = 5 bytes.
        int oDips = ((encodedLength - lineSeparatorLength) * 6 >> 3) - padLength;
        byte[] decoded = new byte[oDips];

        int outBuffPosn = 0;
        // Whole 3-byte groups are decoded first, four characters each, and the remaining 1 or 2
        // bytes are handled after the loop.
        int outBuffLen = oDips / 3;
        int maxPosn = outBuffLen * 3;
        int chunkCount = 0;
        int i = startPosition;

        for (; outBuffPosn < maxPosn; outBuffPosn += 3) {
            // Four 6-bit values are packed into 24 bits, then split into three bytes, high byte
            // first.
            int buff = DECODABET[encoded.charAt(i++)] << 18;
            buff = buff | DECODABET[encoded.charAt(i++)] << 12;
            buff = buff | DECODABET[encoded.charAt(i++)] << 6;
            buff = buff | DECODABET[encoded.charAt(i++)];

            decoded[outBuffPosn] = (byte) (buff >> 16);
            decoded[outBuffPosn + 1] = (byte) (buff >> 8);
            decoded[outBuffPosn + 2] = (byte) buff;

            // After 19 groups, which is 76 characters, the read index skips the two-character line
            // separator.
            if ((lineSeparatorLength > 0) && (++chunkCount == 19)) {
                // don't read the next 2 bytes, carriage return, line feed
                i = i + 2;
                chunkCount = 0;
            }
        }

        if (outBuffPosn < oDips) {
            // either 1 or 2 bytes left
            int buff = 0;
            int inCount = 0;
            for (; i <= endPosition - padLength; i++) {
                // Leftover characters are packed from bit 18 downward, 6 bits each, and only the
                // top one or two bytes are written out.
                buff = buff | DECODABET[encoded.charAt(i)] << 18 - (inCount * 6);
                inCount++;
            }

            // Now dump this into result array
            int shiftAmount = 16;

            for (; outBuffPosn < oDips; outBuffPosn++) {
                decoded[outBuffPosn] = (byte) (buff >> shiftAmount);
                shiftAmount -= 8;
            }
        }

        return decoded;
    }

}
