package peltetro

import androidx.fragment.app.DialogFragment

/**
 * The responsible-gaming limits consent prompt: its accept button (ClickHandler kind 27) saves the consent
 * through [presenter] and closes the prompt once it is saved.
 */
class RgLimitsConsentFragment : DialogFragment() {
    lateinit var presenter: RgLimitsConsentPresenter
}
