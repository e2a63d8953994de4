/*
 * Wraps an app bar value as a UiState for the fragment's render step.
 */
package registration.kyc2

import kycmodels.AppBarValue

public data class AppBar(
    val uiState: AppBarValue,
) : UiState()
