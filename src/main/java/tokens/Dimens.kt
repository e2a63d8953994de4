package tokens

/**
 * The dimension tokens ThemeProvider hands down through LocalDimens.
 */
class Dimens
