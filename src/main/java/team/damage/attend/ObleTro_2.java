package team.damage.attend;

/**
 * The same log helper under another name: every call goes to {@link LogUtil}.
 */
public class ObleTro_2 extends LogUtil {
}
