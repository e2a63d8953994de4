package survey.model

import app.navigation4.UiState
import app.selection.MoodItemUiState
import app.selection.MultiSelectionItemUiState
import app.selection.SingleSelectionItemUiState

/**
 * What the survey sheet shows of the current question: its title, or its input with the answer
 * picked so far.
 */
sealed interface SurveyState : UiState

/** The question's title. */
data class TextState(val text: String) : SurveyState

/** Moods to pick from; [selectedId] is the picked one, if any. */
data class MoodState(val items: List<MoodItemUiState>, val selectedId: String?) : SurveyState

/** A scale of ratings 1..[count] with its end labels; [selectedRating] is the picked one, if any. */
data class RatingState(
    val count: Int,
    val selectedRating: Int?,
    val leftLabel: String?,
    val rightLabel: String?,
) : SurveyState

/** Answers of a single-choice question; [selectedId] is the picked one, if any. */
data class SingleSelectionState(val items: List<SingleSelectionItemUiState>, val selectedId: String?) : SurveyState

/** Answers of a multiple-choice question; [selectedIds] are the checked ones (null: none). */
data class MultiSelectionState(val items: List<MultiSelectionItemUiState>, val selectedIds: List<String>?) : SurveyState

/** A free-text answer field with its hint and the text typed so far. */
data class TextInputState(val hint: String?, val text: String?) : SurveyState
