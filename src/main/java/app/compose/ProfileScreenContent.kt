/*
 * Composables for the profile screen: one wraps e_2.k in the app theme, and the other lays out six
 * label and value pairs in a padded column.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import profile.ui.model.ProfileInfoUiState as ProfileScreenContent
import app.ui.theme.AppTheme
import theme.LocalAppDimens as LocalDimens
import com.google.common.reflect.e_2

@Composable
internal fun ProfileScreenBody(content: ProfileScreenContent) {
    AppTheme {
        e_2.k(content)
    }
}

@Composable
internal fun ProfileDetailsColumn(content: ProfileScreenContent) {
    // Padding and the row gap come from the nearest provider of this composition local at the call
    // site.
    val dimens = LocalDimens.current
    Column(
        modifier = Modifier.padding(horizontal = dimens.spacingLarge, vertical = dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingLarge),
    ) {
        // Rows appear in this order, and each label is passed before its value.
        e_2.c(content.usernameLabel, content.username)
        e_2.c(content.nameLabel, content.name)
        e_2.c(content.emailLabel, content.email)
        e_2.c(content.birthDateLabel, content.birthDate)
        e_2.c(content.phoneLabel, content.phone)
        e_2.c(content.addressLabel, content.address)
    }
}
