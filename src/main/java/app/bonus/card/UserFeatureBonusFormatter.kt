package app.bonus.card

import app.featureflags3.UserFeatureBonusConfigProvider
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Keeps the bonus config provider and theme resolver, and hands the text formatter to
 * BaseUiMapper.
 */
internal class UserFeatureBonusFormatter(
    localizationManager: TextFormatter,
    private val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
    private val resProvider : ThemeResolver,
) : BaseUiMapper(localizationManager) {



}
