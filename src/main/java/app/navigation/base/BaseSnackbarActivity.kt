/*
 * Base activity that inflates a view binding, shows a Compose snackbar over it and passes
 * lifecycle events to an abstract presenter. onCreate sets the theme and inflates the subclass's
 * binding. It then appends the snackbar host and makes itself the presenter's view before calling
 * the presenter's onCreate. Later callbacks start, pause, resume and unsubscribe that same
 * presenter. Snackbar requests from SnackbarInfo or the NavigationHandler aliases all reach the
 * single SnackbarActionHandler. A lazily resolved SessionManager tracks the screen from onResume
 * to onPause, and onStart aligns the default locale and resources with LocalizationConfig.
 */
package app.navigation.base

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.R
import app.mappers.SessionScreenTrackerProvider
import app.presentation.base.InteractorPresenter
import app.push.notify.PushNotifier
import app.snackbar.SnackbarActionHandler
import app.snackbar3.SnackbarInfo
import app.snackbar3.SnackbarShower
import app.support.AppUtils
import app.ui5.BaseActivity
import androidx.activity.addCallback
import base.list.BaseListUiState
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.core.snackbar.SnackbarDuration
import extensions.invokeIf
import localization3.LocalizationConfig
import permissions.PermissionDeniedException
import permissions.PermissionResult
import permissions.PermissionUtils
import org.koin.android.ext.android.inject
import session.SessionManager
import theme.ThemeConfig
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Each subclass passes its own binding inflater; onCreate calls it once and stores the result in
 * binding.
 */
