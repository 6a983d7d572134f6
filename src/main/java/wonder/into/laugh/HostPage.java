package wonder.into.laugh;

/**
 * The page whose clicks ParticipantClickListener and ParticipantTapListener handle.
 */
public class HostPage {
}
