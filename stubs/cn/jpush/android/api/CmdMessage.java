package cn.jpush.android.api;

/**
 * Stand-in for JPush's CmdMessage, the command result handed to JPushMessageReceiver (JPush Android SDK, not
 * served by any registry). The code only passes it on, so it carries nothing here.
 */
public class CmdMessage {
}
