/*
 * List adapter for the profile screen that turns each of four view types into a holder. Three
 * holders get a lambda that calls one of the constructor's click callbacks, while the info row
 * gets no callback.
 */
package app.profile

import android.view.ViewGroup
import app.compose.ProfileActionFunction
import app.ui.holder.MultiTypeViewHolder
import core.view.inflateWithAction
import bonus.ui.BonusItemViewHolder3
import com.norrivia.user.feature.profile.adapter.ProfileAdapter.ViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import viewbinding.ItemComposeBindingInflater

class ProfileAdapter(
    private val onChangeProfileImageClick: ProfileActionFunction,
    private val onJoinSocialClick: ProfileActionFunction,
    private val onEditSocialProfileClick: ProfileActionFunction
) : BaseListAdapter(arrayOf<core.list.ViewType>(*ViewType.values())) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: core.list.ViewType): BaseViewHolder =
        when (viewType as ViewType) {
            ViewType.PROFILE_USER_IMAGE -> BonusItemViewHolder3(parent, { onChangeProfileImageClick() }, 3)
            // The profile info row inflates a compose item binding and reacts to no click.
            ViewType.PROFILE_INFO -> MultiTypeViewHolder(parent.inflateWithAction(ItemComposeBindingInflater), 14)
            ViewType.PROFILE_SOCIAL_BANNER -> BonusItemViewHolder3(parent, { onJoinSocialClick() }, 1)
            ViewType.PROFILE_SOCIAL_EDIT -> BonusItemViewHolder3(parent, { onEditSocialProfileClick() }, 2)
        }
}
