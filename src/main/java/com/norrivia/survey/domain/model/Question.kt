package com.norrivia.survey.domain.model

/**
 * One survey question as the survey pager shows it: its id (the page key and the answers' key),
 * its text, and whether it must be answered before Next (an unknown flag counts as required).
 */
data class Question(
    val id: String?,
    val text: String,
    val isRequired: Boolean?,
)
