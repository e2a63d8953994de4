/*
 * Single ServiceConnection that serves two owners, chosen by kind: 0 means target must be a
 * BeaconServiceController, and any other value means it must be an OptInContinuation. For kind 0
 * the connection records the bound service and a bound flag on the controller; otherwise it logs
 * and posts follow-up work to the continuation's handler.
 */
package beacon.service;

import binding.AvailablePromotionsFragmentRef;
import binding.BundleParamsFactory;
import binding.OptInContinuation;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.push.notify.Logger2;

public final class ServiceConnectionImpl implements ServiceConnection {
   public final int kind;
   public final Object target;

   @Override
   public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
       switch (kind) {
           case 0: {
               BeaconServiceController beaconServiceController = (BeaconServiceController) target;
               try {
                   // A binder that is not a BeaconServiceBinder throws here; the catch, which also
                   // covers onServiceBound, logs the error and resets bound to false.
                   beaconServiceController.pendingIntent = ((BeaconServiceBinder) iBinder).service;
                   // bound is set before onServiceBound runs, so that call already sees the
                   // connection as live.
                   beaconServiceController.bound = true;
                   Logger2.debug("BeaconServiceController", "Service bound");
                   beaconServiceController.onServiceBound();
               } catch (Exception e) {
                   Logger2.debug("BeaconServiceController", e.getMessage());
                   beaconServiceController.bound = false;
               }
               return;
           }
           default: {
               OptInContinuation optInContinuation = (OptInContinuation) target;
               optInContinuation.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
               AvailablePromotionsFragmentRef availablePromotionsFragmentRef = new AvailablePromotionsFragmentRef(this, iBinder);
               // Posting moves the handling onto the handler's thread instead of running it inside
               // this callback.
               optInContinuation.getHandler().post(availablePromotionsFragmentRef);
               return;
           }
       }
   }

   @Override
   public final void onServiceDisconnected(ComponentName componentName) {
       switch (kind) {
           case 0: {
               ((BeaconServiceController) target).bound = false;
               return;
           }
           default: {
               OptInContinuation optInContinuation = (OptInContinuation) target;
               optInContinuation.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
               // Disconnection is handed to the handler in the same way.
               BundleParamsFactory bundleParamsFactory = new BundleParamsFactory(1, this);
               optInContinuation.getHandler().post(bundleParamsFactory);
               return;
           }
       }
   }

    public ServiceConnectionImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
