package mapper

import app.survey.SurveyDetails
import com.norrivia.survey.data.model.api.ApiQuestionType
import com.norrivia.survey.data.model.api.ApiSurvey
import com.norrivia.survey.data.model.api.ApiSurveyDetails
import com.norrivia.survey.domain.model.Question
import com.norrivia.survey.domain.model.QuestionType

/** Maps the survey server's answers to what the survey screens read. */
class SurveyDataMapper {

    /** The ids of the surveys offered for the app's location. */
    fun mapToSurveys(surveys: List<ApiSurvey>): List<String> = surveys.map { it.surveyId }

    /** One survey's questions; a question without text shows an empty one, an option without id is dropped. */
    fun mapToSurveyDetails(details: ApiSurveyDetails): SurveyDetails =
        SurveyDetails(details.questions.orEmpty().map { question ->
            Question(
                question.id,
                question.text.orEmpty(),
                question.isRequired,
                mapQuestionType(question),
                question.options.orEmpty().mapNotNull { option -> option.id?.let { Question.Option(it, option.text.orEmpty()) } },
            )
        })

    private fun mapQuestionType(question: ApiSurveyDetails.ApiQuestion): QuestionType? = when (question.type) {
        ApiQuestionType.MOOD -> QuestionType.MOOD
        ApiQuestionType.NPS -> QuestionType.NPS
        ApiQuestionType.SELECT -> if (question.isMultiSelection == true) QuestionType.MULTI_SELECTION else QuestionType.SINGLE_SELECTION
        ApiQuestionType.FREE_TEXT -> QuestionType.FREE_TEXT
        null -> null
    }
}
