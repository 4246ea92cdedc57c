package com.belvetec.ang.service;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The device's tunnel for the tests: the JVM has no tun device, and VpnService.Builder's address
 * parsing and per-app lookups reach hidden Android APIs. Addresses, routes and apps are taken as
 * given; establish hands out a descriptor of a scratch file in place of the tunnel's.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    static final int TUN_FD = 42;
    /** The packages the last tunnels kept out (addDisallowedApplication), in order. */
    public static final java.util.List<String> disallowed = new java.util.ArrayList<>();

    @RealObject
    private VpnService.Builder realBuilder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) {
        return realBuilder;
    }

    /** As on a device, a package that is not installed is refused. */
    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        disallowed.add(packageName);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        // The JVM does not expose a descriptor's number: the tunnel's is TUN_FD.
        return new ParcelFileDescriptor(ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE)) {
            @Override
            public int getFd() {
                return TUN_FD;
            }
        };
    }
}
