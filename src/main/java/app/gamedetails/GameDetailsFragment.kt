package app.gamedetails

import app.mappers.BaseComposeFragment
import gamedetails.viewmodel.GameDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import showall.CasinoBindingInflater

/** The game details screen: a compose host whose view model takes the screen's actions. */
class GameDetailsFragment : BaseComposeFragment(CasinoBindingInflater) {

    override val viewModel by viewModel<GameDetailsViewModel>()

    override fun createViewModel() = viewModel
}
