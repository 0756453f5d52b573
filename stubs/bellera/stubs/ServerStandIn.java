/*
 * STAND-IN, not part of the app: a small HTTP server that replaces the two servers the app posts to,
 * for the tests and the start command. It serves, on a loopback port of its own:
 *   /dbConfig/userInfo.inc.php                   the backend: records an impression per UID, PID, PLID
 *   /dbConfig/squaregoldmoneyPaymentStatus.inc.php  the payments server: the Square Gold payment state of a UID
 * The app's URLs stay as they are: useAsProxy() points the JVM's HTTP proxy at this server, which receives the
 * absolute URI and routes on its path. Payments answer unpaid until a test's own call to recordPayment().
 */
package bellera.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerStandIn {

    public static final String PENDING = "PENDDING", APPROVED = "APPROVED", CANCELLED = "CANCELLED";

    private final HttpServer server;
    private final String amountDue;
    /** each request's path and form body, in order */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> impressions = new HashMap<>();
    private int lastImpressionId;
    /** payment record per UID: its id and its TranStatus */
    private final Map<String, Object[]> payments = new HashMap<>();

    public ServerStandIn(String amountDue) throws IOException {
        this.amountDue = amountDue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dbConfig/userInfo.inc.php", exchange -> answer(exchange, impression(form(exchange))));
        server.createContext("/dbConfig/squaregoldmoneyPaymentStatus.inc.php", exchange -> answer(exchange, paymentStatus(form(exchange))));
        server.start();
    }

    /** Routes the JVM's plain HTTP connections through this server. */
    public ServerStandIn useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** An admin's decision on a UID's payment: PENDING, APPROVED or CANCELLED. */
    public synchronized void recordPayment(String uid, String tranStatus) {
        payments.put(uid, new Object[]{payments.size() + 1, tranStatus});
    }

    public synchronized int impressions(String uid, String pid, String plid) {
        return impressions.getOrDefault(uid + "/" + pid + "/" + plid, 0);
    }

    private synchronized String impression(Map<String, String> form) {
        for (String key : new String[]{"UID", "PID", "PLID"}) {
            if (form.get(key) == null || !form.get(key).matches("\\d+")) {
                return "[{\"id\":-1},{},{\"msg\":\"" + key + " is missing or not a number.\"}]";
            }
        }
        impressions.merge(form.get("UID") + "/" + form.get("PID") + "/" + form.get("PLID"), 1, Integer::sum);
        return "[{\"id\":" + (++lastImpressionId) + "},{},{\"msg\":\"Impression recorded.\"}]";
    }

    private synchronized String paymentStatus(Map<String, String> form) {
        String imei = form.get("IMEI"), uid = form.get("UID");
        if (imei == null || imei.isEmpty() || uid == null || uid.isEmpty()) {
            return "[{\"Id\":-1},{},{\"Msg\":\"IMEI and UID are required.\"}]";
        }
        Object[] payment = payments.get(uid);
        if (payment == null) {
            return "[{\"Id\":0},{},{\"Msg\":\"" + amountDue + "\"}]";
        }
        if (CANCELLED.equals(payment[1])) {
            return "[{\"Id\":-100}]";
        }
        return "[{\"Id\":" + payment[0] + ",\"TranStatus\":\"" + payment[1] + "\"}]";
    }

    private Map<String, String> form(HttpExchange exchange) throws IOException {
        String query;
        try (InputStream in = exchange.getRequestBody()) {
            query = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        requests.add(exchange.getRequestURI().getPath() + "?" + query);
        Map<String, String> form = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
