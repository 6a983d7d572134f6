package project.frequently.complain;

/**
 * Progress helper of a web screen.
 */
public class ProgressHelper {
}
