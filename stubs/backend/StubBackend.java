/*
 * Stands in for the app's backend server (the api.example / app-server.example /
 * app-backend.example hosts), which cannot be had here. A small HTTP server on 127.0.0.1 built on
 * the JDK's com.sun.net.httpserver: the app reaches it through the JVM proxy settings
 * (http(s).proxyHost / http(s).proxyPort, one port for both), and the endpoint is picked by the
 * last path segment, whatever the host. An HTTPS request's CONNECT is tunnelled to an HTTPS server
 * holding the self-signed certificate in stubs/backend/backend.p12 (password "backend", made by
 * keytool for the backend hosts), which the app is to trust as its trust store; the API (the .do
 * endpoints) is answered over HTTPS only. Content comes from stubs/backend/data.json (read
 * relative to the working directory); accounts, SMS codes, tokens, collections, enrolments and
 * feedback live in memory. The SMS a phone would get can be read at any host's path
 * /outbox?mobile=... (the last code sent to that number, as plain text).
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubBackend {

    /** Default location of the content file, relative to the project root. */
    public static final String DATA_FILE = "stubs/backend/data.json";
    /** The HTTPS server's key and certificate, and the app's trust store. */
    public static final String KEY_STORE = "stubs/backend/backend.p12";
    public static final String KEY_STORE_PASSWORD = "backend";

    private final HttpServer server;
    private HttpsServer secureServer;
    private final ServerSocket front;
    private final ExecutorService executor;
    private final Content content;
    private final Accounts accounts;

    private StubBackend(HttpServer server, ServerSocket front, Content content) {
        this.server = server;
        this.front = front;
        this.content = content;
        this.accounts = new Accounts(content);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        executor.execute(this::accept);
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port). */
    public static StubBackend start(int port) {
        try {
            Content content = Content.load(Paths.get(DATA_FILE));
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            StubBackend backend = new StubBackend(server, new ServerSocket(port, 50, loopback), content);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The HTTPS server, made at the first CONNECT so that its TLS comes from the provider installed
     * by then (under Robolectric its Conscrypt, which the JDK's own TLS can't run beside).
     */
    private synchronized InetSocketAddress secureAddress() throws IOException, GeneralSecurityException {
        if (secureServer == null) {
            secureServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            secureServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            secureServer.createContext("/", this::handle);
            secureServer.setExecutor(executor);
            secureServer.start();
        }
        return secureServer.getAddress();
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
            keys.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, KEY_STORE_PASSWORD.toCharArray());
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext context = conscrypt == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", conscrypt);
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    public int getPort() {
        return front.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        if (secureServer != null) {
            secureServer.stop(0);
        }
        try {
            front.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        executor.shutdownNow();
    }

    /** The proxy port: a CONNECT goes to the HTTPS server, any other request to the HTTP one. */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // The last four bytes read; the head ends with CR LF CR LF.
            int last = 0;
            while (last != 0x0D0A0D0A) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
                last = last << 8 | b;
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            // The CONNECT line's host and port are never read: every tunnel ends at this stub's
            // own HTTPS server, and every plain request at its HTTP server, where a real forward
            // proxy would connect to the host the request names.
            try (Socket target = new Socket(InetAddress.getLoopbackAddress(),
                    (connect ? secureAddress() : server.getAddress()).getPort())) {
                if (connect) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                } else {
                    target.getOutputStream().write(head.toByteArray());
                }
                executor.execute(() -> pipe(target, c));
                pipe(c, target);
            }
        } catch (IOException | GeneralSecurityException e) {
            // the app closed the connection, or the key store can't be read
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.getPort());
        System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="
                + backend.getPort() + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + backend.getPort()
                + " -Djavax.net.ssl.trustStore=" + KEY_STORE + " -Djavax.net.ssl.trustStorePassword="
                + KEY_STORE_PASSWORD);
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
            if (name.endsWith(".do") && !(exchange instanceof HttpsExchange)) {
                // The backend hosts answer the API over HTTPS only.
                send(exchange, 403, "application/json;charset=utf-8",
                        Json.fail(403, "HTTPS only").toString().getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".do")) {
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
