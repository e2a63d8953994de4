package survey.model

import app.navigation4.ActionData

/**
 * An answer the survey sheet sends to its view model.
 */
sealed interface SurveyEvent : ActionData

/** A mood was picked; [text] is the mood's id. */
data class TextAnswerEvent(val text: String) : SurveyEvent

/** The checked ids of a multiple-choice question. */
data class MultiSelectionChangedEvent(val selectedIds: List<Any?>) : SurveyEvent

/** The id of the picked single-choice answer. */
data class SingleSelectionChangedEvent(val selectedId: String) : SurveyEvent

/** The picked rating, from 1 up to the scale's count. */
data class RatingChangedEvent(val rating: Int) : SurveyEvent

/** The free-text answer as typed so far. */
data class TextChangedEvent(val text: String) : SurveyEvent
