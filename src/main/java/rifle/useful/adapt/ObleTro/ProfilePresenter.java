package rifle.useful.adapt.ObleTro;

/**
 * Presenter of the profile page.
 */
public class ProfilePresenter {
}
