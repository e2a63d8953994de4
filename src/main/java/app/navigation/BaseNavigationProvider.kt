/*
 * Decides where a requested screen is shown. openScreen sends a OneLink URL to the system, shows
 * the fragment in place inside a BrowserActivity, and otherwise starts a BrowserActivity carrying
 * the screen and its args. The top-level showFragment extension chooses a navigator from the
 * screen's dialog flag, the activity type and the modality, then either makes the fragment that
 * navigator's root or pushes it. Subclasses supply navigateTo and createFragment and reuse the
 * protected helpers.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.analytics.ScreenVisitAnalyticsLogger
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import extensions.replaceRootScreen
import extensions.replaceWithRootScreen
import intents.putArgsData
import navigator.RootActivity

abstract class BaseNavigationProvider(
    private val screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) {
    /**
     * fragmentProvider is invoked only in the BrowserActivity branch, so no fragment is built when
     * the screen goes to the system or to a new activity. With a null activity and no OneLink URL,
     * nothing happens.
     */
    fun openScreen(activity: Activity?, screen: ScreenType, args: Any?, closeOnReturn: Boolean, fragmentProvider: () -> Fragment) {
        // url is null unless args is a BrowserFragmentArgsData. A parse error becomes null through
        // runCatching, and a URI without a host gives null; both fall through to the branches
        // below. For example, host go.onelink.me ends with onelink.me and opens externally.
        val url = (args as? BrowserFragmentArgsData)?.url
        // OneLink URLs are handed over to the system instead of the in-app browser.
        if (url != null
            && runCatching { url.toUri().host?.endsWith("onelink.me") }.getOrNull() == true
        ) {
            openInBrowser(activity, url)
        } else if (activity is BrowserActivity) {
            activity.showFragment(screen = screen, fragment = fragmentProvider())
        } else if (activity != null) {
            // Args that are not Parcelable become null in ScreenData, so the started activity gets
            // the screen type without them.
            val declaredArgs = SingleFragmentActivityArgsData(
                ScreenData(screen, args as? Parcelable),
                closeOnReturn,
            )
            val intent = Intent(activity, BrowserActivity::class.java).apply {
                putArgsData(declaredArgs)
            }
            activity.startActivity(intent)
        }
    }

    abstract fun navigateTo(activity: Activity?, screenType: ScreenType, args: Any?, modality: Modality)

    abstract fun createFragment(screen: ScreenType, args: Any?): Fragment

    /**
     * The providers' form of the Activity?.showFragment extension below.
     */
    protected fun showFragment(
        fragmentActivity: Activity?,
        screen: ScreenType,
        fragment: Fragment,
        modality: Modality = Modality.UNSPECIFIED,
    ) = fragmentActivity.showFragment(screen, fragment, modality)

    /**
     * Keeps [analyticsName] in the fragment's arguments under "screen_name", which the screen
     * reports as a session screen visit each time it resumes; a null name keeps nothing.
     */
    protected fun setAnalyticsName(fragment: Fragment, analyticsName: String?) {
        if (analyticsName == null) return
        // Attaching a new Bundle when the fragment has none makes the put below land in arguments
        // the fragment keeps.
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putString("screen_name", analyticsName)
    }
}

/**
 * A dialog screen skips the MainActivity branch and is handled only as a RootActivity. Any other
 * activity, or null, shows nothing.
 */
fun Activity?.showFragment(screen: ScreenType, fragment: Fragment, modality: Modality = Modality.UNSPECIFIED) {
    val isDialog = screen.isDialog

    when {
        !isDialog && this is MainActivity -> {
            when (modality) {
                Modality.UNSPECIFIED -> {
                    // If the sheet stack holds at least one screen, the fragment becomes that
                    // stack's root; otherwise it becomes the root navigator's root.
                    if (this.getSheetStack().getStackSize() > 0) {
                        this.getSheetStack().replaceWithRootScreen(fragment)
                    } else {
                        this.rootNavigator().replaceWithRootScreen(fragment)
                    }
                }
                Modality.NON_MODAL -> {
                    // NON_MODAL always targets the root navigator, whatever the sheet stack holds;
                    // the sheet stack is acted on first.
                    this.getSheetStack().replaceRootScreen(true)
                    this.rootNavigator().replaceWithRootScreen(fragment)
                }
                // MODAL always goes into the sheet stack, even when it is empty.
                Modality.MODAL -> this.getSheetStack().replaceWithRootScreen(fragment)
            }
        }
        this is RootActivity -> {
            if (isDialog) {
                this.dialogNavigator().replaceWithRootScreen(fragment)
            } else {
                // Non-dialog screens here are pushed rather than made root, so earlier screens
                // stay on the back stack.
                this.rootNavigator().pushFragment(fragment, fragment.javaClass.name)
            }
        }
    }
}

fun openInBrowser(activity: Activity?, url: String) {
    if (activity != null) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = url.toUri()
        }
        activity.startActivity(intent)
    }
}
