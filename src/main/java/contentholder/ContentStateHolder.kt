package contentholder

import contentstate.ContentState

/** Keeps the content state its screen shows. */
interface ContentStateHolder {
    var contentState: ContentState
}
