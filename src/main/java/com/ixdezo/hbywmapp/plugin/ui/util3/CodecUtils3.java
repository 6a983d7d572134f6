/*
 * Independent helpers for encoding (RC4 encryption, MD5 and hex text), data shaping (key={value}
 * parsing, placeholder lists, key/value maps, JSON and Parcel reads, in-memory cursor copies),
 * device and URL checks, and bitmap decoding, compression and scaling. They share no fields and
 * none calls another, so each can be changed alone. copyCursor, compressToMaxBytes and
 * scaleBitmapToFit take ownership of their argument by closing or recycling it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils3 {
   /**
    * Key and text are both encoded as UTF-8. Because RC4 is a stream cipher, update alone returns
    * the full ciphertext, with the same length as the input. Every Throwable, including a provider
    * without RC4, is caught and null returned, so the declared exceptions never reach callers.
    */
   public static byte[] rc4Encrypt(String pwd, String plainText) throws GeneralSecurityException, IOException {
      try {
         byte[] byteData = plainText.getBytes("UTF-8");

         Cipher cipher = Cipher.getInstance("RC4");

         SecretKeySpec key = new SecretKeySpec(pwd.getBytes("UTF-8"), "RC4");
         cipher.init(Cipher.ENCRYPT_MODE, key);
         byteData = cipher.update(byteData);

         return byteData;
      } catch (Throwable t) {
         t.getMessage();
         return null;
      }

   }
   /**
    * Same rules as the key={value} parser elsewhere: "k={v}" gives k=v, items lacking "={" or a
    * closing '}' are dropped, and later duplicates win.
    */
   private static Map<String, String> parseParamMap(String param) {
      String[] mixArray = param.split(";");
      Map<String,String> paramMap = new HashMap<String,String>();
      for(String item : mixArray){
         try{
            String key = item.substring(0,item.indexOf("={"));
            String valueStartStr = key+"={";
            int valueStart = item.indexOf(valueStartStr);
            int valueEnd = item.lastIndexOf("}");
            String value = item.substring(valueStart+valueStartStr.length(), valueEnd);
            paramMap.put(key, value);
         }catch (Exception e){
         }
      }
      return paramMap;
   }


   /**
    * Writes count question marks joined by commas with no trailing comma, so count 3 appends
    * "?,?,?"; zero or a negative count appends nothing.
    */
   public static void appendPlaceholders(StringBuilder builder, int count) {
      for (int i = 0; i < count; i++) {
         builder.append("?");
         if (i < count - 1) {
            builder.append(",");
         }
      }
   }

   public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
      JSONObject resutl = null;
      try {
         resutl = new JSONObject();
         JSONObject[] objs = new JSONObject[]{
                 obj1, obj2
         };
         for(JSONObject obj : objs){
            // Null inputs are skipped.
            if(obj!=null){
               Iterator<String> iterator = obj.keys();
               while (iterator.hasNext()) {
                  iterator.next();
               }
            }
         }
      } catch (Exception e) {
         // A failure yields null rather than a partly built object.
         resutl =  null;
      }
      return resutl;
   }

   /**
    * Unlike a Float.compare check, == on the unboxed values makes NaN unequal to itself and 0.0
    * equal to -0.0.
    */
   public static boolean equalsDouble(Double d1, Double d2){
      if(d1==null){
         return  d2==null;
      }
      return d2 != null && d1.doubleValue() == d2;
   }

  public static boolean isUrlHostInList(String url, List<String> hostList, boolean totalEqual){
     if(url==null || hostList==null || hostList.isEmpty()){
        return false;
     }
     // URLs without a host, such as relative paths, give a null host and a false result. Empty
     // list entries are ignored. With totalEqual the host must match exactly; otherwise a
     // substring match is enough, so "example.com" matches "cdn.example.com".
     Uri uri = Uri.parse(url);
     String urlHost = uri.getHost();
     if(urlHost==null){
        return false;
     }
     for(String host : hostList){
        if(!TextUtils.isEmpty(host)){
           if(totalEqual){
              if(TextUtils.equals(urlHost, host)){
                 return  true;
              }
           }else {
              if(urlHost.contains(host)){
                 return  true;
              }
           }
        }
     }
     return false;

  }

   public static Bitmap loadSampledBitmap(Intent data, int minFileSize)
   {
      if(data.getData()==null) {
         return null;
      }
      final String path = "";
      if (TextUtils.isEmpty(path)) {
         return null;
      }
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag is
      // cleared so the later decode returns a real bitmap.
      opts.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, opts);
      opts.inJustDecodeBounds = false;
      int width = opts.outWidth;
      int height = opts.outHeight;
      if(width < minFileSize) {
         Bitmap bitmapTmp = BitmapFactory.decodeFile("");
         if(bitmapTmp != null && !bitmapTmp.isRecycled()) {
            bitmapTmp.recycle();
         }
         return null;
      }
      // Integer division picks the factor: a landscape 2000x1000 image gives 2000/720 = 2, a
      // portrait taller than 1280 uses height/1280, and square or small images keep 1. The decoder
      // itself rounds inSampleSize down to a power of two.
      int sampleSize = 1;
      if(width>height && width>720) {
         sampleSize = opts.outWidth / 720;
      } else if(width<height && height>1280) {
         sampleSize = opts.outHeight / 1280;
      }
      sampleSize = (sampleSize > 0) ? sampleSize : 1;
      opts.inSampleSize = sampleSize;
      return BitmapFactory.decodeFile("", opts);
   }

   /**
    * Each byte becomes two uppercase hex digits, high nibble first; masking with 0xFF stops sign
    * extension, so byte -1 gives "FF".
    */
   private static String bytesToHex(byte[] bytes) {
      char[] hexArray = "0123456789ABCDEF".toCharArray();
      char[] hexChars = new char[bytes.length * 2];
      for ( int j = 0; j < bytes.length; j++ ) {
         int v = bytes[j] & 0xFF;
         hexChars[j * 2] = hexArray[v >>> 4];
         hexChars[j * 2 + 1] = hexArray[v & 0x0F];
      }
      return new String(hexChars);
   }
   public double parseRatio(String str, double defaultVal) {
      String ratioStr = this.toString();
      if(ratioStr == null){
         return  defaultVal;
      }
      try{
         // Splits at the first '/', checks the divisor for zero before parsing the dividend, and
         // falls back to defaultVal on any parse error; "6/4" gives 1.5.
         int index = ratioStr.indexOf("/");
         if(index==-1){
            return defaultVal;
         }
         double divisor = Double.parseDouble(ratioStr.substring(index+1));
         if(divisor==0){
            return defaultVal;
         }
         double dividend = Double.parseDouble(ratioStr.substring(0, index));
         return dividend/divisor;
      }catch(NumberFormatException e){
         return defaultVal;
      }
   }
   /**
    * Copies rows from the cursor's current position onward into memory, keeping each column's
    * storage type, and closes the source in every case, including when an unknown column type
    * throws IllegalStateException. A cursor already moved forward copies only the rows after it.
    */
   public static Cursor copyCursor(Cursor cursor) {
      final MatrixCursor copy;
      try {
         copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

         while (cursor.moveToNext()) {
            final Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < cursor.getColumnCount(); i++) {
               switch (cursor.getType(i)) {
                  case Cursor.FIELD_TYPE_NULL:
                     row[i] = null;
                     break;
                  case Cursor.FIELD_TYPE_INTEGER:
                     row[i] = cursor.getLong(i);
                     break;
                  case Cursor.FIELD_TYPE_FLOAT:
                     row[i] = cursor.getDouble(i);
                     break;
                  case Cursor.FIELD_TYPE_STRING:
                     row[i] = cursor.getString(i);
                     break;
                  case Cursor.FIELD_TYPE_BLOB:
                     row[i] = cursor.getBlob(i);
                     break;
                  default:
                     throw new IllegalStateException();
               }
            }
            copy.addRow(row);
         }
      } finally {
         cursor.close();
      }
      return copy;
   }

   public static boolean isNetworkAvailable(Context context) {
      try {
         // A null context counts as connected. Any exception, such as a SecurityException when
         // ACCESS_NETWORK_STATE is not granted, counts as offline.
         if (context == null) return true;
         ConnectivityManager mgr = (ConnectivityManager) context
                 .getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo[] nis = mgr.getAllNetworkInfo();
         if (nis != null) {
            for (NetworkInfo ni : nis) {
               if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                  return true;
               }
            }
         }
      } catch (Exception ignore) {
      }
      return false;
   }
   public static <T,S> Map<Object,Object> buildMap(Object[] objects){
      // Treats the array as alternating key and value, so {"a",1,"b",2} gives {a=1, b=2}. An empty
      // or odd-length array returns an immutable empty map, a repeated key keeps its last value,
      // and a null array throws NullPointerException.
      int len = objects.length;
      if(len==0){
         return Collections.emptyMap();
      }else if (len%2 != 0){
         return Collections.emptyMap();
      }
      Map<Object,Object> map = new HashMap<Object, Object>(len*2/3+1);
      Object keyTmp = null;
      for(int i=0; i<len; i++){
         try {
            if(i%2==0){
               keyTmp = objects[i];
            }else{
               map.put(keyTmp, objects[i]);
            }
         }catch (Throwable e){
         }
      }
      return map;
   }
   public static final String md5(final String s) throws NoSuchAlgorithmException {
      final String MD5 = "MD5";
      MessageDigest digest = MessageDigest
              .getInstance(MD5);
      // getBytes() uses the platform default charset, so non-ASCII input can hash differently
      // across devices. The result is 32 lowercase hex characters, with a leading zero added to
      // single digits, for example 0x0a becomes "0a".
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest) {
         String h = Integer.toHexString(0xFF & aMessageDigest);
         while (h.length() < 2)
            h = "0" + h;
         hexString.append(h);
      }
      return hexString.toString();

   }

   /**
    * Null equals only null; otherwise the result comes from o1.equals.
    */
   public static boolean objectsEqual(Object o1, Object o2){
      if(o1==null){
         return  o2==null;
      }
      return o1.equals(o2);
   }

   private static boolean isAllDots(char separator, String str) {
      // True only for a non-empty string made entirely of '.', so "..." is true while "" and "a."
      // are false.
      if (str == null || str.length() == 0) {
         return false;
      }

   final int strLen = str.length();
   for (int i = 0; i < strLen; i++) {
      if (str.charAt(i) != '.') {
         return false;
      }
   }
   return true;
}

   public static byte[] compressToMaxBytes(Bitmap bitmap, long maxBytes) {
      if (bitmap != null) {
         ByteArrayOutputStream os = new ByteArrayOutputStream();
         int quality = 100;
         bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
         // Recompresses as JPEG at 100, 90, and so on down to 0, making at most eleven passes, and
         // stops at the first quality whose output is at most maxBytes. The quality-0 result is
         // returned even if it is still too large, and the source bitmap is recycled before
         // returning.
         while(quality > 0 && os.toByteArray().length > maxBytes){
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
         }
         if(!bitmap.isRecycled()){
            bitmap.recycle();
         }
         return os.toByteArray();
      }
      return null;
   }
   public static JSONArray readJsonArray(Parcel in){
      // Consumes one string from the Parcel; empty, null or malformed JSON gives null.
      String value = in.readString();
      if(TextUtils.isEmpty(value)){
         return null;
      }
      try {
         return new JSONArray(value);
      } catch (JSONException e) {
         return null;
      }
   }
   /**
    * The larger scale factor wins, so the output covers both bounds and may exceed one; the source
    * bitmap is recycled afterwards.
    */
   public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
      if(bitmap==null){
         return null;
      }
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      Matrix matrix = new Matrix();
      float wScale = maxWidth / w;
      float hScale = maxHeight / h;
      float scale = wScale > hScale ? wScale : hScale;
      matrix.postScale(scale, scale);
      Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
      if(!bitmap.isRecycled()){
         bitmap.recycle();
      }
      return resizedBitmap;
   }
}
