/*
 * Adapts the one-argument callback of a survey question view into an answer action on the
 * adapter's view model. The getViewModel result is cast to SubscriptionViewModel before
 * handleAction is called.
 */
package survey

import survey.model.MultiSelectionChangedEvent
import survey.model.RatingChangedEvent
import survey.model.SingleSelectionChangedEvent
import survey.model.TextAnswerEvent

// The index picks which answer event the received value is wrapped in.
class SurveyEventForwarder(
    val adapter: SurveyQuestionAdapter,
    val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Index 0 expects a String, index 1 an ArrayList and index 2 a String; any other index,
        // including the 3 the adapter uses for ratings, expects an Int. A value of the wrong type
        // throws ClassCastException.
        when (index) {
            0 -> (adapter.getViewModel() as SubscriptionViewModel).handleAction(
                TextAnswerEvent(value as String)
            )
            1 -> (adapter.getViewModel() as SubscriptionViewModel).handleAction(
                MultiSelectionChangedEvent(value as ArrayList<*>)
            )
            2 -> (adapter.getViewModel() as SubscriptionViewModel).handleAction(
                SingleSelectionChangedEvent(value as String)
            )
            else -> (adapter.getViewModel() as SubscriptionViewModel).handleAction(
                RatingChangedEvent((value as Int))
            )
        }
    }
}
