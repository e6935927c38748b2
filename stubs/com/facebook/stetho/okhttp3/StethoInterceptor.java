/* Stand-in for stetho-okhttp3 (com.facebook.stetho.okhttp3; Stetho itself is served): an OkHttp
 * network interceptor that reports each request and response to Stetho's network inspector while
 * Chrome DevTools is attached, and passes traffic straight through otherwise. */
package com.facebook.stetho.okhttp3;

import com.facebook.stetho.inspector.network.DefaultResponseHandler;
import com.facebook.stetho.inspector.network.NetworkEventReporter;
import com.facebook.stetho.inspector.network.NetworkEventReporterImpl;
import com.facebook.stetho.inspector.network.RequestBodyHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class StethoInterceptor implements Interceptor {
    private final NetworkEventReporter reporter = NetworkEventReporterImpl.get();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!reporter.isEnabled()) {
            return chain.proceed(request);
        }
        String requestId = reporter.nextRequestId();
        RequestBodyHelper bodyHelper = new RequestBodyHelper(reporter, requestId);
        reporter.requestWillBeSent(new InspectorRequest(requestId, request, bodyHelper));

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            reporter.httpExchangeFailed(requestId, e.toString());
            throw e;
        }
        if (bodyHelper.hasBody()) {
            bodyHelper.reportDataSent();
        }
        reporter.responseHeadersReceived(new InspectorResponse(requestId, request, response, chain.connection()));

        ResponseBody body = response.body();
        if (body == null) {
            reporter.responseReadFinished(requestId);
            return response;
        }
        MediaType contentType = body.contentType();
        InputStream stream = reporter.interpretResponseStream(requestId,
                contentType != null ? contentType.toString() : null, response.header("Content-Encoding"),
                body.byteStream(), new DefaultResponseHandler(reporter, requestId));
        if (stream == null) {
            return response;
        }
        ResponseBody reported = ResponseBody.create(contentType, body.contentLength(), Okio.buffer(Okio.source(stream)));
        return response.newBuilder().body(reported).build();
    }

    private static class HeaderList {
        private final Headers headers;

        HeaderList(Headers headers) {
            this.headers = headers;
        }

        public int headerCount() {
            return headers.size();
        }

        public String headerName(int index) {
            return headers.name(index);
        }

        public String headerValue(int index) {
            return headers.value(index);
        }

        public String firstHeaderValue(String name) {
            return headers.get(name);
        }
    }

    private static class InspectorRequest extends HeaderList implements NetworkEventReporter.InspectorRequest {
        private final String requestId;
        private final Request request;
        private final RequestBodyHelper bodyHelper;

        InspectorRequest(String requestId, Request request, RequestBodyHelper bodyHelper) {
            super(request.headers());
            this.requestId = requestId;
            this.request = request;
            this.bodyHelper = bodyHelper;
        }

        @Override
        public String id() {
            return requestId;
        }

        @Override
        public String friendlyName() {
            return "OkHttp";
        }

        @Override
        public Integer friendlyNameExtra() {
            return null;
        }

        @Override
        public String url() {
            return request.url().toString();
        }

        @Override
        public String method() {
            return request.method();
        }

        @Override
        public byte[] body() throws IOException {
            RequestBody body = request.body();
            if (body == null) {
                return null;
            }
            OutputStream out = bodyHelper.createBodySink(request.header("Content-Encoding"));
            try (BufferedSink sink = Okio.buffer(Okio.sink(out))) {
                body.writeTo(sink);
            }
            return bodyHelper.getDisplayBody();
        }
    }

    private static class InspectorResponse extends HeaderList implements NetworkEventReporter.InspectorResponse {
        private final String requestId;
        private final Request request;
        private final Response response;
        private final Connection connection;

        InspectorResponse(String requestId, Request request, Response response, Connection connection) {
            super(response.headers());
            this.requestId = requestId;
            this.request = request;
            this.response = response;
            this.connection = connection;
        }

        @Override
        public String requestId() {
            return requestId;
        }

        @Override
        public String url() {
            return request.url().toString();
        }

        @Override
        public int statusCode() {
            return response.code();
        }

        @Override
        public String reasonPhrase() {
            return response.message();
        }

        @Override
        public boolean connectionReused() {
            return false;
        }

        @Override
        public int connectionId() {
            return connection == null ? 0 : connection.hashCode();
        }

        @Override
        public boolean fromDiskCache() {
            return response.cacheResponse() != null;
        }
    }
}
