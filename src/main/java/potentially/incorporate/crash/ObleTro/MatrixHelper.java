package potentially.incorporate.crash.ObleTro;

/** Matrix helper kept by the zoom touch listener; no member of it is called from Java. */
public class MatrixHelper {
}
