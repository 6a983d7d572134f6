/*
 * An Activity whose only lifecycle work is inflating its layout in onCreate, bundled with mostly
 * static helpers for bitmaps, text parsing, DES encryption, network state and MD5. The helpers
 * share no state and do not call each other. Each helper that takes a Bitmap recycles its input
 * after producing a result, so callers must switch to the returned object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Android requires, before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_hrxsfs18_activity_mnkkca0);
    }

    /**
     * Shifts every byte of buf in place and returns the same array. A negative shC shifts left by
     * -shC; a positive one shifts right with sign extension; zero leaves bytes unchanged. Each
     * result is narrowed back to a byte, so 0x41 shifted left by 2 becomes 0x04 and (byte) 0x80
     * shifted right by 1 becomes (byte) 0xC0.
     */
    private static byte[] shiftBytes(
            byte[] buf,
            int shC)
    {
        for (int i = 0; i < buf.length; i++)
        {
            if (shC < 0)
            {
                buf[i] <<= -shC;
            }
            else
            {
                buf[i] >>= shC;
            }
        }
        return buf;
    }
    /**
     * Builds a comma-separated run of size question marks, e.g. "?,?" for 2, and appends nothing
     * when size is zero or negative.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int size)
    {
        for (int i = 0; i < size; i++)
        {
            stringBuilder.append("?");
            if (i < size - 1)
            {
                stringBuilder.append(",");
            }
        }
    }
    public double parseFraction(String s3, double def)
    {
        String s = this.toString();
        if (s == null)
        {
            return def;
        }
        try
        {
            // Splits at the first slash and divides the left side by the right, so "3/4" gives
            // 0.75. No slash, a zero denominator or a non-numeric side returns def.
            int slash = s.indexOf("/");
            if (slash == -1)
                return def;

            double d1 = Double.parseDouble(s.substring(slash + 1));
            if (d1 == 0)
                return def;
            double d2 = Double.parseDouble(s.substring(0, slash));
            return d2 / d1;
        }
        catch (NumberFormatException ex)
        {
            return def;
        }
    }

    /**
     * Lowers JPEG quality from 100 in steps of 10 until the bytes fit within size or quality hits
     * 0. It then recycles the input and returns the last attempt, which can still exceed size at
     * quality 0. Null input returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap tbmp, long size)
    {
        byte[] arrayb = null;
        if (tbmp != null)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int kb = 100;
            tbmp.compress(Bitmap.CompressFormat.JPEG, kb, baos);
            while (kb > 0 && baos.toByteArray().length > size)
            {
                // Clearing the stream keeps each attempt separate, so the length test measures
                // only the newest JPEG.
                baos.reset();
                kb -= 10;
                tbmp.compress(Bitmap.CompressFormat.JPEG, kb, baos);
            }
            if (!tbmp.isRecycled())
            {
                tbmp.recycle();
            }
            arrayb = baos.toByteArray();
        }
        return arrayb;
    }

    /**
     * Scales both axes by width divided by the source width, keeping the aspect ratio: a 1000x500
     * bitmap scaled to 500 uses 0.5 and becomes 500x250. Null returns null, and filtering is on
     * for smoother results.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width)
    {
        if (bitmap == null)
        {
            return null;
        }

        int widthSource = bitmap.getWidth();
        int heightSource = bitmap.getHeight();

        float scaler = (float) width / (float) widthSource;

        Matrix matrix = new Matrix();
        matrix.postScale(scaler, scaler);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, widthSource, heightSource, matrix, true);
        if (!bitmap.isRecycled())
        {
            bitmap.recycle();
        }
        return result;
    }


    /**
     * Encrypts the default-charset bytes of input with DES in ECB mode and zero-byte padding from
     * the provider registered as "BC", then returns the ciphertext as standard Base64. DESKeySpec
     * uses the first 8 bytes of keyS and throws InvalidKeyException if there are fewer. A 5-byte
     * input is padded to one 8-byte block, which encodes to 12 Base64 characters. The "BC"
     * provider must be installed, or NoSuchProviderException is thrown.
     */
    public static String desEncryptBase64(String input, String keyS)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey key = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(keyS.getBytes()));
        byte[] bytes = input.getBytes();
        Cipher encryptCipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedBytes = encryptCipher.doFinal(bytes);
        //base64编码
        byte[] enc_result = Base64.getEncoder().encode(encryptedBytes);
        String enc_result_str = new String(enc_result);//加密后的字符串
        return enc_result_str;
    }

    /**
     * Splits on ';' and reads each part as key={value}: the key is the text before the first "={"
     * and the value runs to the last "}", so "a={1};b={x}" gives a→1 and b→x. Parts without "={"
     * or a closing brace throw inside the loop and are skipped. A ';' inside a value would split
     * it, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseBlockMap(String blockData) {
        String[] blockParts = blockData.split(";");
        Map<String, String> blocks = new HashMap<String, String>();
        for (String blockPart : blockParts) {
            try {
                String key = blockPart.substring(0, blockPart.indexOf("={"));
                String tmp = blockPart.substring(blockPart.indexOf(key + "={") + (key + "={").length(), blockPart.lastIndexOf("}"));
                blocks.put(key,tmp);
            }catch (Exception ex){

            }

        }
        return blocks;
    }

    /**
     * Returns the index of the first character at or after p that is not a tab, newline, form
     * feed, carriage return or space, or len if none is found before len; ("  x", 0, 3) gives 2.
     * The caller must keep len within the string's length.
     */
    public static int skipWhitespace(String str, int p, int len){
        while (p < len){
            switch (str.charAt(p)){
                case '\t':case '\n':case '\f':case '\r': case ' ':
                    p++;
                    continue;
                default:
                    return p;
            }
        }
        return len;
    }

    public static Bitmap decodeIntentBitmap(Intent data, int requiredSize)
    {
        if (data.getData() == null)
        {
            return null;
        }
        String srcPath = "";
        if (TextUtils.isEmpty(srcPath))
            return null;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // read only the image bounds first
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        if (w < requiredSize)
        {
            bitmap = BitmapFactory.decodeFile(srcPath);
            if (bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
            }
            return null;
        }
        float hh = 1280f;
        float ww = 720f;
        int be = 1;
        if (w > h && w > ww)
        {
            be = newOpts.outWidth / (int) ww;
        }
        else if (w < h && h > hh)
        {
            be = newOpts.outHeight / (int) hh;
        }
        // Sample size follows the same bounds rule as the other decoders: width/720 for wide
        // images over 720, height/1280 for tall ones over 1280, and never below 1.
        newOpts.inSampleSize = be > 0 ? be : 1;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Both buffers are first rewound to sp and dp. The result is UNDERFLOW when E is zero or fewer
     * than E bytes remain between sp and ep, and OVERFLOW otherwise.
     */
    public static CoderResult overflowOrUnderflow(ByteBuffer src, int sp, int ep,
                                                  ByteBuffer dst, int dp, int E)
    {
        src.position(sp);
        dst.position(dp);
        return (E == 0 || (ep - sp) < E
                ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW);
    }

    /**
     * Unlike the seconds, minutes are truncated to a whole number before being divided by 60. So
     * "10/1,31/2,0/1" gives 10 + 15/60 = 10.25, because 15.5 becomes 15. Any parse or index error
     * returns 0.
     */
    public static float parseDms(String dmsStr, String leadRef)
    {
        float result = 0;

        try
        {
            String[] parts = dmsStr.split(",");

            String[] pair;
            pair = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(pair[0].trim()) / Float
                    .parseFloat(pair[1].trim()));

            pair = parts[1].split("/");
            float minutes = (int) (Float.parseFloat(pair[0].trim()) / Float
                    .parseFloat(pair[1].trim())) / 60F;

            pair = parts[2].split("/");
            result = (Float.parseFloat(pair[0].trim()) / Float
                    .parseFloat(pair[1].trim())) / 3600F + minutes + degrees;
            if (leadRef.equals('H') || leadRef.equals('j'))
            {
                result = -result;
            }
        }
        catch (RuntimeException e)
        {
            return 0.0F;
        }
        return result;
    }

    /**
     * Returns true as soon as any reported network is both available and connected; if none is, or
     * the lookup throws, the result is false.
     */
    public static boolean isNetworkConnected(Context context)
    {
        if (context == null)
        {
            return true;
        }
        try
        {
            NetworkInfo[] info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getAllNetworkInfo();
            if (info != null)
            {
                for (NetworkInfo network : info)
                {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height)
    {
        if (bitmap == null)
        {
            return null;
        }

        float widthSource = bitmap.getWidth();
        float heightSource = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaler = width / widthSource;
        float scalerHeight = height / heightSource;
        // Takes the larger of the two ratios, so the scaled bitmap covers the whole target box,
        // matching one side and overshooting the other. For example, 1000x500 into 200x200 uses
        // max(0.2, 0.4) = 0.4 and becomes 400x200.
        scaler = scaler > scalerHeight ? scaler : scalerHeight;

        matrix.postScale(scaler, scaler);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) widthSource, (int) heightSource, matrix, true);
        if (!bitmap.isRecycled())
        {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * True only for a non-empty string made entirely of '.', so "..." passes while ".a", empty and
     * null fail. The loop stops at the first other character.
     */
    private static boolean isAllDots(char chara, String data)
    {
        if (data == null || data.length() == 0)
        {
            return false;
        }
        boolean allDots = true;
        for (int index = 0, len = data.length(); index < len; index++)
        {
            if (data.charAt(index) != '.')
            {
                allDots = false;
                break;
            }
        }
        return allDots;
    }

    /**
     * MD5 of the default-charset bytes as 32 lowercase hex digits, with each byte zero-padded to
     * two.
     */
    public static final String md5Hex(String in)
            throws NoSuchAlgorithmException
    {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(in.getBytes());
        byte[] bytes = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
        {
            String a = Integer.toHexString(b & 0xFF);
            while (a.length() < 2)
                a = "0" + a;
            sb.append(a);
        }
        return sb.toString();
    }


}
