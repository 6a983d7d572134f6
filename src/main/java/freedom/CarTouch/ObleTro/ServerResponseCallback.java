/*
 * Abstract receiver for server responses with two callback forms. One carries socket numbers, a
 * message id, an error flag and string data. The other carries a response object, a response code
 * and a data size. The class also holds a shared static instance and a static map of Handlers
 * keyed by name. Handlers are added, removed and looked up in that map through native methods.
 */
package freedom.CarTouch.ObleTro;

import android.os.Handler;

import com.s.ma;
import com.s.s;

import java.util.HashMap;

public abstract class ServerResponseCallback {

    public static ServerResponseCallback instance;
    public abstract void onServerResponse(int socketNo, int socketNoParent, int messageId, int errorFlag, String data); //处理不同请求返回数据
    public abstract void onServerResponse(int socketNo, int socketNoParent, Object jsonObject, int responseCode, int dataSize);


    /**
     * Declared without an initializer, so it starts null.
     */
    public static HashMap<String,  Handler> jniCallbackHandlerList;

    static {
        // binds the native implementations of this class
        s.O0000oO0(450, ServerResponseCallback.class);
        ma.O0000oO0_450_60(ServerResponseCallback.class);
    }


    public native void addJniCallBackHandler(String name,Handler handler);

    public native void removeJniCallBackHandler(String name);

    public native Handler getHandler(String name);


}
