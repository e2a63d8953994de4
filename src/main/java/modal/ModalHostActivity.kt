package modal

import app.navigation3.FragmentStackNavigator

/** An activity with a modal stack shown above its tab screens. */
interface ModalHostActivity {
    fun getModalStack(): FragmentStackNavigator
}
