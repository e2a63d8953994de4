package app.jaltetia

import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.C1_2
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.f0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.ui.button.DsButtonTextUiState
import com.norrivia.ds.component.buttontext.DsButtonContent
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType

/**
 * The design system's text button in the form the licence agreement items call it ([LicenseAlternativesItem]'s
 * learn-more button): [text] tinted by [variant]; a tap runs [onClick].
 */
@Composable
fun com.google.common.reflect.e_2.Companion.d(text: String, variant: DsButtonTextVariantType, onClick: () -> Any?) {
    DsButtonContent(label = DsButtonTextUiState(text), onClick = { onClick() }, variant = variant)
}

/** An icon drawn from [painter] tinted [tint] ([LicenseAgreementItems]' logo row). */
@Composable
fun f0_2.a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) {
    Icon(painter, contentDescription, modifier, tint)
}

/** A text line in [color] and [style], with an optional weight and alignment ([LicenseAgreementItems]' text rows). */
@Composable
fun C1_2.b(
    text: String,
    modifier: Modifier,
    color: Color,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    style: TextStyle,
) {
    Text(text = text, modifier = modifier, color = color, fontWeight = fontWeight, textAlign = textAlign, style = style)
}

/** [modifier] with [top] and [bottom] padding (the licence agreement's logo row). */
fun androidx.compose.foundation.layout.a_2.m(modifier: Modifier, top: Dp, bottom: Dp): Modifier =
    modifier.padding(top = top, bottom = bottom)

/** A heading line over the full width ([LicenseAgreementItems]' header rows). */
@Composable
fun g_2.Companion.u(text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = typography.LocalAppTypography.current.styles.title,
        color = theme.LocalAppColors.current.headingText,
    )
}

/** The gap between the licence agreement's rows ([LicenseAgreementItems]' spacer row). */
@Composable
fun g_2.Companion.a() {
    Spacer(Modifier.height(theme.LocalAppDimens.current.spacingMedium))
}
