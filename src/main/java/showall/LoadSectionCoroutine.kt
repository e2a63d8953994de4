package showall

// Loads more content for the section whose end was reached.
class LoadSectionCoroutine(private val viewModel: ShowAllViewModel, private val sectionType: EndScrollReach) {
    suspend fun invoke(): Unit {
        // Passes the section type held inside the EndScrollReach action.
        viewModel.loadMoreContentUseCase.loadMore(this.sectionType.sectionType)
    }
}
