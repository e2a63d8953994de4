package app.themetokens

/**
 * The gradients of a theme.
 */
class ThemeGradients
