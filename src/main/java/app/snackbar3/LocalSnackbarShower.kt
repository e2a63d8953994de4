package app.snackbar3

import androidx.compose.runtime.staticCompositionLocalOf

/** What the screen a composable is shown in shows its snackbars with; the hosting screen provides it. */
val LocalSnackbarShower = staticCompositionLocalOf<SnackbarShower> { error("No snackbar shower provided") }
