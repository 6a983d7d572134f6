package potentially.flag.anger.trust;

/** Indicator type of the K-line parameters; no member of it is called from Java. */
public class IndicatorType {
}
