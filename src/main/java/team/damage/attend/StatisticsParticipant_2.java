package team.damage.attend;

/**
 * The same log helper under another name: every call goes to {@link LogUtil}. TAG is the tag the
 * config and network helpers log under.
 */
public class StatisticsParticipant_2 extends LogUtil {

    public static final String TAG = "StatisticsParticipant_2";
}
