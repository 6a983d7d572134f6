/*
 * Response model whose data is a list of coin entries, each with a name, type, regex, wallet
 * source, ids and enable flags, plus an untyped ext value. getData and the entry accessors kB and
 * o0o0Oo0 are native, so the matching class initializers run before their first use.
 */
package wonder.tobacco.creation;

import com.s.s;

import com.s.NativeClassHooks;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class CoinListResponse extends BaseResponse {

    /**
     * Public and mutable, so any caller can replace this list or set it to null.
     */
    public List<Data> data;
    public Object ext;

    public static class Data {
        public String coinName;
        public String coinType;
        public boolean createDate;
        public boolean updateIp;
        public boolean createUser;
        public boolean updateDate;
        public boolean createIp;
        public int id;
        public boolean deleted;
        public int companyId;
        public int versionNo;
        public String validRegex;
        public String walletSource;
        public boolean enableDeposit;
        public boolean updateUser;
        public boolean enableWithdraw;

        public native String kB();
        public native String o0o0Oo0();

        // Binds this class's native methods
        static {
            s.O0000oO0(2172, Data.class);
            NativeClassHooks.bind2172(Data.class);
        }
    }

    // Binds this class's native methods
    static {
        // The nested Data class initializes separately, and only when Data itself is first used,
        // not when this outer class is loaded.
        s.O0000oO0(2173, CoinListResponse.class);
        NativeClassHooks.bind2173(CoinListResponse.class);
    }

    public native List<Data> getData();

}
