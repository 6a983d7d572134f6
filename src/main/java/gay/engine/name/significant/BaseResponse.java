package gay.engine.name.significant;

import com.s.ma;

import com.s.s;


/**
 * Holds a server reply's code, message and data, all as strings. O00oOOOo is a native method that
 * returns a String.
 */
public class BaseResponse {
    public String code;
    public String msg;
    public String data;

    static {
        s.O0000oO0(468, BaseResponse.class);
        ma.O0000oO0_468_20(BaseResponse.class);
    }

    public native String O00oOOOo();
}
