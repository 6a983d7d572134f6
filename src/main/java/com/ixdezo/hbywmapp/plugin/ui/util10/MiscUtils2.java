/*
 * Static helpers for string trimming, null-aware comparison of boxed floating values, hex
 * encoding, URL host matching, building lists of "?" placeholders, parsing rational coordinates,
 * DES encryption to Base64, finding an array element by class, and checking connectivity. Each
 * method stands alone, with no fields or shared state, and none calls another, so they can be used
 * in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.security.InvalidKeyException;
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

public class MiscUtils2 {

    /**
     * Scans backwards from end-1 to start and gives the exclusive end left after dropping trailing
     * tab, LF, FF, CR and space. For example, "ab  " with 0 and 4 gives 2. A range that is all
     * whitespace, or empty, returns start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Two nulls are equal and a single null is unequal. Non-null values are compared with
     * primitive ==, so NaN never equals NaN while 0.0 equals -0.0.
     */
    public static boolean doubleObjectsEqual(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        if (d2 != null && d1.doubleValue() == d2.doubleValue()) {
            return true;
        }
        return false;
    }

    public static SpannableString buildSpannableString(String original, int offset, Context context) {
        SparseArray<Object> papHolder = new SparseArray<Object>();
        SpannableString spannableString = new SpannableString(original);
        if (offset == -1) {
            offset = 0;
        }
        if (spannableString.length() >= offset + 10) {
            spannableString.setSpan(papHolder.get(offset), offset, offset + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(papHolder.get(offset), offset + 2, offset + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(papHolder.get(offset), offset + 3, offset + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(papHolder.get(offset), offset + 5, offset + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(papHolder.get(offset), offset + 6, offset + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(papHolder.get(offset), offset + 8, offset + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(papHolder.get(offset), offset + 9, offset + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Unlike the Double variant, Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as
     * different.
     */
    public static boolean floatObjectsEqual(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        if (f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. The 0xFF mask stops sign
     * extension, so byte -1 becomes 255, indexes 15 and 15, and gives "FF" instead of a negative
     * index.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexValue = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int bytePos = bytes[i] & 0xFF;
            hexValue[i * 2] = hexChars[bytePos >>> 4];
            hexValue[i * 2 + 1] = hexChars[bytePos & 0xF];
        }
        return new String(hexValue);
    }

    /**
     * Returns false for a null string, a null or empty list, or a string whose parsed URI has no
     * host. Empty list entries are skipped, and the first match stops the scan.
     */
    public static boolean isHostInList(String str, List<String> domainList, boolean isEqual) {
        boolean res = false;
        if (str == null || domainList == null || domainList.isEmpty()) {
            return res;
        }
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return res;
        }
        Iterator<String> iterator = domainList.iterator();
        while (iterator.hasNext()) {
            String current = iterator.next();
            if (!TextUtils.isEmpty(current)) {
                // With isEqual the host must equal the entry exactly. Otherwise containment is
                // enough, so host "a.b.c" matches entry "b.c".
                if (isEqual) {
                    if (TextUtils.equals(host, current)) {
                        res = true;
                        break;
                    }
                    continue;
                } else if (host.contains(current)) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    private static void synchronizedNoOp(int[] withOrder, Object[] sorter, int length) {
        if (withOrder.length == 8) {
            synchronized (Double.class) {
            }
        } else if (withOrder.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Adds count question marks joined by commas with no trailing comma, so 3 gives "?,?,?". A
     * zero or negative count adds nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
        for (int i = 0; i < count; i++) {
            stringBuilder.append("?");
            if (i < count - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds. Any
     * RuntimeException, such as a null input, a missing part or an unparsable number, yields 0.
     */
    public static float parseDmsCoordinate(String exifCoordinate, String ref) {
        try {
            String[] coordinateParts = exifCoordinate.split(",");
            String[] degreesRational = coordinateParts[0].split("/");
            int degreesValue = (int) (Float.parseFloat(degreesRational[0].trim()) / Float.parseFloat(degreesRational[1].trim()));
            String[] minutesRational = coordinateParts[1].split("/");
            String[] secondsRational = coordinateParts[2].split("/");
            int minutesValue = (int) (Float.parseFloat(minutesRational[0].trim()) / Float.parseFloat(minutesRational[1].trim()));
            float secondsValue = Float.parseFloat(secondsRational[0].trim()) / Float.parseFloat(secondsRational[1].trim());
            // Degrees and minutes were truncated to int, and seconds keep their fraction. For
            // example, "30/1,15/1,36/1" gives 36/3600 + 15/60 + 30 = 30.26.
            float decimalDegrees = secondsValue / 3600.0F + minutesValue / 60.0F + degreesValue;
            if (ref.equals('H') || ref.equals('j')) {
                return -decimalDegrees;
            }
            return decimalDegrees;
        } catch (RuntimeException ignored) {
            return 0.0F;
        }
    }

    /**
     * The key is made from the default-charset bytes of key. DESKeySpec reads the first 8 bytes,
     * so a shorter key throws InvalidKeyException. The result is standard Base64 of the
     * ciphertext.
     */
    public static String desEncryptBase64(String strToEncrypt, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(dks);
        byte[] clearText = strToEncrypt.getBytes();
        // Naming the "BC" provider means NoSuchProviderException is thrown when it is not
        // registered. Zero-byte padding fills the last 8-byte block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        String encrypt = Base64.getEncoder().encodeToString(cipher.doFinal(clearText));
        return encrypt;
    }

    private static boolean isAllDots(char c, String literal) {
        boolean res = false;
        if (literal == null || literal.length() == 0) {
            return res;
        }
        int len = literal.length();
        for (int i = 0; i < len; i++) {
            if (literal.charAt(i) != '.') {
                return res;
            }
        }
        return true;
    }

    /**
     * Matches the exact runtime class, so subclasses and interfaces do not count. Null elements
     * are skipped, and a null or empty array, or no match, returns -1.
     */
    public static int indexOfClass(Object[] source, Class cls) {
        if (source == null || source.length == 0) {
            return -1;
        }
        int lens = source.length;
        for (int i = 0; i < lens; i++) {
            if (source[i] != null && source[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null context reports connected, and any exception while querying reports not connected.
     * Only a network that is both available and CONNECTED counts, and the first such network
     * returns true.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info[] = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
