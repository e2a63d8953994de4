package com.norrivia.survey.ui.pager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The survey sheet's arguments: the survey whose questions it pages through and submits. */
@Parcelize
data class SurveyPagerArgsData(
    val surveyId: String,
) : Parcelable
