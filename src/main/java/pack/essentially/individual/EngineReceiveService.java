package pack.essentially.individual;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the quote/trade engine service: the engine itself lives in the packed native
 * library, which is not in the tree. This service only runs and tells whether it is connected
 * (running), so that the main screen and AppMain can start and stop it.
 */
public class EngineReceiveService extends Service {

    /**
     * True while the service runs.
     */
    public static volatile boolean connected = false;

    public static void start(Context context) {
        context.startService(new Intent(context, EngineReceiveService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, EngineReceiveService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connected = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        connected = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
