/*
 * Renders one fixed element of the license agreement list, picked by kind. The companion holds one
 * shared instance for each kind from 0 to 5, so callers pick a constant and call render with the
 * lazy item scope. Kinds 0 to 2 take colors and typography from the ThemeProvider and
 * TypographyProvider locals. Kinds 3 and 4 pass formatted annotated strings. Any other value falls
 * to the else branch.
 */
package app.jaltetia

import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.foundation.lazy.a_2
import androidx.compose.material.C1_2
import androidx.compose.material.f0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import font.TextWeight
import app.compose.resources.StringResources
import textstyle.TextAlignment
import provider.ThemeProvider
import typography.TypographyProvider

/**
 * kind only selects a branch in render. Values outside 0 to 4 take the else branch, such as
 * spacer's 5 or a negative number.
 */
class LicenseAgreementItems(val kind: Int) {

    @Composable
    fun render(lazyItemScope: a_2) {
        when (kind) {
            // Kind 0 passes a fixed resource number as the painter and an accessibility content
            // description. It adds 32 dp on top and 16 dp below, tinted with the primary text
            // color.
            0 -> f0_2.a(
                painter = d_2.c0(2131231392),
                contentDescription = "Velmora logo",
                modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.a,
                    top = 32.dp,
                    bottom = 16.dp
                ),
                tint = ThemeProvider.LocalColors.current.textPrimary()
            )

            // Kind 1 uses the accent color with strong weight. TextAlignment(3) is passed
            // unchanged.
            1 -> C1_2.b(
                text = StringResources.string("account.napoleon.licenceAgreement.continuePlaying"),
                modifier = androidx.compose.foundation.layout.d_2.a,
                color = ThemeProvider.LocalColors.current.textAccent(),
                fontWeight = TextWeight.STRONG,
                textAlign = TextAlignment(3),
                style = TypographyProvider.LocalTypography.current.styles.emphasisStyle()
            )

            2 -> C1_2.b(
                text = StringResources.string("account.napoleon.licenseAgreement.intro"),
                modifier = a_2.a(lazyItemScope),
                color = ThemeProvider.LocalColors.current.textPrimary(),
                style = TypographyProvider.LocalTypography.current.styles.bodyStyle()
            )

            // Kinds 3 and 4 take the same call and differ only in their string key.
            3 -> g_2.u(
                StringResources.formattedAnnotatedString("account.napoleon.licenseAgreement.header")
            )

            4 -> g_2.u(
                StringResources.formattedAnnotatedString("account.napoleon.licenseAgreement.accountHeader")
            )

            else -> g_2.a()
        }
    }

    companion object {
        @JvmField
        val logo = LicenseAgreementItems(0)

        @JvmField
        val continueButton = LicenseAgreementItems(1)

        @JvmField
        val intro = LicenseAgreementItems(2)

        @JvmField
        val header = LicenseAgreementItems(3)

        @JvmField
        val accountHeader = LicenseAgreementItems(4)

        @JvmField
        val spacer = LicenseAgreementItems(5)
    }
}
