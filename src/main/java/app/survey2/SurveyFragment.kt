/*
 * Hosts the survey pager screen, with a view pager of questions inside a bottom sheet and back,
 * close and next controls. The base fragment delivers an untyped binding, state and events, and
 * these overrides cast them to the survey types before rendering. Clicks reach the presenter
 * through NavigationClickListener, and the presenter is the same view model instance. Expand
 * events open the sheet. onBindingCreated must run before any Expand event, since
 * bottomSheetBehavior is lateinit.
 */
package app.survey2

import app.callback.ViewPagerFragment
import util.show
import app.survey3.NextButton
import app.survey3.PageCount
import app.survey3.SurveyPage
import app.survey3.SurveyPagerAction
import app.survey3.SurveyPagerEvent
import app.survey3.SurveyPagerItem
import app.survey3.SurveyPagerLoading
import app.ui.bottomsheet.BottomSheetRunnable
import clicks.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrivia.survey.databinding.FragmentSurveyPagerBinding
import com.norrivia.common.view.text
import androidx.viewbinding.ViewBinding
import app.navigation4.ScreenEvent
import app.navigation4.UiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SurveyFragment :
    ViewPagerFragment(FragmentSurveyPagerBinding::inflate) {

    // The fragment is the view model's parameter; its arguments carry the survey.
    private val surveyViewModel: SurveyPagerViewModel by viewModel { parametersOf(this) }

    /**
     * The presenter is the view model seen through the presenter type, resolved on first use.
     */
    internal val presenter: SurveyPagerPresenter by lazy { surveyViewModel }

    /**
     * Set in onBindingCreated. Reading it earlier, such as on an Expand event before binding,
     * throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun ViewBinding.onBindingCreated() = (this as FragmentSurveyPagerBinding).onBindingCreated()

    // The base hands on the untyped binding, state and event; these take the survey's own types.
    override fun ViewBinding.onRenderState(state: UiState) = (this as FragmentSurveyPagerBinding).onRenderState(state as SurveyPagerItem)

    /**
     * Survey events go to the typed overload below. Any other event goes to the base.
     */
    override fun onEvent(event: ScreenEvent) = if (event is SurveyPagerEvent) onEvent(event) else super.onEvent(event)

    fun FragmentSurveyPagerBinding.onBindingCreated() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            // Dragging is off and the sheet starts hidden, so it opens only through code such as
            // the Expand event. Hiding it later triggers back handling through the listener.
            isDraggable = false
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN

            addBottomSheetCallback(
                BottomSheetStateListener(this@onBindingCreated, this@SurveyFragment)
            )
        }

        // Posted to the root view's queue, so it runs after this setup returns rather than during
        // it.
        root.post(BottomSheetRunnable(17, bottomSheetBehavior))
        // Users cannot swipe between pages.
        viewPager.isUserInputEnabled = false
        backButton.setOnClickListener { handleBackPress() }
        // Close uses type 0, which NavigationClickListener maps to PREVIOUS. Close clicks are
        // debounced for one second and next clicks for half a second.
        closeButton.setOnClickListener(
            DebouncedClickListener(1000L, NavigationClickListener(this@SurveyFragment, NAVIGATION_CLOSE))
        )
        nextButton.setOnClickListener(
            DebouncedClickListener(500L, NavigationClickListener(this@SurveyFragment, NAVIGATION_NEXT))
        )
    }

    fun FragmentSurveyPagerBinding.onRenderState(state: SurveyPagerItem) {
        val nextButton = this.nextButton

        when (state) {
            SurveyPagerLoading -> {
                nextButton.setLoading(true)
            }
            is PageCount -> {
                titleText.text = state.label
            }
            is NextButton -> {
                // The next button gets its label and enabled flag before it is shown.
                nextButton.text = state.label
                nextButton.isEnabled = state.isEnabled
                nextButton.show()
            }
        }
    }

    /**
     * Returns the same Koin instance that presenter reads, so the view model and the presenter
     * share state.
     */
    override fun createViewModel(): SurveyPagerViewModel = surveyViewModel

    fun onEvent(event: SurveyPagerEvent) {
        // The base handles the event first, and then Expand opens the sheet.
        super.onEvent(event)

        when (event) {
            SurveyPagerEvent.Expand -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Passes this fragment to the adapter that builds the question pages from the pager items.
     */
    override fun createAdapter(): SurveyPagerAdapter = SurveyPagerAdapter(this)

    companion object {

        private const val NAVIGATION_CLOSE = 0
        private const val NAVIGATION_NEXT = 1
    }
}
