package project.insist.YouPowder;

import com.base.libs.PushMsgTabFragment;

/**
 * Tab fragment helper of the tabbed screens. The screens hand it a factory that builds the page
 * fragment of a tab from the tab's tag and position.
 */
public class DesignBone {

    public interface ObleTro_2 {
        PushMsgTabFragment oooOOooO(String tag, int position);
    }

    /**
     * The same factory under the name some screens use.
     */
    public interface TabFragmentFactory extends ObleTro_2 {
    }
}
