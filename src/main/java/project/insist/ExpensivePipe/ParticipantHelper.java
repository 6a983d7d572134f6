package project.insist.ExpensivePipe;

/**
 * Helper of the participant screen.
 */
public class ParticipantHelper {
}
