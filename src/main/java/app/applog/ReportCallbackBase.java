package app.applog;

/** The host app's init callback for the SDK (AppConfig.initConfig); having one enables anti-fraud after the IBU check. */
public interface ReportCallbackBase {
}
