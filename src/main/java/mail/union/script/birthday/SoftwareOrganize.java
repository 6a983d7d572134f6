package mail.union.script.birthday;

/**
 * Chart a two-chart screen holds (left and right).
 */
public class SoftwareOrganize {
}
