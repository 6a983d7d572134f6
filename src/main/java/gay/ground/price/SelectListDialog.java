package gay.ground.price;

/**
 * Written for the hidden part with the members its callers use.
 */
public class SelectListDialog extends android.app.Dialog {
    public SelectListDialog(android.content.Context p0) {
        super(p0);
    }
}
