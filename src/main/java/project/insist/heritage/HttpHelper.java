package project.insist.heritage;

/**
 * Request helper a bottom dialog holds.
 */
public class HttpHelper {
}
