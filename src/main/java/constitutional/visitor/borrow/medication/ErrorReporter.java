package constitutional.visitor.borrow.medication;

/** Held by the deposit screen (its errorReporter); what it reports is in the screen's native code. */
public class ErrorReporter {
}
