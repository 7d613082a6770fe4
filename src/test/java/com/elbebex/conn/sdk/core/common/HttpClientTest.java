package com.elbebex.conn.sdk.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aPostReachesTheLoopbackServerAndItsAnswerComesBack() throws Exception {
        server.enqueue(new MockResponse().setBody("pong"));
        HttpClient.HttpResponse response = new HttpClient(server.url("/feed.sec").toString()).postBody("ping".getBytes("UTF-8"));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /feed.sec HTTP/1.1", request.getRequestLine());
        assertEquals("ping", request.getBody().readUtf8());
        assertEquals(200, response.code);
        assertEquals("pong", new String(response.body, "UTF-8"));
    }

    @Test
    public void anErrorStatusComesBackWithoutBody() {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        HttpClient.HttpResponse response = new HttpClient(server.url("/config.json").toString()).request();

        assertEquals(404, response.statusCode);
        assertNull(response.body);
    }

    @Test
    public void noAnswerWithinTheReadTimeoutGivesNoResponse() {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        HttpClient client = new HttpClient(server.url("/config.json").toString());
        client.setTimeouts(1000, 300);
        long start = System.currentTimeMillis();
        assertNull(client.request());
        assertTrue(System.currentTimeMillis() - start < 5000);
    }
}
