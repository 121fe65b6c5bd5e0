/*
 * Shows a web page in a WebView with JavaScript enabled, under a toolbar whose title comes from
 * the "title" extra. That same extra also chooses the page: the value "OPEN" loads the open-source
 * license page, and any other value, including a missing extra, loads the home page. The toolbar's
 * back arrow calls onBackPressed.
 */
package com.zenvito.mplayer.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.webkit.WebSettings
import android.webkit.WebView
import com.zenvito.mplayer.R

class WebURL : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val page = intent.getStringExtra("title")
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = page
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val webView = findViewById<WebView>(R.id.webView)!!
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        if (page == "OPEN") {
            webView.loadUrl("https://app-docs.example/open-source-license")
        } else {
            webView.loadUrl("https://app-docs.example/home")
        }
    }
}
