package cn.jpush.android.api;

/**
 * Stand-in for JPush's CustomMessage, the custom (in-app) message handed to JPushMessageReceiver (JPush Android SDK, not
 * served by any registry). The code only passes it on, so it carries nothing here.
 */
public class CustomMessage {
}
