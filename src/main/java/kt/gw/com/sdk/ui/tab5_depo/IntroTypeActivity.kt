/*
 * Shows a titled page of HTML intro entries that arrive as a JSON string extra, which Gson parses
 * into a list. onCreate reads the extras, binds the views and loads the first entry's HTML into
 * the WebView. Only when there is more than one entry does it build a three-column grid of entry
 * buttons. Tapping a grid item reloads the WebView with that entry's HTML. The start helper packs
 * the two extras under the same keys that onCreate reads.
 */
package kt.gw.com.sdk.ui.tab5_depo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.sdk.R
import mail.numerous.hill.ContentListResponse as IntroTypeResponse
import com.base.common.AppMain
import com.google.gson.Gson

import kt.gw.com.sdk.ui.tab5_depo.adapter.IntroTypeAdapter
import kt.gw.com.sdk.ui.tab5_depo.adapter.IntroTypeAdapter.Style

class IntroTypeActivity : AppCompatActivity() {

    private lateinit var introList: List<IntroTypeResponse.Data>
    private lateinit var title: String

    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var rvType: RecyclerView
    private lateinit var wvContent: WebView
    private lateinit var llMain: LinearLayout

    private var introTypeAdapter: IntroTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_type)

        val bundle = intent.extras
        if (bundle != null) {
            // If the intent has no extras, title and introList stay uninitialized and their first
            // later read throws UninitializedPropertyAccessException.
            title = bundle.getString("title")!!

            val introListStr = bundle.getString("introList")
            println(introListStr)

            val introTypeResponse = Gson().fromJson(introListStr, IntroTypeResponse::class.java)
            introList = introTypeResponse.data
        }

        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        rvType = findViewById(R.id.rv_type)
        wvContent = findViewById(R.id.wv_content)
        llMain = findViewById(R.id.ll_main)

        ivClose.setOnClickListener {
            finish()
        }

        // A plain WebChromeClient is attached; the content is loaded as an HTML string with a null
        // base URL.
        wvContent.webChromeClient = WebChromeClient()

        // Keep the parent from taking over touches meant for the web content
        wvContent.setOnTouchListener { v, event ->
            (v as WebView).requestDisallowInterceptTouchEvent(true)
            // Returning false lets the WebView still handle the touch itself.
            false
        }

        tvTitle.text = title
        try {
            // An empty list makes introList[0] throw, and the catch then shows a blank page.
            wvContent.loadDataWithBaseURL(null, introList[0].content, "text/html", "utf-8", null)
        } catch (e: Exception) {
            wvContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        }

        // With a single entry there is nothing to switch between, so the grid stays hidden.
        if (introList.size > 1) {
            rvType.visibility = View.VISIBLE
            initRecycleView()
        } else {
            rvType.visibility = View.GONE
        }
    }

    private fun initRecycleView() {
        val context: Context = this
        rvType.layoutManager = GridLayoutManager(context, 3)
        val style: Style
        when {
            // The style is chosen by comparing the title with localized strings, so it only
            // matches when the caller passed exactly one of these resource texts.
            title == AppMain.getAppString(R.string.deposit_guide) -> {
                style = Style.NORMAL
            }
            // The deposit note hides the grid even when it has several entries, and no adapter is
            // created.
            title == AppMain.getAppString(R.string.deposit_note) -> {
                rvType.visibility = View.GONE
                return
            }
            title == AppMain.getAppString(R.string.deposit_rule) -> {
                style = Style.DEPOSIT_RULE
            }
            else -> {
                style = Style.NORMAL
            }
        }
        introTypeAdapter = IntroTypeAdapter(context, introList, style)
        rvType.adapter = introTypeAdapter
        // The index i points into the same introList that was given to the adapter, so grid
        // positions match entries.
        introTypeAdapter!!.setOnItemClickListener { _, _, i ->
            wvContent.loadDataWithBaseURL(null, introList[i].content, "text/html", "utf-8", null)
        }
        // Show the first entry as if it had been clicked
        introTypeAdapter!!.onItemClickListener.onItemClick(introTypeAdapter, llMain, 0)
        rvType.invalidate()
    }

    fun refreshData() {}

    companion object {
        /**
         * introList must be JSON in the ContentListResponse shape, or the parsing in onCreate
         * fails.
         */
        fun start(context: Context, title: String, introList: String) {
            val intent = Intent(context, IntroTypeActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("introList", introList)
            context.startActivity(intent)
        }
    }
}
