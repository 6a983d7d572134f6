package curious.president.CarTouch.WoundMale;

/**
 * Plain holder of k-line parameters.
 */
public class KLineParams {

    /**
     * Every field is a plain int that defaults to 0, and nothing here checks ranges.
     */
    public int uKLineType; // kline type
    public int nNum;
    public int beginValue;
    public int uStartTime;
    public int barWidth;
    public int uCodeID;
    public int uParam;
}
