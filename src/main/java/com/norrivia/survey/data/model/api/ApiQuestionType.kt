package com.norrivia.survey.data.model.api

/** A survey question's kind as the survey server sends it (the app's own kinds are QuestionType). */
enum class ApiQuestionType {
    MOOD,
    NPS,
    SELECT,
    FREE_TEXT,
}
