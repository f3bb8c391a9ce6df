// Stand-in for GlobalApplication (com.cj.util.app, from the maker's util library), which no registry
// here serves. Written from this project's callers: App extends it (overriding onCreate and
// attachBaseContext) and code reaches the application as GlobalApplication.getContext() /
// App.getContext(). It keeps the application object from attachBaseContext on.
package com.cj.util.app;

import android.app.Application;
import android.content.Context;

public class GlobalApplication extends Application {
    private static volatile Context sContext;

    /** The application context; null only before the application has been attached. */
    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }
}
