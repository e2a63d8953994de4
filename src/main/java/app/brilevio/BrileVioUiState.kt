/*
 * Holds what the form screen shows: a title and description, hints and current values for date of
 * birth, names and email, a store-data checkbox and a submit label.
 */
package app.brilevio

import android.text.SpannableStringBuilder
import org.joda.time.DateTime

/**
 * The date of birth format defaults to day/month/four-digit year, for example 05/03/1990.
 */
data class BrileVioUiState(
    val title: CharSequence,
    val description: SpannableStringBuilder,
    val dateOfBirthHint: CharSequence,
    val dateOfBirthValue: DateTime?,
    val dateOfBirthFormat: String = "dd/MM/yyyy",
    val dateOfBirthMinDate: DateTime,
    val dateOfBirthMaxDate: DateTime,
    val dateOfBirthInitialDate: DateTime,
    val firstNameHint: CharSequence,
    val firstNameValue: String?,
    val lastNameHint: CharSequence,
    val lastNameValue: String?,
    val emailHint: CharSequence,
    val emailValue: String?,
    val storeDataTitleLabel: CharSequence,
    val storeDataDescriptionLabel: CharSequence,
    val storeDataChecked: Boolean,
    val submitButtonLabel: CharSequence,
)
