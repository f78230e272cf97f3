/*
 * The route.<host> setting: an https URL whose host has the system property route.<host> (such as
 * http://127.0.0.1:40123) is opened as plain HTTP to that base, still as an HttpsURLConnection; any
 * other https host fails with UnknownHostException, as it would on a machine with no network.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.net.spi.URLStreamHandlerProvider;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class RouteHandlerProvider extends URLStreamHandlerProvider {
    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!"https".equals(protocol)) return null;
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String base = System.getProperty("route." + url.getHost());
                // The request goes as plain HTTP to the routed base plus the URL's path and query,
                // so no TLS handshake takes place, unlike a real https connection.
                return new Routed(url, base == null ? null : (HttpURLConnection) new URL(base + url.getFile()).openConnection());
            }
        };
    }

    static final class Routed extends HttpsURLConnection {
        private final HttpURLConnection target;

        Routed(URL url, HttpURLConnection target) {
            super(url);
            this.target = target;
        }

        private HttpURLConnection t() throws IOException {
            if (target == null) throw new UnknownHostException(url.getHost());
            return target;
        }

        @Override public void connect() throws IOException { t().connect(); }
        @Override public void disconnect() { if (target != null) target.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        /**
         * This is a fixed name. A real HttpsURLConnection reports the cipher suite negotiated for
         * its TLS session.
         */
        @Override public String getCipherSuite() { return "TLS_ROUTED_PLAIN"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        /**
         * This is always empty, since no TLS session exists. A real HttpsURLConnection returns the
         * server's certificate chain.
         */
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { super.setRequestMethod(method); if (target != null) target.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { super.setRequestProperty(key, value); if (target != null) target.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { super.addRequestProperty(key, value); if (target != null) target.addRequestProperty(key, value); }
        @Override public void setDoOutput(boolean on) { super.setDoOutput(on); if (target != null) target.setDoOutput(on); }
        @Override public void setDoInput(boolean on) { super.setDoInput(on); if (target != null) target.setDoInput(on); }
        @Override public void setUseCaches(boolean on) { super.setUseCaches(on); if (target != null) target.setUseCaches(on); }
        @Override public void setConnectTimeout(int ms) { super.setConnectTimeout(ms); if (target != null) target.setConnectTimeout(ms); }
        @Override public void setReadTimeout(int ms) { super.setReadTimeout(ms); if (target != null) target.setReadTimeout(ms); }
        @Override public void setInstanceFollowRedirects(boolean on) { super.setInstanceFollowRedirects(on); if (target != null) target.setInstanceFollowRedirects(on); }
        @Override public void setChunkedStreamingMode(int size) { if (target != null) target.setChunkedStreamingMode(size); }
        @Override public void setFixedLengthStreamingMode(int length) { if (target != null) target.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { if (target != null) target.setFixedLengthStreamingMode(length); }
        @Override public OutputStream getOutputStream() throws IOException { return t().getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return t().getInputStream(); }
        @Override public InputStream getErrorStream() { return target == null ? null : target.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return t().getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return t().getResponseMessage(); }
        @Override public Map<String, List<String>> getHeaderFields() { return target == null ? Map.of() : target.getHeaderFields(); }
        @Override public String getHeaderField(String name) { return target == null ? null : target.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return target == null ? null : target.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return target == null ? null : target.getHeaderFieldKey(n); }
        @Override public int getContentLength() { return target == null ? -1 : target.getContentLength(); }
        @Override public long getContentLengthLong() { return target == null ? -1 : target.getContentLengthLong(); }
        @Override public String getContentType() { return target == null ? null : target.getContentType(); }
        @Override public String getContentEncoding() { return target == null ? null : target.getContentEncoding(); }
    }
}
