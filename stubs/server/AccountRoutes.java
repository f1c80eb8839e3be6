/*
 * Stand-in endpoints of the study backend for login and the account (part of the server stand-in, see StudyServer):
 * password and SMS-code login, the image captcha, SMS codes, register, reset/set password, bind/reset phone,
 * WeChat/QQ login and the rules texts. Accounts live in the shared collection "users".
 * The SMS codes and captcha codes it "sends" are kept per phone, so that a test can read them (smsCode, captchaCode).
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class AccountRoutes {

    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> CAPTCHA_CODES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    /** The SMS code last sent to the phone by the stand-in, or null. */
    public static String smsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** The code of the captcha image last served for the phone, or null. */
    public static String captchaCode(String phone) {
        return CAPTCHA_CODES.get(phone);
    }

    public static void register(StudyServer s) {
        SMS_CODES.clear();
        CAPTCHA_CODES.clear();

        s.on("/app/login.json", req -> {
            JsonObject user = s.find("users", "phone", req.param("name", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            if (!user.has("password") || !user.get("password").getAsString().equals(req.param("password", ""))) {
                return StudyServer.fail("密码错误");
            }
            return StudyServer.ok(publicCopy(user));
        });

        // The captcha image: five digits drawn into a PNG; its code is kept for the phone.
        s.on("/code/getcode.json", req -> {
            String code = digits(5);
            CAPTCHA_CODES.put(req.param("phone", ""), code);
            return new StudyServer.Binary("image/png", png(code));
        });

        // Checking the captcha also sends the SMS code to the phone (the reply type is SMSVerifyCode).
        s.on("/app/validate.json", req -> {
            String phone = req.param("phone", "");
            String expected = CAPTCHA_CODES.get(phone);
            if (expected == null || !expected.equalsIgnoreCase(req.param("validate", ""))) {
                return StudyServer.fail("图形验证码错误");
            }
            CAPTCHA_CODES.remove(phone);
            SMS_CODES.put(phone, digits(6));
            return StudyServer.ok(new JsonObject());
        });

        s.on("/app/rechangeShortCode.json", req -> {
            String phone = req.param("phone", "");
            if (phone.isEmpty()) {
                return StudyServer.fail("请输入手机号");
            }
            SMS_CODES.put(phone, digits(6));
            return StudyServer.ok(new JsonObject());
        });

        // Login by SMS code; an unknown phone is registered, without a password yet.
        s.on("/app/phoneLogin.json", req -> {
            String phone = req.param("phone", "");
            if (!checkSms(phone, req.param("code", ""))) {
                return StudyServer.fail("验证码错误");
            }
            JsonObject user = s.find("users", "phone", phone);
            if (user == null) {
                user = newUser(s, phone);
            }
            return StudyServer.ok(publicCopy(user));
        });

        s.on("/app/resetPwd.json", req -> {
            String phone = req.param("phone", "");
            if (!checkSms(phone, req.param("code", ""))) {
                return StudyServer.fail("验证码错误");
            }
            JsonObject user = s.find("users", "phone", phone);
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            user.addProperty("password", req.param("password", ""));
            user.addProperty("userType", "user");
            return StudyServer.ok(publicCopy(user));
        });

        s.on("/app/setPwd.json", req -> {
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            String pwd = req.param("password", "");
            if (pwd.isEmpty() || !pwd.equals(req.param("confimPassword", ""))) {
                return StudyServer.fail("两次密码不一致");
            }
            user.addProperty("password", pwd);
            user.addProperty("userType", "user");
            return StudyServer.ok(null);
        });

        s.on("/app/wxLogin.json", req -> socialLogin(s, "unionid", req.param("unionid", ""), req.param("nickname", "")));
        s.on("/app/qqLogin.json", req -> socialLogin(s, "openId", req.param("openId", ""), req.param("nickname", "")));

        // Binds a phone (with its SMS code) to an account made by WeChat/QQ login.
        s.on("/app/bindPhone.json", req -> {
            String phone = req.param("phone", "");
            if (!checkSms(phone, req.param("code", ""))) {
                return StudyServer.fail("验证码错误");
            }
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            if (s.find("users", "phone", phone) != null) {
                return StudyServer.fail("该手机号已被绑定");
            }
            user.addProperty("phone", phone);
            return StudyServer.ok(publicCopy(user));
        });

        // Changes the phone of the logged-in account to a new one (checked with its SMS code).
        s.on("/app/resetPhone.json", req -> {
            String phone = req.param("phone", "");
            if (!checkSms(phone, req.param("code", ""))) {
                return StudyServer.fail("验证码错误");
            }
            JsonObject user = s.find("users", "id", req.param("userId", ""));
            if (user == null) {
                return StudyServer.fail("用户不存在");
            }
            JsonObject other = s.find("users", "phone", phone);
            if (other != null && other != user) {
                return StudyServer.fail("该手机号已被绑定");
            }
            user.addProperty("phone", phone);
            return StudyServer.ok(publicCopy(user));
        });

        s.on("/app/rules.json", req -> {
            JsonObject rule = s.find("rules", "type", req.param("type", "1"));
            return rule == null ? StudyServer.fail("没有该协议") : StudyServer.ok(rule);
        });
    }

    private static Object socialLogin(StudyServer s, String field, String openId, String nickname) {
        if (openId.isEmpty()) {
            return StudyServer.fail("授权失败");
        }
        JsonObject user = s.find("users", field, openId);
        if (user == null) {
            user = newUser(s, "");
            user.addProperty(field, openId);
            user.addProperty("name", nickname);
            user.addProperty("username", nickname);
        }
        return StudyServer.ok(publicCopy(user));
    }

    private static boolean checkSms(String phone, String code) {
        String sent = SMS_CODES.get(phone);
        return sent != null && sent.equals(code);
    }

    private static JsonObject newUser(StudyServer s, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(StudyServer.nextId(s.list("users"))));
        user.addProperty("type", "stu");
        user.addProperty("userType", "");
        user.addProperty("phone", phone);
        user.addProperty("name", "");
        user.addProperty("username", phone);
        user.addProperty("createTime", System.currentTimeMillis());
        user.addProperty("status", 1);
        user.addProperty("userLevel", 1);
        user.addProperty("balance", 0);
        user.addProperty("checkStatus", -1);
        s.list("users").add(user);
        return user;
    }

    /** The account as the app sees it: everything but the password. */
    private static JsonObject publicCopy(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        return o;
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /** 3x5 pixel digits, one row a string. */
    private static final String[] FONT = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A small greyscale PNG with the digits drawn in dark grey on a light ground. */
    static byte[] png(String code) throws IOException {
        int scale = 4, pad = 4;
        int w = pad * 2 + code.length() * 4 * scale, h = pad * 2 + 5 * scale;
        byte[] raw = new byte[(w + 1) * h];
        for (int y = 0; y < h; y++) {
            raw[y * (w + 1)] = 0;
            for (int x = 0; x < w; x++) {
                raw[y * (w + 1) + 1 + x] = (byte) 0xEE;
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = FONT[code.charAt(i) - '0'];
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if (glyph.charAt(gy * 3 + gx) == '1') {
                        for (int dy = 0; dy < scale; dy++) {
                            for (int dx = 0; dx < scale; dx++) {
                                int x = pad + (i * 4 + gx) * scale + dx, y = pad + gy * scale + dy;
                                raw[y * (w + 1) + 1 + x] = (byte) 0x33;
                            }
                        }
                    }
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 0, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
