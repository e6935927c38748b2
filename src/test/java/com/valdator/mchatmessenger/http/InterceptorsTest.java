package com.valdator.mchatmessenger.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.JIDXORUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.vo.HostBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The retry interceptor moves to the next web host; the gzip interceptor unpacks and decrypts. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    /** Answers each request with the next code and body, and records the requests. */
    private static class FakeChain implements Interceptor.Chain {
        final List<Request> requests = new ArrayList<>();
        private final Request first;
        private final List<Response.Builder> answers = new ArrayList<>();

        FakeChain(String url) {
            first = new Request.Builder().url(url).build();
        }

        FakeChain answer(int code, byte[] body, String... headers) {
            Response.Builder builder = new Response.Builder().protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(ResponseBody.create(MediaType.parse("application/octet-stream"), body));
            for (int i = 0; i + 1 < headers.length; i += 2) {
                builder.addHeader(headers[i], headers[i + 1]);
            }
            answers.add(builder);
            return this;
        }

        @Override
        public Request request() {
            return first;
        }

        @Override
        public Response proceed(Request request) {
            requests.add(request);
            Response.Builder builder = answers.get(Math.min(requests.size(), answers.size()) - 1);
            return builder.request(request).build();
        }

        @Override
        public Connection connection() {
            return null;
        }

        @Override
        public Call call() {
            return null;
        }

        @Override
        public int connectTimeoutMillis() {
            return 0;
        }

        @Override
        public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) {
            return this;
        }

        @Override
        public int readTimeoutMillis() {
            return 0;
        }

        @Override
        public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) {
            return this;
        }

        @Override
        public int writeTimeoutMillis() {
            return 0;
        }

        @Override
        public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) {
            return this;
        }
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    @Before
    public void setUp() {
        HostBean bean = new HostBean();
        bean.setIm_host(new ArrayList<>(Arrays.asList("a.example:5222")));
        bean.setIm_web_host(new ArrayList<>(Arrays.asList("https://web-a.example/", "https://web-b.example/", "https://web-c.example/")));
        HostManager.getInstance().setHostList(bean);
    }

    @Test
    public void clientErrorsRetryOnTheNextHostAndServerErrorsDoNot() throws IOException {
        NewRetryInterceptor retry = new NewRetryInterceptor(NewRetryInterceptor.TYPE_IM_WEB_HOST, 2);

        FakeChain chain = new FakeChain("https://web-a.example/api/list?x=1").answer(404, new byte[0]).answer(200, "ok".getBytes());
        Response response = retry.intercept(chain);
        assertEquals(200, response.code());
        assertEquals(2, chain.requests.size());
        assertEquals("https://web-b.example/api/list?x=1", chain.requests.get(1).url().toString());

        FakeChain failing = new FakeChain("https://web-b.example/api").answer(404, new byte[0]);
        assertEquals(404, retry.intercept(failing).code());
        assertEquals(Arrays.asList("web-b.example", "web-c.example", "web-a.example"),
                Arrays.asList(failing.requests.get(0).url().host(), failing.requests.get(1).url().host(),
                        failing.requests.get(2).url().host()));

        FakeChain serverError = new FakeChain("https://web-a.example/api").answer(503, new byte[0]);
        assertEquals(503, retry.intercept(serverError).code());
        assertEquals(1, serverError.requests.size());
    }

    @Test
    public void offlineRepliesAreUnzippedAndOtherRepliesPassThrough() throws IOException {
        GZipInterceptor interceptor = new GZipInterceptor();
        String json = "{\"data\":[1,2,3]}";

        FakeChain offline = new FakeChain("https://im.example/get_user_offline?u=1")
                .answer(200, gzip(json), "Content-Encoding", "gzip");
        Response response = interceptor.intercept(offline);
        assertEquals(json, response.body().string());
        assertNull(response.header("Content-Encoding"));
        assertEquals("close", offline.requests.get(0).header("Connection"));

        FakeChain plain = new FakeChain("https://im.example/favorite/list").answer(200, json.getBytes(StandardCharsets.UTF_8));
        assertEquals(json, interceptor.intercept(plain).body().string());

        FakeChain other = new FakeChain("https://im.example/other").answer(200, gzip(json));
        assertEquals(gzip(json).length, interceptor.intercept(other).body().bytes().length);
    }

    @Test
    public void v4RepliesAreDecryptedWithTheAccountKeyThenUnzipped() throws Exception {
        Variables.getInstance().setJid("username_ab12cd34@mc.example/mobile");
        // The server seals with the key and iv it derives from the same account name.
        List<String> parts = JIDXORUtils.splitStrForParity("ab12cd34");
        byte[] key = JIDXORUtils.getEncryptKeyV1(parts.get(0), new StringBuilder(parts.get(1)).reverse().toString());
        byte[] iv = JIDXORUtils.getIvV1(parts.get(0), parts.get(1));
        String json = "{\"messages\":[\"hi\"]}";
        byte[] sealed = AesUtils.encryptAES(gzip(json), AesUtils.generateAESKey(key), iv);

        FakeChain chain = new FakeChain("https://im.example/uom/v4/offline").answer(200, sealed, "Content-Encoding", "gzip");
        Response response = new GZipInterceptor().intercept(chain);
        assertEquals(json, response.body().string());
        assertNull(response.header("Content-Encoding"));
    }

    @Test
    public void v4ReplyWithoutAStoredJidStillHasItsBody() throws IOException {
        Variables.getInstance().setJid("");
        FakeChain chain = new FakeChain("https://im.example/uom/v4").answer(200, "raw".getBytes(StandardCharsets.UTF_8));
        assertEquals("raw", new GZipInterceptor().intercept(chain).body().string());
    }
}