abstract class BaseSnackbarActivity<VB : ViewBinding>(
  private val bindingInflater: (LayoutInflater) -> VB
) : BaseActivity(), SnackbarShower, NavigationView, SessionScreenTrackerProvider {

    lateinit var binding: VB

    /**
     * The Compose SnackbarHost added in initializeSnackbarHost and the suspend showSnackbar share
     * this handler, so every snackbar here goes through one host.
     */
    private val snackbarHostState = SnackbarActionHandler()
    var themeId = 0
    private val themeConfig: ThemeConfig by inject()
    private val localizationConfig: LocalizationConfig by inject()
    /**
     * Resolved on first use through ServiceLookup index 1, which yields null instead of throwing,
     * so every use casts to SessionManager? and skips tracking when it is null.
     */
    private val sessionManager by lazy(ServiceLookup(this, 1))

    open fun bindViews(binding: VB) {
    }

    /** What back does here; without a subclass's own handling, the activity finishes. */
    open fun handleBackPressed() {
        finish()
    }

    final override fun provideScreenTracker(): SessionManager? = sessionManager as SessionManager?

    open fun initializeSnackbarHost(parent: View) {
        // The host is added as a plain child, so only these containers are accepted; any other
        // root makes the check throw IllegalStateException.
        check(parent is CoordinatorLayout || parent is FrameLayout || parent is RelativeLayout) {
            "Parent view must be a CoordinatorLayout, FrameLayout or RelativeLayout."
        }

        // Added as the last child, so it draws above the earlier children in the default drawing
        // order.
        val composeView = ComposeView(parent.context).apply {
            setContent {
                Box {
                    app.snackbar.compose.SnackbarHost(snackbarHostState)
                }
            }
        }

        (parent as ViewGroup).addView(composeView)
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme must be set before super.onCreate and before inflation, or the views are built
    // with the manifest theme.
    themeId = themeConfig.theme
    setTheme(themeId)
    onPreCreate()
    super.onCreate(savedInstanceState)
    // The callback is registered with this activity as lifecycle owner, so back presses reach
    // handleBackPressed only while the activity is started.
    onBackPressedDispatcher.addCallback(this) { handleBackPressed() }

    binding = bindingInflater(layoutInflater)
    setContentView(binding.root)

    bindViews(binding)
    // Runs after bindViews, so the host stays above any children a subclass adds to the root
    // there.
    initializeSnackbarHost(binding.root)

    // A presenter that is not an InteractorPresenter makes the cast throw ClassCastException. The
    // view is set before the presenter's onCreate so the presenter can already call back into this
    // activity.
    with(presenter) {
      (this as InteractorPresenter<Any>).view = this@BaseSnackbarActivity
      onCreate()
    }
  }

  open fun onPreCreate() {
    // NoOP
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  @Suppress("unused_parameter")
  override fun navigateTo(
    screenType: ScreenType,
    extras: Any?,
    modality: Modality
  ) {
    // NoOp
  }

  @Suppress("unused_parameter")
  override fun openDeepLink(
    deepLinkData: DeepLinkData,
    skinId: String?,
    modality: Modality
  ){
        // NoOp
    }

  @Suppress("unused_parameter")
    override fun setLoading(loading: Boolean) {
  }

  @Suppress("unused_parameter")
  final override fun showState(uiState: BaseListUiState, config: (() -> Unit)?) {
  }

  final override fun showSnackbar(snackbarInfo: SnackbarInfo) {
    showSnackbar(snackbarInfo, snackbarInfo.action)
  }

  fun showSnackbar(snackbarInfo: SnackbarInfo, onAction: (() -> Unit)?) {
    // A string resource wins over the plain message; with neither, the method returns and nothing
    // is shown.
    val message = snackbarInfo.messageResId?.let { getString(it) }
      ?: snackbarInfo.message?.toString()
      ?: return

    val icon = snackbarInfo.hasInfoIcon.invokeIf {
      R.drawable.ic_info_7csc_5
    }

    // Launched in lifecycleScope because the host's showSnackbar suspends. A null action becomes
    // an empty lambda. Duration maps to three levels: 2500 gives SHORT and 4500 gives MEDIUM,
    // while values above 6000 or below 0, such as 8000 or -1, give LONG.
    lifecycleScope.launch {
      showSnackbar(
        icon = icon,
        title = null,
        text = message,
        actionLabel = snackbarInfo.actionLabel?.toString(),
        action = onAction ?: { },
        includeActionWrapper = false,
        duration = when (snackbarInfo.duration) {
          in 0..3_000 -> SnackbarDuration.SHORT
          in 3_001..6_000 -> SnackbarDuration.MEDIUM
          else -> SnackbarDuration.LONG
        },
        stringId = null
      )
    }
  }

  override suspend fun showSnackbar(
    icon: Int?,
    title: String?,
    text: String?,
    actionLabel: String?,
    action: (() -> Unit)?,
    includeActionWrapper: Boolean,
    duration: SnackbarDuration,
    stringId: Int?
  ) = snackbarHostState.showSnackbar(
    icon,
    title,
    text,
    actionLabel,
    action,
    includeActionWrapper,
    duration,
    stringId
  )

  final override fun showToast(message: String?) {
    // A null message is ignored; otherwise a short toast is shown on the application context.
    if (message != null) {
      Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }
  }

  // NavigationHandler's names for the same actions.
  override fun navigate(screenType: ScreenType, args: Any?, modality: Modality) = navigateTo(screenType, args, modality)

  override fun render(uiState: BaseListUiState, onSuccess: (() -> Unit)?) = showState(uiState, onSuccess)

  override fun showError(snackbarInfo: SnackbarInfo) = showSnackbar(snackbarInfo)

  override fun showMessage(message: String?) = showToast(message)

  override fun openUrl(link: String?) = PushNotifier.openUrl(this, link)

  /**
   * Tracking stops before super.onPause and the presenter pauses after it, the reverse of
   * onResume.
   */
  final override fun onPause() {
    (sessionManager as SessionManager?)?.stopTracking()
    super.onPause()
    presenter.pause()
  }

  override fun onResume() {
    super.onResume()
    presenter.resume()

    // A screen_name extra on the launching intent updates the tracked screen name before tracking
    // starts.
    intent.getStringExtra("screen_name")?.let { screenName ->
      (sessionManager as SessionManager?)?.updateScreenName(screenName)
    }
    (sessionManager as SessionManager?)?.startTracking()
  }

  final override fun onStart() {
    // Language, country and script are compared case-insensitively, and the default locale changes
    // only on a mismatch. A null script counts as empty, matching Locale.script when none is set.
    // For example, a default of en-US with code de and country DE becomes de-DE.
    localizationConfig.apply {
      val currentLocale = Locale.getDefault()
      val lokaliseCode = lokaliseCode
      val country = lokaliseCountry
      val scriptCode = languageType.scriptCode ?: ""

      if (!currentLocale.language.equals(lokaliseCode, true) ||
        !currentLocale.country.equals(country, true) ||
        !currentLocale.script.equals(scriptCode, true)
      ) {
        Locale.setDefault(
          Locale.Builder()
            .setLanguage(lokaliseCode)
            .setRegion(country)
            .setScript(scriptCode)
            .build()
        )
      }
    }
    // The activity's resources take the app language too: the default locale alone leaves their configuration as it was.
    val configuration = Configuration(resources.configuration).apply { setLocale(Locale.getDefault()) }
    // This resources update runs on every start, even when the default locale was already correct.
    resources.updateConfiguration(configuration, resources.displayMetrics)

    super.onStart()
    (presenter as InteractorPresenter<*>).onStart()
  }

  final override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Only request codes registered in PermissionUtils.permissionRequests are handled; any other
    // code goes straight to super.
    PermissionUtils.permissionRequests[requestCode]?.let { permissionsRequest ->
      val results = permissions.mapIndexed { index, permission ->
        val granted = grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
        // A permission with no matching grant entry counts as denied.
        PermissionResult(
          permission = permission,
          granted = granted
        )
      }

      // Empty arrays go to onError, never onSuccess.
      if (results.isNotEmpty() && results.all { it.granted }) {
        permissionsRequest.onSuccess(results)

      } else {
        // True only when no permission in the request asks for a rationale.
        val notRequestableAnymore = permissions.any { permission ->
          shouldShowRequestPermissionRationale(permission)
        }.not()
        permissionsRequest.onError(
          PermissionDeniedException(notRequestableAnymore)
        )
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * Clears the presenter's subscriptions and hides the keyboard before super.onStop.
   */
  final override fun onStop() {
    (presenter as InteractorPresenter<*>).clearSubscriptions()
    AppUtils.hideKeyboard(this)
    super.onStop()
  }

  final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
  }

  /**
   * Each subclass supplies this; onCreate, onStart and onStop cast it to InteractorPresenter.
   */
  abstract val presenter: NavigationPresenter

  companion object {
    const val REQUEST_CODE = 0
  }
}
