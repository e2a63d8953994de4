/*
 * Holds the list of questions a survey presents.
 */
package app.survey

import com.norrivia.survey.domain.model.Question

data class SurveyDetails(
    val questions: List<Question>,
)
