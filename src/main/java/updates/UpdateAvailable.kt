package updates

import appupdate.UpdateInfo

/** An update the store offers, with the store's update info. */
class UpdateAvailable(val info: UpdateInfo) : UpdateStatus()
