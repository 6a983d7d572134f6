/*
 * Shows a first-launch intro screen whose background image and enter button come from a JSON
 * config held by ConfigUtil. Without a config, initLayoutView requests app start and opens the
 * home tab straight away. Otherwise Glide loads the background, which is stretched to screen width
 * at its own aspect ratio, and the enter button is placed by scaling config coordinates from image
 * pixels to screen pixels. A failed image load reveals a default layout instead. Clicks on either
 * entry lead to onClick, which requests app start and opens the home tab.
 */
package kt.gw.com.sdk.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import pack.citizen.ExpensivePipe.StatisticsParticipant.AppStartPresenter
import user.center.token.presenter.TokenPresenter
import com.app.sdk.R
import com.app.sdk.databinding.ActivityFirstlaunchIntroBinding
import com.base.act.BaseActivity
import com.base.common.ActivityManager
import com.base.common.ConfigUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import kt.com.base.bean.FirstLaunchIntroConfig
import kt.gw.com.sdk.ui.tab5_sub_transfer.viewmodel.TransferViewModel

/**
 * 首次安装启动介绍页
 */

class FirstLaunchIntroActivity : BaseActivity(), View.OnClickListener {

    private var _binding: ActivityFirstlaunchIntroBinding? = null
    /**
     * Inflates on first access and caches the result; onDestroy clears it, so an access after that
     * inflates a fresh binding.
     */
    private val binding: ActivityFirstlaunchIntroBinding
        get() {
            if (_binding == null) {
                _binding = ActivityFirstlaunchIntroBinding.inflate(layoutInflater)
            }
            return _binding!!
        }

    private var mTokenPresenter: TokenPresenter? = null
    private lateinit var viewModel: TransferViewModel

    /**
     * Computed once on first use: from the window bounds on API 30 and above, otherwise from the
     * default display metrics.
     */
    private val screenWidth: Int by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds: Rect = windowMetrics.bounds
            bounds.width()
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_firstlaunch_intro
    }

    override fun initLayoutView() {
        viewModel = ViewModelProvider(this).get(TransferViewModel::class.java)
        setContentView(binding.root)
        // A null config means no intro is configured, so the screen is skipped and the return
        // avoids starting the image load.
        if (firstLaunchIntroConfig == null) {
            requestAppStart()
            ActivityManager.showMainTab(this, "home", 0)
            return
        }
        Glide.with(this@FirstLaunchIntroActivity)
            .load(firstLaunchIntroConfig!!.backgroundUrl)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean
                ): Boolean {
                    // On load failure the default layout is shown and its start text routes clicks
                    // to onClick.
                    binding.defualtLayout.visibility = View.VISIBLE
                    binding.startText.setOnClickListener(this@FirstLaunchIntroActivity)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide deliver the drawable to the CustomTarget below,
                    // where the layout work happens.
                    return false
                }
            })
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    // The background is sized before the button is placed; both scale from the
                    // screen width and the drawable's intrinsic width.
                    setBackgroundImageFitScreen(resource)
                    configureEnterButton(resource, firstLaunchIntroConfig!!)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        setDealTouchEvent(false)
    }

    override fun initViewData() {
        mTokenPresenter = TokenPresenter(mContext)
    }

    override fun onDestroy() {
        // Dropped before super so the cached binding does not hold the view tree past destruction.
        _binding = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_enter,
            R.id.tv_start -> {
                requestAppStart()
                ActivityManager.showMainTab(this, "home", 0)
            }
        }
    }

    /**
     * 设置背景图片，宽度适应屏幕，高度等比例缩放
     */
    private fun setBackgroundImageFitScreen(drawable: Drawable) {
        // 设置背景图片并拉伸填充
        binding.backgroundImage.setImageDrawable(drawable)
        // FIT_XY stretches the drawable to the view bounds; since those bounds are set below from
        // the image's aspect ratio, the image fills them without distortion.
        binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
        // 按图片宽高比计算高度
        val ratio: Double = drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble()
        // Example: a 720x1440 image on a 1080 px wide screen gives a ratio of 2.0 and a 2160 px
        // tall view.
        val height = (screenWidth * ratio).toInt()
        val width = screenWidth
        val layoutParams = binding.backgroundImage.layoutParams
        layoutParams.height = height
        layoutParams.width = width
    }

    /**
     * 将进入按钮定位到指定位置，并设置点击逻辑
     */
    private fun configureEnterButton(drawable: Drawable, config: FirstLaunchIntroConfig) {
        // 获取屏幕宽度
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds: Rect = windowMetrics.bounds
            bounds.width()
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }

        // 计算缩放比例
        val scale = screenWidth / drawable.intrinsicWidth.toFloat()

        // 等比例缩放位置和大小
        val scaledX = (config.btnX * screenWidth.toFloat() / drawable.intrinsicWidth).toInt()
        val scaledY = (config.btnY * screenWidth.toFloat() / drawable.intrinsicWidth).toInt()
        val scaledWidth = (config.btnWidth * scale).toInt()
        val scaledHeight = (config.btnHeight * scale).toInt()

        // 设置按钮大小
        val layoutParams = binding.enterButton.layoutParams
        layoutParams.width = scaledWidth
        layoutParams.height = scaledHeight
        binding.enterButton.layoutParams = layoutParams

        // 设置按钮位置
        val constraintSet = ConstraintSet()
        // Cloning keeps the layout's existing constraints; only the button's left and top edges
        // are re-anchored to the parent with the scaled margins before being applied.
        constraintSet.clone(binding.backgroundLayout)
        constraintSet.connect(binding.enterButton.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, scaledX)
        constraintSet.connect(binding.enterButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, scaledY)
        constraintSet.applyTo(binding.backgroundLayout)

        // 设置点击监听
        binding.enterButton.setOnClickListener(this)
    }

    /**
     * 解析配置信息
     */
    private val firstLaunchIntroConfig: FirstLaunchIntroConfig? by lazy {
        // Evaluated once on first access; a missing key, a missing config object or unparsable
        // JSON all end as null, which initLayoutView treats as no intro.
        try {
            val document = ConfigUtil.instance().mConfigObject.optJSONObject("firstLaunchIntroConfig")
            Gson().fromJson(document.toString(), FirstLaunchIntroConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun requestAppStart() {
        // Any exception from building or calling the presenter is swallowed, so the navigation
        // that follows each call still happens.
        try {
            val mPresenter = AppStartPresenter(this)
            mPresenter.requestAppStart()
        } catch (e: Exception) {
        }
    }
}
