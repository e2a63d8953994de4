package com.google.android.gms.internal.location;

import api.ApiClient;

import com.google.android.gms.common.Feature;

/** A connected client of the location service: its proxy (r) and the features the service offers (y). */
public class f_2 implements ApiClient {
    private final w_2 service;

    private final Feature[] features;

    public f_2(w_2 service, Feature... features) {
        this.service = service;
        this.features = features;
    }

    /** Whether the service offers the feature at the asked version or later. */
    public boolean y(Feature feature) {
        for (Feature offered : features) {
            if (offered.getName().equals(feature.getName()) && offered.getVersion() >= feature.getVersion()) {
                return true;
            }
        }
        return false;
    }

    public w_2 r() {
        return service;
    }
}
