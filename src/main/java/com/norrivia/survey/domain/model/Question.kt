package com.norrivia.survey.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One survey question as the survey pager shows it: its id (the page key and the answers' key),
 * its text, and whether it must be answered before Next (an unknown flag counts as required); its
 * kind (null: one the app does not know, only the text shows) and the answers a selection offers.
 */
@Parcelize
data class Question(
    val id: String?,
    val text: String,
    val isRequired: Boolean?,
    val type: QuestionType? = null,
    val options: List<Option> = emptyList(),
) : Parcelable {

    /** One answer to pick; its id is what is submitted. */
    @Parcelize
    data class Option(val id: String, val text: String) : Parcelable
}
