/*
 * Builds the common message dialog in code. Builder collects an optional icon resource, two text
 * lines and two button labels, then build lays them out in a vertical LinearLayout and wires each
 * button it added to the dialog's listener. The listener is read at tap time, so
 * setBtnClickListener works whether it is called before or after build.
 */
package member.account.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.sdk.R;

import support.dialog.listener.click.OnButtonClickListener;

/**
 * The app's common message dialog: an icon, a title, a message and two buttons (ids
 * tv_dialog_btn1 and tv_dialog_btn2) whose taps go to the listener.
 */
public class CommonDialog extends Dialog {

  /**
   * Null until setBtnClickListener is called; taps are ignored while it is null.
   */
  private OnButtonClickListener listener;

  private CommonDialog(Context context) {
    super(context);
  }

  public void setBtnClickListener(OnButtonClickListener listener) {
    this.listener = listener;
  }

  public static class Builder {
    private int mode;
    private String footer;
    private String message;
    private String subText;
    private String leftText;

    public Builder setMode(int iconRes) {
      this.mode = iconRes;
      return this;
    }

    public Builder setFooter(String title) {
      this.footer = title;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setSubText(String text) {
      this.subText = text;
      return this;
    }

    public Builder setLeftText(String text) {
      this.leftText = text;
      return this;
    }

    public CommonDialog build(Context context) {
      final CommonDialog dialog = new CommonDialog(context);
      LinearLayout root = new LinearLayout(context);
      root.setOrientation(LinearLayout.VERTICAL);
      root.setGravity(Gravity.CENTER_HORIZONTAL);
      // 16dp in pixels: at density 2.0 this is 32, and at 1.5 it is 24 (the cast truncates).
      int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
      root.setPadding(pad, pad, pad, pad);
      // 0 means no icon resource was given, so no ImageView is added.
      if (mode != 0) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(mode);
        root.addView(icon);
      }
      addText(root, footer, View.NO_ID);
      addText(root, message, View.NO_ID);
      LinearLayout buttons = new LinearLayout(context);
      // leftText becomes the first button and subText the second in the horizontal row.
      addText(buttons, leftText, R.id.tv_dialog_btn1);
      addText(buttons, subText, R.id.tv_dialog_btn2);
      root.addView(buttons);
      // A button whose text was null was never added, so findViewById returns null and that button
      // gets no click handler.
      for (int id : new int[] {R.id.tv_dialog_btn1, R.id.tv_dialog_btn2}) {
        View button = root.findViewById(id);
        if (button != null) {
          final int tapped = id;
          button.setOnClickListener(v -> {
            // The captured id (tv_dialog_btn1 or tv_dialog_btn2) tells the listener which button
            // was tapped.
            if (dialog.listener != null) dialog.listener.onBtnClick(tapped);
          });
        }
      }
      dialog.setContentView(root);
      return dialog;
    }

    private static void addText(LinearLayout parent, String text, int id) {
      // A null text adds no view, but an empty string still adds one.
      if (text == null) return;
      TextView view = new TextView(parent.getContext());
      view.setId(id);
      view.setText(text);
      // These are raw pixels and are not scaled by density.
      view.setPadding(24, 16, 24, 16);
      parent.addView(view);
    }
  }
}
