package fitness.discrimination.treaty.ms;

/** Trade model kept by the order fragment; no member of it is called from Java. */
public class TradeModel {
}
