package dialog.option.menu.listener;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface OnOptionClickListener {
    void onClick(int type, com.base.libs.DataItemDetail dialogDataBean);
}
