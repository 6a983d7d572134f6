package moral.spend;

/** Host handed to ParticipantAdapter; no member of it is called from Java. */
public class ParticipantHost {
}
