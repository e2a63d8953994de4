package app.survey

/**
 * Holds only the question list; an empty list is not rejected here.
 */
data class SurveyDetails(
    val questions: List<SurveyQuestion>,
)
