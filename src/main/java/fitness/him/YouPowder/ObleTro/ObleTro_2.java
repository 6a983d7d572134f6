package fitness.him.YouPowder.ObleTro;

/** Presenter kept by a list fragment (mail.african.CarTouch.ObleTro_2); its requests are made from native code. */
public class ObleTro_2 {
}
