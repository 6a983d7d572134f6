package romantic.main.main.base;

/**
 * The app's ad positions. lookupCode gives the key under which a position's timer, rotation
 * index and cached list ("<code>_json") are kept.
 */
public class AdPosition {

    public static final int POP_HOME = 1;
    public static final int POP_PERSONAL = 2;
    public static final int BANNER = 3;
    public static final int BOTTOM_POSITION = 4;
    public static final int BOTTOM_ORDER = 5;

    public static String lookupCode(int type) {
        switch (type) {
            case POP_HOME:
                return "POP_HOME";
            case POP_PERSONAL:
                return "POP_PERSONAL";
            case BANNER:
                return "BANNER";
            case BOTTOM_POSITION:
                return "BOTTOM_POSITION";
            case BOTTOM_ORDER:
                return "BOTTOM_ORDER";
            default:
                return "AD_" + type;
        }
    }
}
