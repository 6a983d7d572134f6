/*
 * Displays the page given in the intent's "url" extra inside a WebView, with the "title" extra
 * shown on the action bar. Setup in initLayoutView loads the page and drives the progress bar from
 * the WebView's progress callbacks, and the WebView is destroyed with the activity.
 */
package com.ixdezo.hbywmapp.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybActivityWebInfoBinding

class HXYBWebInfoActivity : HXYBBaseActivity<HxybActivityWebInfoBinding>() {
    private val infoUrl by lazy { intent.getStringExtra("url") ?: "" }
    /**
     * Lazy and null-safe: an absent "title" extra yields an empty action-bar title.
     */
    private val pageTitle by lazy { intent.getStringExtra("title") ?: "" }

    override fun getViewBinding(): HxybActivityWebInfoBinding {
        return HxybActivityWebInfoBinding.inflate(layoutInflater)
    }

    override fun initLayoutView() {
        binding.actionBar.setOnActionUpListener {
            finish()
        }
        val webView = binding.webView
        webView.settings.apply {
            // 将图片调整到合适的大小
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true // 设置可以访问文件
            allowContentAccess = true
            blockNetworkImage = false
            // 配置混合内容模式，允许 https 页面加载 http 上的部分资源
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //加载网页需要跳转到网址
        webView.loadUrl(infoUrl)
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.hxyb_color_transparent))
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Any value below 100 keeps the bar visible at that value, e.g. 60 shows 60%;
                // reaching 100 hides it until the next load.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun initViewData() {
        binding.actionBar.setActionTitle(pageTitle)
    }

    override fun onDestroy() {
        // destroy() comes before super.onDestroy() so the WebView is released while the binding is
        // still in use.
        binding.webView.destroy()
        super.onDestroy()
    }

}
