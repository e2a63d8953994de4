// Stand-in: the GetID SDK's video-recording review screen (camera; not served). Only the click
// handlers bonus.promotion.binding.DelegatingClickListener kinds 8 and 9 call; with no recording
// screen behind them there is nothing to act on.
package com.sdk.getidlib.ui.features.video_recording

import android.view.View
import androidx.viewbinding.ViewBinding
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract

class VideoRecordingPreviewFragment {
    companion object {
        @JvmStatic
        fun y(binding: ViewBinding, fragment: VideoRecordingPreviewFragment, view: View) {
        }

        @JvmStatic
        fun D(fragment: VideoRecordingPreviewFragment, presenter: VideoRecordingPreviewContract.Presenter, view: View) {
        }
    }
}
