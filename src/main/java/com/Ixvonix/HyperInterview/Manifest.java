/*
 * Holds the fully qualified name string of the app's C2D_MESSAGE permission.
 */
package com.Ixvonix.HyperInterview;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.Ixvonix.HyperInterview.permission.C2D_MESSAGE";
    }
}
