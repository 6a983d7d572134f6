package base.data.model.report;

/**
 * Written for the hidden part with the members its callers use.
 */
public class AutonModel {
}
