/*
 * Renders one survey question screen: a fragment on the survey binding that draws whichever
 * question state arrives and turns user input back into view model actions. Rendering enters
 * through onRenderState, which delegates to renderQuestion; each state branch shows its widget and
 * rebuilds child views only when what is shown differs from the state. Clicks, checks and typing
 * flow back through SurveyEventForwarder and SurveyTextWatcher, which call handleAction on
 * whatever getViewModel returns. The base class receives surveyViewModel through createViewModel.
 */
package survey

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import views.setTextOrGone
import util.show
import app.effect.BaseInteractorViewModel
import app.mappers.BaseComposeFragment
import app.navigation4.UiState
import app.notifications.FragmentProvider
import app.notifications.ViewModelSupplier
import app.promotions.available.ServiceProvider
import app.selection.MoodItemUiState
import app.selection.MoodItemWithMetadata
import app.selection.MultiSelectionCheckedListener
import app.selection.RangeItemMetadata
import app.selection.RatingItemUiState
import app.selection.SelectableItemMetadata
import app.ui.handlers.UiTask
import bonus.promotion.binding.DelegatingClickListener
import bonus.ui.BonusClickListener
import common.ui.ViewRunnable
import databinding.FragmentSurveyBinding
import survey.model.MoodState
import survey.model.MultiSelectionState
import survey.model.RatingState
import survey.model.SingleSelectionState
import survey.model.SurveyState
import survey.model.TextInputState
import survey.model.TextState

