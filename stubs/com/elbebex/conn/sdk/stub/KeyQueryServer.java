/*
 * Stand-in for the Wi-Fi key-query server (the server behind com.elbebex.conn.sdk.WkServer).
 * It runs on loopback inside the tests and the start, and answers each key query
 * (ApQueryRequest, protobuf, POSTed) with an ApQueryResponse built from its own table of access
 * points: every requested point whose SSID and security are in the table gets its key. Its
 * address is the client's setting "key_query_url" (preference file "wksdk_server").
 */
package com.elbebex.conn.sdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import proto.wifi.ap.query.key.message.request.ApQueryRequest;
import proto.wifi.ap.query.key.message.response.ApQueryResponse;

public class KeyQueryServer {
    private final Map<String, String> keys = new ConcurrentHashMap<String, String>();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    /** The address (path and query) of the last key query, with the client's public parameters. */
    public volatile String lastRequest;

    /**
     * Puts a key for the access point (SSID and security class) in the table.
     */
    public void addKey(String ssid, int security, String key) {
        keys.put(ssid + "#" + security, key);
    }

    /**
     * Starts on 127.0.0.1 at port (0 takes a free one); returns the URL to set as
     * "key_query_url".
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ap/query", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ap/query";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status;
        byte[] body;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IOException("not a POST");
            }
            lastRequest = exchange.getRequestURI().toString();
            ApQueryRequest request = ApQueryRequest.parseFrom(readAll(exchange.getRequestBody()));
            ApQueryResponse.Builder response = ApQueryResponse.newBuilder()
                    .setRequestId("rq-" + requests.incrementAndGet());
            for (ApQueryRequest.Ap ap : request.getApList()) {
                String key = keys.get(ap.getSsid() + "#" + ap.getSecurity());
                if (key != null) {
                    response.putAps(ap.getBssid(), ApQueryResponse.ApEntry.newBuilder()
                            .setSsid(ap.getSsid())
                            .setApType("1")
                            .setKeyType("1")
                            .setKeyId(Integer.toHexString(key.hashCode()))
                            .setKey(key)
                            .build());
                }
            }
            status = 200;
            body = response.build().toByteArray();
        } catch (IOException e) {
            status = 400;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
