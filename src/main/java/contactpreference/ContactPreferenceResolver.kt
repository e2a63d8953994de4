/*
 * Finds whether a contact preference of a given type is enabled in a list of preferences.
 */
package contactpreference

import app.theme3.ThemeResolver
import com.norrivia.user.data.rest.model.ContactPreference
import com.norrivia.user.feature.privacysettings.model.ContactPreferencesType
import localization3.TextFormatter

class ContactPreferenceResolver(
    val localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) {
    companion object {
        @JvmStatic
        fun findPreferenceValue(
            preferenceList: List<ContactPreference>?,
            type: ContactPreferencesType
        ): Boolean? = preferenceList?.find {
            // Type names match ignoring case, so EMAIL matches email; the first match wins, and a
            // null list or no match yields null.
            it.preferenceType?.lowercase()
                .equals(
                    type.value?.lowercase(),
                    false
                )
        }?.enabled
    }
}
