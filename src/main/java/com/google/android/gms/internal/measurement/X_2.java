package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Takes the measurement service's answer to a call. */
public interface X_2 {
    void n(Bundle result);
}
