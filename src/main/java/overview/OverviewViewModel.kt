package overview

import androidx.lifecycle.ViewModel

// Named only by the view-model factory (phoneverification.ViewModelProviderFactory 2) that resolves it.
class OverviewViewModel : ViewModel()
