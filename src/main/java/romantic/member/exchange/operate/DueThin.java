/*
 * Extends LookConflict with three public string fields and three native one-string methods, and
 * overrides the parent's header-map method natively, so all of its behaviour runs outside Java.
 */
package romantic.member.exchange.operate;

import com.s.ma;

import com.s.s;


import java.util.HashMap;

import project.frequently.majority.LookConflict;

public class DueThin extends LookConflict {

    public String customerNo;
    public String account;
    public String companyId;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1826, DueThin.class);
        ma.O0000oO0_1826_50(DueThin.class);
    }

    public native void o0OO0OOo(String value);

    public native void o0ooOoOo(String value);

    public native void oo000oo0(String value);

    @Override
    public native void o000oOO0(HashMap<String, String> headers);
}
