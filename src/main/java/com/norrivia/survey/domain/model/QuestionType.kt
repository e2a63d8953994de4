package com.norrivia.survey.domain.model

/**
 * The kinds of survey question, as the answers are submitted: free text, mood, an NPS rating, or a
 * single or multiple selection.
 */
enum class QuestionType {
    FREE_TEXT,
    MOOD,
    NPS,
    SINGLE_SELECTION,
    MULTI_SELECTION,
}
