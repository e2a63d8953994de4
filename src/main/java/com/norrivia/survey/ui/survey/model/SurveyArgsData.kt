package com.norrivia.survey.ui.survey.model

import android.os.Parcelable
import com.norrivia.survey.domain.model.Question
import kotlinx.parcelize.Parcelize

/** One survey page's arguments: the question it shows. */
@Parcelize
data class SurveyArgsData(
    val question: Question,
) : Parcelable
