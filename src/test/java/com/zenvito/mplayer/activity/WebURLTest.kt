/*
 * Starts the web page screen twice with different title extras. Each time it checks that the
 * toolbar shows the title and that the web view loaded the page chosen for that title, reading the
 * last loaded address from Robolectric's web view shadow.
 */
package com.zenvito.mplayer.activity

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 12, web pages: the title extra names the page and the toolbar shows it. */
@RunWith(RobolectricTestRunner::class)
class WebURLTest : AppScreenTest() {

    /**
     * Each call builds a fresh intent, so the two screens opened in one test are independent; the
     * title is the only extra they carry.
     */
    private fun open(title: String) = start(WebURL::class.java, Intent(app, WebURL::class.java).putExtra("title", title))

    @Test
    fun openSourceAndPrivacyLoadTheirPages() {
        val open = open("OPEN")
        assertEquals("OPEN", open.find<Toolbar>(R.id.toolbar).title)
        assertEquals("https://app-docs.example/open-source-license", shadowOf(open.find<WebView>(R.id.webView)).lastLoadedUrl)

        val privacy = open("privacy")
        assertEquals("privacy", privacy.find<Toolbar>(R.id.toolbar).title)
        assertEquals("https://app-docs.example/home", shadowOf(privacy.find<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
