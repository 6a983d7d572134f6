package project.insist;

/**
 * View helper a bottom action dialog holds.
 */
public class ViewHelper {
}
