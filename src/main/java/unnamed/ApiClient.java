package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the app's server on the calling thread and reports the answer to a Callback.
 */
public class ApiClient {
    /**
     * The server's base address, ending in "/". The system property couplephotosuit.server sets
     * it; runs and tests point it at the server stand-in on this machine.
     */
    public static String baseUrl = System.getProperty("couplephotosuit.server", "http://127.0.0.1:8642/");

    public interface Callback {
        void onSuccess(int responseCode, String responseBody);

        void onFailure(int responseCode, String responseBody);
    }

    /**
     * Sends body to baseUrl + path, as a POST when post is true, else as a GET without a body.
     * A 2xx answer goes to onSuccess; any other code, or -1 with the error when the server can't
     * be reached, goes to onFailure.
     */
    public static void request(String body, String path, boolean post, Callback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = read(in);
            if (code >= 200 && code < 300) {
                callback.onSuccess(code, text);
            } else {
                callback.onFailure(code, text);
            }
        } catch (Exception e) {
            callback.onFailure(-1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
