package referafriend2

import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType
import localization3.TextFormatter
import app.theme3.ThemeResolver

class ReferAFriendTypeResolver(
  val localizationManager: TextFormatter,
  val resProvider: ThemeResolver
) {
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
