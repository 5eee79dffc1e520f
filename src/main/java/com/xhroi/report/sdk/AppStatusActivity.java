package com.xhroi.report.sdk;

import android.app.Activity;

/** The one screen left open while the report server blocks the app (AppBlockState.blocked). */
public class AppStatusActivity extends Activity {
}
