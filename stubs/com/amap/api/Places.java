// Stand-in helper, no class of the AMap SDK: the made-up places of places.json beside it, which the stand-ins'
// POI search, reverse geocode and location answer from in place of the maker's place server.
package com.amap.api;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class Places {
    static final String DATA = "com/amap/api/places.json";
    private static List<Place> all;

    public static final class Place {
        public String name;
        public String address;
        public String city;
        public String street;
        public String number;
        public double lat;
        public double lng;
    }

    private Places() {
    }

    /** Every place, read once from the class path, else from stubs/ under the working directory. */
    public static synchronized List<Place> all() {
        if (all == null) {
            try {
                InputStream in = Places.class.getClassLoader().getResourceAsStream(DATA);
                if (in == null) {
                    in = new FileInputStream(new File("stubs/" + DATA));
                }
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    all = Arrays.asList(new Gson().fromJson(reader, Place[].class));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return all;
    }

    /** The place nearest to the point within maxMeters, or null. */
    public static Place nearest(double lat, double lng, double maxMeters) {
        Place nearest = null;
        double best = maxMeters;
        for (Place p : all()) {
            double meters = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(p.lat, p.lng));
            if (meters <= best) {
                nearest = p;
                best = meters;
            }
        }
        return nearest;
    }
}
