/*
 * Stand-in for the XUpdate library's XUpdate entry point (not served by the registries here):
 * it only keeps the application Context that the app hands it, for the parser's version lookup.
 */
package com.xuexiang.xupdate;

import android.content.Context;

public final class XUpdate {

    private static Context sContext;

    private XUpdate() {
    }

    /** Called once by the app (e.g. in its Application) before any update check. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
