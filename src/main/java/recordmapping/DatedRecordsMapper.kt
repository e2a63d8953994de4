package recordmapping

/**
 * Maps lists of dated records; it hands itself to SortingComparator, which orders the records
 * newest first.
 */
interface DatedRecordsMapper
