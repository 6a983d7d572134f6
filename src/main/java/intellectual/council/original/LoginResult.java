/*
 * Login response extending BaseResponse. Its ext object holds a single string, waring, and its
 * data object holds a demo-customer flag, account, password, username, token and server time.
 */
package intellectual.council.original;

import pack.criteria.pause.able.BaseResponse;

public class LoginResult extends BaseResponse {
    public Ext ext;
    public Data data;

    public static class Ext {
        public String waring;
    }

    public static class Data {
        public boolean hasDemoCustomer;
        public String account;
        public String password;
        public String username;
        public String token;
        public String serverTime;
    }
}
