package com.pelmebex.sanguo.common;

import com.pelmebex.lib.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request to the file server or customer service: a GET, or a POST of form parameters
 * (UTF-8). The request runs on a thread of its own and the caller waits for its end, so it may be
 * made from the main thread. getState() is the response code, -1 when no connection was made.
 */
public class GetHttp {

    private final String url;
    private final int timeout;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private int state = -1;
    private String result = "";

    public GetHttp(String url) {
        // Connect and read each wait up to 10 s, and the caller waits with them, the main thread
        // too.
        this(url, 10000);
    }

    /** @param timeout the connect and read timeout, in ms */
    public GetHttp(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * Adding a name again replaces its value but keeps its first place in the form.
     */
    public void addParams(String name, String value) {
        params.put(name, value);
    }

    public void GetWeb() {
        request(false);
    }

    public void PostWeb() {
        request(true);
    }

    public int getState() {
        return state;
    }

    /** The body of a 200 answer. */
    public String getResult() {
        return result;
    }

    /**
     * Blocks until the request's thread ends, so state and result are set when this returns. An
     * interrupted wait returns at once with the interrupt flag set again.
     */
    private void request(final boolean post) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                connect(post);
            }
        }, "http");
        t.start();
        try {
            // The join also makes the thread's writes to state and result visible to the caller.
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void connect(boolean post) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            if (post) {
                byte[] body = form().getBytes("UTF-8");
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = c.getOutputStream();
                out.write(body);
                out.close();
            }
            // Any code but 200 leaves result as it was: empty, or the body of an earlier 200 on
            // this object.
            int code = c.getResponseCode();
            if (code == 200) {
                result = read(c.getInputStream());
            }
            // Set only after the body is read, so a failed read leaves -1, not 200.
            state = code;
        } catch (IOException e) {
            Log.e("GetHttp", url + ": " + e);
            state = -1;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /**
     * Pairs go in the order added, and a null value is sent empty: a=1 and b=null give "a=1&b=".
     */
    private String form() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * The body is decoded as UTF-8 whatever charset the server names.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
