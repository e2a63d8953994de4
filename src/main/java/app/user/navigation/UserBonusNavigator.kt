package app.user.navigation

import app.content.LaunchConfigProvider

/** What the bonus screen navigator reads to pick a screen: the bonus config and the country. */
class UserBonusNavigator(val configProvider: LaunchConfigProvider)
