package constitutional.visitor.borrow.medication;

/** The record a detail screen is filled from; set and read by the screen's native code. */
public class DetailRecord {
}
