package kycoverview

import androidx.fragment.app.Fragment

/** The KYC overview screen (UserScreenType.KYC_OVERVIEW, ID_VERIFICATION). Built by the navigators; no file shows its views, so it has none. */
class KycOverviewFragment : Fragment()
