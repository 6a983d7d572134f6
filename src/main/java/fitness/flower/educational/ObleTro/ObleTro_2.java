package fitness.flower.educational.ObleTro;

/** "Next" callback of a verification view (InfluenceWet.setOnClickNextListener): gets the step's result. */
public interface ObleTro_2 {
    void O00oooOo(Object result);
}
