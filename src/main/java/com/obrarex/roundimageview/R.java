package com.obrarex.roundimageview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int borderColor = 0x7f04009a;

    public static final int borderWidth = 0x7f04009e;

    public static final int displayBorder = 0x7f04019a;

    public static final int displayLabel = 0x7f04019b;

    public static final int displayType = 0x7f04019d;

    public static final int gradientContent = 0x7f040228;

    public static final int labelBackground = 0x7f0402f8;

    public static final int labelGravity = 0x7f0402fa;

    public static final int labelWidth = 0x7f0402fd;

    public static final int startMargin = 0x7f040502;

    private attr() {}
  }

  public static final class id {
    public static final int all = 0x7f0a008e;

    public static final int border = 0x7f0a00da;

    public static final int circle = 0x7f0a0167;

    public static final int label = 0x7f0a03f3;

    public static final int labelBackground = 0x7f0a03f4;

    public static final int leftBottom = 0x7f0a0407;

    public static final int leftTop = 0x7f0a0409;

    public static final int none = 0x7f0a0560;

    public static final int normal = 0x7f0a0562;

    public static final int rightBottom = 0x7f0a0661;

    public static final int rightTop = 0x7f0a0663;

    public static final int round_rect = 0x7f0a069e;

    private id() {}
  }

  public static final class styleable {
    public static final int[] RoundImageView =
      new int[] {
        0x1010095,
        0x1010096,
        0x1010097,
        0x1010098,
        0x10100c4,
        0x101014f,
        0x101019d,
        0x101019e,
        0x10101a1,
        0x10101a8,
        0x10101a9,
        0x10101aa,
        0x10101ab,
        0x10101ac,
        0x101020b,
        0x7f04009a,
        0x7f04009e,
        0x7f04019a,
        0x7f04019b,
        0x7f04019d,
        0x7f040228,
        0x7f0402f8,
        0x7f0402fa,
        0x7f0402fd,
        0x7f040502
      };

    public static final int RoundImageView_android_bottomLeftRadius = 12;

    public static final int RoundImageView_android_bottomRightRadius = 13;

    public static final int RoundImageView_android_centerColor = 14;

    public static final int RoundImageView_android_endColor = 7;

    public static final int RoundImageView_android_orientation = 4;

    public static final int RoundImageView_android_radius = 9;

    public static final int RoundImageView_android_startColor = 6;

    public static final int RoundImageView_android_text = 5;

    public static final int RoundImageView_android_textColor = 3;

    public static final int RoundImageView_android_textSize = 0;

    public static final int RoundImageView_android_textStyle = 2;

    public static final int RoundImageView_android_topLeftRadius = 10;

    public static final int RoundImageView_android_topRightRadius = 11;

    public static final int RoundImageView_android_type = 8;

    public static final int RoundImageView_android_typeface = 1;

    public static final int RoundImageView_borderColor = 15;

    public static final int RoundImageView_borderWidth = 16;

    public static final int RoundImageView_displayBorder = 17;

    public static final int RoundImageView_displayLabel = 18;

    public static final int RoundImageView_displayType = 19;

    public static final int RoundImageView_gradientContent = 20;

    public static final int RoundImageView_labelBackground = 21;

    public static final int RoundImageView_labelGravity = 22;

    public static final int RoundImageView_labelWidth = 23;

    public static final int RoundImageView_startMargin = 24;

    private styleable() {}
  }
}
