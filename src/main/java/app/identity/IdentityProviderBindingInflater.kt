/*
 * Function object that inflates an ActivityIdentityProviderBinding from a LayoutInflater, usable
 * wherever a Function1 is expected.
 */
package app.identity

import android.view.LayoutInflater
import com.norrivia.user.feature_account.databinding.ActivityIdentityProviderBinding
import kotlin.jvm.functions.Function1

object IdentityProviderBindingInflater : Function1<LayoutInflater, ActivityIdentityProviderBinding> {
    override fun invoke(inflater: LayoutInflater) = ActivityIdentityProviderBinding.inflate(inflater)
}
