package fitness.flower.educational.ObleTro;

/** Set on the bank list and SMS login pages (setOnClickNextListener) for their "next" step; it is called from native code. */
public interface OnClickNextListener {
}
