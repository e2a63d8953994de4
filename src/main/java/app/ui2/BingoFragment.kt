package app.ui2

import androidx.fragment.app.Fragment

/** The bingo pager screen (CasinoScreenType.BINGO_PAGER). Built by the navigators; no file shows its views, so it has none. */
class BingoFragment : Fragment()
