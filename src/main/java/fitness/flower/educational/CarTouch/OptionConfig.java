package fitness.flower.educational.CarTouch;

/** Which option features the configuration offers. */
public class OptionConfig {

    private static final OptionConfig INSTANCE = new OptionConfig();

    public static OptionConfig getInstance() {
        return INSTANCE;
    }

    /** Whether option trading is offered; false until the configuration says so. */
    public boolean option;
    /** Whether the option advertisement is offered; false until the configuration says so. */
    public boolean adOption;

    public boolean hasOption() {
        return option;
    }

    public boolean hasAdOption() {
        return adOption;
    }
}
