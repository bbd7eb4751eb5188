/*
 * Part of the stand-in for the app's backend, which can't be had (see BackendServer).
 */
package backend;

import static backend.Store.obj;
import static backend.Store.s;

import com.google.gson.JsonObject;

/**
 * Login, session, verification codes, passwords and phone,
 * start-up data and the app update check (organization/...).
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer server) {
        server.open("organization/queryLoginForBusiness", AccountApi::login);
        server.open("organization/queryInit", c -> c.store.single("init").deepCopy());
        server.open("organization/queryTokenValid", c -> obj("status", c.user == null ? "0" : "1"));
        server.open("organization/queryAuthCode", AccountApi::sendCode);
        server.open("organization/queryCheckCorpUserName", AccountApi::checkUserName);
        server.open("organization/updateForgetPassword", AccountApi::forgetPassword);
        server.open("organization/updatePersonalPassword", AccountApi::personalPassword);
        server.open("organization/queryAppUpdate", AccountApi::appUpdate);
        server.on("organization/updateCorpPassword", AccountApi::corpPassword);
        server.on("organization/updatePersonalPhone", AccountApi::personalPhone);
        server.on("organization/insertPushId", c -> {
            c.user.addProperty("pushId", c.str("pushId"));
            return new JsonObject();
        });
        server.on("organization/updateLogOutForApp", c -> {
            c.store.tokens.remove(c.str("token"));
            c.user.remove("pushId");
            return new JsonObject();
        });
        server.on("organization/queryAccountInfo", c -> loginBean(c, c.user, c.str("token")));
    }

    private static JsonObject login(Call c) throws Call.Refusal {
        JsonObject account = c.store.find("accounts", "userName", c.str("userName"));
        if (account == null) {
            throw Call.refuse("账号不存在");
        }
        if (!s(account, "password").equalsIgnoreCase(c.str("password"))) {
            throw Call.refuse("密码错误");
        }
        String token = c.store.newToken();
        c.store.tokens.put(token, s(account, "userId"));
        return loginBean(c, account, token);
    }

    /** The account as LoginBean, with its hotel's name and the session token. */
    private static JsonObject loginBean(Call c, JsonObject account, String token) {
        JsonObject bean = account.deepCopy();
        bean.remove("password");
        bean.remove("pushId");
        bean.addProperty("corpName", s(c.store.single("corp"), "corpName"));
        bean.addProperty("token", token);
        return bean;
    }

    /**
     * Makes a 6-digit code for the phone and "sends" it (printed to stdout). authType is one of
     * the app's code types "1".."12"; a loginName, when sent, must name an account.
     */
    private static JsonObject sendCode(Call c) throws Call.Refusal {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw Call.refuse("请输入正确的手机号");
        }
        if (!c.str("authType").matches("[1-9]|1[0-2]")) {
            throw Call.refuse("验证码类型错误");
        }
        if (!c.str("loginName").isEmpty() && c.store.find("accounts", "userName", c.str("loginName")) == null) {
            throw Call.refuse("账号不存在");
        }
        String code = c.store.digits(6);
        c.store.codes.put(phone, code);
        c.store.lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return obj("phone", phone);
    }

    /** Checks and uses up the code sent to the phone. */
    private static void useCode(Call c, String phone) throws Call.Refusal {
        String code = c.str("authCode");
        if (code.isEmpty() || !code.equals(c.store.codes.get(phone))) {
            throw Call.refuse("验证码错误");
        }
        c.store.codes.remove(phone);
    }

    private static void setPassword(Call c, JsonObject account, String key) throws Call.Refusal {
        String password = c.str(key);
        if (password.isEmpty()) {
            throw Call.refuse("请输入新密码");
        }
        account.addProperty("password", password);
    }

    private static JsonObject checkUserName(Call c) throws Call.Refusal {
        JsonObject account = c.store.find("accounts", "userName", c.str("userName"));
        if (account == null) {
            throw Call.refuse("账号不存在");
        }
        if (s(account, "phone").isEmpty()) {
            throw Call.refuse("该账号未绑定手机号");
        }
        return obj("phone", s(account, "phone"));
    }

    private static JsonObject forgetPassword(Call c) throws Call.Refusal {
        JsonObject account = c.store.find("accounts", "userName", c.str("userName"));
        if (account == null) {
            throw Call.refuse("账号不存在");
        }
        useCode(c, s(account, "phone"));
        setPassword(c, account, "password");
        return obj("phone", s(account, "phone"));
    }

    private static JsonObject personalPassword(Call c) throws Call.Refusal {
        JsonObject account = c.store.find("accounts", "phone", c.str("phone"));
        if (account == null || c.str("phone").isEmpty()) {
            throw Call.refuse("该手机号未绑定账号");
        }
        useCode(c, c.str("phone"));
        setPassword(c, account, "password");
        return new JsonObject();
    }

    private static JsonObject corpPassword(Call c) throws Call.Refusal {
        if (!s(c.user, "password").equalsIgnoreCase(c.str("oldPassword"))) {
            throw Call.refuse("原密码错误");
        }
        setPassword(c, c.user, "newPassword");
        c.user.addProperty("changePasswdFlag", "1");
        return new JsonObject();
    }

    private static JsonObject personalPhone(Call c) throws Call.Refusal {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw Call.refuse("请输入正确的手机号");
        }
        if (!s(c.user, "password").equalsIgnoreCase(c.str("password"))) {
            throw Call.refuse("登录密码错误");
        }
        JsonObject owner = c.store.find("accounts", "phone", phone);
        if (owner != null && owner != c.user) {
            throw Call.refuse("该手机号已绑定其他账号");
        }
        useCode(c, phone);
        c.user.addProperty("phone", phone);
        return new JsonObject();
    }

    /**
     * needsUpdate "2" (forced) when the sent version is older than minVersion, "1" when it is only
     * older than the newest, else "0". The update library reads the reply without unwrapping, so
     * the fields are also sent at top level.
     */
    private static JsonObject appUpdate(Call c) {
        JsonObject update = c.store.single("appUpdate");
        String newest = s(update, "version");
        String sent = c.str("version");
        String needs = compareVersions(sent, s(update, "minVersion")) < 0 ? "2"
                : compareVersions(sent, newest) < 0 ? "1" : "0";
        JsonObject detail = obj("version", newest,
                "downNote", s(update, "downNote"),
                "downloadUrl", s(update, "downloadUrl"),
                "needsUpdate", needs);
        for (String key : detail.keySet()) {
            c.top.add(key, detail.get(key));
        }
        return detail;
    }

    /** Compares dotted versions by number ("1.2.1" < "1.2.2" < "1.10"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
