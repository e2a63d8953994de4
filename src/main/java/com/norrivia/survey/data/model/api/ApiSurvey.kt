package com.norrivia.survey.data.model.api

/**
 * One survey of the list the survey server gives for a location; only its id is read so far.
 */
data class ApiSurvey(
    val surveyId: String,
)
