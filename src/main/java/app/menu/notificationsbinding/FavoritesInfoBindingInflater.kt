/*
 * Creates the favorites-info notification item binding through a function object shaped like a
 * binding inflate call, so it can be passed wherever such a lambda is expected.
 */
package app.menu.notificationsbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrivia.menu.R
import com.norrivia.menu.databinding.ItemNotificationFavoritesInfoBinding

object FavoritesInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemNotificationFavoritesInfoBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemNotificationFavoritesInfoBinding {
        // Inflates detached so the returned root is the item view itself, then attaches manually;
        // attachToParent true with a null parent throws NullPointerException.
        val root: View = inflater.inflate(R.layout.item_notification_favorites_info, parent , false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        return ItemNotificationFavoritesInfoBinding.bind(root)
    }
}
