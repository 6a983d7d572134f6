package fitness.flower.CarTouch;

/** User centre kept by the KYC status view; no member of it is called from Java. */
public class UserCenter {
}
