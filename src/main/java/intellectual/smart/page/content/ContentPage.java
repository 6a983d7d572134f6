package intellectual.smart.page.content;

/**
 * Content page a topic screen holds.
 */
public class ContentPage {
}
