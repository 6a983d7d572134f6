package wonder.into.subsequent;

/**
 * The status data of the KYC status view.
 */
public class StatusInfo {
}
