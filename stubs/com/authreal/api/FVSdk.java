/*
 * Stand-in for the face and ID-card check SDK's settings (a vendor service no registry serves).
 */
package com.authreal.api;

public class FVSdk {

    public enum FVSafeMode {
        FVSafeLowMode
    }
}
