/*
 * A base fragment that links a lazily built screen view model to a view binding and, if the layout
 * has one, a Compose view. onViewCreated replaces the main-thread coroutine scope and starts two
 * collectors in it: the view model's effects go to handleEvent and its screen states go to
 * renderState. onResume adds a collector for its events. Flags stop repeated lifecycle calls from
 * launching a second set of collectors. onDestroyView resets those flags, cancels the scope and
 * empties the state maps, so the next view starts clean.
 */
package app.mappers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import util.show
import app.compose.wrappers.DisposeOnViewLifecycle
import app.effect.BaseInteractorViewModel
import app.navigation4.ActionIntent
import app.navigation4.BaseEvent
import app.navigation4.ConfigSnapshot
import app.navigation4.EmptyListState
import app.navigation4.FragmentCallbacks
import app.navigation4.ItemsWithEmptyState
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import app.navigation4.ScreenOpenEffect
import app.navigation4.ScreenViewModel
import app.navigation4.ShowErrorDialog
import app.navigation4.ShowMessageEvent
import app.navigation4.TransitionEvent
import app.navigation4.UiState
import app.presentation.base.InteractorPresenter
import app.R
import app.ui4.setComposeContent
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.core.navigation.model.Modality
import core.list.AdapterItemWrapper
import core.list.BaseListAdapter
import empty.screen.EmptyScreenUiState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Subclasses provide createViewModel and may override Content, onRenderState and onEvent; the
 * binding inflater goes straight to the parent.
 */
abstract class BaseComposeFragment(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) : BaseBindingFragment<ViewBinding, ConfigSnapshot>(bindingInflater) {

    abstract fun createViewModel(): BaseInteractorViewModel<*>

    /**
     * The view model is built once, by the first lifecycle call that reads it: onCreate with a
     * pending restore, onViewCreated or onResume.
     */
    open val viewModel: ScreenViewModel by lazy { createViewModel() }

    /**
     * This flag is set when the view-time collectors launch and is reset in onDestroyView, so
     * another onViewCreated on the same view does not collect twice.
     */
    private var isViewCollecting = false
    /**
     * This is the same guard for the events collector. onResume runs on every return to the
     * foreground, so without it each resume would add one more collector.
     */
    private var isResumeCollecting = false

    /**
     * The scope is replaced in onViewCreated and cancelled in onDestroyView, so its collectors
     * last only as long as one view.
     */
    private var coroutineScope = MainScope()

    private val uiEventHandler = InteractorPresenter<Any>()

    /**
     * These per-view caches for subclasses are emptied in onDestroyView.
     */
    protected val commonUiStates = mutableMapOf<Any, Any>()
    protected val uiStates = mutableMapOf<Any, UiState>()

    final override fun getPresenter(): FragmentCallbacks = uiEventHandler

    /** The screen's arguments, which the navigators put under "args_data". */
    val argsData: android.os.Parcelable?
        get() = arguments?.getParcelable("args_data")

    open fun ViewBinding.onRenderState(state: UiState) {
    }

    open fun ViewBinding.renderState(
        state: UiState,
    ) = renderBaseState(this, state)

    /** The base rendering as a plain member, so subclasses overriding renderState can call it through super. */
    protected fun renderBaseState(binding: ViewBinding, state: UiState): Unit = with(binding) {
        // Item lists go to the list adapter and show the content once they are submitted. Nothing
        // happens if there is no recycler view or its adapter is not a BaseListAdapter. Empty
        // states go to renderEmptyState, loading actions toggle the loader, and any other state
        // falls through to the subclass's onRenderState.
        when (state) {
            is ItemsWithEmptyState -> {
                (recyclerView?.adapter as? BaseListAdapter)?.submitItems(
                    newItems = @Suppress("UNCHECKED_CAST") (state.items as List<AdapterItemWrapper>),
                    function = { showContent() },
                )
            }

            is EmptyListState -> renderEmptyState(this, state)

            is ActionIntent -> {
                setLoading(state.isLoading)
            }

            else -> onRenderState(state)
        }
    }

    /**
     * A visible empty state with no emptyScreenUiState leaves the screen as it is, and a hidden
     * one shows the content.
     */
    open fun renderEmptyState(binding: ViewBinding, state: EmptyListState) {
        if (state.isVisible) {
            state.emptyScreenUiState?.let { showEmptyScreen(it) }
        } else {
            showContent()
        }
    }

