package contentui

/** Renders loaded content (ActionLambda case 7 hands it each result). */
interface ContentPresenter {

    fun render(viewModel: ContentViewModel)
}
