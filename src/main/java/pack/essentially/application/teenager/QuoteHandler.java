package pack.essentially.application.teenager;

/**
 * Handler of the quotes of the home quote view.
 */
public class QuoteHandler {
}
