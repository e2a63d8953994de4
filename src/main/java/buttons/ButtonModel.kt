package buttons

/** A design-system button's text and whether it can be pressed: app.ui.components.ButtonUiModel. */
typealias ButtonModel = app.ui.components.ButtonUiModel
