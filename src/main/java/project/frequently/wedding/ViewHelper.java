package project.frequently.wedding;

/**
 * Helper of the home quote view.
 */
public class ViewHelper {
}
