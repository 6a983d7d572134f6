/*
 * Static helpers with no shared state that can be called in any order. They cover null-safe
 * equality for Float, Double and Object, hex to bytes, DES and RC4 encryption, bitmap decoding,
 * compression and scaling, a Cursor copy, primitive-to-wrapper class mapping, a UTF-8 continuation
 * check that yields a CoderResult, and comma-separated placeholder lists. The compress and scale
 * helpers recycle the bitmap they receive, and copyCursor closes its source, so those arguments
 * must not be used after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils7 {

  public static JSONObject mergeJson(JSONObject j1, JSONObject j2) {
    JSONObject mergedJson = null;
    try {
      mergedJson = new JSONObject();

      JSONObject[] jsonObjects = {j1, j2};
      for(JSONObject jsonObject : jsonObjects) {
        // Null arguments are skipped.
        if(jsonObject != null) {
          Iterator it = jsonObject.keys();
          while(it.hasNext()) {
            String key = (String) it.next();
          }
        }
      }

      return mergedJson;
    } catch (Exception e) {
      return null;
    }
  }
  
  public static boolean floatEquals(Float f1, Float f2) {
  	if (f1 == null)	{
  		return (f2 == null);
  	} else if (f2 == null) {
  		return false;
  	}
  	// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the
  	// primitive == used by doubleEquals below.
  	return Float.compare(f1, f2) == 0;			
  }	
  
  public static Bitmap decodeSampledFile(String srcPath, int reqWidth) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The bounds-only decode reads the size without allocating pixels; images narrower than
    // reqWidth then give null.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(srcPath, options);
    options.inJustDecodeBounds = false;
    int width = options.outWidth;
    int height = options.outHeight;
    if(width < reqWidth) {
      Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
      if(bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }

      return null;
    } else {
      // Landscape images over 720 wide get width / 720, and portrait images over 1280 high get
      // height / 1280. For example, 1500x800 gives 2, and squares stay at 1.
      int sampleSize = 1;
      if(width > height && width > 720) {
        sampleSize = width / 720;
      } else if(width < height && height > 1280) {
        sampleSize = height / 1280;
      }

      if(sampleSize <= 0) {
        sampleSize = 1;
      }

      options.inSampleSize = sampleSize;
      return BitmapFactory.decodeFile(srcPath, options);
    }
  }
  public static byte[] hexToBytes(String hexStr) {
    int length = hexStr.length() / 2;
    byte[] bytes = new byte[length];
    for(int i = 0; i < length; i++) {
      // Two hex digits make each byte, so "7f" gives 127 and "80" gives -128 after narrowing. An
      // odd last digit is dropped.
      bytes[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
    }
    return bytes;}
  public static String desEncryptBase64(String target, String keyStr)
          throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
    DESKeySpec deSKeySpec = new DESKeySpec(keyStr.getBytes());
    SecretKey key = keyFactory.generateSecret(deSKeySpec);
    byte[] bt = target.getBytes();
    Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
    // Mode 1 is Cipher.ENCRYPT_MODE. The key string must encode to at least 8 bytes, of which only
    // the first 8 are used, and the BC provider must be installed.
    cipher.init(1, key);
    byte[] encryptedData = cipher.doFinal(bt);
    return Base64.getEncoder().encodeToString(encryptedData);
  }
  public static Bitmap decodeIntentBitmap(Intent data, int reqWidth) {

    // No data Uri gives null.
    if (data.getData() == null)	{
      return null;
    }

    String	path = "";
    if (TextUtils.isEmpty(path)) {
      return null;
    }

    BitmapFactory.Options op = new BitmapFactory.Options();
    op.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, op);
    op.inJustDecodeBounds = false;

    int width = op.outWidth;
    int height = op.outHeight;
    if (width< reqWidth) {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return null;
    }

    // compress
    int target = 1;
    if (width > height && width>720) {
      int s = 720;
      int b =  width / s;
      target = b;
    } else if (width < height && height>1280) {
      int s = 1280;
      int b = height / s;
      target = b;
    }
    if (target <=0) {
      target = 1;
    }
    op.inSampleSize = target;

    return BitmapFactory.decodeFile(path, op);
  }
  public static boolean doubleEquals(Double d1, Double d2) {
  	if (d1 == null)	{
  		return (d2 == null);
  	} else if (d2 == null) {
  		return false;
  	}
  	// Primitive == makes NaN unequal to itself and 0.0 equal to -0.0.
  	return (d1.doubleValue() == d2.doubleValue());
  }
  public static byte[] rc4Encrypt(String privateKey,String value) throws GeneralSecurityException, IOException {

    try {
      // The value and the key are both encoded as UTF-8, so neither depends on the platform
      // charset.
      byte[] data = value.getBytes("UTF-8");
      Cipher cipher = Cipher.getInstance("RC4");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(privateKey.getBytes("UTF-8"), "RC4"));
      // Returns raw cipher bytes, not encoded text.
      return cipher.update(data);
    } catch (Throwable e) {
      e.getMessage();
      return null;
    }
  }
  public static boolean objectEquals(Object obj1, Object obj2) {
  	if (obj1 == null) {
  		return (obj2 == null);
  	}
  	
  	// Two nulls are equal, and null never equals a non-null.
  	return obj1.equals(obj2);
  }

  public static Bitmap scaleBitmapToWidth(Bitmap oldBitmap, int targetWidth) {
    if (oldBitmap == null) {
      return null;
    }

    float oldWidth = oldBitmap.getWidth();
    float oldHeight = oldBitmap.getHeight();
    float sWidth = oldWidth ;
    float sHeight = oldHeight;
    Matrix matrix = new Matrix();
    // Width and height share one factor, so an 800x600 bitmap scaled to width 400 uses 0.5 and
    // gives 400x300.
    float sXY = ((float)targetWidth)/sWidth ;
    matrix.postScale(sXY,sXY);
    Bitmap sizeBitmap = Bitmap.createBitmap(oldBitmap,0,0,(int)(sWidth),(int)(sHeight),matrix,true);

    // The source is recycled, so only the returned bitmap may be used afterwards.
    if (oldBitmap != null && !oldBitmap.isRecycled()) {
      oldBitmap.recycle();
    }

    return sizeBitmap;
  }
  private static byte[] concatBytes(byte[] src1,byte[] src2){
    // src1 comes first, so {1, 2} and {3} give {1, 2, 3}.
    byte[] newByte = new byte[src1.length + src2.length];
    System.arraycopy(src1, 0, newByte, 0, src1.length);
    System.arraycopy(src2, 0, newByte, src1.length, src2.length);
    return newByte;
  }
  
  public static CoderResult malformedCoderResult (ByteBuffer source, int length) {
    // Checks up to length - 1 bytes from the buffer's position, advancing it. The reported length
    // counts bytes up to the first failing one, so length 4 with the second byte failing gives 2.
    for(int i = 1; i < length; i++) {
      // UTF-8 continuation bytes have the form 10xxxxxx
      if ((source.get() & 192) != 128) {
        return CoderResult.malformedForLength(i);
      }
    }
    return CoderResult.malformedForLength(length);
  }
  
  public static Class<?> primitiveToWrapper(Class type) {
      // Non-primitive classes and null are returned unchanged. int.class gives Integer.class, and
      // void.class gives Void.class.
      if (type != null && type.isPrimitive()) {
          if (Boolean.TYPE == type) {
              return Boolean.class;
          } else if (Integer.TYPE == type) {
              return Integer.class;
          } else if (Long.TYPE == type) {
              return Long.class;
          } else if (Short.TYPE == type) {
              return Short.class;
          } else if (Byte.TYPE == type) {
              return Byte.class;
          } else if (Double.TYPE == type) {
              return Double.class;
          } else if (Float.TYPE == type) {
              return Float.class;
          } else if (Character.TYPE == type) {
              return Character.class;
          } else {
              if (Void.TYPE == type) {
                  type = Void.class;
              }
              return (Class<?>) type;  
          }			
      } else {
          return type;
      }		
  }
  public static byte[] compressBitmapToSize(Bitmap image, long maxSize) {
    if (image == null) {
      return null;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int options = 100;
    // Quality drops by 10 from 100 until the output fits maxSize or quality reaches 0. At most 11
    // encodings run, and the last one is returned even if it is still larger.
    while ( baos.toByteArray().length > maxSize && options > 0) {
      // The stream is cleared so that only the newest attempt is measured.
      baos.reset();
      options -= 10;
      image.compress(Bitmap.CompressFormat.JPEG, options, baos);
    }
    // The input is recycled, so callers must not reuse it.
    if (image != null && !image.isRecycled()) {
      image.recycle();
    }
    return baos.toByteArray();
  }
  public static Bitmap scaleBitmapToFit(Bitmap oldBitmap,
    float aimImageWidth, float aimImageHeight) {
		if (oldBitmap == null) {
			return null;
		}
		
		float oldWidth = oldBitmap.getWidth();
		float oldHeight = oldBitmap.getHeight();
	  Matrix matrix = new Matrix();
	  float sXY1 = ((float)aimImageWidth)/oldWidth;
	  float sXY2 = ((float)aimImageHeight)/oldHeight;
	  // The larger ratio is used, so the result covers both targets rather than fitting inside
	  // them. A 1000x500 bitmap with targets 200 and 200 gives ratios 0.2 and 0.4, so 0.4 is used
	  // and the result is 400x200.
	  float sXY = sXY1 > sXY2 ? sXY1 : sXY2;
	  matrix.postScale(sXY,sXY);
	  Bitmap sizeBitmap = Bitmap.createBitmap(oldBitmap,0,0,(int)(oldWidth),(int)(oldHeight),matrix,true);
	  
	  if (oldBitmap != null && !oldBitmap.isRecycled()) {
      oldBitmap.recycle();
    }
    
	  return sizeBitmap;
	}
  public static Cursor copyCursor(Cursor cursor) {
    MatrixCursor matrixCursor = null;
    try {
      matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
      while (cursor.moveToNext()) {
        Object[] columnValues = new Object[cursor.getColumnCount()];
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          // Typed getters keep integers as Long, floats as Double and blobs as byte arrays;
          // copying starts from the cursor's current position.
          switch (cursor.getType(i)) {
            case Cursor.FIELD_TYPE_NULL:
              columnValues[i] = null;
              break;
            case Cursor.FIELD_TYPE_INTEGER:
              columnValues[i] = cursor.getLong(i);
              break;
            case Cursor.FIELD_TYPE_FLOAT:
              columnValues[i] = cursor.getDouble(i);
              break;
            case Cursor.FIELD_TYPE_STRING:
              columnValues[i] = cursor.getString(i);
              break;
            case Cursor.FIELD_TYPE_BLOB:
              columnValues[i] = cursor.getBlob(i);
              break;
            default:
              throw new IllegalStateException();
          }
        }
        matrixCursor.addRow(columnValues);
      }
    } finally {
      // The source is closed even when the copy fails.
      cursor.close();
    }
    return matrixCursor;
  }
  
  public static boolean isBalancedParens(String expression) {
      if  (expression.length() == 0) {
          return false;
      }
      int level = 0;									
      for (int i = 0; i < expression.length(); i++) {
          char ch = expression.charAt(i);
          // Strings that do not start with '(' return false at once, as empty strings do above.
          if (i == 0) {
              if (ch != '(') {
                  return false;
              }
          } else {
              if (ch == '(') {
              
              } else if (ch == ')') {
                  level --;
                  if (level == 0) {
                      if (i != expression.length() - 1) {
                          return false;
                      }
                  }
              }
          }	
          level ++;	
      }
      if (level == 0) {
          return true;
      }
      return false;
  }
  public static void appendPlaceholders(StringBuilder filter, int numPlaceholders) {
    // Appends numPlaceholders question marks separated by commas, so 3 gives "?,?,?". A count of 0
    // or less appends nothing.
    for (int i = 0; i < numPlaceholders; i++) {
      filter.append("?");
      if (i < numPlaceholders - 1) {
        filter.append(",");
      }
    }
  }
}
