package fitness.flower.educational.ObleTro;

/** Receives the result of a data request. */
public interface DataCallback {

    void O00oooOo(Object result);
}
