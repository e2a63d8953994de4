package details

import androidx.lifecycle.ViewModel

// Named only by the view-model factory (phoneverification.ViewModelProviderFactory 4) that resolves it.
class DetailsViewModel : ViewModel()
