package app.push.notify;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

/**
 * Fetches a carousel message's icon first (Base64, kept in carouselBitmaps for the carousel's icon
 * view), then starts loading the carousel's images.
 */
public final class IconFetchTask extends ImageFetchTask {
    public final Message message;
    public final Context context;

    public IconFetchTask(String url, Message message, Context context) {
        super(url);
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onPostExecute(String imageData) {
        super.onPostExecute(imageData);
        if (imageData != null) {
            PushNotifier.carouselBitmaps.put(message.id, imageData);
        }
        PushNotifier.loadCarouselImage(message, null, context, 0, null);
    }
}
