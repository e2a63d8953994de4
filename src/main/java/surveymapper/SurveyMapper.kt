package surveymapper

import app.survey.answer.AnswerDetails
import com.norrivia.survey.domain.model.Question
import survey.model.SurveyState
import survey.model.TextState

// Named by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define it.
/** Maps a survey page's question to what the page shows: the question's text. */
class SurveyMapper {

    fun map(question: Question, answer: AnswerDetails?): SurveyState = TextState(question.text)
}
