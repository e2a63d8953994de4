package surveylocal

import app.survey.answer.AnswerDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The answers given in the open survey sheet, keyed by question id, and the surveys answered since
 * the app started; the save and read use cases of one sheet share it.
 */
class SurveyLocalSource {

    private val mutableAnswers = MutableStateFlow<Map<String, AnswerDetails>>(emptyMap())

    val answers: StateFlow<Map<String, AnswerDetails>> = mutableAnswers

    val answeredSurveyIds = MutableStateFlow<Set<String>>(emptySet())

    /** Keeps [answer] under [questionId], replacing an earlier answer to that question. */
    fun saveAnswer(questionId: String, answer: AnswerDetails) {
        mutableAnswers.update { it + (questionId to answer) }
    }

    /** Records [surveyId] as answered and clears the answers kept for it. */
    fun saveAnsweredSurvey(surveyId: String) {
        answeredSurveyIds.update { it + surveyId }
        mutableAnswers.value = emptyMap()
    }
}
