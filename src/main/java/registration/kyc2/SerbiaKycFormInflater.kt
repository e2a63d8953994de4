package registration.kyc2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentSerbiaKycFormBinding

/**
 * Stateless inflater handed to the base fragment so it can build the form's view binding.
 */
object SerbiaKycFormInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSerbiaKycFormBinding {
    // The generated binding inflates the layout and fails on a missing required view
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentSerbiaKycFormBinding =
        FragmentSerbiaKycFormBinding.inflate(inflater, root, attachToRoot)
}
