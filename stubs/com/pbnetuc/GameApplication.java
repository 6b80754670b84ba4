// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
// The SDK's base Application; the stand-in has nothing to set up.
package com.pbnetuc;

import android.app.Application;

public class GameApplication extends Application {
}
