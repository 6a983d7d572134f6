/*
 * Response model for a deposit QR code. It extends BaseResponse with a Data payload that holds the
 * receiving address, the coin type and a QR Bitmap, plus an untyped ext field. The Data fields are
 * public and also have native accessors, with a setter only for the bitmap.
 */
package gay.penalty.eager.overall;

import android.graphics.Bitmap;

import com.s.ma;
import com.s.s;

import pack.criteria.pause.able.BaseResponse;

/**
 * 充值二维码
 */
public class CoinAddressResponse extends BaseResponse {

    public Data data;
    public Object ext;

    static {
        s.O0000oO0(534, CoinAddressResponse.class);
        ma.O0000oO0_534_20(CoinAddressResponse.class);
    }

    public native Data OOOOOOO();

    public static class Data {
        public String coinInAddress; // 收款地址
        public String coinType;      // 代币类型
        public Bitmap qrcode;        // 二维码bitmap

        static {
            s.O0000oO0(533, Data.class);
            ma.O0000oO0_533_50(Data.class);
        }

        public native String O00oo00O();

        public native String o0o0Oo0();

        public native Bitmap Oo0oOO0();

        public native void oo0Oo0o(Bitmap qrcode);
    }

}
