/*
 * Base for screens whose layout comes from a view binding and whose logic lives in a presenter:
 * each lifecycle callback is forwarded to the object returned by getPresenter, which is made the
 * view in onCreate. Views, pending screen state and the binding hook are wired up in findViews
 * once the view exists. List screens push BaseListUiState through render, which holds it until the
 * fragment is resumed and replays it in onResume. The RecyclerView's scroll state is saved in the
 * bundle, read back in onCreate and applied once after the adapter takes new items. Toolbar
 * clicks, navigation, permission results, messages and scroll-to-top are routed to the activity or
 * the navigator.
 */
package app.mappers

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.R
import app.ui3.UiHelpers
import app.ui.compose.SharedUiHelpers.openDeepLink
import app.navigation.ScreenNavigator
import app.navigation.base.NavigationView
import app.common.util.CommonUtils
import app.support.AppUtils
import app.util3.findChildView
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import permissions.PermissionDeniedException
import permissions.PermissionResult
import permissions.PermissionUtils
import app.presentation.base.InteractorPresenter
import app.snackbar3.SnackbarInfo
import app.ui5.BaseFragment2
import base.list.BaseListUiState
import com.norrivia.common.view.NorriviaLoadingContainer
import com.norrivia.common.view.NorriviaLoadingView
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import core.list.BaseListAdapter
import empty.screen.EmptyScreenUiState
import itempicker.ItemPickerAdapter
import kotlin.math.abs
import kotlin.math.log
import kotlin.math.pow
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import util.hide
import util.show
import core.list.AdapterItemWrapper

/**
 * VB is the binding type made by bindingInflater, which onCreateView calls with attachToParent
 * false; S is the screen-state type passed to restoreState and onBindState.
 */
abstract class BaseBindingFragment<VB : ViewBinding, S>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment2(0), NavigationHandler, Reloadable {

    /**
     * Non-null only between onCreateView and onDestroyView, which sets it back to null.
     */
    var binding: VB? = null
        protected set

    private var loadingView: View? = null
    protected var recyclerView: RecyclerView? = null
    private var toolbar: Toolbar? = null
    protected var emptyView: View? = null
    /**
     * Scroll state read from the saved bundle in onCreate; restoreRecyclerState uses it once and
     * clears it, so later renders keep the user's scroll position.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * True once pendingState has been bound to a live view; onDestroyView resets it so a recreated
     * view gets the state bound again.
     */
    protected var isStateApplied: Boolean = false
    /** Set by ContentFragmentAdapter on the fragments it hosts as pager pages. */
    var isPageFragment: Boolean = false

    /**
     * The last state given to restoreState; it outlives the view so findViews can bind it to a
     * recreated view, and it is cleared in onDestroy.
     */
    var pendingState: S? = null

    protected open fun VB.onBindState(uiState: S) {}

    abstract fun getPresenter(): FragmentCallbacks

    /**
     * The screen's presenter, resolved on first use from the Koin scope declared for this
     * fragment's class.
     */
    protected inline fun <reified T : Any> presenter(): Lazy<T> = lazy {
        // The fragment is the definition's parameter, as the screens' presenters read their arguments from it.
        getKoin().getOrCreateScope(getScopeId(), getScopeName(), this).get<T> { parametersOf(this) }
    }

    /**
     * Set by render while the fragment is not resumed; onResume replays it, and a later render
     * before then replaces both this and pendingCallback.
     */
    protected var pendingUiState: BaseListUiState? = null
    protected var pendingCallback: (() -> Unit)? = null
    /**
     * When true, onCreate asks the presenter to restore and marks it restored.
     */
    protected open var isRestorePending: Boolean = false

    /**
     * Tries the activity first, then the parent fragment; stays null when neither implements
     * NavigationProvider, and the lazy delegate keeps whichever result the first access found.
     */
    protected val navigationProvider: ScreenNavigator? by lazy {
        ((activity as? NavigationProvider)?.provideNavigationProvider()
            ?: (parentFragment as? NavigationProvider)?.provideNavigationProvider())
    }

    /**
     * Null when the activity does not provide a tracker, in which case every tracking call below
     * is skipped.
     */
    protected val screenTracker by lazy {
        (activity as? SessionScreenTrackerProvider)?.provideScreenTracker()
    }
    protected val eventLogger by lazy {
        (activity as? ScreenVisitEventLoggerProvider)?.provideEventLogger()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failing getParcelable is caught and yields null, so unreadable saved state only loses
        // the scroll position.
        recyclerViewState = savedInstanceState?.let { bundle ->
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(RECYCLER_VIEW_STATE_KEY, Parcelable::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(RECYCLER_VIEW_STATE_KEY)
                }
            }.getOrNull()
        }
        (getPresenter() as InteractorPresenter<Any>).view = this
        getPresenter().onCreate()
        getPresenter().onRestoreInstanceState(savedInstanceState)

