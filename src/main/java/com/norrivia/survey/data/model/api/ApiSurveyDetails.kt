package com.norrivia.survey.data.model.api

/**
 * The details the survey server gives for one survey id; only its id is read so far.
 */
data class ApiSurveyDetails(
    val surveyId: String,
)
