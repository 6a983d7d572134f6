package fitness.flower.success.disaster;

/** Data handed to SoonAppoint; no member of it is called from Java. */
public class UiPark {
}
