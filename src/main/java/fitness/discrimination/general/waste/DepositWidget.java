package fitness.discrimination.general.waste;

/** Deposit widget kept by the deposit fragment; no member of it is called from Java. */
public class DepositWidget {
}
