/*
 * Bundles many small interface implementations into one class whose int kind, fixed at
 * construction, picks the branch taken by toString and zza. fromStyle is the path from a style
 * resource: it reads three colors, a pixel size, a shape and four insets from a TypedArray and
 * passes them to the six-argument constructor, which checks the insets and fixes kind at 19. Most
 * other methods return a fixed value, do nothing, pass their input through or build a new helper
 * object, so they behave the same for every kind.
 */
package calendar;

import app.push.AdapterItemFactory;

import app.push.ResponseListener;

import registration.RegistrationView;

import shape.FixedCornerSize;
import shape.JackpotGamesItem;

import cachekey.KeyDigestUpdater;

import logging.StringUtils;

import checks.LineDividersKt;

import io.reactivex.rxjava3.functions.Function;

import factory.InstanceFactory;

import logadapter.LogAdapter;
import logadapter.LogChannel;

import memorycache.CachedValue;
import memorycache.StrongCache;

import styleables.TextAppearanceAttrs;

import video.ByteBufferDataSource;
import video.RetrieverInitializer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.impl.CameraCaptureMetaData$FlashState;
import androidx.camera.core.impl.c0_2;
import androidx.camera.core.impl.j_2;

import coil.memory.MemoryCache;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.I3;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.Q4_2;
import com.google.android.gms.internal.measurement.R4_2;
import com.google.android.gms.internal.measurement.S4_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.measurement.internal.z_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Map;

public class CalendarItemStyle implements KeyDigestUpdater, ResponseListener, RetrieverInitializer, j_2, InstanceFactory, z_2, LogAdapter, Function, StrongCache {

   /**
    * Selects behaviour in toString and zza: 22 names the instance IdentityFunction, 10 through 17
    * pick specific values in zza, and any other value, including the 19 set by the style
    * constructor, takes the defaults.
    */
   public final int kind;

   public CalendarItemStyle(int kind) {
      this.kind = kind;
   }

   // Only the insets are validated; the other values are not stored.
   public CalendarItemStyle(ColorStateList strokeColor, ColorStateList backgroundColor, ColorStateList contentColor, int i, JackpotGamesItem jackpotGamesItem, Rect rect) {
      this(19);
      // Each inset must be zero or more; a negative edge makes checkArgumentNonnegative fail
      // before the object is returned, and a null rect fails on the first field read.
      LineDividersKt.checkArgumentNonnegative(rect.left);
      LineDividersKt.checkArgumentNonnegative(rect.top);
      LineDividersKt.checkArgumentNonnegative(rect.right);
      LineDividersKt.checkArgumentNonnegative(rect.bottom);

   }

   @NonNull
   public static CalendarItemStyle fromStyle(@NonNull Context context, @StyleRes int i) {
      // A style id of 0 is rejected with this message before any attribute is read.
      LineDividersKt.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
      // The indices below are positions in TextAppearanceAttrs.CALENDAR_ITEM: 4, 9 and 7 supply
      // the three colors, 8 an int pixel size, and 5 and 6 the shape resource ids.
      TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, TextAppearanceAttrs.CALENDAR_ITEM);

