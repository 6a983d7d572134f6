package pack.simple.ordinary.WoundMale;

/**
 * A part of a chart's setup.
 */
public class StatisticsParticipant_2 {
}
