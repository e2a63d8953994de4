package buttonmodel

import app.ui.button.DsButtonTextUiState

/** A text button's content: its [label] between an optional leading and trailing icon. */
class ButtonTextModel(
    @JvmField val leadingIconRes: Int?,
    @JvmField val trailingIconRes: Int?,
    @JvmField val label: String,
) {
    /** The design system's button state for it. */
    fun uiState(): DsButtonTextUiState = DsButtonTextUiState(label, leadingIconRes, trailingIconRes)
}
