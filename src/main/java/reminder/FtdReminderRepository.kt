package reminder

/** Type under which the first-deposit reminder's local store is handed out. */
interface FtdReminderRepository
