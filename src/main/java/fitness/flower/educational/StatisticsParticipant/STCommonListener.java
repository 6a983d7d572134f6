package fitness.flower.educational.StatisticsParticipant;

/** Receives the result of a request. */
public interface STCommonListener {

    void onResult(Object data);
}
