package constitutional.CarTouch.CarTouch;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Signs request parameters: the MD5 digest of the bytes, as lower-case hex. */
public class StatisticsParticipant_2 {

    public static String oo0Oo0o(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
