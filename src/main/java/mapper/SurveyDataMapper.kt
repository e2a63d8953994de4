package mapper

import app.survey.SurveyDetails
import com.norrivia.survey.data.model.api.ApiSurvey
import com.norrivia.survey.data.model.api.ApiSurveyDetails
import com.norrivia.survey.domain.model.Question

/** Maps the survey server's answers to what the survey screens read. */
class SurveyDataMapper {

    /** The ids of the surveys offered for the app's location. */
    fun mapToSurveys(surveys: List<ApiSurvey>): List<String> = surveys.map { it.surveyId }

    /** One survey's questions; a question without text shows an empty one. */
    fun mapToSurveyDetails(details: ApiSurveyDetails): SurveyDetails =
        SurveyDetails(details.questions.orEmpty().map { Question(it.id, it.text.orEmpty(), it.isRequired) })
}
