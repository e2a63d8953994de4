/*
 * Binder that carries a BeaconLocationService; ServiceConnectionImpl casts the IBinder it receives
 * to this type to reach that service.
 */
package beacon.service;

import android.os.Binder;

import ie.imobile.extremepush.beacons.BeaconLocationService;

public final class BeaconServiceBinder extends Binder {

  public final BeaconLocationService service;

  public BeaconServiceBinder(BeaconLocationService service) {
    super();
    this.service = service;
  }
}
