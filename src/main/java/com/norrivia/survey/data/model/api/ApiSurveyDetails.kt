package com.norrivia.survey.data.model.api

/**
 * The details the survey server gives for one survey id: the survey's questions, in page order.
 */
data class ApiSurveyDetails(
    val surveyId: String,
    val questions: List<ApiQuestion>? = null,
) {
    /** One question as the server sends it; any field may be missing. */
    data class ApiQuestion(
        val id: String?,
        val text: String?,
        val isRequired: Boolean?,
        val type: ApiQuestionType? = null,
        /** Whether a SELECT question takes several answers. */
        val isMultiSelection: Boolean? = null,
        val options: List<ApiOption>? = null,
    )

    /** One answer a SELECT question offers. */
    data class ApiOption(
        val id: String?,
        val text: String?,
    )
}
