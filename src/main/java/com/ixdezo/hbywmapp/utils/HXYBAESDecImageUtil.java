/*
 * Loads images from the app's assets and turns them into an ImageView content, a Bitmap or a
 * Drawable, optionally scaled to a target width. Every public loader prepends assetFilePath to the
 * name it receives. Two readers share the work. aesDecryptImage streams the asset through an AES
 * cipher keyed from AES_KEY and sets the result on a view. aesDecryptBitmap reads the asset bytes
 * as stored and decodes them. Failures are printed and either leave the view untouched or yield
 * null.
 */
package com.ixdezo.hbywmapp.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class HXYBAESDecImageUtil {
    /**
     * The platform-default charset bytes of this string become the AES key in aesDecryptImage. AES
     * accepts only 16, 24 or 32 byte keys, so any other length makes cipher.init throw, and that
     * exception is caught and printed.
     */
    public static String AES_KEY = "YOUR_AES_KEY_16B";

    /**
     * Folder prefix joined to every file name the public methods receive, so callers pass names
     * relative to this asset folder.
     */
    public static String assetFilePath = "iconfiles/";

    private static final String TAG = "AESDecImageUtil";

    /**
     * 解密 bat_file 目录下列出的第一个文件并显示到 imageView
     */
    public static void getAssetFiles(Context context, ImageView imageView) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("bat_file");

            for (int i = 0; i < files.length; i++) {

            }
            aesDecryptImage(context, assetFilePath + files[0], imageView);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setAssetImage(Context context, String AESFilePath, ImageView imageView) {
        // The view is updated inside aesDecryptImage itself, so nothing is returned here.
        aesDecryptImage(context, assetFilePath + AESFilePath, imageView);
    }

    public static Bitmap getAssetImage(Context context, String fileName) {
        return aesDecryptBitmap(context,assetFilePath + fileName);
    }

    public static Drawable getAssetImageDraw(Context context, String fileName) {
        // Callers must handle null, which comes back when the asset is missing or its bytes are
        // not a decodable image.
        Bitmap bitmap=  aesDecryptBitmap(context,assetFilePath + fileName);
        if (bitmap!=null){
            return new BitmapDrawable(context.getResources(),bitmap);
        }
        return null;
    }


    /**
     * Returns the asset image scaled so its width equals outwidth, with height scaled by the same
     * factor, or null when loading fails.
     */
    public static Bitmap getAssetImageBit(Context context, String fileName,int outwidth) {
        Bitmap bitmap= aesDecryptBitmap(context,assetFilePath + fileName);
        if (bitmap!=null){
            Bitmap aBit = zoomDrawable(bitmap, outwidth);
            return aBit;
        }

        return null;
    }

    public static Drawable getAssetImageDraw(Context context, String fileName, int outwidth) {
        Bitmap bitmap= aesDecryptBitmap(context,assetFilePath + fileName);
        if (bitmap!=null){
            Bitmap aBit = zoomDrawable(bitmap, outwidth);
            return new BitmapDrawable(context.getResources(),aBit);
        }
        return null;
    }


    /**
     * Scales both axes by outwidth divided by the source width, keeping the aspect ratio. For
     * example, a 200x100 bitmap with outwidth 50 gives a factor of 0.25 and a 50x25 result.
     * Passing true enables bilinear filtering.
     */
    private static Bitmap zoomDrawable(Bitmap preBit, int outwidth) {
        int width = preBit.getWidth();
        int height = preBit.getHeight();
        // 缩放比例
        Matrix matrix = new Matrix();
        // The cast to float is required. Integer division would turn 50/200 into 0, and any
        // downscale would collapse the bitmap.
        float scaleWidth = ((float) outwidth / width);
        matrix.postScale(scaleWidth, scaleWidth);

        Bitmap newbmp = Bitmap.createBitmap(preBit, 0, 0, width, height,
                matrix, true);
        return newbmp;
    }


    /**
     * Opens the asset and decrypts it through a CipherInputStream into memory, then decodes the
     * plaintext and sets it on the view. If the bytes do not decode, BitmapFactory returns null
     * and the view is cleared. Any exception, such as a missing asset or a bad key, is printed and
     * the view is left as it was.
     */
    public static void aesDecryptImage(Context context, String encryFileName, ImageView imageView) {
        try {
            InputStream instream = context.getAssets().open(encryFileName);
            ByteArrayOutputStream outstream = new ByteArrayOutputStream(1024);
            SecretKeySpec key = new SecretKeySpec(AES_KEY.getBytes(), "AES");
            // Naming only the algorithm leaves the mode and padding to the provider default, so
            // the assets must have been encrypted with those same settings.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            CipherInputStream cis = new CipherInputStream(instream, cipher);
            byte[] buffer = new byte[1024];
            int len;
            // Reads decrypted plaintext in chunks of up to 1024 bytes until the stream ends.
            // Padding is removed when the cipher finishes.
            while ((len = cis.read(buffer)) != -1) {
                outstream.write(buffer, 0, len);
            }

            outstream.flush();
            outstream.close();
            cis.close();

            byte[] result = outstream.toByteArray();

            Bitmap bitmapRet = BitmapFactory.decodeByteArray(result, 0,
                    result.length);
            imageView.setImageBitmap(bitmapRet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike aesDecryptImage, this path applies no cipher. It copies the raw asset bytes into
     * memory and decodes them directly, returning null on any exception or undecodable data.
     */
    public static Bitmap aesDecryptBitmap(Context context, String encryFileName) {
        Bitmap bitmapRet=null;
        try {
            InputStream instream = context.getAssets().open(encryFileName);
            ByteArrayOutputStream outstream = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = instream.read(buffer)) != -1) {
                outstream.write(buffer, 0, len);
            }

            outstream.flush();
            outstream.close();
            byte[] result = outstream.toByteArray();
            bitmapRet = BitmapFactory.decodeByteArray(result, 0,
                    result.length);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmapRet;
    }
}
