package app.dispatch3

import app.common.util.ClipboardHelper
import app.mappers.BaseBindingFragment
import app.snackbar3.SnackbarInfo
import base.list.BaseListUiState
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import com.norrivia.menu.databinding.FragmentMenuListBinding
import debugtooladapter.DebugToolAdapter
import settingsdebug.SettingsDebugToolFragmentUiState

class DebugToolsFragment :
    BaseBindingFragment<FragmentMenuListBinding, SettingsDebugToolFragmentUiState>(MenuListBindingInflater.instance),
    NavigationHandler {

    /**
     * Resolved lazily from the module scope on first use, not when the fragment is constructed.
     */
    private val debugToolsPresenter by presenter<DebugToolsPresenter>()

    private val debugToolAdapter by presenter<DebugToolAdapter>()

    override fun getPresenter(): FragmentCallbacks = presenter

    @get:JvmName("getPresenterValue")
    val presenter: FragmentCallbacks
        get() = debugToolsPresenter

    override fun FragmentMenuListBinding.onBindingCreated() {
        setRecyclerAdapter(debugToolAdapter)
    }

    override fun FragmentMenuListBinding.onBindState(uiState: SettingsDebugToolFragmentUiState) {
        // The toolbar title is fixed text, and no field of the ui state is read here.
        setupToolbar("Debug tools")
    }

    /** Shows the debug tools' [items]. */
    fun updateListItems(items: List<Any>) = render(BaseListUiState(items, null), null)

    /** Shows [uiState] (the presenter builds it on an io thread) from the main thread. */
    fun updateUiState(uiState: SettingsDebugToolFragmentUiState) {
        view?.post { restoreState(uiState) }
    }

    /**
     * Copies [text] (a token or session id) to the clipboard and confirms it with [message], on the main thread
     * (the presenter hands them over on an io thread).
     */
    fun copyText(text: String?, message: String) {
        view?.post {
            ClipboardHelper.copy(requireContext(), text ?: "")
            showSnackbar(SnackbarInfo(message = message))
        }
    }
}
