/*
 * Request parameters built on BaseRequestParams that carry one public releaseTime long, with a
 * native method taking a long and a native override that receives a header map.
 */
package rifle.useful.stretch.corner;

import com.s.ma;

import com.s.s;


import java.util.HashMap;

import project.frequently.majority.BaseRequestParams;

public class ReleaseTimeParams extends BaseRequestParams {

    public long releaseTime;

    static {
        s.O0000oO0(1724, ReleaseTimeParams.class);
        ma.O0000oO0_1724_30(ReleaseTimeParams.class);
    }

    @Override
    public native void o000oOO0(HashMap<String, String> headers);

    public native void o0OOO00O(long releaseTime);
}
