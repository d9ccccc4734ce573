/*
 * A Volley string request whose form parameters carry the configured API key. The variant given at
 * construction picks a branch in getParams, but every branch builds the same one-entry map. So the
 * body sent is identical for every variant and differs only by the method and URL passed in.
 */
package com.app.dalvelio.other;

import java.util.HashMap;
import java.util.Map;

import config.ApiConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ApiKeyRequest extends StringRequest {

    /**
     * Picks the branch in getParams; no value, including out-of-range ones, changes the parameters
     * sent.
     */
    public final int variant;

    public ApiKeyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int variant) {
        super(method, url, listener, errorListener);
        this.variant = variant;

    }

    @Override
    public final Map getParams() {
        switch (this.variant) {
            case 0:
                // A new map is built on every call, so changing a returned map has no effect on
                // later calls.
                HashMap map = new HashMap<>();
                map.put("api_key", ApiConfig.API_KEY);
                return map;
            case 1:
                HashMap map2 = new HashMap<>();
                map2.put("api_key", ApiConfig.API_KEY);
                return map2;
            case 2:
                HashMap map3 = new HashMap<>();
                map3.put("api_key", ApiConfig.API_KEY);

                return map3;
            case 3:
                HashMap map4 = new HashMap<>();
                map4.put("api_key", ApiConfig.API_KEY);
                return map4;
            case 4:
                HashMap map5 = new HashMap<>();
                map5.put("api_key", ApiConfig.API_KEY);
                return map5;
            default:
                HashMap map6 = new HashMap<>();
                map6.put("api_key", ApiConfig.API_KEY);
                return map6;
        }
    }
}
