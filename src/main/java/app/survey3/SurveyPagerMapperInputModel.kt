package app.survey3

import com.norrivia.survey.domain.model.Question

/**
 * The list of survey questions handed to the pager mapper.
 */
data class SurveyPagerMapperInputModel(
    val questions: List<Question>,
)
