/*
 * Static helpers that stand alone: darkening a colour, moving a file by channel transfer, scanning
 * for whitespace, joining integers, reflective lookup and invocation, hex and MD5 digests, RC4 and
 * DES encryption, copying a cursor into memory, null-aware equality and reading a JSON array from
 * a Parcel. The class has no fields and none of its methods calls another, so they can be used in
 * any order and share no state.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils2 {

        /**
         * Scales each RGB channel of base by 1 - alpha/255, rounds to the nearest integer and
         * forces full opacity, so the alpha of base is dropped. Example: base 0xFF808080 with
         * alpha 51 gives pct 0.8, and each channel becomes 128*0.8+0.5 = 102.9, truncated to 102
         * (0x66), so the result is 0xFF666666.
         */
        private static int dimColor(int base, int alpha) {
                final float pct = 1.0f - ((float) alpha / 255f);
            return ((int)(((base >> 16) & 0xFF) * pct + 0.5)) << 16 |
                    ((int)(((base >> 8) & 0xFF) * pct + 0.5)) << 8 |
                    ((int)((base & 0xFF) * pct + 0.5)) |
                    0xFF000000;
        }

        /**
         * Writes input's bytes to a file of the same name in outDir, overwriting any existing
         * file, then deletes input. Errors while opening either channel or while transferring are
         * caught and ignored, so a failed move leaves input in place and raises nothing; only
         * closing can throw IOException to the caller.
         */
        public static void moveFile(File input,File outDir) throws IOException {

            File files=new File(outDir,input.getName());

            FileChannel oc = null;
            try {
                oc = new FileOutputStream(files).getChannel();
            } catch (Throwable t) {
            }

            FileChannel ic = null;
            try {
                ic = new FileInputStream(input).getChannel();
                // Copies from position 0 for the whole current size; input is deleted only if this
                // transfer and the close below complete without throwing.
                ic.transferTo(0,ic.size(),oc);
                // Closing here, before the delete, means the file is no longer held open when it
                // is removed; the finally block closes it again, which has no effect on a channel
                // that is already closed.
                ic.close();
                input.delete();
            } catch (Throwable t) {
            }
            finally {
                // The nested finally makes sure the output channel is closed even when closing the
                // input channel throws.
                try {
                    if (ic != null) {
                        ic.close();
                    }
                } finally {
                    if(oc!=null)oc.close();
                }
            }

        }

        /**
         * Returns the index of the first character in [start, end) that is not tab, newline, form
         * feed, carriage return or space, or end when all of them are whitespace; if start >= end
         * it returns start unchanged. Example: ("  ab", 0, 4) returns 2.
         */
        public static int indexOfNonWhitespace(String S, int start, int end) {
            while (start < end) {
                char char1 = S.charAt(start);
                if (char1 != '\t' && char1 != '\n' && char1 != '\014' && char1 != '\r' &&
                        char1 != ' ') break;
                start++;
            }
            return start;
        }

        /**
         * Returns null for a null list, "" for an empty one, and otherwise the decimal values
         * separated by commas with no spaces, e.g. [1, 2, 3] gives "1,2,3". A null element throws
         * NullPointerException when it is unboxed.
         */
        public static String joinIntegers(List<Integer> list) {
            if (list == null) return null;
            int size = list.size();
            if (size == 0) return "";
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < size; i++) {
                sb.append(Integer.toString(list.get(i)));
                if(i < size - 1) sb.append(",");
            }
            return sb.toString();
        }


        /**
         * True only when s is non-empty and every character is '.'; the result depends on s alone.
         */
        private static boolean isAllDots(char c, String s) {
            if (s == null || s.length() == 0) return false;
            int len = s.length();
            for (int i = 0; i < len; i++) if (s.charAt(i) != '.') return false;
            return true;
        }

        private static void touchLock(int a[], Object b[], int id) {
            if(a.length==8){
                synchronized(Double.class){
                }
            }else if(a.length==4){
                synchronized(Double.class){
                }
            }
        }

        /**
         * Tries getMethod first, which finds public methods of System and of its superclasses,
         * then getDeclaredMethod on System itself, which also finds non-public ones. Parameter
         * types must match exactly, and NoSuchMethodException is thrown when neither lookup
         * succeeds.
         */
        private Method findMethod(String callMethodName,Class[] jsonParameterTypes) throws NoSuchMethodException {
                Class classType=System.class;
            try {
                Method  m  = System.class.getMethod(callMethodName,jsonParameterTypes);
                return m;
            } catch (NoSuchMethodException e) {
                // only System's own declared methods are searched, superclasses are not
                while( classType != null) {
                    try {
                        Method mm = classType.getDeclaredMethod(callMethodName,jsonParameterTypes);
                        return mm;
                    } catch (NoSuchMethodException e2) {
                        classType = classType.getSuperclass();
                        throw new NoSuchMethodException();
                    }
                }
            }

            throw new NoSuchMethodException();
        }

        public static JSONObject mergeJson(JSONObject jsonReq, JSONObject jsonOpt) {
            try {

                final JSONObject json = new JSONObject();
                JSONObject[] arrayOfJSONObject = new JSONObject[2];
                arrayOfJSONObject[0] = jsonReq;
                arrayOfJSONObject[1] = jsonOpt;
                for(JSONObject itemObject :  arrayOfJSONObject) {
                    if(itemObject != null) {
                        Iterator<String> keysit= itemObject.keys();
                        while(keysit.hasNext()) {
                            keysit.next();
                        }
                    }
                }
                return json;
            } catch (Exception e) {
            }

            return null;
        }

        /**
         * Builds the parameter types from each argument's runtime class, so the lookup needs an
         * exact match. A primitive parameter such as int will not match an Integer argument, a
         * null argument throws NullPointerException, and only methods declared on the object's own
         * class are found. Returns null for a null object or when access is refused; an exception
         * thrown inside the invoked method is rethrown wrapped in a RuntimeException.
         */
        public static Object invokeMethod(Object object, String methodName, Object[] parameters) throws NoSuchMethodException {
            if (object == null) return null;
            int len = parameters.length;
            Class[] paramClass = new Class[len];
            for (int i = 0 ; i < len ; i++) {
                paramClass[i] = parameters[i].getClass();
            }
            try {
                Method method = object.getClass().getDeclaredMethod(methodName, paramClass);
                if (method != null) {
                    method.setAccessible(true);
                    Object returnObject = method.invoke(object, parameters);
                    return returnObject;
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }
            return null;
        }

        /**
         * Returns the index of the first non-null element whose runtime class is exactly type, so
         * subclasses do not match. Returns -1 for a null or empty array or when nothing matches.
         */
        public static int indexOfClassInstance(Object[] array, Class type) {
            if(array == null || array.length == 0) return -1;
            int len = array.length;
            for(int i = 0; i < len; i++) {
                if(array[i] == null) {
                    continue;
                }
                final Class clazz = array[i].getClass();
                if(clazz.equals(type)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Each byte becomes two uppercase hex digits, high nibble first. Masking with 0xFF keeps
         * negative bytes in 0..255, so (byte) -1 gives "FF" and 10 gives "0A".
         */
        private static String bytesToHex(byte[] bytes) {
            char[] hexArray = "0123456789ABCDEF".toCharArray();
            char[] result = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                int v = bytes[i] & 0xFF;
                result[i * 2] = hexArray[v >>> 4];
                result[i * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(result);
        }

        /**
         * Digests msg's bytes in the platform default charset and returns 32 lowercase hex
         * characters, because Integer.toHexString produces lowercase digits.
         */
        public static final String md5Hex(final String msg) throws NoSuchAlgorithmException {
                MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
                localMessageDigest.update(msg.getBytes());
                byte[] arrayOfByte = localMessageDigest.digest();
                StringBuilder localStringBuilder = new StringBuilder();
                for (int j =0 ; j < arrayOfByte.length; j++)
                {
                        String str2 ;
                        // Left-pads with "0" until there are two characters, so byte 0x05 gives
                        // "05" rather than "5" and every byte keeps a fixed width.
                        for(str2 =Integer.toHexString(arrayOfByte[j] & 0xFF);;str2 = "0" +str2)
                        {
                                if(str2.length() >= 2)
                                {
                                        localStringBuilder.append(str2);
                                        break;
                                }
                        }
                }
                return localStringBuilder.toString();
        }

        /**
         * Encodes both key and content as UTF-8. RC4 is a stream cipher, so update returns
         * ciphertext as long as the content. Any failure, including an unavailable algorithm or
         * null arguments, is caught and null is returned, so the declared exceptions never reach
         * the caller.
         */
        public static byte[] rc4Encrypt(String pskey, String content) throws GeneralSecurityException, IOException {
            try {
                final byte[] baContent = content.getBytes("UTF-8");
                Cipher cipher = Cipher.getInstance("RC4");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pskey.getBytes("UTF-8"), "RC4"));
                return cipher.update(baContent);
            } catch(Throwable t) {
                t.getMessage();
            }

            return null;
        }

        /**
         * Reads every row from the cursor's current position onward into a MatrixCursor with the
         * same column names, using getCount as the initial capacity. A fresh cursor sits before
         * its first row, so all rows are copied. The source is closed in the finally block even
         * when copying fails, so the caller must not use it afterwards.
         */
        public static Cursor copyCursor(Cursor cursor) {
            try {
                final MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount()) ;
                while (cursor.moveToNext()) {
                    final Object[] objects = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Each cell is copied with the type the cursor reports, so integers become
                        // Long, floats become Double and blobs become byte arrays. An unknown type
                        // throws IllegalStateException, and the source cursor is still closed.
                        final int cursorFieldType = cursor.getType(i);
                        switch (cursorFieldType) {
                            case Cursor.FIELD_TYPE_NULL:
                                objects[i] = null;
                                break;
                            case Cursor.FIELD_TYPE_INTEGER:
                                objects[i] = cursor.getLong(i);
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                objects[i] = cursor.getDouble(i);
                                break;
                            case Cursor.FIELD_TYPE_STRING:
                                objects[i] = cursor.getString(i);
                                break;
                            case Cursor.FIELD_TYPE_BLOB:
                                objects[i] = cursor.getBlob(i);
                                break;
                            default:
                                throw new IllegalStateException();
                        }
                    }
                    matrixCursor.addRow(objects);
                }
                return matrixCursor;
            } finally {
                cursor.close();
            }
        }

        /**
         * Parses each pair of hex digits into one byte. A trailing odd character is ignored
         * because of the length/2 sizing, and a non-hex digit throws NumberFormatException. Values
         * above 0x7F wrap through byteValue, so "FF" gives -1.
         */
        public static byte[] hexToBytes(String hex) {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.valueOf(hex.substring(2 * i, 2 * i + 2),
                        16).byteValue();
            }
            return bytes;
        }
        /**
         * DESKeySpec takes the first 8 bytes of key in the default charset and throws
         * InvalidKeyException if there are fewer. The cipher runs in ECB mode with zero-byte
         * padding from the "BC" provider, which must be registered or NoSuchProviderException is
         * thrown. Example: 5 bytes of data pad to one 8-byte block, which encodes to 12 Base64
         * characters.
         */
        public static String desEncryptBase64(String data,String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
            SecretKeyFactory secretKeyFactory =
                    SecretKeyFactory.getInstance("DES");
            SecretKey key2 =
                    secretKeyFactory.generateSecret(new DESKeySpec(key.getBytes()));
            byte[] input = data.getBytes();
            Cipher cipher =
                    Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, key2);
            byte[] cipherText = cipher.doFinal(input);
            return Base64.getEncoder().encodeToString(cipherText);
        }


        /**
         * Two nulls count as equal; otherwise the result comes from a.equals(b), so a non-null a
         * compared with a null b depends on a's equals.
         */
        public static boolean objectsEqual(Object a, Object b) {
            return (a == null) ? (b == null) : (a.equals(b));
        }

        /**
         * Compares the primitive values with ==, so NaN never equals NaN and 0.0 equals -0.0,
         * unlike Double.equals.
         */
        public static boolean nullSafeDoubleEquals(Double a, Double b) {
            if (a == null) {
                return (b == null);
            } else if (b == null) {
                return false;
            } else {
                return (a.doubleValue() == b.doubleValue());
            }
        }
        /**
         * Reads the next string from the parcel, which advances its read position whatever the
         * outcome. A null string, an empty string and text that is not valid JSON all return null,
         * so the caller cannot tell these cases apart.
         */
        public static JSONArray readJsonArray(Parcel in) {
            String content = in.readString();
            if (TextUtils.isEmpty(content)) {
                return null;
            } else {
                try {
                    return new JSONArray(content);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
}
