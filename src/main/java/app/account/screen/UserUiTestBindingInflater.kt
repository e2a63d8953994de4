/*
 * Wraps the generated binding's inflate function as a function object, so the base fragment can
 * take it as its inflater argument.
 */
package app.account.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_account.databinding.FragmentUserUiTestBinding

internal object UserUiTestBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserUiTestBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentUserUiTestBinding =
        FragmentUserUiTestBinding.inflate(inflater, container, attachToParent)
}
