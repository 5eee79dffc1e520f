/*
 * Concrete subclass of ReportCallbackBase that initFunReport installs as AppConfig.initConfig.
 */
package com.base.subscribe

import app.applog.ReportCallbackBase

class ReportCallback : ReportCallbackBase
