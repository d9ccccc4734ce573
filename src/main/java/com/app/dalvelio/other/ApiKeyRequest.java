package com.app.dalvelio.other;

import java.util.HashMap;
import java.util.Map;

import config.ApiConfig;
import k1.g;

public final class ApiKeyRequest extends g {

    public final int variant;

    public ApiKeyRequest(int method, String url, j1.k listener, j1.j errorListener, int variant) {
        super(method, errorListener, listener, url);
        this.variant = variant;

    }

    @Override
    public final Map i() {
        switch (this.variant) {
            case 0:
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