    @Composable
    open fun Content() {
    }

    open fun onEvent(event: ScreenEvent) {
    }

    open fun handleEvent(event: ScreenEvent) {
        // A when takes the first branch that matches, so Forward is handled before any wider
        // NavigationEffect case.
        when (event) {
            is BaseEvent -> when (event) {
                is NavigationEffect.Forward -> {
                    // requireView throws if the view is gone. Effects are collected in the view's
                    // scope, which onDestroyView cancels.
                    requireView().findNavController().navigate(
                        event.destinationId,
                        event.args,
                        event.navOptions,
                    )
                }

                is NavigationEffect -> navigate(event.screenType, event.args, Modality.UNSPECIFIED)

                is ShowMessageEvent -> showMessage(event.message)
                is ShowErrorDialog -> showError(event.model)
                is ScreenOpenEffect -> screenTracker?.attachData(event.screenOpen)
                TransitionEvent.OPEN -> activity?.finish()
                TransitionEvent.CLOSE -> hideKeyboard()
                TransitionEvent.REPLACE -> navigateBack()
            }

            is ScreenEvent -> {
                // Events outside the base set go to the subclass.
                onEvent(event)
            }

            else -> Timber.e("Wrong event type!")
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any scope left from an earlier view is cancelled and a new one started, so old
        // collectors cannot render onto this view.
        coroutineScope.cancel()
        coroutineScope = MainScope()

        findViews()

        // Compose content is set only when the layout has a composeView, and it is disposed along
        // with the view's lifecycle.
        this.view?.findViewById<ComposeView>(R.id.composeView)?.let { composeView ->
            setComposeContent(composeView, DisposeOnViewLifecycle(viewLifecycleOwner)) {
                Content()
            }
        }

        if (!isViewCollecting) {
            isViewCollecting = true
            // An exception is printed rather than crashing the app, but it still ends that
            // collector.
            coroutineScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                viewModel.effects
                    .collect { handleEvent(it) }
            }
            // Each screen state of the view model is rendered on the binding (the created view model's where the
            // screen hands its actions to a delegate).
            // Subscribed at once, so the states the view model applies as it starts (onResume) are all kept for it.
            coroutineScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }, CoroutineStart.UNDISPATCHED) {
                ((viewModel as? BaseInteractorViewModel<*>) ?: createViewModel()).screenStates.distinctUntilChanged().filterIsInstance<UiState>()
                    .collect { state -> binding?.renderState(state) }
            }
        }
    }

    @CallSuper
    final override fun restoreState(uiState: ConfigSnapshot) {
        // Restoring from a config snapshot only logs here, and subclasses cannot override it.
        Timber.e("bind() should not be performed by a composable fragment.")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the parent reports a pending restore, the view model starts here, before any view
        // exists.
        if (isRestorePending) {
            viewModel.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model starts on each resume and stops in onPause.
        viewModel.start()
        if (!isResumeCollecting) {
            isResumeCollecting = true
            coroutineScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                // flowOn runs the upstream and the isAdded filter on IO, while collect stays on
                // the main scope. Events are dropped while the fragment is not added.
                viewModel.events
                    .filter { isAdded }
                    .flowOn(Dispatchers.IO)
                    .collect { handleEvent(it) }
            }
        }
    }

    override fun onPause() {
        viewModel.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        // Resetting the guards lets the next view subscribe again. Cancelling the scope ends the
        // effect, state and event collectors together.
        isViewCollecting = false
        isResumeCollecting = false
        viewModel.stop()
        coroutineScope.cancel()
        uiStates.clear()
        commonUiStates.clear()
        super.onDestroyView()
    }

    final override fun showEmptyScreen(
        emptyScreenUiState: EmptyScreenUiState,
    ) {
        // The loader and list are hidden first. The empty view's action navigates up, and nothing
        // is shown if emptyView is not an EmptyScreenView.
        setLoading(false)
        recyclerView?.isVisible = false
        (emptyView as? EmptyScreenView)?.let { emptyScreenView ->
            emptyScreenView.bindUiState(emptyScreenUiState) {
                view
                    ?.findNavController()
                    ?.navigateUp()
            }
            emptyScreenView.show()
        }
    }
}
