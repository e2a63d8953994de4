package contentview

import contentstate.ContentState

/** A screen that shows a [ContentState] (MultiTypeHolder kind 25 hands each state to it). */
interface ContentView {
    fun render(state: ContentState)
}
