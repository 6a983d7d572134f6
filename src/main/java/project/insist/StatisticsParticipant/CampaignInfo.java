package project.insist.StatisticsParticipant;

/**
 * Campaign data a campaign screen holds.
 */
public class CampaignInfo {
}
