/*
 * Pairs a string code with data of any type; the no-argument constructor leaves both null, and the
 * other stores exactly what it is given, nulls included.
 */
package numerous.congressional.significant.ObleTro;

import com.s.ma;

import com.s.s;


public class CodeResult {
    public String code;
    public Object data;

    static {
        s.O0000oO0(1033, CodeResult.class);
        ma.O0000oO0_1033_40(CodeResult.class);
    }

    public native String oO0oOOoO();

    public native Object ooO0OOOo();

    public CodeResult() {
    }

    public CodeResult(String code, Object data) {
        this.code = code;
        this.data = data;
    }
}
