/*
 * Holds ad-channel attribution values and builds them from a JSON object whose snake_case keys,
 * such as promotion_name or ad_cpname, fill the matching camelCase fields.
 */
package app.applog;

import org.json.JSONObject;

/**
 * 广告渠道信息
 */
public final class AdChannelInfo {
    public String ma;//渠道名
    public String channel;
    public String cpid;//移动广告ID
    public String aid;//广告计划
    public String cid;
    public String promotionName;//广告子计划
    public String projectName;//广告单元
    public String adCpName;//广告组
    public String adAName;//广告
    public String content;//广告侧信息

    public String jkey;
    public String jappkey;

    /**
     * isNull is true for a missing key and for a JSON null, so either case leaves the field null
     * instead of the empty string optString would give. Other values come back as their string
     * form: {"aid": 123} sets aid to "123".
     */
    public static AdChannelInfo fromJson(JSONObject json) {
        AdChannelInfo adInfo = new AdChannelInfo();

        adInfo.ma = json.isNull("ma") ? null : json.optString("ma");
        adInfo.channel = json.isNull("channel") ? null : json.optString("channel");
        adInfo.cpid = json.isNull("cpid") ? null : json.optString("cpid");
        adInfo.aid = json.isNull("aid") ? null : json.optString("aid");
        adInfo.cid = json.isNull("cid") ? null : json.optString("cid");
        adInfo.promotionName = json.isNull("promotion_name") ? null : json.optString("promotion_name");
        adInfo.projectName = json.isNull("project_name") ? null : json.optString("project_name");
        adInfo.adCpName = json.isNull("ad_cpname") ? null : json.optString("ad_cpname");
        adInfo.adAName = json.isNull("ad_aname") ? null : json.optString("ad_aname");
        adInfo.content = json.isNull("content") ? null : json.optString("content");
        adInfo.jkey = json.isNull("jkey") ? null : json.optString("jkey");
        adInfo.jappkey = json.isNull("jappkey") ? null : json.optString("jappkey");

        return adInfo;
    }
}