      // Rect takes left, top, right, bottom, so indices 0, 2, 1 and 3 fill those edges in that
      // order; offsets 4, 8, 6, 2 at indices 0 to 3 yield Rect(4, 6, 8, 2). Missing attributes
      // default to 0 and the shape gets a fixed corner size of 0.
      CalendarItemStyle style = new CalendarItemStyle(AdapterItemFactory.getColorStateList(context, obtainStyledAttributes, 4), AdapterItemFactory.getColorStateList(context, obtainStyledAttributes, 9), AdapterItemFactory.getColorStateList(context, obtainStyledAttributes, 7), obtainStyledAttributes.getDimensionPixelSize(8, 0), JackpotGamesItem.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new FixedCornerSize(0)).build(), new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0)));
      // Recycling comes only after every read, because a recycled TypedArray must not be used
      // again.
      obtainStyledAttributes.recycle();
      return style;
   }


      /**
       * Only kind 22 gets its own name; every other kind falls back to Object's
       * class-name-and-hash form.
       */
      public String toString() {
         switch (kind) {
            case 22:
               return "IdentityFunction";

            default:
               return super.toString();
         }
      }

   @Override
   public c0_2 b() {
      return c0_2.b;
   }

   /**
    * The four capture-state getters report UNKNOWN whatever the kind.
    */
   @Override
   public CameraCaptureMetaData$AfState p() {
      return CameraCaptureMetaData$AfState.UNKNOWN;
   }

   @Override
   public CameraCaptureMetaData$AwbState i() {
      return CameraCaptureMetaData$AwbState.UNKNOWN;
   }

   @Override
   public CameraCaptureMetaData$FlashState j() {
      return CameraCaptureMetaData$FlashState.UNKNOWN;
   }

   @Override
   public CameraCaptureMetaData$AeState l() {
      return CameraCaptureMetaData$AeState.UNKNOWN;
   }

   /**
    * Does nothing for any level, as get returns null and set stores nothing, so there are no
    * entries to trim.
    */
   @Override
   public void trimMemory(int i) {
   }

   /**
    * Every lookup misses, so a bitmap passed to set is never returned by get.
    */
   @Nullable
   @Override
   public CachedValue get(@NonNull MemoryCache.Key key) {
      return null;
   }

   @Override
   public void set(@NonNull MemoryCache.Key key, @NonNull Bitmap bitmap, @NonNull Map extras, int size) {
   }

   /**
    * Returns -1 for every kind.
    */
   @Override
   public long f() {
      return -1;
   }

   /**
    * Leaves the digest untouched, so this object adds no bytes to any key computed through it.
    */
   @Override
   public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {

   }

   /**
    * Writes the prefix and the response body to the log under the LogResponseHandler tag; the
    * status code and throwable are not logged.
    */
   @Override
   public void onFailure2(
         int statusCode,
         String response,
         Throwable e
   ) {
      StringUtils.log(
            "request failed ",
            response,
            "LogResponseHandler"
      );
   }

   /**
    * Logs the response under the same tag as onFailure2, again without the status code.
    */
   @Override
   public void onError2(
         int statusCode,
         String response
   ) {
      StringUtils.log(
            "request succeeded ",
            response,
            "LogResponseHandler"
      );
   }

   /**
    * The buffer must be a ByteBuffer; any other type fails the cast with ClassCastException before
    * setDataSource runs.
    */
   @Override
   public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object buffer) {
      mediaMetadataRetriever.setDataSource(
            new ByteBufferDataSource(
                  (ByteBuffer) buffer
            )
      );
   }

   /**
    * Each case fetches an instance through a static holder's get(), casts it, then reads a static
    * flag with a(), unboxing a Boolean or Long or passing a String through; the result is boxed
    * again as Object.
    */
   @Override
   public Object zza() {
      switch (kind) {
         case 10:
            ((L3_2) ((I3) J3_2.b.get())).getClass();
            return ((Boolean) L3_2.b.a()).booleanValue();
         case 11:
            ((A3_2) ((B3_2) y3_2.b.get())).getClass();
            return ((Boolean) A3_2.b.a()).booleanValue();
         case 12:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return (String) n3_2.a0.a();
         case 13:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return ((Long) n3_2.A.a()).longValue();
         case 14:
            ((w4) ((x4_2) u4_2.b.get())).getClass();
            return (String) w4.f.a();
         case 15:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return ((Long) n3_2.K.a()).longValue();
         case 16:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return (String) n3_2.H.a();
         case 17:
            ((S4_2) ((Q4_2) R4_2.b.get())).getClass();
            return ((Boolean) S4_2.a.a()).booleanValue();
         // Every kind outside 10 to 17, including 19 from the style constructor and 22, reads
         // X3_2.a.
         default:
            ((X3_2) ((U3_2) V3_2.b.get())).getClass();
            return ((Boolean) X3_2.a.a()).booleanValue();
      }
   }

   /**
    * Both accessors expect a RegistrationView; any other object fails the cast.
    */
   public int getOffset(@NonNull Object o) {
      return ((RegistrationView) o).offset;
   }

   public boolean isActive(@NonNull Object o) {
      return ((RegistrationView) o).active;
   }

   /**
    * Returns the input unchanged for every kind, null included.
    */
   @Override
   public Object apply(Object t) {
      return t;
   }

   /**
    * Passes this object and the key to a new x_2 on each call; a null key is passed on as is.
    */
   @NonNull
   @Override
   public LogChannel newChannel(@Nullable String key) {
      return new com.launchdarkly.sdk.android.x_2(this, key);
   }

   /**
    * Builds a new instance on every call rather than reusing one.
    */
   @Override
   public Object create() {
      return new com.bumptech.glide.load.engine.z_2();
   }
}
