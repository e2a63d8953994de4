package mapping

/** Maps a list of items to what its screen shows (MultiTaskHandler kind 3). */
interface ListMapper {
    fun mapList(items: List<*>): Any
}
