package fitness.flower.educational.ObleTro;

/** Set on the detail fragment (setOnClickNextListener) for its "next" step; it is called from native code. */
public interface NextClickListener {
}
