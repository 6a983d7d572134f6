package pack.criteria.pause.ObleTro;

/**
 * Settings of a session tracker.
 */
public class SessionConfig {
}
