/*
 * Inflates the favourite-competition item layout and wraps its FlexboxLayout root and three child
 * views in a binding, taking an inflater, a parent and an attach flag. The root is inflated
 * unattached and is added to the parent afterwards only when asked. A null lookup result for any
 * child ends the call with a NullPointerException naming that view's resource. A shared instance
 * is kept in the companion object.
 */
package favorite.competition

import android.view.LayoutInflater
import app.R
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.c_2
import com.google.android.flexbox.FlexboxLayout
import com.norrivia.common.view.NorriviaTextView
import com.norrivia.common.view.flag.RemoteFlagView
import favorite.competition.databinding.ItemFavoriteCompetitionBinding
import functions.TriFunction

class ItemFavoriteCompetitionInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemFavoriteCompetitionBinding?> {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ItemFavoriteCompetitionBinding {
        val root = layoutInflater.inflate(R.layout.item_favorite_competition, container, false)
        // A true attachToRoot needs a non-null container; otherwise the !! throws.
        if (attachToRoot) container!!.addView(root)

        val competitionNameTv = c_2.E<NorriviaTextView>(root, R.id.favoriteCompetitionCompetitionName)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.favoriteCompetitionCompetitionName)))
        val competitionBoosterFlagIv = c_2.E<ImageView>(root, R.id.competitionBoosterFlagIv)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.competitionBoosterFlagIv)))
        val competitionMatchVw = c_2.E<RemoteFlagView>(root, R.id.competitionMatchVw)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.competitionMatchVw)))

        // The cast fails with ClassCastException if the layout's root is not a FlexboxLayout.
        return ItemFavoriteCompetitionBinding(
                root as FlexboxLayout,
                competitionNameTv,
                competitionBoosterFlagIv,
                competitionMatchVw
        )
    }

    companion object {
        val instance = ItemFavoriteCompetitionInflater()
    }
}
