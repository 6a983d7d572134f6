package numerous.congressional.significant.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

public class CodeResult {
    public String code;
    public Object data;

    static {
        NativeLoader.register(1033, CodeResult.class);
        NativeClassHooks.register_1033_40(CodeResult.class);
    }

    public native String oO0oOOoO();

    public native Object ooO0OOOo();

    /**
     * Leaves code and data null until they are set.
     */
    public CodeResult() {
    }

    /**
     * Both values are stored as given, null included.
     */
    public CodeResult(String code, Object data) {
        this.code = code;
        this.data = data;
    }
}
