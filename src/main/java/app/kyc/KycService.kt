package app.kyc

import com.norrivia.core.navigation.Navigator

/**
 * The lotto screens' KYC service, made by the app's Koin definitions and handed to the lotto
 * navigator; its callers use no members of it. Koin also hands it out as a [Navigator] (the
 * deposit module binds it so).
 */
class KycService : Navigator
