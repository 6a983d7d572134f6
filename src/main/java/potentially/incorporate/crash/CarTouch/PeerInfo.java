package potentially.incorporate.crash.CarTouch;

/** Peer handed to SessionTracker; no member of it is called from Java. */
public class PeerInfo {
}
