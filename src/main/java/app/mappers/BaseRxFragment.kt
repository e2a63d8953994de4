/*
 * An RxJava base fragment that links a view model to a binding typed as B and states typed as S.
 * subscribeEvents runs from both onCreate and onViewCreated, guarded by a flag, and subscribes on
 * the main scheduler to the view model's detailsFlow and its events. onResume starts the view
 * model and adds a subscription to its details stream. Every subscription goes into one
 * CompositeDisposable, which onDestroyView clears along with the flags and state maps. renderState
 * handles loading itself and hands every other state, cast to S, to the subclass.
 */
package app.mappers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import util.hide
import util.show
import app.compose.wrappers.DisposeOnViewLifecycle
import app.core.concurrency.RxSchedulers
import app.effect.RxInteractorViewModel
import app.navigation4.ConfigSnapshot
import app.navigation4.FragmentCallbacks
import app.navigation4.ScreenEvent
import app.navigation4.ActionIntent
import app.navigation4.ShowErrorDialog
import app.navigation4.BaseEvent
import app.navigation4.NavigationEffect
import com.norrivia.core.navigation.model.Modality
import app.navigation4.TransitionEvent
import app.navigation4.UiState
import app.presentation.base.InteractorPresenter
import app.R
import app.snackbar3.SnackbarInfo
import app.ui4.setComposeContent
import com.norrivia.common.view.empty.EmptyScreenView
import empty.screen.EmptyScreenUiState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The inflater and states are cast without checks, since B and S are erased at runtime, so a
 * mismatch surfaces only where the subclass uses the value.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseRxFragment<B, S>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : BaseBindingFragment<ViewBinding, ConfigSnapshot>(bindingInflater as (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) {

    abstract fun createViewModel(): RxInteractorViewModel<*>

    /**
     * The view model is built once, on first access, by createViewModel; onCreate reaches it first
     * through subscribeEvents.
     */
    open val viewModel: RxInteractorViewModel<*> by lazy { createViewModel() }

    private var isViewCollecting = false
    private var isResumeCollecting = false

    /**
     * A CompositeDisposable can be cleared and reused, so this one instance serves every view of
     * the fragment.
     */
    private val disposables = CompositeDisposable()

    private val uiEventHandler = InteractorPresenter<Any>()

    protected val commonUiStates = mutableMapOf<Any, Any>()
    protected val uiStates = mutableMapOf<Any, UiState>()

    /** The saved screen configuration the last launch event carried (a copy; MultiplexedHandler kind 11). */
    var config: ConfigSnapshot? = null

    /** The items of the last items state seen, by key: the next state reports only the items that differ. */
    val lastPrimaryItems = HashMap<String, itemstate.StateItem>()
    val lastSecondaryItems = HashMap<String, itemstate.StateItem>()

    /**
     * Koin resolves the scheduler provider on first use; its main scheduler carries all rendering
     * and event handling.
     */
    private val schedulers: RxSchedulers by inject()

    final override fun getPresenter(): FragmentCallbacks = uiEventHandler

    /** What the screen's actions and states go through, where the screen hands one over; none by default. */
    open fun getContract(): app.navigation4.ScreenContract? = null

    /** The subclass's binding and state, typed (B is the type its inflater builds). */
    protected open fun B.onBindingCreated() {}

    open fun B.onRenderState(state: S) {}

    /**
     * This bridges the parent's untyped callback to the typed one by casting the binding to B.
     */
    override fun ViewBinding.onBindingCreated() = (this as B).onBindingCreated()

    /**
     * Neither cast is checked at runtime, so a state of the wrong type reaches the subclass as it
     * is.
     */
    open fun ViewBinding.onRenderState(state: UiState) = (this as B).onRenderState(state as S)

    /** A loading state shows or hides the loading view; every other state is the screen's own. */
    private fun renderState(state: UiState) {
        // When there is no binding because the view is gone, a non-loading state is dropped.
        if (state is ActionIntent) setLoading(state.isLoading) else binding?.onRenderState(state)
    }

    @Composable
    open fun Content() {
    }

    final override fun showContent() {
        // Only the empty view is hidden; the list's visibility is left as it is.
        emptyView?.hide()
    }

    /**
     * Unlike the Compose base, this does not touch the loader or the list.
     */
    final override fun showEmptyScreen(
        emptyScreenUiState: EmptyScreenUiState,
    ) {
        (emptyView as? EmptyScreenView)?.let { emptyScreenView ->
            emptyScreenView.bindUiState(emptyScreenUiState) {
                view
                    ?.findNavController()
                    ?.navigateUp()
            }
            emptyScreenView.show()
        }
    }

    open fun onEvent(event: ScreenEvent) {
    }

    @CallSuper
    fun subscribeEvents() {
        // The second of the two calls is a no-op until onDestroyView resets the flag, after which
        // the next view subscribes again.
        if (!isViewCollecting) {
            isViewCollecting = true
            // States from detailsFlow render on the main scheduler.
            viewModel
                .detailsFlow
                .observeOn(schedulers.main)
                .subscribe { state ->
                    renderState(state)
                }
                .let { disposables.add(it) }
            // The view model's one-off events: its close request goes back, its back event closes the screen as a back
            // press does, a message shows as a snackbar, a navigation effect opens its screen (as
            // BaseComposeFragment.handleEvent does), its own events reach onEvent.
            viewModel.events.asObservable()
                .observeOn(schedulers.main)
                .subscribe { event ->
                    if (event === TransitionEvent.REPLACE) navigateBack()
                    else if (event === NavigationEffect.Back) handleBackPress()
                    else if (event is ShowErrorDialog) showError(event.model)
                    else if (event is NavigationEffect) navigate(event.screenType, event.args, Modality.UNSPECIFIED)
                    else if (event !is BaseEvent) onEvent(event)
                }
                .let { disposables.add(it) }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeEvents()

        // When the parent reports a pending restore, the view model starts before any view exists.
        if (isRestorePending) {
            viewModel.start()
        }
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeEvents()

        // Compose content is set only when the layout has a composeView, and it is disposed along
        // with the view's lifecycle.
        this.view?.findViewById<ComposeView>(R.id.composeView)?.let { composeView ->
            setComposeContent(composeView, DisposeOnViewLifecycle(viewLifecycleOwner)) {
                Content()
            }
        }
    }

    @CallSuper
    final override fun restoreState(uiState: ConfigSnapshot) {
        Timber.e("bind() should not be performed by a composable fragment.")
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // The view model starts on each resume; onPause and onStop both stop it.
        viewModel.start()
        viewModel.release()
        if (!isResumeCollecting) {
            isResumeCollecting = true
            // With latest-only backpressure, intermediate states are dropped when rendering falls
            // behind. The isAdded filter runs on the computation scheduler and rendering runs on
            // main. On an error, doOnError shows a snackbar, then the error handler prints it and
            // the subscription ends.
            viewModel.details
                .onBackpressureLatest()
                .observeOn(Schedulers.computation())
                .filter { isAdded }
                .observeOn(schedulers.main)
                .doOnError { error -> showError(SnackbarInfo(message = error.message)) }
                .subscribe(
                    { state ->
                        renderState(state)
                    },
                    { error -> error.printStackTrace() },
                )
                .let { disposables.add(it) }
        }
    }

    @CallSuper
    final override fun onStop() {
        viewModel.stop()
        super.onStop()
    }

    @CallSuper
    override fun onPause() {
        viewModel.stop()
        super.onPause()
    }

    @CallSuper
    final override fun onDestroyView() {
        // Clearing disposes the subscriptions from both subscribeEvents and onResume. With the
        // flags reset, the next onViewCreated and onResume subscribe again.
        isViewCollecting = false
        isResumeCollecting = false
        viewModel.stop()
        disposables.clear()
        uiStates.clear()
        commonUiStates.clear()
        super.onDestroyView()
    }
}
