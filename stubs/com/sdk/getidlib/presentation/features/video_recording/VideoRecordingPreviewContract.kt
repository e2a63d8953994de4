// Stand-in: the GetID SDK's video-recording preview contract (not served), with the presenter
// type bonus.promotion.binding.DelegatingClickListener kind 9 passes on.
package com.sdk.getidlib.presentation.features.video_recording

interface VideoRecordingPreviewContract {
    interface Presenter
}
