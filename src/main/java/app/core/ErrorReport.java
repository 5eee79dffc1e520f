/*
 * Collects error details in mutable fields and writes six of them to JSON under short keys;
 * startTime is not written.
 */
package app.core;

import org.json.JSONObject;

public final class ErrorReport {
    public String token = "";
    public String creator = "";
    public String vendor = "";
    public String error;
    public int severityLevel = -1;
    public String priority = "";
    public long startTime = 0L;

    public ErrorReport(String error) {
        this.error = error;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A failing put ends the chain, and the keys added before it stay. A null error
            // removes the err key rather than storing null.
            json.put("tk", this.token).put("vd", this.vendor).put("cr", this.creator)
                    .put("err", this.error).put("sl", this.severityLevel).put("pr", this.priority);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public final String toString() {
        return this.toJson().toString();
    }
}
