/*
 * Gathers unrelated interface implementations in one class, with an int kind that only zza
 * consults to choose which static flag value to return. The main path is execute, which casts the
 * API client, builds a default last-location request and reaches the location service through one
 * of three binder transactions, picked by which feature the client reports. Many other methods are
 * fixed stubs that return empty values, do nothing or throw IllegalStateException. Exceptions from
 * the binder path, checked ones included, are rethrown unchanged through sneakyThrow.
 */
package calendar;

import animation.KeyframeSource;

import app.core.CacheWriter;

import app.tasks.BrowserConfig;

import api.ApiClient;

import binder.RemoteProxy;

import cachekey.CacheKey;

import completion.ResultSink;

import config.QuirkRegistry;

import crypto.EngineFactory;

import diskcache.FileCache;

import errors.UnhandledErrorException;

import features.GameDetailsResult;

import io.reactivex.rxjava3.functions.Consumer;

import keyframes.Keyframe;

import logadapter.LogAdapter;
import logadapter.LogChannel;

import paths.FilePath;

import quirks.CameraQuirk;

import remote.ConnectionListener;

import resources.ResourceFiles;

import android.graphics.Rect;
import android.location.Location;
import android.os.Parcel;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.W_2;
import androidx.camera.core.impl.m;

import com.google.android.gms.internal.location.w_2;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.I4_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.L4_2;
import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.O4_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.measurement.internal.z_2;
import com.google.common.base.k_2;
import com.launchdarkly.sdk.android.D_2;

import java.io.File;
import java.lang.reflect.Constructor;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.text.u_2;

public final class LastLocationClient implements FileCache, m, ConnectionListener, z_2, k_2, LogAdapter, EngineFactory, Consumer, KeyframeSource {

   /**
    * Shared instance with kind 9, which reaches the default branch of zza.
    */
   public static final LastLocationClient DEFAULT = new LastLocationClient(9);

   public final int kind;

   public LastLocationClient(int kind) {
      this.kind = kind;
   }

   public LastLocationClient(QuirkRegistry iface) {
      // Kind 1 also takes the default branch of zza; the CameraQuirk lookup follows the kind being
      // set.
      this(1);
      CameraQuirk cameraConfig = (CameraQuirk) iface.get(CameraQuirk.class);
   }

   /**
    * Returns the negation of u_2.m applied to the entry name, ".class" and true, so an entry
    * counts exactly when that call reports false.
    */
   public static final boolean isNotClassFile(final FilePath jarEntry) {
      FilePath root = ResourceFiles.ROOT;
      return !u_2.m(jarEntry.getName(), ".class", true);
   }

   @Override
   public void v(int i) {

   }

   /**
    * With get returning null and put discarding its input, this cache never holds an entry, so it
    * always reports empty.
    */
   public boolean isEmpty() {
      return true;
   }

   @Override
   public boolean isValueChanged(float themeId) {
      return false;
   }

   @Override
   public void D() {

   }

   @Override
   public void p(androidx.camera.core.impl.w_2 id) {

   }

   @Override
   public void w(W_2 captureConfig) {

   }

   @Nullable
   @Override
   public androidx.camera.core.impl.w_2 y() {
      return null;
   }

   /**
    * Whatever the arguments, returns the future BrowserConfig.immediateFuture builds for an empty
    * list.
    */
   @Override
   public com.google.common.util.concurrent.f_2 x(int i, int i2, List requests) {
      return BrowserConfig.immediateFuture(Collections.emptyList());
   }

   @Override
   public File get(CacheKey uri) {
      return null;
   }

   /**
    * This keyframe source exposes no keyframe: this method and getCurrentKeyframe throw
    * IllegalStateException on every call, while the progress range is fixed at 0 to 1.
    */
   @Override
   public boolean isCachedValueEnabled(float f) {
      throw new IllegalStateException("not implemented");
   }

   @Override
   public Keyframe getCurrentKeyframe() {
      throw new IllegalStateException("not implemented");
   }

   @Override
   public float getStartDelayProgress() {
      return 0.0f;
   }

   /**
    * Tests a Constructor: true when any parameter type is exactly String, so (int, String) gives
    * true and (Object) gives false; the answer is boxed as Boolean.
    */
   @Override
   public Object apply(final Object o) {
      final Constructor constructor2 = (Constructor) o;
      return Arrays.asList(constructor2.getParameterTypes()).contains(String.class);
   }

   /**
    * Returns a new all-zero Rect each call, so changing one result does not affect later ones.
    */
   @Override
   public Rect s() {
      return new Rect();
   }

   @Override
   public float getEndProgress() {
      return 1.0f;
   }

