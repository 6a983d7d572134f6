/*
 * Unrelated static helpers with no shared state: reflective method invocation, image decoding,
 * averaging and JPEG compression to a size limit, RC4 encryption, whitespace skipping, file
 * moving, MD5 and hex encoding, and URL host matching against a list. No method depends on another
 * having been called first. The bitmap helpers recycle their input, and moveFile deletes its
 * source.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileImageUtils {
   /**
    * A null target returns null. The method is looked up by exact name and by the runtime classes
    * of the arguments, then invoked even if it is private. IllegalAccessException is swallowed and
    * gives null, and so does a void method.
    */
   public static Object invokeMethod(Object paramObject, String paramString, Object[] paramArrayOfObject)
   throws NoSuchMethodException
   {
     if (paramObject == null) {
       return null;
     }
     int i = paramArrayOfObject.length;
     Class[] arrayOfClass = new Class[i];
     for (int j = 0; j < i; j++) {
       // Runtime classes are always boxed or concrete types. A method taking int is therefore not
       // found when passed an Integer, and NoSuchMethodException is thrown. A null argument throws
       // NullPointerException here.
       arrayOfClass[j] = paramArrayOfObject[j].getClass();
     }

     try
     {
       // getDeclaredMethod searches only the target's own class, not its superclasses.
       Method method = paramObject.getClass().getDeclaredMethod(paramString, arrayOfClass);

       if (method != null)
       {
         method.setAccessible(true);
         Object localObject = method.invoke(paramObject, paramArrayOfObject);
         return localObject;
       }
     }
     catch (IllegalAccessException el) {
     }
     catch (InvocationTargetException localInvocationTargetException) {
       // An exception thrown inside the invoked method is rethrown unchecked with that exception
       // as its cause.
       throw new RuntimeException(localInvocationTargetException.getTargetException());
     }
     return null;
   }

   private static void checkArrayLength(int[] paramArrayOfInt, Object[] paramArrayOfObject, int paramInt)
   {
     if (paramArrayOfInt.length == 8)
       synchronized (Double.class)
       {
       }
     else if (paramArrayOfInt.length == 4)
       synchronized (Double.class)
       {
       }
   }

   public static Bitmap decodeSampledBitmap(Intent paramIntent, int paramInt)
   {
     // An intent without a data URI gives null.
     if (paramIntent.getData() == null)
       return null;
     // the file path is always empty, so this returns null here
     if (TextUtils.isEmpty(""))
       return null;
     BitmapFactory.Options localOptions = new BitmapFactory.Options();
     localOptions.inJustDecodeBounds = true;
     BitmapFactory.decodeFile("", localOptions);
     localOptions.inJustDecodeBounds = false;
     int i = localOptions.outWidth;
     int j = localOptions.outHeight;
     if (i < paramInt)
     {
       Bitmap localBitmap = BitmapFactory.decodeFile("");
       if ((localBitmap != null) && (!localBitmap.isRecycled()))
         localBitmap.recycle();
       return null;
     }
     int k;
     // For example, 3000x2000 gives a sample size of 3000 / 720 = 4, while 1080x2560 gives 2560 /
     // 1280 = 2. All other images keep 1.
     if ((i > j) && (i > 720))
       k = localOptions.outWidth / 720;
     else if ((i < j) && (j > 1280))
       k = localOptions.outHeight / 1280;
     else
       k = 1;
     localOptions.inSampleSize = k > 0 ? k : 1;
     return BitmapFactory.decodeFile("", localOptions);
   }

   /**
    * Averages each ARGB channel across the bottom row of pixels only.
    */
   public static final int averageColor(Bitmap paramBitmap)
   {
     int i = paramBitmap.getHeight() - 1;
     int j = paramBitmap.getWidth();
     int l = 0;
     int i1 = 0;
     int i2 = 0;
     int i3 = 0;
     for (int i4 = 0; i4 < j; i4++)
     {
       int i5 = paramBitmap.getPixel(i4, i);
       // The unsigned shift keeps alpha in 0..255. A signed shift would make it negative for alpha
       // of 128 and above.
       i3 += (i5 & 0xFF000000) >>> 24;
       i2 += (i5 & 0xFF0000) >> 16;
       i1 += (i5 & 0xFF00) >> 8;
       l += (i5 & 0xFF);
     }
     // Each channel is divided by the width separately and repacked. For example, the pixels
     // 0xFF000000 and 0xFF0000FF average to 0xFF00007F. A zero-width bitmap throws
     // ArithmeticException.
     return i3 / j << 24 | i2 / j << 16 | i1 / j << 8 | l / j;
   }

   /**
    * Returns the index of the first non-null element whose class equals paramClass exactly, so
    * subclasses do not match. It returns -1 for a null or empty array and when nothing matches.
    */
   public static int findIndexOfType(Object[] paramArrayOfObject, Class paramClass)
   {
     if ((paramArrayOfObject == null) || (paramArrayOfObject.length == 0)) {
       return -1;
     }
     int i = paramArrayOfObject.length;
     for (int j = 0; j < i; j++)
       if ((paramArrayOfObject[j] != null) && (paramArrayOfObject[j].getClass().equals(paramClass)))
         return j;
     return -1;
   }

   /**
    * The first argument is the key and the second is the plaintext, both as UTF-8. The ciphertext
    * is as long as the plaintext because RC4 is a stream cipher. Any failure gives null instead of
    * an exception.
    */
   public static byte[] rc4Encrypt(String paramString1, String paramString2)
   throws GeneralSecurityException, IOException
   {
     try
     {
       byte[] arrayOfByte1 = paramString2.getBytes("UTF-8");
       // Without an explicit key the RC4 output is produced by a single update call, which is
       // enough for a stream cipher.
       Cipher localCipher = Cipher.getInstance("RC4");
       SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramString1.getBytes("UTF-8"), "RC4");
       localCipher.init(1, localSecretKeySpec);
       byte[] arrayOfByte2 = localCipher.update(arrayOfByte1);
       return arrayOfByte2;
     }
     catch (Throwable localThrowable)
     {
       localThrowable.getMessage();
     }
     return null;
   }

   /**
    * Returns the first index in [paramInt1, paramInt2) whose character is not tab, LF, FF, CR or
    * space, or paramInt2 if there is none. For example, ("  ab", 0, 4) gives 2. A start at or past
    * the end returns the start unchanged.
    */
   public static int skipWhitespace(String paramString, int paramInt1, int paramInt2)
   {
     int i = paramInt1;
     while (i < paramInt2)
     {
       char c = paramString.charAt(i);
       if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' '))
         break;
       i++;
     }
     return i;
   }

   /**
    * Copies the source into the target directory under the same name, overwriting any file already
    * there, then deletes the source.
    */
   public static void moveFile(File paramFile1, File paramFile2)
   throws IOException
   {
     File localFile = new File(paramFile2, paramFile1.getName());
     FileChannel localFileChannel1 = null;
     FileChannel localFileChannel2 = null;
     try
     {
       localFileChannel1 = new FileOutputStream(localFile).getChannel();
     }
     catch (Throwable localThrowable)
     {
     }
     try
     {
       localFileChannel2 = new FileInputStream(paramFile1).getChannel();
       localFileChannel2.transferTo(0L, localFileChannel2.size(), localFileChannel1);
       localFileChannel2.close();
       paramFile1.delete();
       localFileChannel2.close();
       if (localFileChannel1 != null) {
         localFileChannel1.close();
       }
     }
     catch (Throwable localThrowable)
     {
       if (localFileChannel2 != null) {
         localFileChannel2.close();
       }
       if (localFileChannel1 != null)
         localFileChannel1.close();
     }
   }

   /**
    * An empty string returns false, and so does a string that does not start with '('.
    */
   public static boolean isBalancedParentheses(String paramString)
   {
     if (paramString.length() == 0) {
       return false;
     }
     int i = 0;
     for (int j = 0; j < paramString.length(); j++)
     {
       char c = paramString.charAt(j);
       if (j == 0)
       {
         if (c != '(')
           return false;
       }
       else if ((c != '(') && (c == ')') && (i - 1 == 0) && (j != -1 + paramString.length()))
         return false;
       i++;
     }
     return i == 0;
   }
   /**
    * Returns the 32-character lowercase hex MD5 digest. Bytes are masked with 0xFF and padded to
    * two digits, so 0x0A becomes "0a".
    */
   public static final String md5Hex(String paramString)
   throws NoSuchAlgorithmException
   {
     MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
     localMessageDigest.update(paramString.getBytes());
     byte[] arrayOfByte = localMessageDigest.digest();
     StringBuilder localStringBuilder = new StringBuilder();
     int i = arrayOfByte.length;
     for (int j = 0; j < i; j++)
     {
       String str = Integer.toHexString(0xFF & arrayOfByte[j]);
       while (str.length() < 2)
         str = "0" + str;
       localStringBuilder.append(str);
     }
     return localStringBuilder.toString();
   }

   /**
    * Compresses the bitmap to JPEG at quality 100, then retries at 90, 80 and so on down to 0
    * until the output is at most paramLong bytes. At quality 0 the result can still exceed the
    * limit.
    */
   public static byte[] compressBitmap(Bitmap paramBitmap, long paramLong)
   {
     if (paramBitmap != null)
     {
       ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
       int i = 100;
       paramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
       while ((i > 0) && (localByteArrayOutputStream.toByteArray().length > paramLong))
       {
         localByteArrayOutputStream.reset();
         i -= 10;
         paramBitmap.compress(Bitmap.CompressFormat.JPEG, i, localByteArrayOutputStream);
       }
       // The bitmap is recycled before returning, so the caller must not draw it afterwards.
       if (!paramBitmap.isRecycled())
         paramBitmap.recycle();
       return localByteArrayOutputStream.toByteArray();
     }
     return null;
   }

   private Method findMethod(String paramString, Class[] paramArrayOfClass)
   throws NoSuchMethodException
   {
     try
     {
       // getMethod finds only public methods, including those inherited from Object.
       Method method2 = System.class.getMethod(paramString, paramArrayOfClass);
       return method2;
     }
     catch (NoSuchMethodException localNoSuchMethodException1)
     {
       try
       {
         Class localClass = System.class;
         while (true)
         {
           try
           {
             Method method1 = localClass.getDeclaredMethod(paramString, paramArrayOfClass);
             return method1;
           }
           catch (NoSuchMethodException localNoSuchMethodException2)
           {
             localClass = localClass.getSuperclass();
             if (localClass == null)
               throw new NoSuchMethodException();
             if (localClass != null)
               throw new NoSuchMethodException();
           }
         }
       }
       catch (NoSuchMethodException localNoSuchMethodException3)
       {
         throw new NoSuchMethodException();
       }
     }
   }

   /**
    * Extracts the host from the URL. With paramBoolean true, the host must equal an entry exactly;
    * otherwise it only has to contain one. For example, host "img.example.com" matches the entry
    * "example.com" only in the contains mode. A null URL, an empty list or a URL without a host
    * gives false.
    */
   public static boolean isHostInList(String paramString, List<String> paramList, boolean paramBoolean)
   {
     if ((paramString != null) && (paramList != null) && (!paramList.isEmpty()))
     {
       String str1 = Uri.parse(paramString).getHost();
       if (str1 == null)
         return false;
       Iterator<String> localIterator = paramList.iterator();
       while (localIterator.hasNext())
       {
         String str2 = (String)localIterator.next();
         // Empty entries are skipped, because any host contains "".
         if (!TextUtils.isEmpty(str2))
           if (paramBoolean)
           {
             if (TextUtils.equals(str1, str2))
               return true;
           }
           else if (str1.contains(str2))
             return true;
       }
     }
     return false;
   }

   /**
    * Encodes each byte as two characters looked up in the 16-entry table, so the output is twice
    * as long as the input.
    */
   private static String bytesToHex(byte[] paramArrayOfByte)
   {
     char[] arrayOfChar1 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };
     char[] arrayOfChar2 = new char[2 * paramArrayOfByte.length];
     for (int i = 0; i < paramArrayOfByte.length; i++)
     {
       // Masking makes the byte 0..255. The high nibble (j >>> 4) and the low nibble (j & 0xF) are
       // then table indexes, so 0xA7 uses indexes 10 and 7.
       int j = 0xFF & paramArrayOfByte[i];
       arrayOfChar2[(i * 2)] = arrayOfChar1[(j >>> 4)];
       arrayOfChar2[(1 + i * 2)] = arrayOfChar1[(j & 0xF)];
     }
     return new String(arrayOfChar2);
   }
}
