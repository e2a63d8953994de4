package app.survey3

import com.norrivia.survey.domain.model.Question

/**
 * Pairs one survey question with its index in the pager.
 */
data class SurveyPage(
    val index: Int,
    val question: Question,
)
