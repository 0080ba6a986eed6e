/*
 * Stands in for the app's backend server (the api.example / app-server.example /
 * app-backend.example hosts), which cannot be had here. A small HTTP server on 127.0.0.1 built on
 * the JDK's com.sun.net.httpserver: the app reaches it through the JVM proxy settings
 * (http.proxyHost / http.proxyPort), so each request line carries the absolute URL and the
 * endpoint is picked by the last path segment, whatever the host. Content comes from
 * stubs/backend/data.json (read relative to the working directory); accounts, SMS codes, tokens,
 * collections, enrolments and feedback live in memory. The SMS a phone would get can be read at
 * any host's path /outbox?mobile=... (the last code sent to that number, as plain text).
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubBackend {

    /** Default location of the content file, relative to the project root. */
    public static final String DATA_FILE = "stubs/backend/data.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Content content;
    private final Accounts accounts;

    private StubBackend(HttpServer server, Content content) {
        this.server = server;
        this.content = content;
        this.accounts = new Accounts(content);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port). */
    public static StubBackend start(int port) {
        try {
            Content content = Content.load(Paths.get(DATA_FILE));
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubBackend backend = new StubBackend(server, content);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.getPort());
        System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="
                + backend.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1).trim();
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            if (name.endsWith(".do")) {
                JsonObject answer;
                synchronized (this) {
                    answer = dispatch(name, new Params(params));
                }
                if (answer == null) {
                    send(exchange, 404, "application/json;charset=utf-8",
                            Json.fail(404, "接口不存在").toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json;charset=utf-8",
                            answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (name.equals("outbox")) {
                String code;
                synchronized (this) {
                    code = accounts.lastCode(params.containsKey("mobile") ? params.get("mobile") : "");
                }
                send(exchange, code == null ? 404 : 200, "text/plain;charset=utf-8",
                        (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".html")) {
                String page = content.page(name.substring(0, name.length() - 5));
                send(exchange, page == null ? 404 : 200, "text/html;charset=utf-8",
                        (page == null ? "<html><body>404</body></html>" : page).getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                byte[] image;
                synchronized (this) {
                    image = accounts.image(name);
                }
                send(exchange, 200, "image/png", image != null ? image : Images.placeholder(name));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json;charset=utf-8",
                    Json.fail(500, "服务器错误：" + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject dispatch(String name, Params p) {
        switch (name) {
            // main accounts
            case "getMYzm.do": return accounts.sendCode(p);
            case "register.do": return accounts.register(p);
            case "login.do": return accounts.login(p);
            case "loginThird.do": return accounts.loginThird(p);
            case "upPass.do": return accounts.resetPassword(p);
            case "uploadHeadImg.do": return accounts.uploadHeadImg(p);
            case "getBMI.do": return accounts.bmi(p);
            case "suggest.do": return accounts.suggest(p);
            case "collect.do": return accounts.collect(p);
            case "isCollect.do": return accounts.isCollect(p);
            case "collectList.do": return accounts.collectList(p);
            case "apply.do": return accounts.apply(p);
            // content
            case "getCarousel.do": return content.carousels();
            case "getRecommend.do": return content.recommends();
            case "getMessage.do": return content.messages(p);
            case "showH.do": return content.ringLakeStatus();
            case "getNewsList.do": return accounts.withUser(p, u -> content.newsList(p, accounts.collected(u)));
            case "getNewsInfo.do": return accounts.withUser(p, u -> content.newsInfo(p));
            case "getList.do": return accounts.withUser(p, u -> content.search(p, accounts.collected(u)));
            case "getVenuesList.do": return accounts.withUser(p, u -> content.venues(p, accounts.collected(u)));
            case "getVenuesInfo.do": return accounts.withUser(p, u -> content.venueInfo(p));
            case "getCompetition.do": return accounts.calendar(p, true);
            case "getDayCompetition.do": return accounts.calendar(p, false);
            case "getCompetitionInfo.do": return accounts.withUser(p, u -> content.eventInfo(p));
            case "getInstructorList.do": return accounts.withUser(p, u -> content.instructors(p));
            case "getInstructorInfo.do": return accounts.withUser(p, u -> content.instructorInfo(p));
            // ring-lake
            case "getHYzm.do": return accounts.ringSendCode(p);
            case "registerH.do": return accounts.ringRegister(p);
            case "loginH.do": return accounts.ringLogin(p);
            case "upPassH.do": return accounts.ringResetPassword(p);
            case "selectHuanMember.do": return accounts.ringMembers(p);
            case "getCarouselH.do": return accounts.withRingUser(p, () -> content.ringCarousels());
            case "getMessageH.do": return accounts.withRingUser(p, () -> content.ringMessages(p));
            case "getNewsListH.do": return content.ringNews(p);
            default: return null;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
