/*
 * Holds the api key constant and turns strings into Base64 of their UTF-8 bytes.
 */
package config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The backend's api key and the reversible encoding of the values that requests send encoded. */
public final class ApiConfig {
    public static final String API_KEY = "dalvelio-local-api-key";
    public static final String apiKey = API_KEY;

    private ApiConfig() {
    }

    public static String encode(String value) throws Exception {
        // A Base64 decoder reverses it: "ab" becomes "YWI=". A null value throws
        // NullPointerException.
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    public static String encrypt(String value) throws Exception {
        // Returns exactly what encode returns for the same input.
        return encode(value);
    }
}
