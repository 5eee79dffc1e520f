package com.xhroi.report.sdk

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the report SDK's app-upgrade page (the SDK is not served and its screen isn't in the tree): the app
 * only closes it and installs a downloaded package from it.
 */
class AppUpgradeActivity : AppCompatActivity()
