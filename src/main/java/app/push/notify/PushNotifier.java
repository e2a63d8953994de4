/*
 * Turns a push Message into a posted Android notification. Carousel messages first pass through a
 * chain of image downloads (loadCarouselImage with CarouselImageSaveTask), which save Base64
 * images to a JSON file and set the deeplink through applyCarouselDeeplink. Other messages go
 * straight to buildNotification. buildNotification fills a NotificationBuilder and then either
 * schedules an image job or adds a big-text style before calling postNotification.
 * postNotification chooses a channel, attaches the carousel view from the saved file, adds sound
 * and a delete intent, and posts. Static maps keyed by message id hold the carousel position and
 * an optional Base64 icon between these steps.
 */
package app.push.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import com.bumptech.glide.d_2;
import com.google.common.reflect.e_2;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.MessageAction;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.OnclickPushActivity;
import ie.imobile.extremepush.util.ImageHandlerJobService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import notification.BigTextStyle;
import notification.NotificationBuilder;
import notification.NotificationManagerHelper;
import notification.NotifyTask;
import notification.SideChannelManager;
import notification.WearableExtender;

public abstract class PushNotifier
{
    /**
     * Maps a message id to the carousel position to show. Readers wrap a negative value to the
     * last image and a value past the end to 0, so steps of ±1 cycle around.
     */
    public static final HashMap carouselIndexes = new HashMap();
    /**
     * Maps a message id to Base64 image text; when an entry exists, postNotification decodes it
     * into the carousel's icon view instead of using the app icon.
     */
    public static final HashMap carouselBitmaps = new HashMap();
    /**
     * Added to the content intent's request code and incremented on each build, so every
     * notification's click PendingIntent gets its own code; extras alone do not make
     * PendingIntents distinct.
     */
    public static int requestCounter = 0;
    /**
     * Next JobScheduler id, starting at 1; it serves as both the JobInfo id and the pendingJobs
     * key.
     */
    public static int jobIdCounter = 1;
    /**
     * Created on first use in buildNotification; it holds one SeonManager per scheduled job under
     * that job's id.
     */
    public static HashMap pendingJobs;

    public static void showNotification( Message message, Context context )
    {
        // A carousel message with no carouselIndex gets "0" in its data before any image work
        // starts.
        if ( message.data.containsKey( "carouselImages" ) )
        {
            if ( !message.data.containsKey( "carouselIndex" ) )
            {
                message.data.put( "carouselIndex", "0" );
            }

            // With an icon, an IconFetchTask runs instead; without one, the chain starts at
            // position 0 with null JSON, so loadCarouselImage first reads the saved file.
            if ( message.icon != null )
            {
                ( new IconFetchTask( message.icon, message, context ) ).execute( new Void[0] );
            } else
            {
                loadCarouselImage( message, null, context, 0, null );
            }
        } else
        {
            buildNotification( context, message, null, false );
        }
    }

