package referafriend2

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.link.share.RafShareItem
import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType
import mapperinput.ReferAFriendShareInput
import localization3.TextFormatter
import app.theme3.ThemeResolver

class ReferAFriendTypeResolver(
  val localizationManager: TextFormatter,
  val resProvider: ThemeResolver
) {
  /** The invite to share, of the referral type the config and the paid flag resolve to. */
  fun mapShareItem(input: ReferAFriendShareInput) = RafShareItem(
    input.userId,
    input.referralCode,
    input.username,
    input.profileUrl,
    resolveType(input.config.rafGlobalType, input.isPaid),
  )

  /** The referral terms page for the resolved type: the paid or free terms, else the general ones. */
  fun mapTermsArgs(config: UserFeatureAccountConfig, isPaid: Boolean) = BrowserFragmentArgsData(
    url = when (resolveType(config.rafGlobalType, isPaid)) {
      ReferAFriendGlobalType.PAID -> config.rafTermsPaidUrl
      ReferAFriendGlobalType.FREE -> config.rafTermsFreeUrl
      else -> config.rafTermsAndConditionsUrl
    },
    title = localizationManager.formatSpannable("bonus_comms.common.terms_and_conditions"),
  )

  companion object {
    // A MIX type resolves to PAID or FREE depending on the paid flag
    @JvmStatic
    fun resolveType(type: ReferAFriendGlobalType, paidOnMix: Boolean?): ReferAFriendGlobalType {
    // PAID and FREE pass through unchanged.
    val resolveType = when (type) {
ReferAFriendGlobalType.PAID -> {
                          ReferAFriendGlobalType.PAID
                        }
ReferAFriendGlobalType.FREE -> {
                          ReferAFriendGlobalType.FREE
                        }
ReferAFriendGlobalType.MIX -> {
                          // A null paidOnMix counts as not paid, so MIX resolves to FREE.
                          if (paidOnMix == true) {
                                              ReferAFriendGlobalType.PAID
                                            } else {
                                              ReferAFriendGlobalType.FREE
                                            }
                        }
else -> {
                          // Any other type, NONE included, resolves to NONE.
                          ReferAFriendGlobalType.NONE
                        }
    }
  return resolveType
  }
  }
}
