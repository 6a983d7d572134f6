package project.frequently.WoundMale;

/**
 * Adapter of a bank select dialog.
 */
public class BankAdapter {
}
