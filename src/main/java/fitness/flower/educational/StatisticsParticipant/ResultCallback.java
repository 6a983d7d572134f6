package fitness.flower.educational.StatisticsParticipant;

/** Receives the result of a request. */
public interface ResultCallback {

    void O00oooOo(Object result);
}
