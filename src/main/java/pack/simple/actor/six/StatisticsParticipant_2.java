package pack.simple.actor.six;

/**
 * A part of a chart marker's setup.
 */
public class StatisticsParticipant_2 {
}
