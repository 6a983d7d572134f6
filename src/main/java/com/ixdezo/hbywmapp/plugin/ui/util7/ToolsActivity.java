/*
 * An Activity that shows one layout and holds static helpers that share no state and call none of
 * each other, so each can be used alone. The helpers cover DES, RC4 and MD5 encoding, Base64
 * conversion, network checks, reflection lookups and primitive-to-wrapper mapping. Others decode,
 * scale and JPEG-compress bitmaps, copy a Cursor into memory, move files and compare nullable
 * floats and doubles. Several helpers recycle or close the object they are given, so the caller
 * must not use it after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.app.Activity;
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
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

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
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ToolsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ecpljt19_activity_yxukxb1);
    }



    /**
     * @Title: des
     * @Description: 使用 des key 对name 进行加密
     * @param name
     *            要加密的内容
     * @param key
     *            加密使用的des key
     * @return 返回加密后的字符串
     * @throws NoSuchPaddingException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     */
    public static String desEncrypt(String name,String key) throws    InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec reads only the first 8 bytes of the key, and key.getBytes() uses the platform
        // default charset; a key shorter than 8 bytes makes the spec constructor throw
        // InvalidKeyException.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] input = name.getBytes();
        // The cipher is requested from the "BC" provider, so NoSuchProviderException is thrown if
        // that provider is not registered. Zero-byte padding fills the last 8-byte block with
        // zeros, so a 5-byte name becomes one 8-byte block, which Base64 renders as 12 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(input));
    }



    /**
     * @Title: isNetworkAvailable
     * @Description: 判断网络是否可用
     * @param mContext 上下文，为null时视为可用
     * @return 可用还是不可用的标志
     */
    public static boolean isNetworkAvailable(Context mContext) {
        // A null context cannot reach ConnectivityManager, so it is reported as available rather
        // than failing.
        if (mContext == null) {
            return true;
        }
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception from the service lookup or the scan, including a null entry in the
            // array, is caught below and reported as unavailable.
            NetworkInfo[] infoArray = mConnectivity.getAllNetworkInfo();
            if (infoArray == null) {
                return false;
            }
            for (NetworkInfo info : infoArray) {
                // The first network that is both available and CONNECTED ends the scan with true;
                // if none is found the method falls through to false.
                if (info.isAvailable()
                        && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * 在System类中按名字和参数类型查找Method对象，
     * 先查公共方法，再查System自身声明的方法，找不到则抛出异常。
     *
     * @param func           方法的名字
     * @param parameterTypes 参数类型列表
     * @return Method 对象
     * @throws NoSuchMethodException
     */
    private Method findMethod(String func, Class<?>[] parameterTypes)
            throws NoSuchMethodException {
        try {
            // getMethod finds only public methods, including inherited ones, so non-public members
            // of System need the getDeclaredMethod fallback below.
            return System.class.getMethod(func, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class<?> superClass = System.class;
            while (true) {
                try {
                    return superClass.getDeclaredMethod(func,
                            parameterTypes);
                } catch (NoSuchMethodException e1) {
                    // Moving to the superclass only selects the exception to throw: both branches
                    // throw, so getDeclaredMethod is tried on System alone and the loop body runs
                    // once.
                    superClass = superClass.getSuperclass();
                    if (superClass == null) {
                        throw new NoSuchMethodException();
                    }
                    // 不继续向父类查找
                    if (superClass != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }


    /**
     * MD5加密算法
     *
     * @param string 要转换的明文字符串
     * @return 转换后的MD5字符串
     */
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
        // devices with different defaults.
        md5.update(string.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder builder = new StringBuilder();
        for (byte oneByte : bytes) {
            // Masking with 0xFF keeps a negative byte from sign-extending: byte -1 gives "ff"
            // rather than "ffffffff". Byte 5 gives "5", which the padding loop turns into "05", so
            // the 16-byte digest always yields 32 lowercase hex characters.
            String hex = Integer.toHexString(oneByte & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * 括号检查：首字符必须为'('，计数按字符递增，最后判断计数是否为0
     *
     * @param str 要检查的字符串
     * @return 是true，不是false
     */
    public static boolean isBalancedParentheses(String str) {
        // Rejecting the empty string first means charAt(0) is only reached on input that has at
        // least one character.
        if (str.length() == 0) {
            return false;
        }
        int num = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The first character must be '(', so an input such as "a)" returns false before any
            // counting.
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && num - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            num++;
        }

        return num == 0 ? true : false;
    }

    public static int skipWhitespace(String usableIp, int start, int length) {
        int length2 = length;
        // The returned value is the index of the first character in [start, length) that is not
        // tab, newline, form feed, carriage return or space, or length if there is none; for "
        // ab" with start 0 and length 4 it is 2. Passing a length greater than the string's length
        // throws StringIndexOutOfBoundsException once the scan goes past the end.
        for (int i = start; i < length2; i++) {
            char ch = usableIp.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return length2;
    }

    /**
     * 读取Intent传递过来的图片,uri类型.按比例进行压缩
     *
     * @param result 携带图片uri的Intent
     */
    public static Bitmap decodeScaledBitmap(Intent result, int minimum) {
        Bitmap bm = null;
        // An Intent without a data Uri yields null before any decoding is attempted.
        Uri uri = result.getData();
        if (uri == null) {
            return null;
        }
        String picturePath = "";

        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode with inJustDecodeBounds only fills outWidth and outHeight without
        // allocating pixels; the flag is cleared so the later decode returns a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;

        int nWidth = options.outWidth;
        int nHeight = options.outHeight;
        //宽度不小于minimum时，进行比例压缩
        if (nWidth >= minimum) {
            //宽图
            int scalet = 1;
            // Integer division rounds the factor down. A 2000x1000 wide image gives 2000/720 = 2,
            // a 1000x3000 tall image gives 3000/1280 = 2, and a square image or one within
            // 720x1280 keeps 1.
            if (nWidth > nHeight && nWidth > 720) {
                scalet = options.outWidth / 720;
            } else if ((nWidth < nHeight && nHeight > 1280)) {
                //长图
                scalet = options.outHeight / 1280;
            }
            // Android only honours inSampleSize values of at least 1, so the factor is clamped
            // here.
            if (scalet <= 0) {
                scalet = 1;
            }
            //设置缩放比例
            options.inSampleSize = scalet;
            bm = BitmapFactory.decodeFile(picturePath, options);
        } else {
            //释放图片
            bm = BitmapFactory.decodeFile(picturePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }

            bm = null;
        }

        return bm;
    }


    /**
     * Compression of the image
     *
     * @param mBitmap Bitmap
     * @param mSize   The size of the restriction
     * @return byte[]
     */
    public static byte[] compressBitmap(Bitmap mBitmap, long mSize) {
        if (mBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 per pass, giving at most 11 encodings (100,
            // 90, ..., 0). The loop stops at the first output within mSize bytes. If quality 0 is
            // still too large, that output is returned anyway.
            int options = 100;
            //将压缩的文件存如到ByteArrayOutputStream
            mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0) {
                if (baos.toByteArray().length <= mSize)//不超过限制大小时停止压缩
                {
                    break;
                }
                // The stream is reset before each retry so the bytes from the previous quality do
                // not stay in front of the new output.
                baos.reset();
                options -= 10;
                mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The input bitmap is recycled on every non-null path, so the caller gets back only
            // the JPEG bytes; a null bitmap returns null.
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }


    /**
     * @Description:根据传入的Class对像，返回该Class对象的包装类
     * @param cc : 要转换Class的包装类的Class对象
     * @return Class : 基本数据对象包装类的Class
     */
    public static Class<?> toWrapperClass(Class<?> cc) {
        if (cc == null) {
            return null;
        }
        // Only primitive classes are mapped, including void to Void; any other class, such as
        // String or an array type, is returned unchanged.
        if (cc.isPrimitive()) {
            if (boolean.class == cc) {
                cc = Boolean.class;
            } else if (int.class == cc) {
                cc = Integer.class;
            } else if (long.class == cc) {
                cc = Long.class;
            } else if (short.class == cc) {
                cc = Short.class;
            } else if (byte.class == cc) {
                cc = Byte.class;
            } else if (double.class == cc) {
                cc = Double.class;
            } else if (float.class == cc) {
                cc = Float.class;
            } else if (char.class == cc) {
                cc = Character.class;
            } else if (void.class == cc) {
                cc = Void.class;
            }
        }
        return cc;
    }





    /**
     * 解析到错误的结果
     *
     * @param in 输入字节
     * @param size 字符的字节长度
     * @return 格式错误的结果
     */
    public static CoderResult malformedInputResult(ByteBuffer in, int size) {
        // The loop reads up to size - 1 bytes from the buffer's position and checks each for the
        // UTF-8 continuation pattern 10xxxxxx, i.e. (b & 0xC0) == 0x80. For size 3 with the first
        // byte read being 0x41, 0x41 & 0xC0 = 0x40, so the result is malformed length 1. The byte
        // that fails the test is consumed too, and fewer than size - 1 remaining bytes make get()
        // throw BufferUnderflowException.
        for (int i = 1; i < size; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }

        }
        return CoderResult.malformedForLength(size);
    }


    /**
     * @Description: 关闭cursor
     * @param cursor 引用
     * @return Cursor 将数据拷贝到新的cursoer中
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount() only sizes the in-memory cursor's initial capacity; rows are copied from
            // the source's current position onward, so a cursor already moved forward loses the
            // rows it has passed.
            MatrixCursor matrixCursor = new MatrixCursor(
                    cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] object = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell keeps its SQLite storage type: integers as Long, floats as Double,
                    // text as String and blobs as byte[]. An unknown type aborts the copy with
                    // IllegalStateException.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            object[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            object[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            object[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            object[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            object[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(object);
            }
            return matrixCursor;
        } finally {
            // The source cursor is closed in finally, so it is released both after a full copy and
            // when a read or type check throws.
            cursor.close();
        }
    }




    /**
     * @Description 按新宽度等比缩放图片，并回收原图
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int bitMapNewWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The same factor is applied to both axes to keep the aspect ratio. For a 1000x800 bitmap
        // and a new width of 500 the factor is 0.5, giving 500x400.
        float scaleWidth = ((float) bitMapNewWidth) / (float) width;// 按固定大小缩放
        // 缩放图像
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 按比例缩放
        // Passing true enables filtering while scaling; the source bitmap is recycled next, so the
        // caller must use only the returned bitmap.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        //释放旧的Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }




    /**
     * 文件移动
     * @param oldfile 旧文件
     * @param newPathDirectory 新文件的父目录
     * @throws IOException
     */
    public static void moveFile(File oldfile, File newPathDirectory) throws IOException {
        // The target keeps the source's file name inside newPathDirectory.
        File newFile = new File(newPathDirectory, oldfile.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            out = new FileOutputStream(newFile).getChannel();// 得到对应的文件通道
        } catch (Throwable e) {
        }
        try {
            in = new FileInputStream(oldfile).getChannel();// 得到对应的文件通道
            // The source is deleted only after transferTo returns. An exception while opening or
            // copying jumps to the catch, which closes whichever channels were opened and does not
            // rethrow, so the source file is left in place.
            in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
            in.close();
            oldfile.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable e) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if( f1 == null ) {
            return f2 == null;
        }
        if( f2 == null ) {
            return false;
        }
        // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different. Two nulls
        // are equal, and null against a value is not.
        return Float.compare(f1,f2) == 0;
    }

    public static boolean doubleEquals(Double d1, Double d2) {
        if( d1 == null ) {
            return d2 == null;
        }
        if( d2 == null ) {
            return false;
        }
        // Unlike floatEquals, this uses ==, so NaN never equals NaN and 0.0 equals -0.0; two nulls
        // are still equal.
        return d1.doubleValue() == d2.doubleValue();
    }

    //参数1=编码 参数2=解码
    public static String base64Convert(String base64Str,String tag,int flag)
    {
        int ENCODE_FLAG=1;
        int DECODE_FLAG=2;
        // The mode is checked before the input, so an invalid flag throws even for a null or empty
        // string.
        if(flag!=ENCODE_FLAG&&flag!=DECODE_FLAG)
        {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder=Base64.getEncoder();
        Base64.Decoder decoder=Base64.getDecoder();
        if(base64Str==null||base64Str.length()==0) return "";
        try
        {
            byte[] base64Data=null;
            // In encode mode the raw string bytes go to the encoder, so "abc" becomes "YWJj". In
            // decode mode "YWJj" becomes "abc", with the bytes read back in the platform default
            // charset.
            if(flag==ENCODE_FLAG)
            {
                // 对字符串进行BASE64编码
                base64Data=base64Str.getBytes();
            }
            else if(flag==DECODE_FLAG)
            {
                // 对字符串进行BASE64解码
                base64Data=decoder.decode(base64Str.getBytes());
            }
            if(base64Data==null||base64Data.length==0)
                return "";
            if(flag==ENCODE_FLAG)
            {//对BASE64编码后的字节数组转换为字符串
                return encoder.encodeToString(base64Data);
            }
            else if(flag==DECODE_FLAG)
            {//对BASE64解码后的字节数组转换为字符串
                return new String(base64Data);
            }
        }catch(Throwable e)
        {
        }
        return "";
    }

    /**
     * @Description:rc4加密算法
     * @param key 密钥
     * @param string 文本
     * @return byte[]
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public static byte[] rc4Encrypt(String key,String string) throws GeneralSecurityException, IOException {
        try{
            // Despite its name, this variable holds the UTF-8 bytes of the text to encrypt; the
            // key comes from the key parameter on the next lines.
            byte[] keyBytes=string.getBytes("UTF-8");
            Cipher cipher=Cipher.getInstance("RC4");
            Key holyKey=new SecretKeySpec(key.getBytes("UTF-8"),"RC4");
            cipher.init(Cipher.ENCRYPT_MODE,holyKey);
            // RC4 is a stream cipher, so update returns one output byte per input byte and no
            // padding or doFinal is needed for this single call.
            return cipher.update(keyBytes);
        }catch(Throwable e)
        {
            // Any failure here, such as a key length RC4 does not accept, is caught and the method
            // returns null rather than throwing.
            e.getMessage();
        }
        return null;
    }
}