   /**
    * The branches are tried in order, so a client reporting PREFERRED_FEATURE never uses the other
    * two; only the last branch sets a result on listener here, while the first two hand listener
    * to a callback object and return.
    */
   @Override
   public void execute(final ApiClient googleApiClient, final ResultSink listener) {
      try {
         // Any other client type fails this cast, and that exception, like every other, leaves
         // through the catch below unchanged.
         final com.google.android.gms.internal.location.f_2 client = (com.google.android.gms.internal.location.f_2) googleApiClient;
         // Built with no builder settings; only the first two branches write it into a parcel.
         final LastLocationRequest request = new LastLocationRequest.Builder().build();
         // Throws NullPointerException for a null client before any parcel is obtained.
         client.getClass();

         if (client.y(GameDetailsResult.PREFERRED_FEATURE)) {
            final RemoteProxy locationProvider = (w_2) client.r();
            final com.google.android.gms.internal.location.c_2 callback = new com.google.android.gms.internal.location.c_2(listener, 1);
            final zzee callbackHolder = new zzee(4, null, callback, null, null);
            final Parcel parcel = locationProvider.obtainParcel();
            com.google.android.gms.internal.location.b_2.b(parcel, request);
            com.google.android.gms.internal.location.b_2.b(parcel, callbackHolder);
            // The request is written before the callback holder, and the parcel goes out as
            // transaction 90.
            locationProvider.sendTransaction(parcel, 90);

         } else if (client.y(GameDetailsResult.FALLBACK_FEATURE)) {
            final RemoteProxy locationProvider2 = (w_2) client.r();
            final com.google.android.gms.internal.location.c_2 callback = new com.google.android.gms.internal.location.c_2(listener, 1);
            final Parcel parcel2 = locationProvider2.obtainParcel();
            com.google.android.gms.internal.location.b_2.b(parcel2, request);
            // Here the callback is written directly as a binder, without the zzee holder, and the
            // transaction code is 82.
            parcel2.writeStrongBinder(callback);
            locationProvider2.sendTransaction(parcel2, 82);

         } else {
            // Synchronous call that returns the last location in the reply parcel.
            final RemoteProxy locationProvider3 = (w_2) client.r();
            final Parcel parcel3 = locationProvider3.obtainParcel();
            // A separate reply parcel is needed because this call waits for the answer instead of
            // using a callback.
            final Parcel reply = Parcel.obtain();
            try {
               // Flags 0 make this a two-way call, so reply holds the answer when transact
               // returns; readException rethrows any exception the remote side wrote into it.
               locationProvider3.remote.transact(7, parcel3, reply, 0);
               reply.readException();
            } catch (RuntimeException e) {
               // On a runtime failure the reply is recycled before rethrowing, since it will not
               // be read.
               reply.recycle();
               throw e;
            } finally {
               // The request parcel is recycled once the call has finished, whether it succeeded
               // or not.
               parcel3.recycle();
            }
            final Location location = (Location) com.google.android.gms.internal.location.b_2.a(reply, Location.CREATOR);
            // The reply is recycled only after the Location has been read from it.
            reply.recycle();
            listener.setResult(location);
         }
      } catch (Throwable undeclared) {
         // sneakyThrow never returns; the throw keyword only ends this path, and the original
         // throwable, checked or not, reaches the caller as is.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public LogChannel newChannel(final String str) {
      final D_2 channel = new D_2(8, str);
      // Each call sets the static D_2.c flag to true and discards its previous value, after
      // creating a D_2 with the fixed first argument 8 and the given name.
      D_2.c.getAndSet(true);
      return channel;
   }

   @Override
   public void put(final CacheKey videoOutput, final CacheWriter listener) {

   }

   @Override
   public void accept(Object o) {

      // The argument must be a Throwable; it is wrapped in UnhandledErrorException before being
      // passed to d_2.b0.
      com.bumptech.glide.d_2.b0(new UnhandledErrorException((Throwable) o));
   }


   @Override
   public Object getInstance(String transformation, @Nullable Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      // A null provider uses the standard provider lookup of Cipher.getInstance, otherwise the
      // given provider is used; either form throws NoSuchAlgorithmException or
      // NoSuchPaddingException for an unsupported transformation.
      return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
   }

   @Override
   public Object zza() {
      // Kinds 9 (DEFAULT) and 1 (QuirkRegistry constructor) both fall through to the default
      // branch.
      switch (kind) {
         case 10:
            ((I4_2) ((J4_2) G4_2.b.get())).getClass();
            return ((Boolean) I4_2.b.a()).booleanValue();

         case 11:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            // Cases 11 and 12 narrow the long to int by a cast, which keeps only the low 32 bits,
            // so 4294967297 becomes 1.
            return (int) ((Long) n3_2.T.a()).longValue();

         case 12:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return (int) ((Long) n3_2.p.a()).longValue();

         case 13:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return ((Long) n3_2.D.a()).longValue();

         case 14:
            ((w4) ((x4_2) u4_2.b.get())).getClass();
            return ((Boolean) w4.a.a()).booleanValue();

         case 15:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return ((Long) n3_2.J.a()).longValue();

         case 16:
            ((n3_2) ((k3_2) l3_2.b.get())).getClass();
            return (String) n3_2.j.a();


         case 17:
            ((O4_2) ((P4_2) M4_2.b.get())).getClass();
            return ((Boolean) O4_2.a.a()).booleanValue();

         default:
            ((N4_2) ((K4_2) L4_2.b.get())).getClass();
            return ((Boolean) N4_2.a.a()).booleanValue();

      }
   }

   // Rethrows checked exceptions from the binder calls without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
