package analyticsdata

/** A refer-a-friend share click: the sharing user's id (ReferClickListener). */
data class ShareClickData(val userId: String)
