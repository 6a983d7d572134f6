package pack.simple.actor.six;

/**
 * The data an indicator renderer draws.
 */
public class RenderSource {
}
