/*
 * Downloads an image on AsyncTask's background thread and turns it into Base64 text, which
 * AsyncTask hands to the subclass's onPostExecute on the main thread. doInBackground is final, so
 * subclasses supply only the URL and what to do with the result.
 */
package app.push.notify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public abstract class ImageFetchTask extends AsyncTask<Void, Void, String>
{
    public final String url;

    public ImageFetchTask( String url )
    {
        this.url = url;
    }

    // Downloads the image and returns it as a Base64-encoded PNG, or null on failure.
    @Override
    public final String doInBackground( Void ... params )
    {
        String address = this.url;
        String result = null;
        if ( !TextUtils.isEmpty( address ) )
        {
            try
            {
                URLConnection connection = ( HttpURLConnection ) ( new URL( address ) ).openConnection();
                connection.setDoInput( true );
                connection.connect();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding at one eighth of the width and height keeps the bitmap small, so an
                // 800×640 image comes back as 100×80.
                options.inSampleSize = 8;
                InputStream input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream( input, null, options );
                input.close();
                ( ( HttpURLConnection ) connection ).disconnect();
                // Data that does not decode as an image gives a null bitmap, so the result is
                // null, as it is for an empty URL or an IOException.
                if ( bitmap == null )
                {
                    return null;
                }
                bitmap.compress( Bitmap.CompressFormat.PNG, 100, stream );
                String encoded = Base64.encodeToString( stream.toByteArray(), 2 );
                result = encoded;
            } catch ( IOException e )
            {
                Logger2.logError( "m", e.getMessage() );
                return result;
            }
        }

        return result;
    }
}
