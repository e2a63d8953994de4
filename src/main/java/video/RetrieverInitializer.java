package video;

import android.media.MediaMetadataRetriever;

/** Sets a media retriever's data source from the given data. */
public interface RetrieverInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
