package potentially.flag.anger.trust;

/** Deposit item reported to PaymentView; no member of it is called from Java. */
public class DepositItem {
}
