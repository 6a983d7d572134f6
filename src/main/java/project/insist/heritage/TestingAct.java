/*
 * Extends LookConflict with an account and an ad position, each set by its own setter and both
 * written into the header map.
 */
package project.insist.heritage;

import com.s.ma;
import com.s.s;

import java.util.HashMap;

import project.frequently.majority.LookConflict;

public class TestingAct extends LookConflict {
    public String account;
    public String adPosition;

    // 注册本地方法实现
    static {
        s.O0000oO0(1406, TestingAct.class);
        ma.O0000oO0_1406_40(TestingAct.class);
    }

    @Override
    public void o000oOO0(HashMap<String, String> headers) {
        // The parent fills the map first, so these two keys replace any entries of the same name
        // it added. A field never set is stored as null, which HashMap accepts.
        super.o000oOO0(headers);
        headers.put("account", account);
        headers.put("adPosition", adPosition);
    }

    public void oOoOO0oO(String value) {
        adPosition = value;
    }

    public void oo000oo0(String value) {
        account = value;
    }
}
