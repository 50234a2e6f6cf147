// Stand-in for the cloud-game SDK's StatusCallbackUtil: the keys of a status callback's JSON.
package com.haima.hmcp.utils;

public final class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";

    private StatusCallbackUtil() {
    }
}
