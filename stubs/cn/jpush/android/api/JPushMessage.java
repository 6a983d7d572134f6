package cn.jpush.android.api;

/**
 * Stand-in for JPush's JPushMessage, the result of a tag, alias or mobile-number operation handed to JPushMessageReceiver (JPush Android SDK, not
 * served by any registry). The code only passes it on, so it carries nothing here.
 */
public class JPushMessage {
}
