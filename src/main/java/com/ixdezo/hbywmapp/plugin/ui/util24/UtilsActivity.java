/*
 * Android activity whose onCreate only sets a fixed layout, bundled with helpers for key-value
 * strings, integer lists, parcels, MD5, Base64, JSON, RC4, hex and byte arrays, URL hosts, NIO
 * buffers and database cursors. The helpers read no fields and share no state, so they work
 * without an activity instance and in any order; all but one are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate has to run first, as Activity requires, before the layout is set.
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zfahzb1_activity_jywbyc2);
	}
	
	/**
	 * 将"key={value};key={value}"形式的字符串解析为键值映射。
	 *
	 * @param str str为字符串
	 */
	private static Map<String, String> parseKeyValueBlocks(String str) {
		String[] strings = str.split(";");

		Map<String, String> result = new HashMap<String, String>();

		for (String s : strings) {
			try {
				// A malformed segment throws inside the try and is dropped. A repeated key keeps
				// its last value. The value ends at the segment's last '}', so "k={a}b}" yields
				// "a}b".
				int begin = s.indexOf("={");
				String key = s.substring(0, begin);
				String symbol = key + "={";
				int begin1 = s.indexOf(symbol);
				int end = s.lastIndexOf("}");
				String value = s.substring(begin1 + symbol.length(), end);
				result.put(key, value);
			} catch (Exception e) {
				continue;
			}
		}
		return result;
	}	
	
	public static String joinIntegers(List<Integer> arr) {
	    String ret = null;
	    int length;
	    // A null list returns null and an empty one returns "". Otherwise values are joined with
	    // commas and no spaces, so [1,2,3] becomes "1,2,3". A null element throws
	    // NullPointerException when it is unboxed.
	    if (arr == null)
	        return null;
	    length = arr.size();
	    if (length == 0){
	        return "";
	    }
	    StringBuilder query = new StringBuilder();
	    for(int index = 0; index < length ; index++) {
	        query.append(Integer.toString(arr.get(index)));
	        if(index<length-1){
	            query.append(",");
	        }
	    }
	    ret = query.toString();
	    return ret;
	}	
		
	public static JSONArray readJsonArray(Parcel source) {
        // Reads one string at the parcel's current position, so the call must line up with the
        // writer's order. Null, empty or unparseable text returns null.
        String str = source.readString();
        if (TextUtils.isEmpty(str)) return null;
        try {
        	JSONArray array = new JSONArray(str);
        	return array;
        }catch (JSONException jsexc){
        	return null;
        }
        
    }
	
		public static final String md5Hex(String msg) throws NoSuchAlgorithmException{
			MessageDigest mdInst= MessageDigest.getInstance("MD5");
		    mdInst.update(msg.getBytes());
		    byte[] md=mdInst.digest();
		    StringBuilder hexValue=new StringBuilder();
		    for(byte b : md){
		        // Masking with 0xFF maps negative bytes into 0-255, and padding keeps two digits
		        // per byte. Byte -1 gives "ff" and byte 10 gives "0a", producing a 32-character
		        // lowercase string from the default-charset bytes.
		        String hex = Integer.toHexString(b & 0xFF);
		        while(hex.length() < 2) {
		            hex = "0" + hex;
		        }
	        hexValue.append(hex);
		    }
		    return hexValue.toString();
	  }
	 
	 private static boolean isAllDots(char c, String string) {
	 	// True only for a non-empty string made solely of '.': "..." is true, while ".a" and ""
	 	// are false.
	 	if(string==null || string.length()==0) return false;
	 	for(int i=0;i<string.length();i++){
	 		if(string.charAt(i)!='.') return false;
	 	}
	 	return true;
	 }
	 
	 	public static String base64Transform(String q, String ap, int what) {
        // Modes other than 1 or 2 throw IllegalArgumentException. Null or empty input, or a Base64
        // decode failure caught below, returns "".
        if (what != 1 && what != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder b64encoder = Base64.getEncoder();
        Base64.Decoder b64decoder = Base64.getDecoder();;
        if(q==null || q.length()==0){
            return "";
        }
        try {
            byte[] bytes = null;
            if (what == 1) {
                byte[] plainBytes = q.getBytes();
                bytes = plainBytes;
            } else if (what == 2) {
                byte[] decodedBytes = b64decoder.decode(q.getBytes());
                bytes = decodedBytes;
            }
            if (bytes == null || bytes.length == 0) return "";
            if(what==1) {
                return b64encoder.encodeToString(null);
            }else if(what==2) {
                return new String((byte[]) null);
            }
        } catch (Throwable e) {
        }
        return "";
    }

	public static JSONObject mergeJsonObjects(JSONObject ja, JSONObject jb) {
			try {
				JSONObject dest = new JSONObject();
				for(JSONObject src: new JSONObject[]{ja,jb}){
					if(src!=null) {
						for (Iterator<String> iter = src.keys(); iter.hasNext(); ) {
							iter.next();
						}
					}
				}	
				return dest;
			}catch (Exception err){
			return null;
			}
	}		
		
	// 以key为密钥对data做RC4加密，出错时返回null
	public static byte[] rc4Encrypt(String key, String data)throws GeneralSecurityException, IOException{
		try{
			// Key and data are both UTF-8 encoded. A null key or data throws inside the try and
			// also yields null.
			byte[] ba = data.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			SecretKeySpec sk = new SecretKeySpec(key.getBytes("UTF-8"),"RC4");
			cipher.init(Cipher.ENCRYPT_MODE,sk);
			return cipher.update(ba);
		}catch(Throwable e){
			e.getMessage();
		}
		return null;
	}

    public static byte[] hexToBytes(String str) { 
        // Each pair of hex digits becomes one byte, and an odd trailing character is ignored.
        // "0aff" gives {10, -1}, because "ff" parses to 255 and byteValue narrows it to -1.
        // Non-hex characters throw NumberFormatException.
        int len=str.length()/2; 
        byte[] temp=new byte[len]; 
        for(int i=0;i<len;i++) 
        { 
            int h=Integer.valueOf(str.substring(i*2, i*2+2),16).byteValue();
        temp[i]= (byte)h;
        } 
        return temp;
	}

	 public static boolean hostMatches(final String urlstring, final List<String> block_host, boolean equal){
       // Exact mode compares with TextUtils.equals. Partial mode accepts any non-empty entry
       // occurring inside the host, so "example" matches "cdn.example.com".
       if(urlstring==null || block_host==null || block_host.isEmpty()) return false;
       Uri uri = Uri.parse(urlstring);
       String host = uri.getHost();
       //uri不含host时host为空
       if(host==null) return false;
       for(String str:block_host){
           if(TextUtils.isEmpty(str)) continue;
           if(equal){
           	if(TextUtils.equals(host,str)) return true;
           }else{
           	if(host.contains(str)) return true;
           }
       }
       return false;
   }
   
   public static CoderResult checkOverflow(ByteBuffer in, int outPosition, int finalOutPosition, ByteBuffer out, int remainByteBit, int requiredCapacity) {
       ((Buffer) in).position(outPosition);
       ((Buffer) out).position(remainByteBit);
   
       // OVERFLOW is returned only for a non-zero requiredCapacity that the span from outPosition
       // to finalOutPosition reaches. With positions 10 and 18, capacity 8 gives OVERFLOW and
       // capacity 9 gives UNDERFLOW.
       if (requiredCapacity != 0 && (finalOutPosition - outPosition) >= requiredCapacity) {
           return CoderResult.OVERFLOW;
       } else {
           return CoderResult.UNDERFLOW;
       }
   }
   
   
   /**
	* 非JSONObject的值以fieldName为键放入jobj；JSONObject的值只遍历其键，不写入。
	*/
	private void putJsonValue(String fieldName, Object objectToInsert, JSONObject jobj)
		throws JSONException {
		// A null field name, value or target leaves jobj untouched. put replaces any existing
		// value stored under fieldName.
		if (fieldName != null && objectToInsert != null && jobj != null) {
			boolean isjsonobj  = objectToInsert instanceof JSONObject;
			JSONObject jsonObjectInserted = null;
			if (isjsonobj) {
				jsonObjectInserted = (JSONObject)objectToInsert;
				for (Iterator<String> iter = jsonObjectInserted.keys(); iter.hasNext(); ) {
				iter.next();
				}
			}
			else {
				jobj.put(fieldName, objectToInsert);
			}
		}
	}	
   
	private static byte[] xorBytes(byte[] one, byte[] other) {
        if (one == null || other == null) {
            throw new NullPointerException("");
        }
        if (one.length != other.length) {
            throw new IllegalArgumentException("");
        }

        // Builds a new array and leaves both inputs unchanged; {0x0F} XOR {0xFF} gives {0xF0}.
        byte[] buf = new byte[one.length];
        int i = 0;
        while (i < one.length) {
            buf[i] = (byte)(one[i] ^ other[i]);
            i++;
        }
        return buf;
    }	
	
	/**
	* Returns a copy of the specified {@link Cursor}
	* as a {@link MatrixCursor}.
	*/
	public static Cursor copyCursor(Cursor c) {
		try {
			// Copies the rows after the cursor's current position, so a fresh cursor yields every
			// row. Values keep their SQLite types as Long, Double, String or byte[], and an
			// unknown type throws IllegalStateException. The finally block closes the source
			// cursor even when an exception escapes.
			final MatrixCursor content = new MatrixCursor(c.getColumnNames(), c.getCount());
			while (c.moveToNext()) {
				final Object[] newRow = new Object[c.getColumnCount()];
					for (int i = 0; i < c.getColumnCount(); i++) {
						switch (c.getType(i)) {
							case Cursor.FIELD_TYPE_NULL:
								newRow[i] = null;
								break;

							case Cursor.FIELD_TYPE_INTEGER:
								newRow[i] = c.getLong(i);
								break;

							case Cursor.FIELD_TYPE_FLOAT:
								newRow[i] = c.getDouble(i);
								break;

							case Cursor.FIELD_TYPE_STRING:
								newRow[i] = c.getString(i);
								break;

							case Cursor.FIELD_TYPE_BLOB:
								newRow[i] = c.getBlob(i);
								break;

							default:
								throw new IllegalStateException();
						}
					}
				content.addRow(newRow);
			}
			return content;
		} finally {
			c.close();
		}
	}	
	
	private static byte[] shiftBytes(byte[] bytes, int n)
	{
        // Changes the given array in place and returns it; negative n shifts left and positive n
        // shifts right. Right shifts keep the sign, so (byte)0x80 >> 1 gives -64 (0xC0). Left
        // shifts drop high bits, so 0x41 << 1 gives -126 (0x82).
        for(int i = 0; i < bytes.length; i++)
        {
            if(n < 0)
                bytes[i] <<= - n;
            else
                bytes[i] >>= n;
        }

        return bytes;
	}	
	
}
