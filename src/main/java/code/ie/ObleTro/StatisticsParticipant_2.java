package code.ie.ObleTro;

import code.ie.StatisticsParticipant.JsonUtil;

/**
 * The JSON check of {@link JsonUtil} under another name: oOoo0o is true when the text is JSON.
 */
public class StatisticsParticipant_2 {

    public static boolean oOoo0o(String text) {
        return JsonUtil.isValidJson(text);
    }
}
