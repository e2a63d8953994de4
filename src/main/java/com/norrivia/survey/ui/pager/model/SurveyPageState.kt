package com.norrivia.survey.ui.pager.model

/** The survey pager's page count and the page shown. */
data class SurveyPageState(
    val numberOfPages: Int,
    val currentPage: Int,
)
