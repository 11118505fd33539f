/*
 * Robolectric tests for FusionProtocolActivity, which shows a title and a WebView page chosen by
 * intent extras. Each test builds an intent, runs the activity through setup() to resumed, then
 * takes the two views out of the content root to check them.
 */
package top.sydato.xuemi

import android.content.Intent
import android.content.pm.ActivityInfo
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FusionProtocolActivityTest {
    private fun intent() = Intent(RuntimeEnvironment.getApplication(), FusionProtocolActivity::class.java)

    private fun start(intent: Intent) = Robolectric.buildActivity(FusionProtocolActivity::class.java, intent).setup()

    /**
     * The casts assume the content root is a FrameLayout with the title at index 0 and the WebView
     * at index 1; reordering the layout breaks every test here.
     */
    private fun views(activity: FusionProtocolActivity): Pair<TextView, WebView> {
        val root = activity.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) as FrameLayout
        return root.getChildAt(0) as TextView to root.getChildAt(1) as WebView
    }

    @Test
    fun opensThePageFromTheExtras() {
        val intent = intent()
            .putExtra("url", "https://example.com/terms")
            .putExtra("name", "用户协议")
            .putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // Fails early if the activity is not declared in the manifest, since resolveActivity
        // returns null then.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val activity = start(intent).get()
        val (title, web) = views(activity)
        assertEquals("用户协议", title.text.toString())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.domStorageEnabled)
        assertEquals("https://example.com/terms", shadowOf(web).lastLoadedUrl)
        // False means the client lets the WebView load the next link itself.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/next"))
    }

    @Test
    fun opensBlankWithDefaultsWithoutExtras() {
        val activity = start(intent()).get()
        val (title, web) = views(activity)
        assertEquals("协议", title.text.toString())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // With no "url" extra, nothing is loaded into the WebView.
        assertNull(shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun closingDestroysTheWebView() {
        val controller = start(intent())
        val web = views(controller.get()).second
        // destroy() runs teardown; the activity is expected to destroy its WebView there.
        controller.destroy()
        assertTrue(shadowOf(web).wasDestroyCalled())
    }
}
