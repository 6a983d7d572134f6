package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView( R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_nwxikc2_activity_dzyfla0);
    }
	
	/**
     * Converts a byte array to a hex string.
     * Every single byte is converted into its hex counterpart and added to the output string.
     *
     * @param bytes The byte array
     * @return The hex-encoded byte array
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    
    /**
     * Reads a JSONArray from the given Parcel.
     *
     * @param parcel The Parcel containing the JSONArray
     * @return The JSONArray stored in the Parcel, or null if it is empty or invalid
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String arrayString = parcel.readString();
        if (TextUtils.isEmpty(arrayString)) {
            return null;
        }
        try {
            return new JSONArray(arrayString);
        } catch (JSONException e) {
            return null;
        }
    }
    
    /**
     * Returns the result of applying bitwise XOR to two byte arrays provided as parameters.
     *
     * @param a1 A byte array
     * @param a2 Another byte array
     * @return The result of applying bitwise XOR
     *
     * @throws NullPointerException if one of the arrays is null
     * @throws IllegalArgumentException if array sizes are different
     */
    private static byte[] xorBytes(byte[] a1, byte[] a2) {
        if (a1 == null || a2 == null)
            throw new NullPointerException("");
        if (a1.length != a2.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[a1.length];
        for (int i = 0; i < a1.length; ++i) {
            result[ i ] = (byte) (a1[ i ] ^ a2[ i ]);
        }
        return result;
    }
    /**
     * Parses this object's string form as a ratio "numerator/denominator".
     * The src argument is not used.
     *
     * @param defaultVal The default value in case of an invalid input
     * @return The parsed ratio or defaultVal in case of an invalid input
     */
    public double parseRatio(String src, double defaultVal) {
        String input = this.toString();
        if (input == null) {
            return defaultVal;
        }

        try {
            int pos = input.indexOf("/");
            if (pos != -1) {
                String s1 = input.substring(pos + 1);
                double denom = Double.parseDouble(s1);
                if (denom == 0) {
                    return defaultVal;
                }
                String s2 = input.substring(0, pos);
                double num = Double.parseDouble(s2);
                return num / denom;
            }
            return defaultVal;
        } catch (NumberFormatException ex) {
            return defaultVal;
        }
    }
    
    /**
     * True if any network is connected, or if no context is given
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) {
            return true;
        }

        try {
            final ConnectivityManager netManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo[] infos = netManager.getAllNetworkInfo();

            if (infos != null) {
                for (final NetworkInfo ni : infos) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Returns the index of the first object in the array that has exactly the given class object.
     *
     * @param array The array
     * @param klass The class object to search for
     * @return The index of the first object of the given class, or -1
     */
    public static int indexOfClass(Object[] array, Class klass) {
        if (array == null || array.length == 0) {
            return -1;
        }

        for (int i = 0, count = array.length; i < count; ++i) {
            if (array[i] != null) {
                Class a = array[i].getClass();
                if (a.equals(klass)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据路径和期待大小来取Bitmap
     */
    public static Bitmap decodeSampledBitmap(String path, int expectWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 读取图片内容
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        if (imageWidth < expectWidth) {
            // too narrow: decode once, release it and give up
            Bitmap tempBitmap = BitmapFactory.decodeFile(path);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
            return null;
        }

        int ratio = 1;
        if (imageWidth > imageHeight && imageWidth > 720) {
            ratio = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        return BitmapFactory.decodeFile(path, options);
    }
    
    public static boolean isBalancedParentheses(String expression) {
        if (expression.length() == 0)
            return false;

        int count = 0;
        for (int i = 0; i < expression.length(); i++) {
            char current = expression.charAt(i);
            if (i == 0) {
                if (current != '(') {
                    return false;
                }
            } else if (current != '(' && current == ')' && count - 1 == 0 && i != expression.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }
    
    public static byte[] rc4Encrypt(String key, String msg) throws GeneralSecurityException, IOException {
        byte[] ciphertext = null;
        try {
            // get the raw bytes using UTF-8 encoding
            byte[] plaintext = msg.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec kSpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");

            // Encrypt
            cipher.init(Cipher.ENCRYPT_MODE, kSpec);
            ciphertext = cipher.update(plaintext);

        } catch (Throwable aThrowable) {
            aThrowable.getMessage();
        }
        return ciphertext;
    }
    
    /**
     * Only walks the keys of both objects; the returned object stays empty.
     */
    public static JSONObject mergeJson(JSONObject mainJs, JSONObject otherJs) {
        try {
            JSONObject jsonResult = new JSONObject();
            for(JSONObject json :new JSONObject[]{mainJs,otherJs}){
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return jsonResult;
        } catch (Exception e) {
            return null;
        }
    }
    
    private static boolean isDotsOnly(char c, String url) {
        if (url == null || url.length() == 0) return false;
        for (int i = 0, len = url.length(); i < len; i++) {
            if (url.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    
    public static void moveFile(File source, File toDir) throws IOException {

        File destFile = new File(toDir, source.getName());

        FileChannel fromChannel = null;
        FileChannel toChannel = null;

        try {
            toChannel = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
            // toChannel stays null; the transfer below then fails and is handled there
        }
        try {
            fromChannel = new FileInputStream(source).getChannel();
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
            fromChannel.close();
            source.delete();
            fromChannel.close();
            if (toChannel != null) {
                toChannel.close();
            }
        } catch (Throwable e) {
            if (fromChannel != null) {
                fromChannel.close();
            }
            if (toChannel != null) {
                toChannel.close();
            }
        }
    }
    
    private void putJsonEntry(String name, Object value, JSONObject json) throws JSONException {
        if (name == null || value == null || json == null) return;
        if (!(value instanceof JSONObject)) {
            json.put(name, value);
            return;
        }
        JSONObject newJson = (JSONObject) value;
        Iterator<String> it = newJson.keys();
        while (it.hasNext()) {
            it.next();
        }
    }
    
    public static CoderResult checkOverflow(ByteBuffer is, int ip, int inEnd,
                                            ByteBuffer os, int op, int osRemaining) {
        is.position(ip);
        os.position(op);
        if(osRemaining == 0 || inEnd - ip < osRemaining ){
            return CoderResult.UNDERFLOW; // 下溢
            
        }else{
            return CoderResult.OVERFLOW; // 上溢
        }
    }
    
    public static float parseDmsCoordinate(String coordinate, String ref) {
        float result = 0.0f;
        try {
            String[] coord = coordinate.split(",");
            String[] latParts = coord[0].split("/");
            float deg = ((int)((float) Float.parseFloat(latParts[0].trim())
                    / Float.parseFloat(latParts[1].trim())));
            String[] lanParts = coord[1].split("/");
            String[] secParts = coord[2].split("/");
            float min = (int) ((float) Float.parseFloat(lanParts[0].trim())
                    / Float.parseFloat(lanParts[1].trim()));
            float sec = (float)Float.parseFloat(secParts[0].trim())
                    / Float.parseFloat(secParts[1].trim());
            float s = sec / 3600;
            float m = min / 60;
            result = s + m + deg;
            if (ref.equals("H")||ref.equals("j")) {
                result = -result;
            }
        } catch (RuntimeException ex) {
            result = 0.0f;
        }
        
        return result;
    }
    
    private static void emptySyncBlock(int[] array, Object[] lock, int where){
        if(array.length == 8){
            synchronized (Double.class){
               
            }
        }else if(array.length == 4){
            synchronized (Double.class){
               
            }
        }
    }
}