        // Runs after onRestoreInstanceState, so restore sees any values the presenter read from
        // the bundle.
        if (isRestorePending) {
            val presenter = getPresenter() as InteractorPresenter<*>
            presenter.restore()
            presenter.isRestored = true
        }
    }

    open fun onPrepareContent() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = bindingInflater.invoke(layoutInflater, container, false)
        // Converts the window insets to a Rect for onSystemInsetsChanged and returns them
        // unchanged, so child views still receive them.
        b.root.setOnApplyWindowInsetsListener { _, insets ->
            onSystemInsetsChanged(
                Rect(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
            )
            insets
        }
        binding = b
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // pendingState is dropped only here, as it must survive view recreation but not the
        // fragment itself.
        getPresenter().onDestroy()
        pendingState = null
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is cleared so the RecyclerView stops
        // referencing it.
        recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
        isStateApplied = false
    }

    override fun onPause() {
        screenTracker?.stopTracking()
        getPresenter().pause()
        super.onPause()
    }

    /**
     * Looks up the callback by requestCode; codes not in PermissionUtils.permissionRequests are
     * ignored. Each permission is paired with the grant result at the same index, a missing result
     * counting as denied. For two permissions with results [GRANTED, DENIED], not all are granted,
     * so onError is called.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        PermissionUtils.permissionRequests[requestCode]?.let { callback ->
            val results = permissions.mapIndexed { index, permission ->
                PermissionResult(
                    permission,
                    grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
                )
            }
            // An empty result, as when the request is interrupted, goes to onError rather than
            // onSuccess.
            if (results.isNotEmpty() && results.all { it.granted }) {
                callback.onSuccess(results)
                return
            }
            var showRationale = false
            for (permission in permissions) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    showRationale = true
                    break
                }
            }
            // The flag is true when none of the requested permissions should show a rationale.
            callback.onError(PermissionDeniedException(!showRationale))
        }
    }

    override fun onResume() {
        super.onResume()
        getPresenter().resume()
        // The screen_name argument, when present, is logged as a visit and passed to the tracker
        // before tracking starts.
        arguments?.getString("screen_name")?.let {
            eventLogger?.trackSessionScreenVisit(it)
        }
        arguments?.getString("screen_name")?.let {
            screenTracker?.updateScreenName(it)
        }
        screenTracker?.startTracking()
        // Replays a state that arrived while paused; render now sees isResumed and clears the
        // pending fields.
        pendingUiState?.let { state ->
            render(state, pendingCallback)
        }
        getPresenter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getPresenter().onSaveInstanceState(outState)
        // Saves the layout manager's state, or null when there is no RecyclerView or layout
        // manager.
        val recyclerViewState: Parcelable? = recyclerView?.layoutManager?.onSaveInstanceState()
        outState.putParcelable(RECYCLER_VIEW_STATE_KEY, recyclerViewState)
    }

    override fun onStart() {
        super.onStart()
        getPresenter().onStart()
    }

    override fun onStop() {
        // The presenter is stopped and the keyboard hidden before the fragment itself stops.
        getPresenter().stop()
        hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up before the presenter's onViewCreated, so anything it renders finds
        // them.
        findViews()
        getPresenter().onViewCreated()
        (getPresenter() as? app.navigation4.BasePresenter)?.observeEvents()
        // onFirstResume runs only on a fresh creation, not when the fragment is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            (getPresenter() as InteractorPresenter<*>).onFirstResume()
        }
    }

    /**
     * Looks up the shared views by fixed ids; any the layout lacks stay null and the features
     * using them do nothing. Then binds pendingState if not yet applied, and calls
     * onBindingCreated last.
     */
    protected open fun findViews() {
        loadingView = view?.findViewById(R.id.container)
        emptyView = view?.findViewById(R.id.emptyStateLayout)
        recyclerView = view?.findViewById(R.id.recyclerView)
        (recyclerView?.itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)

        toolbar = this.view?.findViewById(R.id.toolbar)
        toolbar?.setTitle("")
        if (!isStateApplied) {
            val state = pendingState
            if (state != null) {
                restoreState(state)
            }
        }
        val b = binding
        if (b != null) {
            b.onBindingCreated()
        }
    }

    /**
     * Binds state when a binding exists and always stores it; it counts as applied only when the
     * view exists, otherwise findViews binds it later.
     */
    open fun restoreState(state: S) {
        binding?.let { b ->
            b.onBindState(state)
        }
        pendingState = state
        if (view != null) {
            isStateApplied = true
        }
    }

    protected open fun VB.onBindingCreated() {}

    fun inflateMenu(@MenuRes resId: Int) {
        findToolbar()?.inflateMenu(resId)
    }

    open fun onMenuItemSelected(item: MenuItem) {}

    open fun hasBackNavigation(): Boolean = false

    /**
     * Does nothing unless a navigator was found.
     */
    open fun handleBackPress() {
        if (navigationProvider != null) {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    open fun onSystemInsetsChanged(systemInsets: Rect) {}

    /**
     * The default icon is chosen per call: a back arrow when the navigator reports an open modal,
     * otherwise a close icon; it is tinted from a theme colour attribute. Navigation clicks go to
     * handleBackPress when hasBackNavigation is true, else to dismiss; menu clicks are always
     * reported as handled.
     */
    protected fun setupToolbar(
        title: CharSequence? = null,
        icon: Int? = if (navigationProvider?.hasOpenModal(activity) == true) {
            R.drawable.ic_arrow_back
        } else {
            R.drawable.ic_close_x
        },
        titleDrawableResId: Int? = null
    ) {
        val context: Context? = view?.context
        val navIcon: Drawable? = context?.let {
            UiHelpers.resolveDrawableAttr(it, resId = icon)?.apply {
                setTint(
                    UiHelpers.resolveColorAttr(
                        requireActivity(),
                        2130969429
                    )
                )
            }
        }
        toolbar?.run {
            navigationIcon = navIcon
            navigationContentDescription = "Navigate up"
            this.title = title
            // A title drawable shows as the toolbar's logo, before the title.
            titleDrawableResId?.let { setLogo(it) }
            if (!title.isNullOrBlank()) {
                (findChildView { it is TextView } as? TextView)?.let {
                    CommonUtils.setContentDescriptionText(it, "Toolbar title")
                }
            }
            setNavigationOnClickListener {
                if (hasBackNavigation()) handleBackPress() else dismiss()
            }

            setOnMenuItemClickListener { item ->
                onMenuItemSelected(item)
                true
            }
        }
    }

    /**
     * Walks up through parent BaseBindingFragments until one has a toolbar, returning null if none
     * does.
     */
    protected fun findToolbar(): Toolbar? {
        return toolbar ?: (parentFragment as? BaseBindingFragment<*, *>)?.findToolbar()
    }

    protected open fun closeScreen() {
        navigateBack()
    }

    /**
     * Like closeScreen, goes back through navigateBack unless a subclass overrides it.
     */
    open fun dismiss() {
        navigateBack()
    }

    fun requireNavigationProvider(): ScreenNavigator {
        // Throws IllegalStateException when no navigator was found.
        return navigationProvider ?: error("Navigation provider is null!")
    }

    protected fun restoreRecyclerState() {
        // One-shot: the saved state is applied at most once and then forgotten.
        recyclerViewState?.let {
            recyclerView?.layoutManager?.onRestoreInstanceState(it)
            recyclerViewState = null
        }
    }

    /**
     * Loading views with their own animation are started or stopped; any other container is just
     * shown or hidden, and nothing happens without one.
     */
    override fun setLoading(isLoading: Boolean) {
        loadingView?.run {
            when (this) {
                is NorriviaLoadingView -> if (isLoading) startLoading() else stopLoading()
                is NorriviaLoadingContainer -> if (isLoading) startLoading() else stopLoading()
                else -> isVisible = isLoading
            }
        }
    }

    /**
     * Shown only when the activity implements NavigationView.
     */
    final override fun showError(snackbarInfo: SnackbarInfo) {
        (activity as? NavigationView)?.showSnackbar(snackbarInfo)
    }

    /** The screens' name for [showError]: shows [snackbarInfo] in the activity's snackbar. */
    fun showSnackbar(snackbarInfo: SnackbarInfo) = showError(snackbarInfo)

    override fun showMessage(message: String?) {
        (activity as? NavigationView)?.showToast(message)
    }

    final override fun openUrl(link: String?) {
        (activity as? NavigationHandler)?.openUrl(link)
    }

    fun hideKeyboard() {
        activity?.let { AppUtils.hideKeyboard(it) }
    }

    /**
     * Does nothing when no navigator was found; the same holds for navigate.
     */
    final override fun openDeepLink(
        deepLinkData: DeepLinkData,
        targetUrl: String?,
        modality: Modality
    ) {
        navigationProvider?.let { navigator ->
            navigator.openDeepLink(requireActivity(), deepLinkData, targetUrl, modality)
        }
    }

    final override fun navigate(screenType: ScreenType, args: Any?, modality: Modality) {
        navigationProvider?.navigate(activity, screenType, args, modality)
    }


    /**
     * When resumed, submits the items; once submission completes, the saved scroll state is
     * applied and then onSuccess runs. An empty-screen state takes precedence over showing
     * content. When not resumed, only the latest state and callback are kept for onResume.
     */
    override fun render(uiState: BaseListUiState, onSuccess: (() -> Unit)?) {
        if (isResumed) {
            setLoading(false)
            (recyclerView?.adapter as? BaseListAdapter)?.submitItems(
                @Suppress("UNCHECKED_CAST") (uiState.items as List<AdapterItemWrapper>),
                function = {
                    restoreRecyclerState()
                    onSuccess?.invoke()
                }
            )
            if (uiState.emptyScreenUiState != null) {
                showEmptyScreen(uiState.emptyScreenUiState)
            } else showContent()
            pendingUiState = null
            pendingCallback = null
        } else {
            pendingUiState = uiState
            pendingCallback = onSuccess
        }
    }

    /**
     * Hides the list; the empty view is bound and shown only if it is an EmptyScreenView.
     */
    open fun showEmptyScreen(emptyState: EmptyScreenUiState) {
        setLoading(false)
        recyclerView?.isVisible = false
        (emptyView?.takeIf { it is EmptyScreenView } as? EmptyScreenView)?.apply {
            bindUiState(emptyState) {}
            show()
        }
    }

    /**
     * Unlike render, does not wait for the fragment to be resumed. An ItemPickerAdapter has its
     * items replaced wholesale and fully redrawn; with any other adapter the items are left alone,
     * but the empty or content view is still chosen.
     */
    protected fun applyUiState(uiState: BaseListUiState, onComplete: (() -> Unit)?) {
        setLoading(false)
        (recyclerView?.adapter as? ItemPickerAdapter)?.run {
            items.clear()
            @Suppress("UNCHECKED_CAST")
            items.addAll(uiState.items as List<AdapterItemWrapper>)
            notifyDataSetChanged()
            restoreRecyclerState()
            onComplete?.invoke()
        }

        uiState.emptyScreenUiState?.let { showEmptyScreen(it) }
            ?: showContent()
    }

    protected fun setRecyclerAdapter(adapter: BaseListAdapter) {
        recyclerView?.adapter = adapter
    }

    /** The form that hands over the adapter's factory: the adapter is made now and set. */
    protected fun setRecyclerAdapter(adapterFactory: () -> BaseListAdapter) = setRecyclerAdapter(adapterFactory())

    /**
     * Shows the list and hides the empty view, reversing showEmptyScreen.
     */
    open fun showContent() {
        recyclerView?.visibility = RecyclerView.VISIBLE
        emptyView?.hide()
    }

    /**
     * The layout manager must be a LinearLayoutManager or the cast throws. The distance is counted
     * in adapter positions from the first visible item to 0.
     */
    override fun scrollToTop() {
        recyclerView?.let { rv ->
            val smoothScroller = LinearSmoothScroller(rv.context)
            smoothScroller.targetPosition = 0

            val position = 0
            val minPx = 20
            val maxPx = 100
            val maxDuration = 1000
            val layoutManager = rv.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val distance = abs(position - firstVisibleItemPosition).toDouble()
            // Only past 20 positions: base is (1000/20)^(1/80) ≈ 1.0501 and offset ≈ 61.26 − 20 =
            // 41.26. With the first visible item at 500, log gives ≈ 127.09, minus offset ≈ 85.8,
            // so the list jumps to 85 and the smooth scroll covers the rest.
            if (distance > minPx) {
                // Far from the target: jump to a logarithmically scaled position first, then scroll smoothly
                val base = (maxDuration / minPx.toDouble()).pow(1.0F / (maxPx - minPx.toDouble()))
                val offset = log(minPx.toDouble(), base) - minPx
                val direction = if (firstVisibleItemPosition > position) 1 else -1
                layoutManager.scrollToPositionWithOffset((log(distance, base) - offset).toInt() * direction, 0)
            }

            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Any exception from the dispatcher is swallowed, and nothing happens when the fragment has no
     * activity.
     */
    fun navigateBack() {
        runCatching { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private companion object {
        private const val RECYCLER_VIEW_STATE_KEY: String = "recycler_view_state"
    }
}
