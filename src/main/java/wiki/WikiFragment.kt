package wiki

import androidx.fragment.app.Fragment

/** The help page shown in the wiki screen; MenuNavigatorScreens hands it WikiArgsData through withArgs. Built by the navigators; no file shows its views, so it has none. */
class WikiFragment : Fragment()
