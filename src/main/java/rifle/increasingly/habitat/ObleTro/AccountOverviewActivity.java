/*
 * Activity for an account overview page, built on BaseTokenActivity, holding the views and numbers
 * the page shows. Its lifecycle, click, layout and token methods are declared native. The Java
 * code here only sets the starting state in the constructor and runs a class-level hook when the
 * class loads. Two request callbacks and a button click listener in this package each keep a final
 * reference to one instance of this activity.
 */
package rifle.increasingly.habitat.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import kt.com.base.common.EnumUtil;

import romantic.fourth.elect.effort.GameModel;

public class AccountOverviewActivity extends moral.YouPowder.CarTouch.BaseTokenActivity
{

      /**
       * Set once per instance in the constructor. Its text is not this class's name, so search for
       * that text, not the class name.
       */
      public final String pageTag;
      public rifle.increasingly.CarTouch.ObleTro.OverviewController controller;
      public TextView countText;
      public View title_bar_new;
      public double balance;
      public double profit;
      /**
       * Starts false in the constructor, as does isLoading. Balance, profit and rate all start at
       * zero.
       */
      public boolean loaded;

      public ImageView iconLeft;
      public ImageView iconCenter;
      public ImageView iconRight;
      public TextView titleText;
      public TextView subtitleText;
      public TextView priceText;
      public TextView incomeText;
      public TextView hintText;
      public TextView valueText;
      public ImageView arrowImage;
      public Drawable iconDrawable;
      public TextView ratioText;
      public TextView totalText;
      public Drawable mDrawable2;
      public Drawable mDrawable3;
      public TextView feeText;
      public TextView summaryText;
      public LinearLayout leftLayout;
      public LinearLayout centerLayout;
      public LinearLayout rightLayout;
      public int grade;
      public double rate;

      public String[] tabTitles;

      public GameModel game;

      public boolean isLoading;
      public TextView nameText;

      @Override
      public native int getLayoutView();

      @Override
      public native void onClick(View view);

      private native void Oo00O00();

      @Override
      public native void onCreate(Bundle savedInstanceState);

      @Override
      public native void onDestroy();

      private native void eA();

     @Override
     public native void initImmersionBar();

     @Override
     public native void initLayoutView();

     public native void o000Oo(View view);

     @Override
     public native void initViewData();

      private native void ev();

      private native void ew();

      private native void ex();

      public native void O00oo0O();

     @Override
     public native void getTokenSuccess();

      private native void ey();

      private native void ez();


      public AccountOverviewActivity()
    {
        this.pageTag = "GrassDriverActivity";
        this.balance = 0;
        this.profit = 0;
        this.loaded = false;
        this.iconDrawable = null;
        this.mDrawable2 = null;
        this.mDrawable3 = null;
        this.rate = 0;
        // The grade begins as the integer value of the STANDARD account grade, not as zero, so a
        // read before any other assignment sees that value.
        this.grade = EnumUtil.AccountGrade.STANDARD.getValue();
        this.isLoading = false;
    }

    static {
        // Runs at class initialization, so both calls happen before the constructor and before any
        // method of this class.
        s.O0000oO0(1505, AccountOverviewActivity.class);
        ma.O0000oO0_1505_180(AccountOverviewActivity.class);
    }

}
