package app.wiki

import androidx.fragment.app.Fragment

/**
 * The wiki screen: the navigators hand it WikiArgsData through withArgs, and its Koin definition
 * (app.di.definitions3.DefinitionFactory) reads them back to build the wiki page's session. No file
 * shows its views, so it has none.
 */
class CouponScope : Fragment()
