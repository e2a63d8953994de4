package surveymapper

import app.selection.MultiSelectionItemUiState
import app.selection.SingleSelectionItemUiState
import app.survey.answer.AnswerDetails
import com.norrivia.survey.domain.model.Question
import com.norrivia.survey.domain.model.QuestionType
import survey.model.MultiSelectionState
import survey.model.SingleSelectionState
import survey.model.SurveyState
import survey.model.TextInputState
import survey.model.TextState

// Named by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define it.
/**
 * Maps a survey page's question to what the page shows: a selection's answers with the one(s)
 * picked so far (a multiple choice's answer is its ids joined by ", "), a free-text question its field with
 * the text typed so far; other kinds show the question's text.
 */
class SurveyMapper {

    fun map(question: Question, answer: AnswerDetails?): SurveyState = when (question.type) {
        QuestionType.SINGLE_SELECTION ->
            SingleSelectionState(question.options.map { SingleSelectionItemUiState(it.id, it.text) }, answer?.value)
        QuestionType.MULTI_SELECTION ->
            MultiSelectionState(question.options.map { MultiSelectionItemUiState(it.id, it.text) }, answer?.value?.split(", "))
        QuestionType.FREE_TEXT -> TextInputState(null, answer?.value)
        else -> TextState(question.text)
    }
}
