package project.insist.CarTouch;

/**
 * Holder of one loaded page, handed to a page loader.
 */
public class PageHolder {
}
