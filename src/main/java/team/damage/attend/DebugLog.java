package team.damage.attend;

/**
 * The same log helper under another name: every call goes to {@link LogUtil}.
 */
public class DebugLog extends LogUtil {
}
