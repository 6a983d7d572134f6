package toe.significance.StatisticsParticipant.StatisticsParticipant;

/**
 * The indicator settings of the K-line screen: the formula of the main chart, the formula of the
 * second chart and the indicator currently selected. One instance for the app.
 */
public class IndicatorConfig {

    private static IndicatorConfig instance;

    public String mainFormula = "";
    public String secondFormula = "";
    public Indicator currentIndicator = new Indicator();

    public static synchronized IndicatorConfig getInstance() {
        if (instance == null) {
            instance = new IndicatorConfig();
        }
        return instance;
    }

    public String getMainFormula() {
        return mainFormula;
    }

    public String getSecondFormula() {
        return secondFormula;
    }

    public Indicator getCurrentIndicator() {
        return currentIndicator;
    }

    /**
     * An indicator; its type is what the quote engine computes values for.
     */
    public static class Indicator {
        public int indicatorType;

        public int getIndicatorType() {
            return indicatorType;
        }
    }
}
