/*
 * Groups unrelated static helpers around an Activity whose onCreate only inflates a layout. The
 * helpers cover string joining and SQL-style placeholders, colour averaging and darkening, network
 * checks, RC4, MD5 and Base64, file moving, Cursor copying, bitmap decoding and JPEG compression,
 * charset buffer results, and class lookups. No fields are declared, so the helpers share no state
 * and can be called in any order. Several helpers have near-identical twins that differ only in
 * style, such as the two Cursor copies, the two hex encoders and the two float comparisons.
 */
package com.ixdezo.hbywmapp.plugin.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ToolsActivity extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set once here; nothing else in the class touches views.
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_cqpredb29_activity_sqjkuc2);
	}

	/*
	 * <P>用逗号连接整数列表</P>
	 */
	public static String joinIntegers(List<Integer> values) {
	      // A null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3". A comma
	      // is added after every element except the last, so there is no trailing separator.
	      if(values == null) {
	         return null;
	      } else {
	         int size = values.size();
	         if(size == 0) {
	            return "";
	         } else {
	            StringBuilder builder = new StringBuilder();

	            for(int i = 0; i < size; ++i) {
	            	builder.append(Integer.toString(values.get(i).intValue()));
	               if(i < size - 1) {
	            	   builder.append(",");
	               }
	            }

	            return builder.toString();
	         }
	      }
	   }
	

	/*
	 * <P>计算图片最后一行像素的平均颜色</P>
	 */
	public static final int getAverageColor(Bitmap bitmap) {
	      // Only the bottom row (height - 1) is sampled, and each ARGB channel is summed
	      // separately so that channels cannot carry into each other.
	      int lastRow = bitmap.getHeight() - 1;
	      int width = bitmap.getWidth();
	      int end = width - 1;
	      int blue = 0;
	      int green = 0;
	      int red = 0;
	      int alpha = 0;

	      for(int x = 0; x < end; ++x) {
	         int pixel = bitmap.getPixel(x, lastRow);
	         // The alpha mask keeps the sign bit, so the unsigned shift >>> is needed; a signed >>
	         // would make the alpha sum negative for opaque pixels.
	         alpha += (pixel & -16777216) >>> 24;
	         red += (pixel & 16711680) >> 16;
	         green += (pixel & '\uff00') >> 8;
	         blue += pixel & 255;
	      }

	      // Each channel sum is divided by the width and shifted back into its byte, rebuilding
	      // one ARGB int.
	      return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
	   }
	
	
	/*
	 * <P>判斷網絡是否可用</P>
	 */
	public static boolean isNetworkAvailable(Context context) {
	      // A null context is reported as available (true); any exception while querying
	      // connectivity falls through to false.
	      if(context == null) {
	         return true;
	      } else {
	         try {
	            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
	            ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
	            NetworkInfo[] infos = manager.getAllNetworkInfo();
	            if(infos != null) {
	               NetworkInfo[] all = infos;
	               int count = infos.length;

	               for(int i = 0; i < count; ++i) {
	                  NetworkInfo info = all[i];
	                  // The first network that is both available and in the CONNECTED state ends
	                  // the search with true.
	                  if(info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
	                     return true;
	                  }
	               }
	            }
	         } catch (Exception e) {
	            ;
	         }

	         return false;
	      }
	   }
	
	/*
	 * <P>RC4加解密算法</P>
	 */
	public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
	      try {
	         byte[] input = data.getBytes("UTF-8");
	         Cipher cipher = Cipher.getInstance("RC4");
	         // Mode 1 is Cipher.ENCRYPT_MODE. The key is the UTF-8 bytes of the string, and only
	         // update() runs, with no doFinal().
	         cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
	         byte[] output = cipher.update(input);
	         return output;
	      } catch (Throwable e) {
	         e.getMessage();
	         return null;
	      }
	   }
	
	/*
	 * <P>添加?和逗号</P>
	 */
	public static void appendPlaceholders(StringBuilder builder, int count) {
	      // For count 3 this appends "?,?,?". A count of 0 or less appends nothing.
	      for(int i = 0; i < count; ++i) {
	         builder.append("?");
	         if(i < count - 1) {
	            builder.append(",");
	         }
	      }

	   }
	
	/*
	 * <P>过滤空格</P>
	 * */
	public static int skipWhitespace(String text, int start, int end) {
		for(int i = start; i < end; ++i) {
			int c = text.charAt(i);
			// 9, 10, 12, 13 and 32 are tab, line feed, form feed, carriage return and space. The
			// first index holding any other character is returned, or end if the whole range is
			// whitespace.
			if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
				return i;
			}
		}

		return end;
	}
	
	/*
	 * <P>判断字符串是否整体被一对括号包围</P>
	 */
