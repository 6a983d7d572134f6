package fitness.fall.correspondent.ObleTro;

/** First page kept by freedom.then.subject.ObleTro.ObleTro_2; no member of it is called from Java. */
public class ObleTro_2 {
}
