/*
 * Base activity with a screen stack and an overlay stack of fragments, handing navigation and deep
 * links to a lazily looked-up ScreenNavigator. Back presses try the overlay first, then the screen
 * stack, and finish only when nothing is left. Theme and language change markers survive
 * recreation in the instance state and then set RESULT_OK. A stored theme snapshot bitmap is shown
 * over the new layout until its first layout pass.
 */
package app.navigation2

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.viewbinding.ViewBinding
import app.common.util.CommonUtils
import app.mappers.BaseBindingFragment
import app.mappers.NavigationProvider
import app.navigation.ScreenNavigator
import app.navigation3.FragmentStackNavigator
import app.navigation.base.BaseSnackbarActivity
import app.navigation.base.ServiceLookup
import app.R
import app.ui.compose.SharedUiHelpers.openDeepLink
import app.results.ActivityResultHost
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.core.theme.ThemeData
import kotlin.LazyThreadSafetyMode
import language.LanguageActivity
import theme.ThemedActivity
import navigator.RootActivity

@Suppress("ktlint:standard:property-naming")
abstract class BaseNavigationActivity<VB : ViewBinding>(
    bindingInflater: (LayoutInflater) -> VB,
) : BaseSnackbarActivity<VB>(bindingInflater),
    ThemedActivity,
    LanguageActivity,
    NavigationProvider,
    ActivityResultHost,
    RootActivity {

    internal var themeChangeData: ThemeData? = null
    private var languageChangeData: String? = null

    final override val appliedThemeId: Int
        get() = themeId

    final override var languageCode: String?
        get() = languageChangeData
        set(value) {
            languageChangeData = value
        }
    /**
     * Resolved once, on first use of navigator, under a lock.
     */
    private val navigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this, 11))

    /** Launches a screen whose RESULT_OK recreates this activity. */
    val recreateLauncher: ActivityResultLauncher<Intent>

    init {
        // Registered during construction, since AndroidX allows registerForActivityResult only
        // before the activity is started.
        recreateLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 0))
    }

    override val
            navigationLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 1))

    abstract val screenNavigator: FragmentStackNavigator

    abstract val overlayNavigator: FragmentStackNavigator

    override fun rootNavigator(): FragmentStackNavigator = screenNavigator

    final override fun dialogNavigator(): FragmentStackNavigator = overlayNavigator

    override fun handleBackPressed() {
        // An open overlay takes back first, as MainActivity's modal does: its own back logic (a card overlay's
        // onPrepareContent), else it closes and the presenter is told the dialog is hidden.
        val overlayFragment = overlayNavigator.currentFragment as? BaseBindingFragment<*, *>
        if (overlayFragment?.hasBackNavigation() == true) return overlayFragment.onPrepareContent()
        if (overlayNavigator.popFragment()) return (presenter as DialogNavigationContract).onHidden()
        val primaryFragment = screenNavigator.getTopFragment() as? BaseBindingFragment<*, *>
        val secondaryFragment = overlayNavigator.getTopFragment() as? BaseBindingFragment<*, *>
        // Back order: the primary top fragment if it handles back, else pop the primary stack (and
        // drop the head dialog) while it holds more than its root, else the secondary top fragment,
        // else finish once the secondary stack is empty.
        primaryFragment?.takeIf { it.hasBackNavigation() }?.onPrepareContent() ?: if (screenNavigator.popFragment()) {
            presenter as DialogNavigationContract as NavigationDialogViewModel
            // Drop the dialog at the head of the shared queue
            val dialogQueue = NavigationDialogViewModel.dialogQueue
            // The queue starts as an empty list, so its value is present. For example, [A, B]
            // becomes [B], and an empty queue stays empty.
            val queue = dialogQueue.value!!.toMutableList()
            queue.removeFirstOrNull()
            // A fresh list is emitted so the view model's queue subscription sees the change; that
            // subscription uses distinctUntilChanged and a 300 ms debounce.
            dialogQueue.onNext(queue)
        } else {
            secondaryFragment?.takeIf { it.hasBackNavigation() }?.onPrepareContent() ?: if (!overlayNavigator.hasFragments()) {
                // Reached only when the screen stack cannot pop and the overlay stack is empty.
                finish()
            } else {
                // Do nothing.
            }
        }
    }
    final override fun openDeepLink(
        deepLinkData: DeepLinkData,
        link: String?,
        modality: Modality
    ) {
        // Hands the link to the navigator with this activity as context.
        navigator.openDeepLink(this, deepLinkData, link)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only in layouts that have the snapshot view.
        findViewById<ImageView>(R.id.compose_theme_snapshot)?.let { snapshotView ->
            themeChangeData = savedInstanceState?.runCatching {
                if (SDK_INT >= TIRAMISU) {
                    getParcelable(THEME_CHANGE_DATA_KEY, ThemeData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(THEME_CHANGE_DATA_KEY)
                }
            }?.getOrNull()
            themeChangeData?.let {
                // The snapshot is static, so it outlives the recreated activity. RESULT_OK lets a
                // caller that launched this activity through its recreateLauncher recreate itself.
                if (themeSnapshot != null) {
                    setResult(Activity.RESULT_OK)
                    snapshotView.setImageBitmap(themeSnapshot)
                    CommonUtils.show(snapshotView)
                    // Set to null once the view's global layout callback runs, so the bitmap is
                    // shown for this restore only.
                    CommonUtils.onGlobalLayout(snapshotView) {
                        themeSnapshot = null
                    }
                }
            }
        }

        // A non-null code means a language change came before this recreation, which is reported
        // with RESULT_OK as for themes.
        languageChangeData = savedInstanceState?.getString(KEY_LANGUAGE_CHANGE_DATA)

        if (languageChangeData != null) {
            setResult(Activity.RESULT_OK)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are written even when null, for onCreate to read after recreation.
        outState.putParcelable(THEME_CHANGE_DATA_KEY, themeChangeData)
        outState.putString(KEY_LANGUAGE_CHANGE_DATA, languageChangeData)
    }

    final override fun navigateTo(
        screenType: ScreenType,
        data: Any?,
        modality: Modality
    ) {
        navigator.navigate(this, screenType, data, modality)
    }

    /**
     * The cast runs on every access and throws if the lookup result is not a ScreenNavigator.
     */
    val navigator: ScreenNavigator
        get() = navigatorLazy.value as ScreenNavigator

    final override fun provideNavigationProvider(): ScreenNavigator = navigator

    companion object {
        private const val THEME_CHANGE_DATA_KEY = "theme_change_data_key"
        private const val KEY_LANGUAGE_CHANGE_DATA = "language_change_data_key"

        /**
         * Not set in this class; onCreate shows it and then clears it.
         */
        var themeSnapshot: Bitmap? = null
    }
}
