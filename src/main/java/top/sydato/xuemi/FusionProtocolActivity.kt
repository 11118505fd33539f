/*
 * Shows one web page below a plain text heading, taking the page address, heading text and screen
 * orientation from the launching intent's extras. onCreate builds the layout in code, configures
 * the WebView and starts loading, while onDestroy stops and destroys that same WebView through the
 * web field.
 */
package top.sydato.xuemi

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

class FusionProtocolActivity : Activity() {
    private var web: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty address leaves the WebView blank, because loading is skipped at the
        // end of onCreate.
        val url = intent.getStringExtra("url") ?: ""
        val name = intent.getStringExtra("name") ?: "协议"
        val orientation = intent.getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // runCatching swallows any exception thrown by applying the requested orientation value.
        runCatching { requestedOrientation = orientation }

        val root = FrameLayout(this)
        val title = TextView(this).apply {
            text = name
            textSize = 17f
            setPadding(48, 48, 48, 24)
            setTextColor(0xff222222.toInt())
        }
        val webView = WebView(this).apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                blockNetworkImage = false
                blockNetworkLoads = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webViewClient = object : WebViewClient() {
                // Returning false keeps every link navigation inside this WebView instead of
                // handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false
            }
        }
        // Stored so onDestroy can reach the same WebView instance.
        web = webView
        root.addView(title, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Leave room for the title above the web content.
        root.addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            topMargin = 110
        })
        setContentView(root)
        if (url.isNotEmpty()) webView.loadUrl(url)
    }

    override fun onDestroy() {
        runCatching {
            web?.stopLoading()
            // Loading is stopped before destroy, and the field is cleared afterwards so no
            // reference outlives the activity.
            web?.destroy()
        }
        web = null
        super.onDestroy()
    }
}
