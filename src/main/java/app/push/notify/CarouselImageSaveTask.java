/*
 * Stores one downloaded carousel image in a JSONObject shared along a chain of these tasks, under
 * the message id and then under the image's position. It then either asks
 * PushNotifier.loadCarouselImage for the next position or, at the last position, writes the whole
 * JSON to its stream and builds the notification. One JSONObject thus collects every image before
 * it reaches the file.
 */
package app.push.notify;

import android.content.Context;
import android.content.Intent;

import ie.imobile.extremepush.api.model.Message;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselImageSaveTask extends ImageFetchTask
{
    public final Message message;
    public final int index;
    public final JSONObject carouselJson;
    public final JSONArray imageArray;
    public final Intent intent;
    public final Context context;
    public final FileOutputStream outputStream;

    public CarouselImageSaveTask( String imageUrl, Message message, int index, JSONObject carouselJson, JSONArray imageArray, Intent intent, Context context, FileOutputStream outputStream )
    {
        super( imageUrl );
        this.message = message;
        this.index = index;
        this.carouselJson = carouselJson;
        this.imageArray = imageArray;
        this.intent = intent;
        this.context = context;
        this.outputStream = outputStream;
    }

    @Override
    public final void onPostExecute( String imageData )
    {
        FileOutputStream stream = this.outputStream;
        JSONObject images = this.carouselJson;
        super.onPostExecute( imageData );
        // Because this runs after every download, the stored position ends at 0, so the carousel
        // opens on the first image and applyCarouselDeeplink takes the first image's deeplink.
        PushNotifier.carouselIndexes.put( this.message.id, 0 );
        JSONObject messageImages = new JSONObject();
        int nextIndex = this.index;

        try
        {
            if ( images.has( this.message.id ) )
            {
                messageImages = images.getJSONObject( this.message.id );
            }

            // A failed download passes null here, and JSONObject.put with a null value removes the
            // key, so that position has no entry.
            messageImages.put( this.index + "", imageData );
            images.put( this.message.id, messageImages );
            // The position advances only when the JSON update succeeds; after a JSONException the
            // same position is downloaded again.
            nextIndex = this.index + 1;
        } catch ( JSONException e )
        {
            e.printStackTrace();
        }

        if ( nextIndex < this.imageArray.length() )
        {
            PushNotifier.loadCarouselImage( this.message, this.intent, this.context, nextIndex, images );
        } else
        {
            try
            {
                // Only the task for the last position holds a non-null stream, so the file
                // receives the complete JSON in one write.
                stream.write( images.toString().getBytes() );
                stream.close();
            } catch ( IOException e )
            {
                e.printStackTrace();
            }

            PushNotifier.applyCarouselDeeplink( this.message );
            PushNotifier.buildNotification( this.context, this.message, this.intent, false );
        }
    }
}
