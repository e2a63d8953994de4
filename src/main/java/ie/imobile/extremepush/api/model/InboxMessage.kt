package ie.imobile.extremepush.api.model

/** The inbox page the push server sent: its HTML, or null when none could be had. */
class InboxMessage(@JvmField val mInbox: String?)
