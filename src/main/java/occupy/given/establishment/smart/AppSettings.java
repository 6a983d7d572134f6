package occupy.given.establishment.smart;

/** Held by the market screen (its settings); what it keeps is set and read by the screen's native code. */
public class AppSettings {
}
