/*
 * Checks that UtilsActivity has a manifest entry its intent resolves to, and that it starts on a
 * plain Application, set by @Config, rather than the app's own. It also checks that the view the
 * activity puts on screen is the layout whose generated binding finds tvTextRrlnvf.
 */
package com.ixdezo.hbywmapp.plugin;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.ixdezo.hbywmapp.databinding.HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding;
import com.ixdezo.hbywmapp.plugin.ui.util25.UtilsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plugin screens stand alone: they run on a plain Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginActivityTest {

    @Test
    public void startsFromItsIntentAndShowsItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UtilsActivity.class);
        // resolveActivityInfo returns null when no manifest entry matches the intent.
        assertNotNull(intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));

        UtilsActivity activity = Robolectric.buildActivity(UtilsActivity.class, intent).setup().get();
        // The view the activity set as its content is the first child of the android.R.id.content
        // frame.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // bind throws when the layout lacks the TextView the binding looks up
        assertNotNull(HxybComHxybHbywmappPluginUiZjrpqa0ActivityAncbfc2Binding.bind(content.getChildAt(0)).tvTextRrlnvf);
    }
}
