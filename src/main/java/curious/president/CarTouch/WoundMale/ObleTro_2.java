package curious.president.CarTouch.WoundMale;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ObleTro_2 {
    // history (K-line) request: handed field by field to the quote engine
    public int requestId;
    public int uCodeID;
    public int uStartTime;
    public int uKLineType;
    public int uParam;
    public int nNum;
    public int extraFlag;
}
