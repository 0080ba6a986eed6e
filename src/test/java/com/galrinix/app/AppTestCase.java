package com.galrinix.app;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.RingLakeLoginGameBean;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.StubBackend;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the stand-in backend (stubs/backend) runs once per JVM and every
 * request of the app reaches it through the JVM proxy settings, whatever host the URL names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Password of the accounts made by registerNewUser / loginNewUser. */
    protected static final String PASSWORD = "abc123";
    /** Password of the ring-lake accounts in stubs/backend/data.json. */
    protected static final String RING_PASSWORD = "ring123";

    private static final String PORT_PROPERTY = "stub.backend.port";

    @BeforeClass
    public static void startBackend() {
        // A system property, not a static field: each Robolectric sandbox loads this class anew.
        synchronized (System.getProperties()) {
            if (System.getProperty(PORT_PROPERTY) == null) {
                System.setProperty(PORT_PROPERTY, String.valueOf(StubBackend.start(0).getPort()));
            }
            for (String scheme : new String[] {"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", System.getProperty(PORT_PROPERTY));
            }
            System.setProperty("javax.net.ssl.trustStore", StubBackend.KEY_STORE);
            System.setProperty("javax.net.ssl.trustStorePassword", StubBackend.KEY_STORE_PASSWORD);
        }
    }

    /**
     * Lets the requests a test started finish and runs what it left posted (answers, ButterKnife's
     * click debounce re-arming), and drops the EventBus with the screens the test left subscribed,
     * so that none of it lands in the next test.
     */
    @After
    public void settleMainLooper() throws ReflectiveOperationException {
        idleNetwork();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Waits until no request of the app is under way and its answer has been handled. */
    protected static void idleNetwork() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
            // An answer may start the next request.
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Idles the main looper until condition holds; fails after about 10 s. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met within 10 s");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs pull while the token saved under key has expired and waits for the screen to say so;
     * then logs in again with that token, so the next request goes through.
     */
    protected static void withExpiredLogin(String key, Runnable pull) {
        String token = SharedPreferencesUtils.getString(key, "");
        SharedPreferencesUtils.saveString(key, "expired");
        pull.run();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SharedPreferencesUtils.saveString(key, token);
    }

    /**
     * Gives the app a client whose first request with the form field name=value meets a network
     * error; the flag says whether it has. The test puts the plain client back with
     * OkHttpUtils.initClient(null).
     */
    protected static AtomicBoolean failFirstRequestWith(String name, String value) {
        AtomicBoolean failed = new AtomicBoolean();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            FormBody form = (FormBody) chain.request().body();
            for (int i = 0; i < form.size(); i++) {
                if (form.name(i).equals(name) && form.value(i).equals(value) && failed.compareAndSet(false, true)) {
                    throw new IOException("网络连接失败");
                }
            }
            return chain.proceed(chain.request());
        }).build());
        return failed;
    }

    /** Destroys the pages' views and makes new ones, as a pager does past its offscreen limit. */
    protected static void rebuild(FragmentManager manager, Fragment... pages) {
        for (Fragment page : pages) {
            manager.beginTransaction().detach(page).commitNow();
            manager.beginTransaction().attach(page).commitNow();
        }
    }

    /** Posts a form to the backend (any host works) and returns the answer's text. */
    protected static String post(String endpoint, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        return fetch(new Request.Builder().url("https://api.example/api/" + endpoint).post(form.build()).build());
    }

    /** The last SMS code the backend sent to mobile (what the phone would receive). */
    protected static String lastSmsCode(String mobile) {
        return fetch(new Request.Builder().url("http://sms.example/outbox?mobile=" + mobile).build());
    }

    private static String fetch(Request request) {
        // Made here, not at class load, so its TLS is Robolectric's Conscrypt, which is installed by then.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a fresh account (password PASSWORD, 175 cm, 70 kg) and returns its phone number. */
    protected static String registerNewUser() {
        String mobile = String.format("15%09d", ThreadLocalRandom.current().nextInt(1_000_000_000));
        post("getMYzm.do", "mobile", mobile, "type", "2");
        String answer = post("register.do", "mobile", mobile, "token", "", "sign", "", "yzm", lastSmsCode(mobile),
                "password", md5(PASSWORD), "birth", "1990-01-01", "sex", "0", "height", "175", "weight", "70",
                "rid", "", "nickName", "");
        assertEquals(answer, 0, GsonUtil.newGson().fromJson(answer, LoginBean.class).getCode());
        return mobile;
    }

    /** Registers and logs in a fresh account, saving it as LoginActivity does. */
    protected static LoginBean loginNewUser() {
        String answer = post("login.do", "type", "1", "username", registerNewUser(), "password", md5(PASSWORD),
                "sign", "test", "mobile", "", "yzm", "");
        LoginBean bean = GsonUtil.newGson().fromJson(answer, LoginBean.class);
        assertEquals(answer, true, UserDataUtils.saveUserData(bean));
        UserDataUtils.thirdLogin(false, 0);
        return bean;
    }

    /**
     * Logs in a ring-lake account of data.json, saving it as RingLakeGameLoginActivity does:
     * "admin" (level 0), "caipan" (level 1, group 国际裁判), "member1" … (level 2).
     */
    protected static RingLakeLoginGameBean loginRingUser(String username) {
        String answer = post("loginH.do", "username", username, "password", RING_PASSWORD, "sign", "qhty_android");
        RingLakeLoginGameBean bean = GsonUtil.newGson().fromJson(answer, RingLakeLoginGameBean.class);
        assertEquals(answer, true, UserDataUtils.saveRingLakeUserData(bean));
        return bean;
    }
}
