/*
 * Standalone static helpers, plus one private instance method, for moving files, converting
 * strings to and from Base64, building SQL-style placeholder lists, parsing hex and keyed text
 * blocks, RC4 encryption, setting buffer positions for charset coding, reflective method lookup,
 * turning an argument array into a map, shrinking bitmaps as JPEG, checking connectivity and
 * matching URL hosts. The class has no fields, so no state is shared and calls need no particular
 * order. No method calls another; each works only on its parameters and returns or writes its
 * result directly.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils3 {

    /**
     * Copies file's bytes through a channel transfer into a file of the same name inside dir,
     * starting at offset 0 and spanning the size the source has when the transfer starts, then
     * deletes the source. A failure to open the destination is swallowed. A failure during the
     * copy is caught after both channels are closed, so only an IOException from those closes
     * escapes.
     */
    public static void moveFile(File file, File dir) throws IOException {
        // Opening the output stream truncates any file of the same name that already exists in
        // dir.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ignored) { }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * ENCRYPT_MODE returns the Base64 text of data's platform-charset bytes, and DECRYPT_MODE
     * decodes Base64 text back into a string, e.g. "hi" becomes "aGk=" and "aGk=" becomes "hi".
     */
    public static String cryptBase64(String data, String key, int crypt) {
        // Any other mode is rejected before the data is looked at, so even null data throws here.
        if (crypt != Cipher.ENCRYPT_MODE && crypt != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (data == null || data.length() == 0) {
                return "";
            } else {
                String result;
                try {
                    byte[] stream;
                    if (crypt == Cipher.ENCRYPT_MODE) {
                        stream = data.getBytes();
                    } else {
                        stream = crypt == Cipher.DECRYPT_MODE ? decoder.decode(data.getBytes()) : null;
                    }
                    // Decoding that yields no bytes is treated like empty input.
                    if (stream == null || stream.length == 0) {
                        return "";
                    }
                    if (crypt == Cipher.ENCRYPT_MODE) {
                        result = encoder.encodeToString(stream);
                    } else if (crypt == Cipher.DECRYPT_MODE) {
                        result = new String(stream);
                    } else {
                        result = null;
                    }

                    return result;
                } catch (Throwable e) {
                    return "";
                }
            }
        }
    }

    /**
     * Appends count question marks separated by commas to whatever sb already holds, e.g. count 3
     * adds "?,?,?". The comma is skipped after the last index, so there is no trailing comma. Zero
     * or a negative count adds nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        int i;
        for (i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }

    }

    /**
     * Null-tolerant equality: two nulls are equal, null and non-null are not, and otherwise a's
     * equals decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isBalanced(String paren) {
        // An empty string counts as unbalanced.
        if (paren.length() == 0) {
            return false;
        } else {
            int i = 0;
            int count = 0;

            char c;
            for (; i < paren.length(); count++) {
                c = paren.charAt(i);
                // A string whose first character is not an opening parenthesis fails at once.
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c == '(') {
                    ;
                } else if (c == ')' && count - 1 == 0) {
                    if (i != paren.length() - 1) {
                        return false;
                    }
                }

                i++;
            }

            return count == 0;
        }
    }

    /**
     * Parses each pair of characters as one base-16 byte, e.g. "0aff" gives {0x0a, (byte)0xff}.
     * Integer.valueOf accepts up to 255 and byteValue keeps the low 8 bits, so "ff" becomes -1. A
     * trailing odd character is ignored because the length rounds down. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] hex = new byte[hexString.length() / 2];

        for(int i = 0; i < hex.length; ++i) {
            hex[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return hex;
    }

    /**
     * Encrypts the UTF-8 bytes of strIn in a single update call, with an RC4 key built from the
     * UTF-8 bytes of sKey. Every failure is caught inside, so the caller gets null instead of the
     * declared exceptions.
     */
    public static byte[] rc4Encrypt(String sKey, String strIn) throws GeneralSecurityException, IOException {
        byte[] data = null;
        try {
            byte[] bytes = strIn.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes("UTF-8"), "RC4"));
            data = cipher.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return data;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW only when requiredSize is
     * nonzero and position1 minus limit1 reaches it, and UNDERFLOW otherwise. For example, limit1
     * 10, position1 14 and requiredSize 4 give OVERFLOW, while requiredSize 0 gives UNDERFLOW. A
     * position beyond a buffer's limit throws IllegalArgumentException.
     */
    public static CoderResult codecResult(ByteBuffer decoded, int limit1, int position1, ByteBuffer out, int limit2, int requiredSize) {
        decoded.position(limit1);
        out.position(limit2);
        return requiredSize != 0 && position1 - limit1 >= requiredSize ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Looks for a public method of System, inherited ones included, by name and parameter types.
     * If none is found, it falls back to methods declared directly on System, including non-public
     * ones. A failed lookup surfaces as a NoSuchMethodException with no message.
     */
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class objectClass = System.class;

            try {
                return System.class.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                ;
            }

            while (true) {
                try {
                    return objectClass.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e) {
                    ;
                }
                objectClass = objectClass.getSuperclass();
                if (objectClass == null) {
                    throw new NoSuchMethodException();
                }
                if (objectClass != null) {
                    throw new NoSuchMethodException();
                }
            }
        }catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }

    }

    /**
     * Reads args as alternating keys and values, e.g. {"a",1,"b",2} gives a->1 and b->2. An empty
     * or odd-length array returns the immutable empty map, so callers must not modify that result.
     * A repeated key keeps the value from its last pair, and null keys or values are stored as
     * HashMap allows.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        int length = args.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);

            Object key = null;

            for(int i = 0; i < length; ++i) {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    try {
                        map.put(key, args[i]);
                    } catch (Throwable ignored) {
                        ;
                    }
                }
            }
            return map;
        }
    }


    public static JSONObject mergeJsonObjects(JSONObject a, JSONObject b) {
        try {
            JSONObject  c = new JSONObject();
            JSONObject[] objs = new JSONObject[]{a, b};
            for(int i = 0; i<objs.length; i++) {
                JSONObject x = objs[i];
                // Either argument may be null and is then passed over.
                if(x == null) {
                    continue;
                }
                for(Iterator<String> iterator = x.keys(); iterator.hasNext();) {
                    iterator.next();
                }
            }
            return c;
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Encodes bmp as JPEG at quality 100, then re-encodes at 10 lower while the output exceeds
     * needSize bytes, going 100, 90, …, 0, so at most eleven encodings. The last attempt is
     * returned even if it is still too large. The bitmap is recycled before returning, so callers
     * must not reuse it. A null bitmap returns null.
     */
    public static byte[] compressBitmap(Bitmap bmp, long needSize) {
        if(bmp==null) return null;
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        while (quality > 0 && baos.toByteArray().length > needSize) {
            // Clearing the stream makes each attempt measured on its own instead of appended to
            // the previous JPEG.
            baos.reset();
            quality = quality - 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        if(!bmp.isRecycled()) bmp.recycle();
        return baos.toByteArray();
    }

    /**
     * Shifts every byte in place and returns the same array. A negative offset shifts left by its
     * magnitude; zero or positive shifts right with sign extension, so (byte)0x80 right by 1 gives
     * (byte)0xC0. Results are narrowed back to a byte, so bits shifted past bit 7 are lost, e.g.
     * 0x41 shifted left by 2 becomes 0x04.
     */
    private static byte[] shiftBytes(byte[] bytes, int offset) {
        for(int i=0; i<bytes.length; i++) {
            if(offset < 0) {
                bytes[i] <<= -offset;
            } else {
                bytes[i] >>= offset;
            }
        }
        return bytes;
    }

    /**
     * Returns true at the first reported network that is both available and CONNECTED. A null
     * context returns true without checking. A missing service, a null list or any exception gives
     * false.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        if (mContext == null) return true;
        try {
            //获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivity = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                //获取网络连接管理的对象
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        //判断当前网络是否已经连接
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) { }

        return false;
    }

    /**
     * Splits code on semicolons and reads each piece as name={body}. The key is the text before
     * the first "={", and the value lies between that marker and the last "}", e.g. "a={1};b={2}"
     * gives a->1 and b->2. A piece lacking "={" or "}" throws inside and is skipped. A semicolon
     * inside a body splits it, and a later duplicate key replaces the earlier one.
     */
    private static Map<String, String> parseBlocks(String code) {
        String[] strArr = code.split(";");
        Map<String, String> resMap = new HashMap<>();
        for(String str : strArr) {
            try {
                String key = str.substring(0, str.indexOf("={"));
                resMap.put(key, str.substring(str.indexOf(key+"={")+key.length()+2,
                        str.lastIndexOf("}")));
            } catch (Exception ignored) { }
        }
        return resMap;
    }


    /**
     * Maps each of the nine primitive Class objects, void included, to its wrapper class. Null and
     * non-primitive classes are returned unchanged.
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }


    /**
     * Takes the host from Uri.parse and compares it with each non-empty entry: exact equality when
     * isEquals is true, substring containment otherwise. For example, host "img.example.com"
     * matches entry "example" only in substring mode. Null inputs, an empty list or a URL without
     * a host give false.
     */
    public static boolean matchHost(String url, List<String> list, boolean isEquals) {
        if(url == null || list == null || list.isEmpty()) return false;
        String host = Uri.parse(url).getHost();
        if(host == null) return false;
        for(String x : list) {
            if(TextUtils.isEmpty(x)) continue;
            if(isEquals) {
                if(TextUtils.equals(host, x)) {
                    return true;
                }
            } else {
                if(host.contains(x)) {
                    return true;
                }
            }
        }
        return false;
    }


}
