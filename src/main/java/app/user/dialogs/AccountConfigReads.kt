package app.user.dialogs

import app.content.LaunchConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The account config now, as the dialog filters test it: the latest the provider shares (waits for the first). */
internal val LaunchConfigProvider.accountConfig: UserFeatureAccountConfig
    get() = runBlocking { userFeatureAccountConfig.first() }

/** Whether the account config is a Napoleon country's (the Napoleon licence, hub and underage dialogs). */
internal fun UserFeatureAccountConfig.isNapoleon(): Boolean = country.isNapoleon()
