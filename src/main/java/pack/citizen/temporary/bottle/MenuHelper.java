package pack.citizen.temporary.bottle;

/**
 * Helper of the account page's menu.
 */
public class MenuHelper {
}
