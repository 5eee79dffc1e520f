/*
 * A one-method callback that receives a result of any type as Object.
 */
package app.applog;

public interface EventCallback {
    void onResult(Object result);
}
