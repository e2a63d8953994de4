package kyc

import app.navigation.base.NavigationView

/** The KYC registration screen as its presenter drives it. */
interface KycView : NavigationView
