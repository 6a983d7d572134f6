package occupy.given.establishment.smart;

/** Held by a quote adapter (its configHolder); what it keeps is set and read by the adapter's native code. */
public class ConservativeMake {
}
