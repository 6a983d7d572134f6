package gay.engine.name.significant;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Response envelope: code, msg and data are all kept as strings.
 */
public class BaseResponse {
    public String code;
    public String msg;
    public String data;

    static {
        NativeRegistry.register(468, BaseResponse.class);
        NativeClassHooks.bind_468_20(BaseResponse.class);
    }

    /**
     * Native accessor over this response.
     */
    public native String O00oOOOo();
}
