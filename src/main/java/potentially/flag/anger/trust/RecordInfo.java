package potentially.flag.anger.trust;

/** Record handed to SessionTracker; no member of it is called from Java. */
public class RecordInfo {
}