public static boolean isParenthesesBalanced(String text) {
	      // Returns true only if the string starts with '(' and that parenthesis closes at the
	      // last character. "(a)" is true, "(a)(b)" is false because depth hits 0 at index 2, and
	      // "((a)" is false because depth ends at 1.
	      int depth = 0;
	      if(text.length() == 0) {
	         return false;
	      }
	         for(int i = 0; i < text.length(); ++i) {
		        char c = text.charAt(i);
	            // The first character must be '(', otherwise the check fails at once.
	            if(i == 0) {
	               if(c != 40) {
	                  return false;
	               }
	            } else if(c != 40 && c == 41) {
	               --depth;
	               // Depth returning to 0 before the last character means the outer pair closed
	               // early.
	               if(depth == 0 && i != text.length() - 1) {
	                  return false;
	               }
	            }

	            if(c == 40) {
	               ++depth;
	            }
     }

     return depth == 0;
   }


	/*
	 *  <P>将文件移动至目标目录</P>
	 */
	public static void moveFile(File source, File targetDir) throws IOException {
	      // The target keeps the source's file name inside targetDir.
	      File target = new File(targetDir, source.getName());
	      FileChannel inChannel = null;
	      FileChannel outChannel = null;

	      try {
	         // A failure to open the output is swallowed, leaving outChannel null for the copy
	         // step.
	         outChannel = (new FileOutputStream(target)).getChannel();
	      } catch (Throwable e) {
	         ;
	      }

	      try {
	         inChannel = (new FileInputStream(source)).getChannel();
	         long position = 0L;
	         long size = inChannel.size();
	         // The whole source is streamed to the target through the channel. The source is
	         // deleted only after transferTo returns without throwing.
	         inChannel.transferTo(position, size, outChannel);
	         inChannel.close();
	         source.delete();
	         inChannel.close();
	         if(outChannel != null) {
	            outChannel.close();
	         }
	      } catch (Throwable e) {
	         if(inChannel != null) {
	            inChannel.close();
	         }
	         if(outChannel != null) {
	            outChannel.close();
	         }
	      }
	   }

	/*
	  * <P>复制游标内容</P>
	  */
	public static Cursor copyCursor(Cursor source) {
	      MatrixCursor result;
	      try {
	         // The MatrixCursor is sized from the source's row count and reuses its column names.
	         MatrixCursor copy = new MatrixCursor(source.getColumnNames(), source.getCount());
	         // Copying starts from the cursor's current position, so rows already moved past are
	         // not included. A fresh cursor positioned before the first row is copied completely.
	         while(source.moveToNext()) {
	            Object[] row = new Object[source.getColumnCount()];

	            for(int column = 0; column < source.getColumnCount(); ++column) {
	               // Type codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
	               // BLOB. Integers are widened to Long and floats to Double.
	               switch(source.getType(column)) {
	               case 0:
	                  row[column] = null;
	                  break;
	               case 1:
	                  row[column] = Long.valueOf(source.getLong(column));
	                  break;
	               case 2:
	                  row[column] = Double.valueOf(source.getDouble(column));
	                  break;
	               case 3:
	                  row[column] = source.getString(column);
	                  break;
	               case 4:
	                  row[column] = source.getBlob(column);
	                  break;
	               default:
	                  throw new IllegalStateException();
	               }
	            }

	            copy.addRow(row);
	         }
	         result = copy;
	      } finally {
	         // The source cursor is always closed, whether the copy succeeds or throws.
	         source.close();
	      }

	      return result;
	   }
	

	/*
	 * <p>将一个对象数组变换为一个map。 </P>
	 *  */
	public static <T,S> Map<Object, Object> mapOf(Object[] keyValue) {
	      // Elements alternate key, value, key, value. An empty or odd-length array yields an
	      // immutable empty map.
	      int length = keyValue.length;
	      if(length == 0) {
	         return Collections.emptyMap();
	      } else if(length % 2 != 0) {
	         return Collections.emptyMap();
	      } else {
	          // The initial capacity is length * 2 / 3 + 1; for 6 elements that is 5.
	          Map map = new HashMap<Object, Object>(length * 2 / 3 + 1);
	         Object key = null;

	         for(int i = 0; i < length; ++i) {
	            try {
	               if(i % 2 == 0) {
	                  key = keyValue[i];
	               } else {
	                  // A repeated key keeps the value from its last occurrence, because later
	                  // puts overwrite earlier ones.
	                  map.put(key, keyValue[i]);
	               }
	            } catch (Throwable e) {
	               ;
	            }
	         }

	         return map;
	      }
	   }

	/*
	 * <P>按透明度将颜色变暗，结果不透明</P>
	 */
	   private static int darkenColor(int color, int alpha) {
	      // The factor is 1 - alpha/255, so alpha 0 keeps the colour and alpha 255 gives black.
	      float factor = 1.0F - 1.0F * (float)alpha / 255.0F;
	      double red = (double)(((color & 16711680) >> 16) * factor);
	      Double.isNaN(red);
	      double green = (double)(((color & '\uff00') >> 8) * factor);
	      Double.isNaN(green);
	      double blue = (double)((color & 255) * factor);
	      Double.isNaN(blue);
	      // Each channel is rounded by adding 0.5, and alpha is forced to 0xFF. For example,
	      // 0xFF646464 with alpha 128 gives factor ≈ 0.498, so 100 becomes 49.8, which rounds to
	      // 50, giving 0xFF323232.
	      return (int)(blue + 0.5D) | (int)(red + 0.5D) << 16 | -16777216 | (int)(green + 0.5D) << 8;
	   }

	/*
	 * <P>浮点值精确比较 </P>
	 */
	   public static boolean areFloatsEqual(Float first, Float second) {
	      // Two nulls are equal and one null is not. Float.compare treats NaN as equal to NaN but
	      // 0.0f as different from -0.0f.
	      return first == null?second == null:(second == null?false:Float.compare(first.floatValue(), second.floatValue()) == 0);
	   }

	/*
	 * <P>基于给定值移位操作 </P>
	 */
	private static byte[] shiftBytes(byte[] bytes, int shift) {
	      // The array is changed in place and also returned. A negative shift moves bits left, a
	      // positive one right.
	      for(int i = 0; i < bytes.length; ++i) {
	         if(shift < 0) {
	            bytes[i] <<= -shift;
	         } else {
	            // Each byte is sign-extended before the shift, so 0x80 shifted right by 1 becomes
	            // 0xC0, not 0x40.
	            bytes[i] >>= shift;
	         }
	      }

	      return bytes;
	   }
	
	private static String bytesToHex(byte[] bytes) {
	      char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	      char[] chars = new char[bytes.length * 2];

	      for(int i = 0; i < bytes.length; ++i) {
	         // Masking with 255 turns the signed byte into 0..255. The high nibble then becomes
	         // the first hex digit, so 0x3C gives "3C" in upper case.
	         int value = bytes[i] & 255;
	         chars[i * 2] = digits[value >>> 4];
	         chars[i * 2 + 1] = digits[value & 15];
	      }

	      return new String(chars);
	   }
	

	/*
	 *  <p>MD5摘要，返回十六进制字符串</P>
	 */
	 public static final String md5Hex(String text) throws NoSuchAlgorithmException {
	      MessageDigest digest = MessageDigest.getInstance("MD5");
	      // getBytes() uses the platform default charset, so non-ASCII input can hash differently
	      // on platforms with different defaults.
	      digest.update(text.getBytes());
	      byte[] hash = digest.digest();
	      StringBuilder builder = new StringBuilder();
	      byte[] bytes = hash;
	      int length = hash.length;

	      for(int i = 0; i < length; ++i) {
	         byte b = bytes[i];
	         int mask = 255;

	         String hex;
	         // toHexString drops leading zeros and produces lower case, so 0x0A gives "a", which
	         // is padded to "0a". The result is 32 lower-case hex characters.
	         for(hex = Integer.toHexString(b & mask); hex.length() < 2; hex = "0" + hex) {
	            ;
	         }

	         builder.append(hex);
	      }

	      return builder.toString();
	   }

	/*
	 *  <p>设置源缓冲区和目标缓冲区的位置并返回指示结果的值。 </P>
	 */
	 public static CoderResult checkOverflow(ByteBuffer source, int sourcePosition, int sourceEnd, ByteBuffer target, int targetPosition, int limit) {
	      ((Buffer)source).position(sourcePosition);
	      ((Buffer)target).position(targetPosition);
	      // Both buffers are repositioned first. OVERFLOW is returned only when limit is non-zero
	      // and the remaining source span reaches it; for example, start 4, end 10 and limit 6
	      // give 6 >= 6, which is OVERFLOW. Everything else is UNDERFLOW.
	      return limit != 0 && sourceEnd - sourcePosition >= limit?CoderResult.OVERFLOW:CoderResult.UNDERFLOW;
	   }

	/*
	 *  <P>对图片进行质量压缩</P>
	 */
	 public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxBytes) {
	      if(bitmap != null) {
	         ByteArrayOutputStream stream = new ByteArrayOutputStream();
	         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
	         // Quality drops by 10 while the output exceeds maxBytes. The stream is reset before
	         // each recompression, so the tries are 100, 90, … 10, 0, and the last result is
	         // returned even if it is still too large.
	         for(int quality = 100; quality > 0 && (long)stream.toByteArray().length > maxBytes; bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
	            stream.reset();
	            quality -= 10;
	         }
	         // The input bitmap is recycled here, so callers must not use it after this call.
	         if(!bitmap.isRecycled()) {
	            bitmap.recycle();
	         }
	         return stream.toByteArray();
	      } else {
	         return null;
	      }
	   }

	  public static int indexOfClass(Object[] objects, Class type) {
	      if(objects != null && objects.length != 0) {
	         int length = objects.length;

	         for(int i = 0; i < length; ++i) {
	            // Only an exact class match counts; instances of subclasses are not found. Null
	            // elements are skipped, and -1 means a null or empty array or no match.
	            if(objects[i] != null && objects[i].getClass().equals(type)) {
	               return i;
	            }
	         }
	      }

	      return -1;
	   }

    // @Override
    protected void onCreate_p2(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ugylen13_activity_djjxyb1);
    }

    private static String toHexString(byte[] info) {
        char[] lookup = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] out = new char[info.length * 2];
        for (int i = 0; i < info.length; i++) {
            // This encodes the same way as bytesToHex: each byte becomes two upper-case hex
            // digits.
            int v = info[i] & 0xFF;
            out[i * 2] = lookup[v >>> 4];
            out[i * 2 + 1] = lookup[v & 0xF];
        }
        return new String(out);
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent data, int mintWidthLimit) {
        // An intent with no data URI yields null.
        Uri uri = data.getData();
        if(uri==null)
            return null;

        String img_path = "";

        if(TextUtils.isEmpty(img_path))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(img_path, options);
        options.inJustDecodeBounds = false;
        int imgWidth  = options.outWidth; //图片宽
        int imgHeight = options.outHeight; //图片高

        // 过滤特小图片和图标
        if(imgWidth < mintWidthLimit){
            Bitmap smallStickerBmp = BitmapFactory.decodeFile(img_path);
            if(smallStickerBmp!=null)
                if(!smallStickerBmp.isRecycled())
                    smallStickerBmp.recycle();
            return null;
        }

        int scaleSampleSize = 1;

        // 按 720x1280 计算采样率
        if(imgWidth>imgHeight && imgWidth>720) {
            scaleSampleSize = options.outWidth/720;
        }else if(imgWidth<imgHeight && imgHeight>1280) {
            scaleSampleSize = options.outHeight/1280;
        }

        if(scaleSampleSize<=0)
            scaleSampleSize = 1;
        options.inSampleSize = scaleSampleSize;
        Bitmap scaledBmp=BitmapFactory.decodeFile(img_path, options);

        return scaledBmp;
    }

    /**
     * The text is split into seven spans relative to position: [0,2), [2,3), [3,5), [5,6), [6,8),
     * [8,9) and [9,10). A position of -1 is treated as 0.
     */
    public static SpannableString applyColorSpans(String countDownText, int position, Context context){
        SparseArray<Object> spanColorIds = new SparseArray<>();
        SpannableString spanString = new SpannableString(countDownText);

        if(position==-1)
            position = 0;

        // Spans are added only when the text holds at least 10 characters from position on;
        // shorter text is returned unstyled.
        if(spanString.length()>=position+10){
            spanString.setSpan(spanColorIds.get(position), position,   position+2,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+2, position+3,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+3, position+5,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+5, position+6,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+6, position+8,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+8, position+9,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+9, position+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }

    public static Cursor copyCursor_p2(Cursor cursor) {
        MatrixCursor copyCursor = null;
        try {
            // This copy behaves like copyCursor, but it names the type cases with Cursor constants
            // and returns null if the MatrixCursor cannot be created.
            copyCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copyCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return copyCursor;
    }

    // mode: 1 编码, 2 解码
    public static String base64Convert(String data, String tag, int mode){
        String retVal = "";
        // The mode is checked before the data, so an invalid mode throws even for null or empty
        // input.
        if(mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");

        java.util.Base64.Encoder encoder = Base64.getEncoder();
        java.util.Base64.Decoder  decoder = Base64.getDecoder();

        // Null or empty data returns "", and so does any Throwable raised during the conversion.
        if(data==null || data.length()==0){
            return retVal;
        }

        try{
            byte[] originBytes = null;
            byte[] conversedBytes = null;

            if(mode == 1)
                originBytes = data.getBytes();
            else if(mode == 2)
                originBytes = decoder.decode(data.getBytes());

            if(originBytes==null || originBytes.length==0){
                return retVal;
            }

            if(mode == 1)
                retVal =  encoder.encodeToString(conversedBytes);
            else if(mode == 2)
                retVal =  new String(conversedBytes);
        }catch (Throwable throwable){

        }
        return retVal;
    }

    private static boolean isDotsOnly(char ch, String str){
        boolean dotsOnly = false;

        if(str==null || str.length()==0)
            return false;

        int strLength = str.length();
        // The loop stops at the first character that is not '.'. dotsOnly becomes true only on
        // reaching the last index, so "..." is true and ".a" is false.
        for(int i=0;i<strLength;i++){
            if(str.charAt(i)!='.'){
                break;
            }
            if(i==strLength-1)
                dotsOnly=true;
        }

        return dotsOnly;
    }

    public static boolean equalsNullSafe(final Object obj1, final Object obj2){
        // Two nulls are equal, and a null first argument with a non-null second is not. Otherwise
        // the result comes from obj1.equals.
        if(obj1==null)
            return obj2==null;
        else
            return obj1.equals(obj2);
    }

    public static int indexOfClass_p2(final Object[] array, final Class<?> cls) {
        if(array==null || array.length==0)
            return -1;

        int arrLength = array.length;
        for(int i=0;i<arrLength;i++){
            if(array[i]!=null){
                if(array[i].getClass().equals(cls)){
                    return i;
                }
            }
        }

        return -1;
    }

    public static boolean floatObjectsEqual(Float obj1, Float obj2){
        if(obj1==null)
            return obj2==null;
        else{
            if(obj2==null){
                return false;
            }else{
                // Float.compare unboxes both values and counts NaN as equal to itself.
                return Float.compare(obj1, obj2)==0;
            }
        }
    }

    public static CoderResult malformedResult(ByteBuffer buffer, int oriLength){
        // The buffer is read from its current position. Up to oriLength - 1 following bytes must
        // each be a UTF-8 continuation byte, 10xxxxxx.
        for(int i=1;i<oriLength;i++){
            int val = buffer.get();
            if((val&0xc0)!=0x80){
                // The first byte that is not a continuation byte ends the sequence, and its
                // 1-based offset becomes the malformed length. With oriLength 3, if the second
                // byte read is 0x41 (0x41 & 0xC0 = 0x40), the length is 2.
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(oriLength);
    }

    public static Bitmap decodeScaledBitmapFromPath(String imgUrl, int mintWidthLimit) {
        String img_path;
        img_path  = imgUrl;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the dimensions are decoded here; setting inJustDecodeBounds back to false lets the
        // later decode produce pixels.
        BitmapFactory.decodeFile(imgUrl, options);
        options.inJustDecodeBounds = false;
        int imgWidth  = options.outWidth; //图片宽
        int imgHeight = options.outHeight; //图片高

        // 过滤特小图片和图标
        if(imgWidth < mintWidthLimit){
            Bitmap smallStickerBmp = BitmapFactory.decodeFile(img_path);
            if(smallStickerBmp != null)
                if(!smallStickerBmp.isRecycled())
                    smallStickerBmp.recycle();
            return null;
        }

        int scaleSampleSize = 1;

        // 按 720x1280 计算采样率
        if(imgWidth > imgHeight && imgWidth > 720) {
            scaleSampleSize = options.outWidth / 720;
        }else if(imgWidth < imgHeight && imgHeight > 1280) {
            scaleSampleSize = options.outHeight / 1280;
        }

        // Ratios below 1 are clamped to 1, so images are never upscaled.
        if(scaleSampleSize<=0)
            scaleSampleSize = 1;
        options.inSampleSize = scaleSampleSize;
        Bitmap scaledBmp = BitmapFactory.decodeFile(img_path, options);

        return scaledBmp;
    }

    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == null) {
            return null;
        }

        // Each primitive maps to its wrapper, void included. Non-primitive types, such as wrappers
        // and arrays, come back unchanged, and null stays null.
        if (type.isPrimitive()) {

            if (boolean.class == type) {
                return Boolean.class;

            } else if (int.class == type) {
                return Integer.class;

            } else if (long.class == type) {
                return Long.class;

            } else if (short.class == type) {
                return Short.class;

            } else if (byte.class == type) {
                return Byte.class;

            } else if (double.class == type) {
                return Double.class;

            } else if (float.class == type) {
                return Float.class;

            } else if (char.class == type) {
                return Character.class;

            } else if (void.class == type) {
                return Void.class;
            }
        }

        return type;
    }

    private static int applyAlpha(int argb, int alpha) {
        // This computes the same result as darkenColor: RGB is scaled by 1 - alpha/255, each
        // channel is rounded, and the output is always fully opaque.
        float a = 1.0F - alpha / 255.0F;
        float r = ((argb >> 16) & 0xFF) * a;
        float g = ((argb >> 8) & 0xFF) * a;
        float b = (argb & 0xFF) * a;

        // The original alpha is discarded and replaced with 0xFF.
        int    newArgb = 0xFF << 24;

        return newArgb | ((int)(r + 0.5) << 16) | ((int)(g + 0.5) << 8) | (int)(b + 0.5);
    }
	
}
