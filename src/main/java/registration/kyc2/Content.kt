/*
 * Wraps the form's content value as a UiState for the fragment's render step.
 */
package registration.kyc2

import kycmodels.ContentValue

public data class Content(
    val uiState: ContentValue,
) : UiState()
