package replacement;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pay and notice API of the replacement server. Users are kept by the device token the SDK sends (tk), orders
 * stay unpaid unless a test calls {@link #markPaid}, and the test-VIP audit is refused.
 */
public final class PayServer {
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** Signed auto-renewals by user id. */
    public final Map<String, JSONObject> subscriptions = new ConcurrentHashMap<>();
    /** SKUs on sale, by page key ("" for the whole catalogue). */
    public final Map<String, List<JSONObject>> skus = new ConcurrentHashMap<>();
    public final List<JSONObject> notices = new CopyOnWriteArrayList<>();
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** Login codes sent by SMS, by phone number: a test reads its code here as the phone would. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final TeamServer team;

    public PayServer(TeamServer team) {
        this.team = team;
        try {
            List<JSONObject> page1 = new CopyOnWriteArrayList<>();
            page1.add(sku("vip_month", "VIP monthly", 2, 1, 1800, 30));
            page1.add(sku("vip_year", "VIP yearly", 2, 0, 9800, 365));
            page1.add(sku("vip_forever", "VIP forever", 1, 1, 19800, -1));
            skus.put("page1", page1);
            // the single-product page (page4) offers the monthly membership
            skus.put("page4", List.of(page1.get(0)));
            // the multi-product page's retention dialog (page2) offers the yearly membership
            skus.put("page2", List.of(page1.get(1)));
            // the whole catalogue also holds the team memberships (business types 120-123, Alipay), sized by maxMembers
            List<JSONObject> all = new CopyOnWriteArrayList<>(page1);
            all.add(sku("team_month", "Team monthly", 1, 1, 1990, 30).put("customBusinessType", 121).put("extraInfo", "{\"maxMembers\":6}"));
            all.add(sku("team_year", "Team yearly", 1, 1, 19900, 365).put("customBusinessType", 122).put("extraInfo", "{\"maxMembers\":20}"));
            skus.put("", all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject sku(String id, String name, int skuType, int payChannel, long price, int days) throws Exception {
        return new JSONObject().put("id", id).put("name", name).put("skuType", skuType).put("payChannel", payChannel)
                .put("showPrice", price).put("price", price).put("subscribePrice", price).put("days", days);
    }

    /** The expiry of a lifetime membership: a time that never comes, as PayHelper.isVip needs a future one. */
    static final long FOREVER = 4102444800000L;

    /**
     * A purchase that the test says was paid: the order is paid and its user becomes VIP for the product's days from
     * now (a lifetime product, days -1, for good).
     */
    public void markPaid(String payOrderId) throws Exception {
        JSONObject order = orders.get(payOrderId);
        JSONObject sku = order.getJSONObject("sku");
        long now = System.currentTimeMillis();
        boolean forever = sku.getInt("days") < 0;
        long end = forever ? FOREVER : now + sku.getInt("days") * 86_400_000L;
        order.put("status", 1).put("payTime", now).put("vipEnd", end);
        JSONObject user = users.get(order.getString("tk"));
        user.put("vip", 1).put("isForeverVip", forever).put("vipExpireTimeTimestamp", end)
                .put("expireTime", format("yyyy-MM-dd", end));
        int business = sku.optInt("customBusinessType");
        if (business >= 120 && business <= 123) {
            // a team membership is for the team user named in the order's custom data
            team.paid(new JSONObject(order.getString("customData")).getLong("userId"), sku);
        }
        if (sku.getInt("skuType") == 2) {
            subscriptions.put(user.getString("id"), new JSONObject().put("renewalStatus", 1).put("subId", orders.size())
                    .put("payChannel", sku.getInt("payChannel")).put("amount", sku.getLong("subscribePrice"))
                    .put("nextTime", String.valueOf(end)));
        }
    }

    JSONObject answer(HttpExchange exchange, String path, JSONObject body) throws Exception {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String tk = query.getOrDefault("tk", "");
        JSONObject user = users.get(tk);
        if (path.startsWith("/api/v1/sku/payment/") && !path.endsWith("/pay") && !path.endsWith("/refund")) {
            JSONObject order = orders.get(path.substring("/api/v1/sku/payment/".length()));
            return order == null ? error(404, "H4040") : ok(new JSONObject().put("payOrderId", order.getString("payOrderId"))
                    .put("status", order.getInt("status")).put("signStatus", order.getInt("status")));
        }
        switch (path) {
            case "/api/v2/user/login": {
                boolean isNew = user == null;
                if (isNew) user = newUser(tk);
                return ok(publicUser(user).put("isNewUser", isNew));
            }
            case "/api/v1/user/send/login/sms": {
                String phone = body.optString("phoneNumber");
                if (phone.isEmpty()) return error(400, "H4000");
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            }
            case "/api/v1/user/login": {
                // Only the SMS login (type 8) is served: one-key tokens come from a carrier gateway that isn't here.
                String phone = body.optString("phoneNumber");
                String code = smsCodes.get(phone);
                if (!"8".equals(query.get("type"))) return error(400, "H4001");
                if (code == null || !code.equals(body.optString("verifyCode"))) return error(401, "H4002");
                smsCodes.remove(phone);
                if (user == null) user = newUser(tk);
                // the device's user is now logged in, as after an auth-code login
                return ok(publicUser(user.put("phoneNum", phone).put("paymentThirdPlatformUserId", "phone_" + phone)));
            }
            case "/api/v1/user/info":
                return user == null ? error(401, "H4010") : ok(publicUser(user));
            case "/api/v1/user/logout":
                if (user != null) user.remove("paymentThirdPlatformUserId");
                return ok(null);
            case "/api/v1/user/cancel":
                if (user == null) return error(401, "H4010");
                users.remove(tk);
                return ok(true);
            case "/api/v1/user/auth/login": {
                if (user == null) return error(401, "H4010");
                String code = body.optString("code");
                if (code.isEmpty()) return error(400, "H4000");
                user.put("paymentThirdPlatformUserId", body.optInt("payChannel") + "_" + code);
                return ok(publicUser(user));
            }
            case "/api/v1/sku/skuAll":
                return ok(new JSONArray(skus.getOrDefault(query.getOrDefault("page", ""), List.of())));
            case "/api/v1/sku/payment/pay":
            case "/api/v1/payment/easy/pay/h5":
            case "/api/v1/payment/dou/gong/pay":
                return createOrder(path, tk, user, body);
            case "/api/v1/user/subscribe/info": {
                JSONObject sub = user == null ? null : subscriptions.get(user.getString("id"));
                return ok(sub != null ? sub : new JSONObject().put("renewalStatus", 0));
            }
            case "/api/v1/user/subscribe/status": {
                JSONArray result = new JSONArray();
                JSONArray apps = body.optJSONArray("apps");
                for (int i = 0; apps != null && i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    JSONObject owner = users.get(app.optString("token"));
                    result.put(new JSONObject().put("pkg", app.optString("pkg")).put("token", app.optString("token"))
                            .put("isSign", owner != null && subscriptions.containsKey(owner.getString("id"))));
                }
                return ok(result);
            }
            case "/api/v1/user/subscribe/cancel":
                if (user == null || subscriptions.remove(user.getString("id")) == null) return error(400, "H4001");
                return ok(true);
            case "/api/v1/user/subscribe/record":
                return ok(records(tk));
            case "/api/v1/sku/payment/refund": {
                JSONObject order = orders.get(body.optString("payOrderId"));
                if (order == null || order.getInt("status") != 1) return error(400, "H4002");
                order.put("refundOrderStatus", 0);
                return ok(null);
            }
            case "/api/v1/user/ali/auth/param":
                return ok(new JSONObject().put("authInfo", "app_id=replacement&scope=auth_user&target_id=" + UUID.randomUUID()));
            case "/api/v1/pkg/config":
                return ok(new JSONObject().put("agreeButton", false));
            case "/api/v1/functional/plan":
                return ok(new JSONObject().put("id", 1).put("name", "VIP").put("functions", new JSONArray()));
            case "/api/v1/functional/plan/group":
                return ok(new JSONObject().put("plans", new JSONArray()));
            case "/api/v1/vip/audit":
                return error(403, "H4030");
            case "/api/v1/vip/clear":
                if (user == null) return error(401, "H4010");
                user.put("vip", 0);
                return ok(null);
            case "/api/notice/umeng/bind":
                pushTokens.put(tk, body.optString("deviceToken"));
                return notice(null);
            case "/api/notice/count": {
                int unread = 0;
                for (JSONObject n : notices) if (n.optInt("read") == 0) unread++;
                return notice(new JSONObject().put("unread", unread));
            }
            case "/api/notice/list":
                return notice(new JSONObject().put("data", new JSONArray(notices)));
            case "/api/notice/get":
                for (JSONObject n : notices) if (n.optString("id").equals(query.get("noticeId"))) return notice(n);
                return new JSONObject().put("ret", 404);
            case "/api/notice/read":
                for (JSONObject n : notices) if (n.optString("id").equals(body.optString("noticeId"))) n.put("read", 1);
                return notice(null);
            default:
                return null;
        }
    }

    private JSONObject newUser(String tk) throws Exception {
        JSONObject user = new JSONObject().put("id", "u" + (users.size() + 1)).put("bizId", String.valueOf(100000 + users.size()))
                .put("vip", 0).put("tk", tk);
        users.put(tk, user);
        return user;
    }

    private JSONObject createOrder(String path, String tk, JSONObject user, JSONObject body) throws Exception {
        JSONObject sku = null;
        for (JSONObject s : skus.get("")) if (s.getString("id").equals(body.optString("skuId"))) sku = s;
        if (user == null) return error(401, "H4010");
        if (sku == null) return error(400, "H4003");
        // H3017: a subscription can't be taken again while the user's VIP time is in force
        boolean inForce = user.optBoolean("isForeverVip") || user.optLong("vipExpireTimeTimestamp") > System.currentTimeMillis();
        if (user.optInt("vip") == 1 && sku.getInt("skuType") == 2 && inForce) return error(300, "H3017");
        String id = "o" + (orders.size() + 1);
        orders.put(id, new JSONObject().put("payOrderId", id).put("tk", tk).put("sku", sku).put("status", 0)
                .put("customData", body.optString("customData", "{}")));
        JSONObject result = new JSONObject().put("payOrderId", id);
        if (path.endsWith("/h5")) return ok(result.put("h5PayUrl", "https://pay.example/h5?order=" + id));
        if (path.endsWith("/gong/pay")) return ok(result.put("qrCode", "https://pay.example/qr/" + id));
        return ok(result.put("appId", "wx_replacement").put("partnerId", "replacement").put("prepayId", "prepay_" + id)
                .put("packageValue", "Sign=WXPay").put("nonceStr", UUID.randomUUID().toString().replace("-", ""))
                .put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", "unsigned")
                .put("isOnlySign", false).put("aliPayParams", "order=" + id));
    }

    private JSONArray records(String tk) throws Exception {
        JSONArray result = new JSONArray();
        for (JSONObject order : orders.values()) {
            if (order.getString("tk").equals(tk) && order.getInt("status") == 1) {
                JSONObject sku = order.getJSONObject("sku");
                String paid = format("yyyy-MM-dd HH:mm", order.getLong("payTime"));
                result.put(new JSONObject().put("title", sku.getString("name")).put("payOrderId", order.getString("payOrderId"))
                        .put("transactionId", order.getString("payOrderId")).put("channel", sku.getInt("payChannel"))
                        .put("skuDays", sku.getInt("days")).put("refundOrderStatus", order.optInt("refundOrderStatus", 3))
                        .put("vipExpireStatus", 1).put("channelStr", CHANNELS.getOrDefault(sku.getInt("payChannel"), ""))
                        .put("payTimeStr", paid).put("vipStartTimeStr", paid)
                        .put("vipEndTimeStr", format("yyyy-MM-dd HH:mm", order.getLong("vipEnd"))));
            }
        }
        return result;
    }

    /** The pay channels by the SDK's numbers. */
    private static final Map<Integer, String> CHANNELS = Map.of(0, "WeChat Pay", 1, "Alipay", 10, "H5 pay", 12, "DouGong pay");

    private static String format(String pattern, long time) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(time));
    }

    private static JSONObject publicUser(JSONObject user) throws Exception {
        JSONObject copy = new JSONObject(user.toString());
        copy.remove("tk");
        return copy;
    }

    private static JSONObject ok(Object result) throws Exception {
        JSONObject answer = new JSONObject().put("message", new JSONObject().put("code", 200).put("messageInfo", ""));
        return result == null ? answer : answer.put("result", result);
    }

    private static JSONObject error(int code, String info) throws Exception {
        return new JSONObject().put("message", new JSONObject().put("code", code).put("messageInfo", info));
    }

    private static JSONObject notice(Object result) throws Exception {
        JSONObject answer = new JSONObject().put("ret", 200).put("serverTime", System.currentTimeMillis());
        return result == null ? answer : answer.put("result", result);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }
}
