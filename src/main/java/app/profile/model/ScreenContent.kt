package app.profile.model

import app.imagepicker.ImagePickerLabels

/** The profile screen's content: the toolbar title and the labels of the profile photo menu. */
data class ScreenContent(
    val title: CharSequence,
    val imagePickerLabels: ImagePickerLabels,
)
