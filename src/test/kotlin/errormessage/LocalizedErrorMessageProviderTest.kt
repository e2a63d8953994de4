/*
 * Checks which translated message the error message provider picks for an API error and for any
 * other exception.
 */
package errormessage

import api.ApiError
import api.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class LocalizedErrorMessageProviderTest {

    /**
     * Translations come from a fixed state flow that holds only two keys.
     */
    private val translations = LocalizationManager(
        MutableStateFlow(
            TranslationsState(
                TranslationsBundle(
                    mapOf(
                        "user_api_error_auth_ACCOUNT_LOCKED" to "Your account is locked",
                        "error_unknown" to "Something went wrong",
                    ),
                ),
            ),
        ),
    )

    private val provider = LocalizedErrorMessageProvider(translations)

    @Test
    fun anApiErrorCodeFallsBackToTheKeyWithItsTypeAndAnUnknownErrorToErrorUnknown() {
        val locked = ApiException(ApiError("Locked by server", ApiError.ACCOUNT_LOCKED, null))

        // The server's own message is not used; the expected key joins the prefix, the type "auth"
        // and the error's code.
        assertEquals("Your account is locked", provider.getErrorMessage("auth", null, locked))
        // A non-API exception with no type falls back to "error_unknown".
        assertEquals("Something went wrong", provider.getErrorMessage(null, null, IllegalStateException("boom")))
    }
}
