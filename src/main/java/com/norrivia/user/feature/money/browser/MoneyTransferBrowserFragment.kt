package com.norrivia.user.feature.money.browser

import androidx.fragment.app.Fragment

/** The money transfer browser screen; UserScreenRouter hands it MoneyTransferBrowserArgsData under "args_data". Built by the navigators; no file shows its views, so it has none. */
class MoneyTransferBrowserFragment : Fragment()
