/*
 * Describes what a WelmeRix screen displays. Only headerImage has no default; texts default to
 * null, clickId to empty, loading to false, and back handling to allowed.
 */
package welmerix.ui

import android.text.Spannable
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType

data class WelmeRixUiState(
    val headerImage: Int?,
    val title: CharSequence? = null,
    val topDescriptionText: CharSequence? = null,
    val highlightedText: CharSequence? = null,
    val bottomDescriptionText: Spannable? = null,
    val clickId: String = "",
    val bottomDescriptionTextUrl: String? = null,
    val firstOptionText: CharSequence? = null,
    val secondOptionText: CharSequence? = null,
    val thirdOptionText: CharSequence? = null,
    val isLoading: Boolean = false,
    val canHandleBack: Boolean = true,
    val type: WelmeRixType? = null,
)
