/*
 * Static pass-throughs, each making exactly one Android framework call or BitmapFactory.Options
 * field write on the object passed in. These members are absent on older Android releases, so
 * callers must check the running API level before reaching any of them.
 */
package beacon.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.StaticLayout;

import java.util.ArrayList;

public abstract class AndroidApiCompat {

    public static void applyJustificationMode(StaticLayout.Builder builder, int i) {
        // i is a Layout justification mode, such as JUSTIFICATION_MODE_NONE or
        // JUSTIFICATION_MODE_INTER_WORD.
        builder.setJustificationMode(i);
    }

    public static void applyStorageNotLowRequirement(JobInfo.Builder builder, boolean r) {
        builder.setRequiresStorageNotLow(r);
    }

    public static void applyBatteryNotLowRequirement(JobInfo.Builder builder, boolean r) {
        builder.setRequiresBatteryNotLow(r);
    }

    public static void startBleScan(BluetoothLeScanner bluetoothLeScanner, ArrayList<ScanFilter> scanFilters, ScanSettings scanSettings, PendingIntent pendingIntent) {
        // Results are delivered through the PendingIntent rather than a callback object, so they
        // can arrive while the caller's process is not running.
        bluetoothLeScanner.startScan(scanFilters, scanSettings, pendingIntent);
    }

    public static NotificationChannel createNotificationChannel(String channelId, String channelName) {
        // The badge and light settings below must be applied before the channel is registered with
        // NotificationManager, because the app cannot change them afterwards.
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void setChannelLightRed(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.RED);
    }

    public static void clipOutRect(Canvas canvas, RectF path){
        // Drawing done after this call skips the rectangle until the canvas state is restored.
        canvas.clipOutRect(path);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options){
        options.outColorSpace = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options){
        options.inPreferredColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options){
        options.outConfig = null;
    }

}
