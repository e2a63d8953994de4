package app.dorlatec

import androidx.lifecycle.ViewModel
import app.analytics.user.UserEventLogger
import app.emit.BonusRepositoryHolder

// The first-deposit reminder dialog's view model; named only by its Koin definition (app.di5.ModuleDefinitions 15)
// and the view-model factory that resolves it.
class DorlaTecViewModel(
    userEventLogger: UserEventLogger,
    bonusRepositoryHolder: BonusRepositoryHolder,
) : ViewModel()
