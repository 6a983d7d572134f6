package app.push.jpush.alias;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands the push alias and tags of the account to JPush. Each request carries a sequence number
 * that the caller raises before the call.
 */
public class TagAliasHelper {

    /**
     * Action type that replaces the alias and tags.
     */
    public static final int ACTION_SET = 2;

    public static int sequence = 1;

    private static TagAliasHelper instance;

    public static synchronized TagAliasHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null || bean.actionType != ACTION_SET) {
            return;
        }
        if (bean.tagsChanged && bean.tags != null) {
            JPushInterface.setTags(context, sequence, bean.tags);
        }
        if (bean.alias != null) {
            JPushInterface.setAlias(context, sequence, bean.alias);
        }
    }

    public static class TagAliasBean {
        public int actionType;
        public Set<String> tags;
        public String alias;
        public boolean tagsChanged;
    }
}
