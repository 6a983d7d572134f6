package fitness.discrimination.treaty.ms;

/** Data model kept by the statistics fragment; no member of it is called from Java. */
public class DataModel {
}
