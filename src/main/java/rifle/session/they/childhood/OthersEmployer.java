package rifle.session.they.childhood;

/**
 * The employer data a page hands on.
 */
public class OthersEmployer {
}
