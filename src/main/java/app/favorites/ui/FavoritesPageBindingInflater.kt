/*
 * Delegates to the generated inflate function, giving the favorites page fragment a named inflater
 * object to pass to its base class.
 */
package app.favorites.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.menu.databinding.FragmentFavoritesPageBinding

internal object FavoritesPageBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFavoritesPageBinding> by FragmentFavoritesPageBinding::inflate
