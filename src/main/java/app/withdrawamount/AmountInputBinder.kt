package app.withdrawamount

import androidx.fragment.app.Fragment
import app.freetoplay.FreeToPlayLambda

/**
 * Binds the withdraw amount input of [host]: each text the input holds goes to the withdraw
 * state through FreeToPlayLambda case 13.
 */
class AmountInputBinder(val host: Fragment) : (String) -> Unit {
    override fun invoke(text: String) {
        FreeToPlayLambda(13, this)(text)
    }
}