class SurveyQuestionAdapter : BaseComposeFragment(
    FragmentSurveyBindingInflater
) {

    private val serviceProvider = ServiceProvider(this, 26)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access is expected from a single thread,
     * normally the main thread.
     */
    val surveyViewModel: SubscriptionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelSupplier(this, FragmentProvider(this, 25), serviceProvider, 24)
    )

    /**
     * Resolved on first use by invoking a new ServiceProvider and casting its result; a result
     * that is not a PushState throws ClassCastException at that moment.
     */
    val eventReceiver: PushState by lazy { ServiceProvider(this, 25)() as PushState }

    /**
     * A single watcher of kind 0 is kept so the TextInputState branch can remove and re-add the
     * same instance.
     */
    private val textWatcher by lazy { SurveyTextWatcher(0, this) }

    override fun ViewBinding.onRenderState(uiState: UiState) = renderQuestion(this, uiState)

    fun renderQuestion(viewBinding: ViewBinding, uiState: UiState) {
        val binding = viewBinding as FragmentSurveyBinding
        // A SurveyState subtype without a branch throws NoWhenBranchMatchedException; a state that
        // is not a SurveyState fails the cast first.
        when (val state = uiState as SurveyState) {
            is TextState -> {
                // Only the title changes; other widgets keep whatever visibility they already had.
                binding.titleText.setText(state.text)
            }
            is MoodState -> {
                val moodView = binding.moodView!!
                moodView.show()
                val moods = state.items
                val listener = SurveyEventForwarder(this, 0)
                val items = moodView.items
                // Collects the moods already shown; if they equal the new list, e.g. the same
                // three moods in the same order, rendering stops and the existing views stay.
                // selectedId is not part of this comparison, so a change of selection alone leaves
                // the views as they are.
                val current = ArrayList<MoodItemUiState>(items.size)
                for (item in items) current.add(item.moodItemUiState)
                if (current == moods) return
                // Views and the backing items list are cleared together so they stay in step with
                // the list rebuilt below.
                moodView.removeAllViews()
                items.clear()
                for (mood in moods) {
                    items.add(MoodItemWithMetadata(mood))
                    val selected = mood.id == state.selectedId
                    val meta = SelectableItemMetadata(mood, selected, listener)
                    val v = LayoutInflater.from(moodView.context).inflate(moodView.itemLayoutRes, null, false) as TextView
                    // The per-item setup with meta is posted to run later from the view's queue,
                    // while the click listener is attached at once.
                    v.post(ViewRunnable(v, moodView, meta, 17))
                    v.setOnClickListener(BonusClickListener(moodView, v, meta, 4))
                    moodView.addView(v)
                }
            }
            is RatingState -> {
                binding.ratingViewLabelLeft.setTextOrGone(state.leftLabel)
                binding.ratingViewLabelRight.setTextOrGone(state.rightLabel)
                val ratingView = binding.ratingView!!
                ratingView.show()
                val listener = SurveyEventForwarder(this, 3)
                val items = ratingView.items
                // Only the count is compared, so a state with the same count and a different
                // selectedRating, e.g. 5 items shown and rating 3 now selected, returns without
                // redrawing.
                if (items.size == state.count) return
                ratingView.removeAllViews()
                items.clear()
                // A count of zero or less leaves the rating view empty after the clear above.
                if (0 >= state.count) return
                // Ratings are numbered from 1 to count inclusive: for count 5 the loop adds items
                // 1 through 5 and returns after item 5.
                var i = 0
                while (true) {
                    i++
                    items.add(RatingItemUiState(i))
                    val selected = state.selectedRating == i
                    // Each item's metadata carries the total count, its own position, whether it
                    // is selected and the forwarder with index 3.
                    val meta = RangeItemMetadata(state.count, i, selected, listener)
                    val v = LayoutInflater.from(ratingView.context).inflate(ratingView.itemLayoutRes, null, false) as TextView
                    v.post(ViewRunnable(v, ratingView, meta, 18))
                    v.setOnClickListener(BonusClickListener(ratingView, v, meta, 5))
                    ratingView.addView(v)
                    if (i == state.count) return
                }
            }
            is SingleSelectionState -> {
                val singleSelectionView = binding.singleSelectionView!!
                singleSelectionView.show()
                val items = state.items
                val listener = SurveyEventForwarder(this, 2)
                val existingItems = singleSelectionView.items
                // Lists are compared by equals; a change of selectedId alone returns early without
                // redrawing.
                if (existingItems == items) return
                singleSelectionView.removeAllViews()
                existingItems.clear()
                // The state's items are copied into the view's own list so the next render can
                // compare against them.
                existingItems.addAll(items)
                for (item in items) {
                    val selected = item.id == state.selectedId
                    val v = LayoutInflater.from(singleSelectionView.context)
                        .inflate(singleSelectionView.itemLayoutRes, null, false) as RadioButton
                    v.post(UiTask(v, item, selected))
                    // Clicks go through the forwarder with index 2 together with this item.
                    v.setOnClickListener(DelegatingClickListener(listener, 12, item))
                    singleSelectionView.addView(v)
                }
            }
            is MultiSelectionState -> {
                val multiSelectionView = binding.multiSelectionView!!
                multiSelectionView.show()
                val items = state.items
                val listener = SurveyEventForwarder(this, 1)
                val existingItems = multiSelectionView.items
                if (existingItems == items) return
                multiSelectionView.removeAllViews()
                existingItems.clear()
                existingItems.addAll(items)
                for (item in items) {
                    val selectedIds = state.selectedIds
                    // A null selectedIds means no box starts checked.
                    val selected = selectedIds != null && selectedIds.contains(item.id)
                    val v = LayoutInflater.from(multiSelectionView.context).inflate(multiSelectionView.itemLayoutRes, null, false)
                    val checkBox = v as CheckBox
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each box spans the full
                    // width at its natural height.
                    checkBox.setLayoutParams(
                        LinearLayout.LayoutParams(
                            -1,
                            -2
                        )
                    )
                    checkBox.text = item.label
                    // The check is set before the listener is attached below, so restoring a saved
                    // selection does not send a MultiSelectionChangedEvent.
                    if (selected) checkBox.isChecked = true
                    checkBox.setOnCheckedChangeListener(
                        MultiSelectionCheckedListener(multiSelectionView, item, listener)
                    )
                    multiSelectionView.addView(checkBox)
                }
            }
            is TextInputState -> {
                val editText = binding.editText!!
                editText.show()
                editText.hint = state.hint
                // The watcher is removed while setText runs, so programmatic text does not come
                // back as a TextChangedEvent, and is then re-added for user typing.
                editText.removeTextChangedListener(textWatcher)
                editText.setText(state.text)
                editText.addTextChangedListener(textWatcher)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Reading surveyViewModel here triggers its lazy creation.
     */
    override fun createViewModel(): BaseInteractorViewModel<*> = surveyViewModel

    /**
     * Returns eventReceiver, which the forwarders and the kind-0 text watcher cast to
     * SubscriptionViewModel.
     */
    fun getViewModel(): PushState = eventReceiver
}
