/*
 * Lays out four formatted texts in a vertical column, as two pairs of a heading key and a
 * description key: wallet first, then responsible gaming. Headings go through g_2.P and
 * descriptions through g_2.h. Padding and spacing come from ThemeProvider.LocalDimensions.
 */
package app.jaltetia

import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.resources.StringResources
import provider.ThemeProvider

@Composable
fun LicenseWalletSection() {
    Column(
        modifier = androidx.compose.foundation.layout.a_2.i(
            Modifier,
            ThemeProvider.LocalDimensions.current.contentPadding
        ),
        verticalArrangement = Arrangement.spacedBy(ThemeProvider.LocalDimensions.current.itemSpacing)
    ) {
        g_2.P(
            StringResources.formattedAnnotatedString("account.napoleon.licenseAgreement.walletTitle")
        )
        g_2.h(
            StringResources.formattedAnnotatedString("account.napoleon.licenseAgreement.walletDescription")
        )
        // This one pair reuses a navigation label key instead of a licenseAgreement key.
        g_2.P(
            StringResources.formattedAnnotatedString("navigation_label_responsible_gaming")
        )
        g_2.h(
            StringResources.formattedAnnotatedString("account.napoleon.licenseAgreement.rgDescription")
        )
    }
}
