package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int cardBackgroundColor = 0x7f0400c5;

    public static final int cardCornerRadius = 0x7f0400c6;

    public static final int cardElevation = 0x7f0400c7;

    public static final int cardMaxElevation = 0x7f0400c9;

    public static final int cardPreventCornerOverlap = 0x7f0400ca;

    public static final int cardUseCompatPadding = 0x7f0400cb;

    public static final int cardViewStyle = 0x7f0400cc;

    public static final int contentPadding = 0x7f040149;

    public static final int contentPaddingBottom = 0x7f04014a;

    public static final int contentPaddingLeft = 0x7f04014c;

    public static final int contentPaddingRight = 0x7f04014d;

    public static final int contentPaddingTop = 0x7f04014f;
  }

  public static final class color {
    private color() {}

    // CardView's constructor reads these two; the ids of this build's resource table, not the
    // original app's (0x7f06002b/c), so that a CardView inflates.
    public static final int cardview_dark_background = com.ixdezo.hbywmapp.R.color.cardview_dark_background;

    public static final int cardview_light_background = com.ixdezo.hbywmapp.R.color.cardview_light_background;

    public static final int cardview_shadow_end_color = 0x7f06002d;

    public static final int cardview_shadow_start_color = 0x7f06002e;
  }

  public static final class dimen {
    private dimen() {}

    public static final int cardview_compat_inset_shadow = 0x7f070055;

    public static final int cardview_default_elevation = 0x7f070056;

    public static final int cardview_default_radius = 0x7f070057;
  }

  public static final class style {
    private style() {}

    public static final int Base_CardView = 0x7f130012;

    public static final int CardView = 0x7f1300ef;

    public static final int CardView_Dark = 0x7f1300f0;

    public static final int CardView_Light = 0x7f1300f1;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CardView = {
      0x0101013f,
      0x01010140,
      0x7f0400c5,
      0x7f0400c6,
      0x7f0400c7,
      0x7f0400c9,
      0x7f0400ca,
      0x7f0400cb,
      0x7f040149,
      0x7f04014a,
      0x7f04014c,
      0x7f04014d,
      0x7f04014f
    };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;
  }
}
