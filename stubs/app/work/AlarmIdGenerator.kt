// Stand-in for WorkManager's IdGenerator (work-runtime 2.8.1 keeps its database private): the database the next
// alarm-manager id is kept in.
package app.work

import androidx.work.impl.WorkDatabase

class AlarmIdGenerator(val database: WorkDatabase)
