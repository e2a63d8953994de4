package referral

import com.norrivia.link.share.ShareItemData

/**
 * Prepares the shared text for the item the user is about to share.
 */
interface ReferralRepository {
    fun updateShareData(shareData: ShareItemData)
}
