/*
 * JPushMessageReceiver subclass in which every callback is declared native, so none of their
 * handling is in Java. The callbacks cover registration, connection state, custom and command
 * messages, and notification arrival, opening and dismissal. They also cover multi-action clicks
 * and the alias, tag, tag-check and mobile-number operation results. The static initializer hands
 * the class to s and then to ma. Java runs it the first time the class is initialized, before the
 * receiver is instantiated or any callback runs.
 */
package mail.african.pocket.reality;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;


public class ToyLemonReceiver extends JPushMessageReceiver {
    /**
     * Log tag string, public and static so code outside this receiver can log under the same tag.
     */
    public static final String TAG = "jpush-ToyLemonReceiver";

    static {
        s.O0000oO0(778, ToyLemonReceiver.class);

        ma.O0000oO0_778_130(ToyLemonReceiver.class);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onAliasOperatorResult(Context context, JPushMessage jPushMessage);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onCommandResult(Context context, CmdMessage cmdMessage);

    /**
     * connected is the connection state JPush reports to this receiver.
     */
    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onConnected(Context context, boolean connected);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onMessage(Context context, CustomMessage customMessage);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage);

    /**
     * Unlike the notification callbacks, this one receives the raw Intent rather than a message
     * object.
     */
    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onMultiActionClicked(Context context, Intent intent);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage);

    /**
     * registrationId is the identifier JPush assigns on registration.
     */
    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onRegister(Context context, String registrationId);

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public native void onTagOperatorResult(Context context, JPushMessage jPushMessage);
}
