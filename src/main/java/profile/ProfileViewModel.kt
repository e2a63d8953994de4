package profile

import account.AccountState
import androidx.lifecycle.ViewModel

/** Profile screen state: the latest [accountState] pushed by the account stream. */
class ProfileViewModel : ViewModel() {
    var accountState: AccountState? = null
}