    public static void buildNotification( Context context, Message message, Intent intent, boolean silent )
    {
        // With both text and title empty, nothing is built or posted. The intent and silent flag
        // are passed on unchanged to postNotification or the job record.
        if ( !TextUtils.isEmpty( message.text ) || !TextUtils.isEmpty( message.title ) )
        {
            int icon = context.getApplicationContext().getApplicationInfo().icon;
            int color = -1;
            Resources resources = context.getResources();
            // Whatever e_2.H(context) returns is looked up as a resource name: first as a drawable
            // and then as a mipmap to replace the app icon, and as a color for the accent. A
            // lookup result of 0 keeps the app icon, or leaves color at -1, which means no color
            // is set.
            if ( e_2.H( context ) != null )
            {
                int identifier = resources.getIdentifier( e_2.H( context ), "drawable", context.getPackageName() );
                int resolved = identifier;
                if ( identifier == 0 )
                {
                    resolved = resources.getIdentifier( e_2.H( context ), "mipmap", context.getPackageName() );
                }

                if ( 0 != resolved )
                {
                    icon = resolved;
                }

                identifier = resources.getIdentifier( e_2.H( context ), "color", context.getPackageName() );
                resolved = color;
                if ( 0 != identifier )
                {
                    resolved = resources.getColor( identifier );
                }

                color = resolved;
            }

            Object title;
            if ( !TextUtils.isEmpty( message.title ) )
            {
                title = message.title;
            } else
            {
                title = "";

                // With no title, the app_name string is used; if it is absent, getIdentifier
                // returns 0, getText throws Resources.NotFoundException and the title stays empty.
                try
                {
                    title = resources.getText( resources.getIdentifier( "app_name", "string", context.getPackageName() ) );
                } catch ( RuntimeException e )
                {
                    Logger2.logException( "m", e );
                }
            }

            NotificationBuilder builder = new NotificationBuilder( context, null );
            Notification notification = builder.notification;
            notification.icon = icon;
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength( ( CharSequence ) title );
            builder.contentText = NotificationBuilder.limitCharSequenceLength( message.text );
            builder.setFlag(16, true);
            if ( color != -1 )
            {
                builder.color = color;
            }

            Intent clickIntent = new Intent( context, OnclickPushActivity.class );
            clickIntent.putExtra( "ie.imobile.extremepush.GCMIntenService.extras_push_message", message );
            // Request codes are taken from the last nine digits of the message id
            int requestCode;
            // Nine digits stay below Integer.MAX_VALUE, so parseInt cannot overflow; id
            // "12345678901" gives 345678901. An empty id or one with non-digits makes parseInt
            // throw NumberFormatException, which nothing here catches.
            if ( message.id.length() >= 9 )
            {
                requestCode = Integer.parseInt( message.id.substring( message.id.length() - 9 ) );
            } else
            {
                requestCode = Integer.parseInt( message.id );
            }

            // Only this content intent adds requestCounter; the action and delete PendingIntents
            // use the bare code.
            PendingIntent contentIntent = PendingIntent.getActivity( context, requestCode + requestCounter, clickIntent, 67108864 );
            ++requestCounter;
            builder.contentIntent = contentIntent;
            ArrayList actions = message.actions;
            if ( actions != null && !actions.isEmpty() )
            {
                Iterator iterator = message.actions.iterator();

                while ( iterator.hasNext() )
                {
                    MessageAction action = ( MessageAction ) iterator.next();
                    Intent actionIntent = new Intent( context, OnclickPushActivity.class );
                    // The action string is the message id plus the action id, so each button's
                    // Intent differs under filterEquals and gets its own PendingIntent, even
                    // though all buttons share one request code.
                    actionIntent.setAction( message.id + action.id );
                    actionIntent.putExtra( "ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
                    actionIntent.putExtra( "ie.imobile.extremepush.GCMIntenService.extras_push_clicked", action.id );
                    if ( message.id.length() >= 9 )
                    {
                        requestCode = Integer.parseInt( message.id.substring( message.id.length() - 9 ) );
                    } else
                    {
                        requestCode = Integer.parseInt( message.id );
                    }

                    PendingIntent actionPendingIntent = PendingIntent.getActivity( context, requestCode, actionIntent, 335544320 );
                    builder.addAction( 2131232725, action.title, actionPendingIntent);
                }
            }

            builder.setFlag(16, true);
            // A non-numeric priority only logs a warning and leaves the builder's priority
            // unchanged.
            if ( message.data.containsKey( "priority" ) )
            {
                try
                {
                    builder.priority = Integer.parseInt( message.data.get( "priority" ) );
                } catch ( NumberFormatException e )
                {
                    Logger2.logWarning( "m", "Error parsing notification priority level" );
                }
            }

            if ( message.icon != null || message.picture != null || message.data.containsKey( "wearBackground" ) )
            {
                // A job fetches the images once a network is available; the notification is posted meanwhile
                int jobId = jobIdCounter++;
                if ( pendingJobs == null )
                {
                    pendingJobs = new HashMap();
                }

                // The builder, message, intent and silent flag are kept under the same id the
                // JobInfo is scheduled with, so the record can be found by that id.
                pendingJobs.put(jobId, new SeonManager(builder, message, intent, silent ) );
                ( ( JobScheduler ) context.getSystemService( "jobscheduler" ) ).schedule( ( new JobInfo.Builder( jobId, new ComponentName( context, ImageHandlerJobService.class ) ) ).setRequiredNetworkType( JobInfo.NETWORK_TYPE_ANY ).build());
                postNotification( builder, message, context, silent );
            } else
            {
                // Without images, the text gets the expanded big-text style. A wear background is
                // added only when the configured name resolves to a drawable or mipmap that
                // decodes to a bitmap.
                BigTextStyle style = new BigTextStyle();
                style.bigText = NotificationBuilder.limitCharSequenceLength( message.text );
                builder.setStyle( style );
                if ( e_2.V( context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null ) != null )
                {
                    int drawableId = resources.getIdentifier( e_2.V( context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null ), "drawable", context.getPackageName() );
                    int backgroundId = drawableId;
                    if ( drawableId == 0 )
                    {
                        backgroundId = resources.getIdentifier( e_2.V( context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null ), "mipmap", context.getPackageName() );
                    }

                    if ( 0 != backgroundId )
                    {
                        Bitmap background = BitmapFactory.decodeResource( resources, backgroundId );
                        if ( background != null )
                        {
                            WearableExtender extender = new WearableExtender();
                            extender.background = background;
                            builder.extend( extender );
                        }
                    }
                }

                postNotification( builder, message, context, silent );
            }
        }
    }

    public static void openUrl( Context context, String url )
    {
        try
        {
            Intent viewIntent = new Intent( "android.intent.action.VIEW", Uri.parse( url ) );
            context.startActivity( viewIntent );
        } catch ( Exception e )
        {
            Logger2.logWarning( "m", "Unable to open URL" );
        }
    }

    public static void postNotification( NotificationBuilder builder, Message message, Context context, boolean silent )
    {
        // Channels are chosen only from Android O onward; on older versions no channel id is set,
        // and everything after this block runs on all versions.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            // A missing or non-numeric priority counts as 0. The own-channel and sound branches
            // treat any nonzero value, negatives included, as priority, while the fallback names
            // below need at least 1.
            int priority = 0;
            if ( message.data.containsKey( "priority" ) )
            {
                try
                {
                    priority = Integer.parseInt( message.data.get( "priority" ) );
                } catch ( NumberFormatException e )
                {
                    priority = 0;
                }
            }

            // When e_2.J(context) is false, badgeIconType is set to 0; the same call also decides
            // between the xp_ and xp_nd_ fallback names.
            if ( !e_2.J( context ) )
            {
                builder.badgeIconType = 0;
            }

            String channelId = "";
            // With the app's own channels, the configured priority channel id is used for any
            // nonzero priority and the default id otherwise; each defaults to an empty string.
            if ( e_2.R( context, "SHARED_USING_OWN_NOTIFICATION_CHANNEL", false ) )
            {
                if ( priority != 0 )
                {
                    channelId = e_2.V( context, "SHARED_OWN_PRIORITY_CHANNEL", "" );
                } else
                {
                    channelId = e_2.V( context, "SHARED_OWN_DEFAULT_CHANNEL", "" );
                }
            } else
            {
                // The candidate channel is message.sound cut before the last occurrence of the
                // character passed to lastIndexOf. It is kept only if that name is a key of the
                // stored sounds JSON, with "priority" appended for a nonzero priority.
                if ( message.sound != null && !message.sound.equals( "" ) )
                {
                    soundChannel:
                    {
                        try
                        {
                            if ( e_2.V( context, "SHARED_NOTIFICATION_SOUNDS", null ) != null )
                            {
                                JSONObject sounds = new JSONObject( e_2.V( context, "SHARED_NOTIFICATION_SOUNDS", null ) );
                                channelId = message.sound.substring( 0, message.sound.lastIndexOf( 46 ) );
                                if ( sounds.has( channelId ) )
                                {
                                    if ( 0 != priority )
                                    {
                                        channelId = channelId + "priority";
                                    }
                                    // This break skips the reset below. Every other path falls
                                    // through to an empty channel id: no stored sounds, an unknown
                                    // name, malformed JSON, or a sound without that character,
                                    // where lastIndexOf gives -1 and substring throws.
                                    break soundChannel;
                                }
                            }
                        } catch ( JSONException e )
                        {
                            // falls back to no sound channel
                        } catch ( StringIndexOutOfBoundsException e )
                        {
                            // falls back to no sound channel
                        }

                        channelId = "";
                    }
                } else
                {
                    channelId = "";
                }
            }

            // The candidate is used only if d_2.U accepts it; otherwise one of four fixed names is
            // chosen from e_2.J and whether priority is at least 1. For example, priority 2 with
            // e_2.J true gives xp_priority_channel.
            if ( d_2.U( context, channelId ) )
            {
                builder.channelId = channelId;
            } else if ( e_2.J( context ) && priority >= 1 )
            {
                builder.channelId = "xp_priority_channel";
            } else if ( e_2.J( context ) )
            {
                builder.channelId = "xp_default_channel";
            } else if ( priority >= 1 )
            {
                builder.channelId = "xp_nd_priority_channel";
            } else
            {
                builder.channelId = "xp_nd_channel";
            }
        }

        builder.setFlag( 8, true);
        Notification notification = builder.build();
        // The carousel view is rebuilt from the saved file on every post. A missing file, an id
        // not in it, or no stored position (unboxing null throws) all land in the catch.
        if (message.data.containsKey( "carouselImages" ) )
        {
            try
            {
                JSONObject savedImages = readJsonFile( context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json" );
                int index = (Integer)carouselIndexes.get(message.id);
                JSONObject images = savedImages.getJSONObject(message.id);
                // Wraps the position: with 3 saved images, -1 becomes 2 and 3 becomes 0. The
                // wrapped value is written back so the next step starts from it.
                int clamped = index;
                if ( index < 0 )
                {
                    clamped = images.names().length() - 1;
                }

                index = clamped;
                if ( clamped >= images.names().length() )
                {
                    index = 0;
                }

                carouselIndexes.put(message.id, index );
                RemoteViews views = new RemoteViews( context.getApplicationContext().getPackageName(), 2131558881 );
                // Images are keyed by position as strings ("0", "1", ...). If a download failed,
                // that key is missing and the keys have a gap; for example, with keys "0" and "2",
                // position 1 makes getString throw and the carousel view is dropped.
                byte[] imageBytes = Base64.decode( images.getString( index + "" ).getBytes(), 0 );
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                views.setImageViewBitmap( 2131362000, BitmapFactory.decodeByteArray( imageBytes, 0, imageBytes.length ) );
                views.setTextViewText( 2131362876, message.title );
                views.setTextViewText( 2131362875, message.text );
                // The icon view shows the Base64 image stored for this message if there is one;
                // otherwise it shows the app's icon.
                if ( carouselBitmaps.containsKey(message.id ) )
                {
                    imageBytes = Base64.decode( ( String ) carouselBitmaps.get(message.id ), 2 );
                    views.setImageViewBitmap( 2131362616, BitmapFactory.decodeByteArray( imageBytes, 0, imageBytes.length ) );
                } else {
                    views.setImageViewResource(2131362616, context.getApplicationContext().getApplicationInfo().icon);
                }

                notification.bigContentView = views;
            } catch ( Exception e )
            {
                // the notification is posted without the carousel view
            }
        }

        // Sound is set only when the post is not silent. A null, empty or "default" sound sets the
        // default-sound bit, "silent" sets nothing, and any other name becomes an android.resource
        // URI to the raw resource named by the sound up to the last occurrence of that same
        // character.
        if ( !silent )
        {
            String sound = message.sound;
            if ( sound == null || sound.equals( "" ) || sound.equals( "default" ) )
            {
                notification.defaults |= 1;
            } else if ( !sound.equals( "silent" ) )
            {
                sound = sound.substring( 0, sound.lastIndexOf( 46 ) );
                notification.sound = Uri.parse( "android.resource://" + context.getPackageName() + "/raw/" + sound );
            }
        }

        Intent clearedIntent = new Intent( context, CoreBroadcastReceiver.class );
        clearedIntent.setAction( "ie.imobile.extremepush.NOTIFICATION_CLEARED" );
        clearedIntent.putExtra( "ie.imobile.extremepush.GCMIntenService.extras_push_message", message );
        // The notification id uses the last-nine-digits rule without requestCounter, so a later
        // message whose id ends in the same nine digits replaces this notification.
        int notificationId;
        if ( message.id.length() >= 9 )
        {
            notificationId = Integer.parseInt( message.id.substring( message.id.length() - 9 ) );
        } else
        {
            notificationId = Integer.parseInt( message.id );
        }

        // Dismissing the notification broadcasts NOTIFICATION_CLEARED with the message to
        // CoreBroadcastReceiver; the notification id doubles as the request code.
        notification.deleteIntent = PendingIntent.getBroadcast( context, notificationId, clearedIntent, 67108864 );
        NotificationManagerHelper managerHelper = new NotificationManagerHelper( context );
        BaseBundle extras = notification.extras;
        NotificationManager manager = managerHelper.notificationManager;
        // When the extras ask for the side channel, the post is queued as a NotifyTask on the
        // shared SideChannelManager's handler, which is created once under the lock, and the local
        // copy under the same id is cancelled. Otherwise NotificationManager posts it directly
        // with a null tag.
        if ( extras == null || !extras.getBoolean( "android.support.useSideChannel" ) )
        {
            manager.notify( ( String ) null, notificationId, notification );
        } else {
            NotifyTask task = new NotifyTask(context.getPackageName(), notificationId, notification);
            synchronized ( NotificationManagerHelper.lock )
            {
                if ( NotificationManagerHelper.sideChannelManager == null )
                {
                    NotificationManagerHelper.sideChannelManager = new SideChannelManager( context.getApplicationContext() );
                }

                NotificationManagerHelper.sideChannelManager.handler.obtainMessage( 0, task ).sendToTarget();
            }
            manager.cancel( ( String ) null, notificationId );
        }

    }

    public static void loadCarouselImage( final Message message, final Intent intent, final Context context, final int index, JSONObject carouselJson )
    {
        try
        {
            // Null JSON marks the first step, which starts from whatever the file holds; later
            // steps pass on the object built so far, so the file is read only once per chain.
            JSONObject images = carouselJson;
            if ( carouselJson == null )
            {
                images = readJsonFile( context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json" );
            }

            // This path string matches the one readJsonFile is given here and in postNotification;
            // reading and writing must agree on it.
            File file = new File( context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json" );
            if ( !file.exists() )
            {
                file.createNewFile();
            }

            // Only the last task in the chain writes and closes a stream, so only that call opens
            // one; earlier tasks get null.
            JSONArray imageArray = new JSONArray( message.data.get( "carouselImages" ) );
            // Each call starts one download. With 3 images, calls for 0, 1 and 2 each start a
            // task; an index at or past the end, as with an empty list, builds the notification at
            // once.
            if ( index < imageArray.length() )
            {
                JSONObject image = imageArray.getJSONObject( index );
                // Creating the FileOutputStream empties the file right away, so the file stays
                // empty until the last task writes the full JSON.
                FileOutputStream stream = index == imageArray.length() - 1 ? new FileOutputStream( file ) : null;
                CarouselImageSaveTask task = new CarouselImageSaveTask(image.getString( "image" ), message, index, images, imageArray, intent, context, stream);
                task.execute( new Void[0]);
            } else
            {
                buildNotification( context, message, intent, false );
            }
        } catch ( JSONException e )
        {
            // A malformed carouselImages value or a file error only prints the stack trace, and no
            // notification is built.
            e.printStackTrace();
        } catch ( IOException e )
        {
            e.printStackTrace();
        }

    }

    public static JSONObject readJsonFile( String path )
    {
        // An empty JSONObject is returned when the file is missing, unreadable or not valid JSON
        // (an empty file, for example), so callers find no message ids in it.
        JSONObject result = new JSONObject();
        String content = "";
        File file = new File( path );
        if ( file.exists() )
        {
            FileInputStream stream = null;

            try
            {
                stream = new FileInputStream( file );
                InputStreamReader streamReader = new InputStreamReader( stream );
                BufferedReader reader = new BufferedReader( streamReader );

                while ( true )
                {
                    String line = reader.readLine();
                    if ( line == null )
                    {
                        break;
                    }

                    // Lines are joined without separators; JSON can only hold raw line breaks as
                    // whitespace between tokens, so the parse result is the same.
                    content += line;
                }
            } catch ( Exception e )
            {
                Logger2.logError( "m", "error reading json from file" );
            } finally
            {
                if ( stream != null )
                {
                    try
                    {
                        stream.close();
                    } catch ( IOException e )
                    {
                        // closing failures are ignored
                    }
                }
            }

            try
            {
                result = new JSONObject( content );
            } catch ( JSONException e )
            {
                e.printStackTrace();
            }
        }

        return result;

    }

    public static void applyCarouselDeeplink( Message message )
    {
        try
        {
            JSONArray images = new JSONArray( message.data.get( "carouselImages" ) );
            HashMap indexes = carouselIndexes;
            // With no stored position, the deeplink is left alone. Otherwise the position wraps as
            // in postNotification, but over the carouselImages list rather than the saved images,
            // and that image's deeplink is copied. A missing deeplink field throws JSONException
            // and leaves the old value.
            if ( indexes.containsKey( message.id ) )
            {
                int index = ( Integer ) indexes.get( message.id );
                if ( index < 0 )
                {
                    index = images.length() - 1;
                }

                if ( index >= images.length() )
                {
                    index = 0;
                }

                message.deeplink = images.getJSONObject( index ).getString( "deeplink" );
            }
        } catch ( JSONException e )
        {
            e.printStackTrace();
        }
    }
}
