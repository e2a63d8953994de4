package app.jaltetia

import androidx.compose.runtime.Composable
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
