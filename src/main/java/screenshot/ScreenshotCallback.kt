package screenshot

import android.app.Activity
import android.graphics.Bitmap
import app.navigation2.BaseNavigationActivity
import com.norrivia.core.theme.ThemeData
import theme.ThemedActivity

/**
 * Takes the screenshot made before a theme change: it covers the recreated activity until its
 * first layout, and the activity is recreated with the new theme ([kind] tells the caller's use).
 */
class ScreenshotCallback(
    private val activity: ThemedActivity,
    val kind: Int,
    private val themeData: ThemeData,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        BaseNavigationActivity.themeSnapshot = bitmap
        (activity as? BaseNavigationActivity<*>)?.themeChangeData = themeData
        (activity as Activity).recreate()
    }
}
