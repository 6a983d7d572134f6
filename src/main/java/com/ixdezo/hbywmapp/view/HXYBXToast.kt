package com.ixdezo.hbywmapp.view

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import android.widget.Toast

/** The app's short messages: in the middle of the screen (with an icon if given), or at the bottom. */
object HXYBXToast {

    /** The third argument is a toast length or the height of the page it covers; both show it short, centred. */
    @JvmStatic
    fun makeText(activity: Activity, text: String, lengthOrHeight: Int) {
        val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun makeText(activity: Activity, text: String, height: Int, iconRes: Int) {
        val content = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(32, 24, 32, 24)
            setBackgroundColor(0xCC000000.toInt())
            addView(ImageView(activity).apply { setImageResource(iconRes) })
            addView(TextView(activity).apply {
                this.text = text
                setTextColor(0xFFFFFFFF.toInt())
                setPadding(16, 0, 0, 0)
            })
        }
        val toast = Toast(activity)
        @Suppress("DEPRECATION")
        toast.view = content
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun makeTextBottom(activity: Activity, text: String) {
        val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 120)
        toast.show()
    }
}
