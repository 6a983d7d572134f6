package potentially.incorporate.crash.CarTouch;

/** Deposit group reported to PaymentView; no member of it is called from Java. */
public class DepositGroup {
}
