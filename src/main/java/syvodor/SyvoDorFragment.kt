package syvodor

import androidx.fragment.app.Fragment

/** The account reopen screen (UserScreenType.ACCOUNT_REOPEN). Built by the navigators; no file shows its views, so it has none. */
class SyvoDorFragment : Fragment()
