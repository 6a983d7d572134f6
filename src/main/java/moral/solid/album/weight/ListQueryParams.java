/*
 * Request parameters for a list query: a limit, a ctime timestamp and a types string kept in
 * public fields. Values are set through native setters, and the native override of the base method
 * receives a string-to-string HashMap.
 */
package moral.solid.album.weight;

import com.s.ma;

import com.s.s;


import java.util.HashMap;

import project.frequently.majority.BaseRequestParams;

public class ListQueryParams extends BaseRequestParams {
    public int limit;
    public long ctime;
    public String types;

    static {
        s.O0000oO0(986, ListQueryParams.class);
        ma.O0000oO0_986_50(ListQueryParams.class);
    }

    @Override
    public native void o000oOO0(HashMap<String, String> params);

    public native void o00O000o(long ctime);

    public native void o0oOooo(String types);

    public native void setLimit(int limit);
}
