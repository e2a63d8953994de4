package registration2

/**
 * A section title row of the registration form.
 */
data class SectionTitleItemData(val title: CharSequence)
