package app.survey3

import com.norrivia.survey.domain.model.Question

/**
 * Next-button inputs: questions (nullable), current page index, page total and answers by question
 * id.
 */
data class SurveyPagerMapperNextButtonInput(
    val questions: List<Question>?,
    val currentPageIndex: Int,
    val totalPageCount: Int,
    val surveyAnswers: Map<QuestionId, Answer>,
)
