package googleapi;

import android.os.IInterface;

/** The account accessor a sign-in hands back ("com.google.android.gms.common.internal.IAccountAccessor"). */
public interface AccountAccessor extends IInterface {
}
