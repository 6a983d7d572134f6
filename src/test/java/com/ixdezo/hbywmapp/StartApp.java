/*
 * Boots the app in Robolectric through its launcher intent and reports what ends up on screen.
 * start resolves the launcher activity, builds and sets it up, and drains the main looper. It then
 * prints that activity, any activity it asked to start, and every visible text, including those of
 * the latest dialog if it is still showing. collectTexts walks the view tree depth-first. save
 * lays the decor view out at a fixed 1080x1920, draws it, dims it, draws the dialog panel centred
 * on top and writes the result as a PNG.
 */
package com.ixdezo.hbywmapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android would: the Application named in the manifest, then
 * the activity that the launcher intent resolves to. Prints the activity shown and the texts on
 * screen (dialogs included) and saves a screenshot to target/start-screen.png.
 * Run: mvn -B test -Dtest=StartApp (README); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    Context app = ApplicationProvider.getApplicationContext();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // get(0) takes the first launcher match; when nothing matches, the list is empty and this
    // throws IndexOutOfBoundsException.
    ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
    launcher.setClassName(app, info.activityInfo.name);
    Class<? extends Activity> cls =
        Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    // setup runs create, start, postCreate, resume and visible. Idling the main looper afterwards
    // runs the work posted during startup, such as dialogs shown from handlers.
    Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Activity shown = activity;
    // Robolectric records started intents instead of launching them, so a redirect shows up here
    // while the shown activity stays the launcher one.
    Intent next = shadowOf(activity).getNextStartedActivity();
    System.out.println("Application: " + app.getClass().getName());
    System.out.println("Activity shown: " + shown.getClass().getName()
        + (next != null ? " (started next: " + next.getComponent().getClassName() + ")" : ""));
    View root = shown.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    // Only the most recently created dialog is inspected, and only while it is still showing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("Dialog shown: " + dialog.getClass().getName());
      collectTexts(dialog.getWindow().getDecorView(), texts);
    }
    for (String t : texts) {
      System.out.println("  text: " + t);
    }
    File png = new File("target/start-screen.png");
    save(root, dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
        png);
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }

  private static void collectTexts(View view, List<String> out) {
    // A hidden or gone view skips its whole subtree, so texts inside it are not collected.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence t = ((TextView) view).getText();
      // Newlines become spaces so that each collected text prints on a single line.
      if (t != null && t.length() > 0) out.add(t.toString().replace('\n', ' '));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), out);
      }
    }
  }

  private static void save(View screen, View dialog, File file) throws Exception {
    // A fixed portrait size; the screen is measured EXACTLY to it in layout.
    int w = 1080, h = 1920;
    layout(screen, w, h);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    screen.draw(canvas);
    if (dialog != null) {
      // Black at alpha 0x99 dims the screen under the dialog.
      canvas.drawARGB(0x99, 0, 0, 0);
      // The decor view's first child is taken as the dialog panel; if it has none, the decor view
      // itself is drawn.
      View content = ((ViewGroup) dialog).getChildAt(0);
      View panel = content != null ? content : dialog;
      // AT_MOST lets the panel keep its own size up to the screen size, and the translation
      // centres it. For example, a 900x600 panel is drawn at (90, 660).
      panel.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
      panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
      canvas.save();
      canvas.translate((w - panel.getMeasuredWidth()) / 2f, (h - panel.getMeasuredHeight()) / 2f);
      panel.draw(canvas);
      canvas.restore();
    }
    // Creates the target directory when it is missing, so that opening the output file does not
    // fail. PNG is lossless, so the quality of 100 has no effect.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void layout(View view, int w, int h) {
    view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, w, h);
  }
}
