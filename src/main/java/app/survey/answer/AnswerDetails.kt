/*
 * Pairs a survey answer's text value with its question's type.
 */
package app.survey.answer

import com.norrivia.survey.domain.model.QuestionType

data class AnswerDetails(
    val value: String,
    val questionType: QuestionType,
)
