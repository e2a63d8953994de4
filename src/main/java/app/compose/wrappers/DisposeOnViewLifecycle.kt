package app.compose.wrappers

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner

/**
 * Disposes a fragment's composition when its view lifecycle is destroyed.
 */
class DisposeOnViewLifecycle(
    viewLifecycleOwner: LifecycleOwner,
) : ViewCompositionStrategy by ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
