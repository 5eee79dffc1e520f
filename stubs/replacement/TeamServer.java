package replacement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The team API of the replacement server (/api/timecamera/*), in memory. Users sign in with the code WeChat handed
 * the app (the WeChat account is the part before the first '.'), and then send their login token as api-token. A
 * team comes from a paid team order ({@link #paid}); its owner shares an invite code that others join with. A team
 * whose VIP time has run out is left out of the user's info, and its own calls (or those of a team the user is no
 * longer in) answer 403.
 */
public final class TeamServer {
    public static final int FULL = 9200, WRONG_CODE = 9201, REJECTED = 9203, NOT_SIGNED_IN = 401, NO_TEAM = 403;

    /** Users by id: id, openid, nickname (WeChat's), teamNickname, avatar, teamId. */
    public final Map<Long, JSONObject> users = new ConcurrentHashMap<>();
    /** Login tokens and their users. */
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Teams by id: id, name, ownerId, maxMembers, code, vipExpire, members (user ids, the owner apart). */
    public final Map<Long, JSONObject> teams = new ConcurrentHashMap<>();
    /** Each team's photo records, newest first (nothing in the app uploads them). */
    public final Map<Long, List<JSONObject>> photos = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    String url = "";

    /** The WeChat user of an account, made on first sign-in. */
    public synchronized JSONObject user(String openid) throws Exception {
        for (JSONObject user : users.values()) if (user.getString("openid").equals(openid)) return user;
        long id = ids.incrementAndGet();
        JSONObject user = new JSONObject().put("id", id).put("openid", openid).put("nickname", "WeChat user " + id)
                .put("teamNickname", "WeChat user " + id).put("avatar", "");
        users.put(id, user);
        return user;
    }

    /** A paid team order: the buyer's team gets the bought days and size, or the buyer gets a new team. */
    public synchronized JSONObject paid(long userId, JSONObject sku) throws Exception {
        JSONObject user = users.get(userId);
        String extra = sku.optString("extraInfo", "");
        int maxMembers = extra.isEmpty() ? 6 : new JSONObject(extra).optInt("maxMembers", 6);
        long days = sku.optInt("days", 30);
        JSONObject team = teamOf(user);
        if (team == null) {
            long id = ids.incrementAndGet();
            team = new JSONObject().put("id", id).put("name", user.getString("teamNickname") + "'s team").put("ownerId", userId)
                    .put("code", code()).put("members", new JSONArray()).put("vipExpire", System.currentTimeMillis());
            teams.put(id, team);
            user.put("teamId", id);
        }
        long from = Math.max(team.getLong("vipExpire"), System.currentTimeMillis());
        return team.put("maxMembers", maxMembers).put("vipExpire", from + days * 86_400_000L);
    }

    private String code() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(letters.charAt(random.nextInt(letters.length())));
        return code.toString();
    }

    synchronized JSONObject answer(String path, String token, Map<String, String> query, JSONObject body) throws Exception {
        if (path.equals("/api/timecamera/user/login")) {
            String code = body.optString("credentials");
            if (!"WECHAT".equals(body.optString("type")) || code.isEmpty()) return error(NOT_SIGNED_IN);
            JSONObject user = user(code.split("\\.")[0]);
            String loginToken = UUID.randomUUID().toString();
            tokens.put(loginToken, user.getLong("id"));
            return ok(teamUser(user).put("loginToken", loginToken));
        }
        Long userId = token == null ? null : tokens.get(token);
        if (userId == null) return error(NOT_SIGNED_IN);
        JSONObject user = users.get(userId);
        JSONObject team = teamOf(user);
        boolean owner = team != null && team.getLong("ownerId") == userId;
        switch (path) {
            case "/api/timecamera/user/info":
                return ok(teamUser(user));
            case "/api/timecamera/user/update": {
                String nickname = body.optString("teamNickname").trim();
                if (nickname.isEmpty()) return error(REJECTED);
                user.put("teamNickname", nickname);
                return ok(null);
            }
            case "/api/timecamera/user/logout":
                tokens.remove(token);
                return ok(null);
            case "/api/timecamera/team/member/join": {
                JSONObject joined = null;
                for (JSONObject t : teams.values()) if (t.getString("code").equalsIgnoreCase(body.optString("code"))) joined = t;
                if (joined == null) return error(WRONG_CODE);
                if (joined.getJSONArray("members").length() + 1 >= joined.getInt("maxMembers")) return error(FULL);
                if (team != null) leave(user, team);
                joined.getJSONArray("members").put(userId);
                user.put("teamId", joined.getLong("id"));
                return ok(null);
            }
            case "/api/timecamera/team/member/quit":
                if (team == null || owner) return error(REJECTED);
                leave(user, team);
                return ok(null);
            default:
                break;
        }
        // the team's own calls: only for a member of a team that can still be used
        if (team == null || team.getLong("vipExpire") < System.currentTimeMillis()) return error(NO_TEAM);
        switch (path) {
            case "/api/timecamera/team/member/remove": {
                JSONObject member = users.get(body.optLong("userId"));
                if (!owner || member == null || member == user || !team.equals(teamOf(member))) return error(REJECTED);
                leave(member, team);
                return ok(null);
            }
            case "/api/timecamera/team/share":
                return ok(new JSONObject().put("code", team.getString("code"))
                        .put("link", url + "/team/join?code=" + team.getString("code")));
            case "/api/timecamera/team/update": {
                String name = body.optString("name").trim();
                if (!owner || name.isEmpty() || name.equals(team.getString("name"))) return error(REJECTED);
                team.put("name", name);
                return ok(null);
            }
            case "/api/timecamera/team/photo/list": {
                int page = Integer.parseInt(query.getOrDefault("curPage", "1"));
                int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
                List<JSONObject> all = photos.getOrDefault(team.getLong("id"), new ArrayList<>());
                JSONArray data = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.put(all.get(i));
                return ok(new JSONObject().put("data", data).put("curPage", page));
            }
            default:
                return null;
        }
    }

    private JSONObject teamOf(JSONObject user) throws Exception {
        return user.has("teamId") ? teams.get(user.getLong("teamId")) : null;
    }

    private void leave(JSONObject user, JSONObject team) throws Exception {
        JSONArray members = team.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) if (members.getLong(i) == user.getLong("id")) members.remove(i);
        user.remove("teamId");
    }

    private JSONObject teamUser(JSONObject user) throws Exception {
        JSONObject team = teamOf(user);
        JSONObject result = new JSONObject().put("userInfo", info(user, team));
        // a team whose VIP time has run out is not handed out (its owner can buy it more time)
        if (team == null || team.getLong("vipExpire") < System.currentTimeMillis()) return result;
        JSONArray members = new JSONArray();
        JSONArray ids = team.getJSONArray("members");
        for (int i = 0; i < ids.length(); i++) members.put(info(users.get(ids.getLong(i)), team));
        return result.put("teamInfo", new JSONObject().put("id", team.getLong("id")).put("name", team.getString("name"))
                .put("maxMembers", team.getInt("maxMembers")).put("owner", info(users.get(team.getLong("ownerId")), team))
                .put("members", members).put("isOwner", team.getLong("ownerId") == user.getLong("id") ? 1 : 0));
    }

    private static JSONObject info(JSONObject user, JSONObject team) throws Exception {
        return new JSONObject().put("id", user.getLong("id")).put("nickname", user.getString("nickname"))
                .put("teamNickname", user.getString("teamNickname"))
                .put("avatar", user.getString("avatar")).put("teamVipExpireTime", team == null ? 0 : team.getLong("vipExpire"));
    }

    private static JSONObject ok(Object result) throws Exception {
        JSONObject answer = new JSONObject().put("ret", 200).put("serverTime", System.currentTimeMillis());
        return result == null ? answer : answer.put("result", result);
    }

    private static JSONObject error(int ret) throws Exception {
        return new JSONObject().put("ret", ret).put("serverTime", System.currentTimeMillis());
    }
}
