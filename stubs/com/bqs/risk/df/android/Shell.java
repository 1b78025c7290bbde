package com.bqs.risk.df.android;

import java.io.IOException;

/**
 * Stand-in for the device-fingerprint SDK's shell (the SDK is served by no registry). No shell is
 * opened through this stand-in, so closeAll has none to close.
 */
public final class Shell {

    private Shell() {
    }

    public static void closeAll() throws IOException {
    }
}
