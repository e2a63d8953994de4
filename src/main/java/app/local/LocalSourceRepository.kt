/*
 * Exposes a LocalSource as the FtdReminderRepository, adding no members.
 */
package app.local

import reminder.FtdReminderRepository

class LocalSourceRepository(val localSource: LocalSource) : FtdReminderRepository
