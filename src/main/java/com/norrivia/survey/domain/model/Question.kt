package com.norrivia.survey.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One survey question as the survey pager shows it: its id (the page key and the answers' key),
 * its text, and whether it must be answered before Next (an unknown flag counts as required).
 */
@Parcelize
data class Question(
    val id: String?,
    val text: String,
    val isRequired: Boolean?,
) : Parcelable
