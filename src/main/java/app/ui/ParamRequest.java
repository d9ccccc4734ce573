package app.ui;

import app.dispatch.RefreshCallback;
import app.dispatch.TaggedCallback;

import errors.NoOpErrorListener;

import app.dalvelio.ui.ErrorCallback;
import app.dalvelio.ui.WithdrawResponseHandler;

import app.ui.setting.IncomeHistoryCallback;
import app.ui.setting.ProfileCallback;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import config.ApiConfig;
import com.android.volley.Request;

/**
 * Every constructor passes 1 first and fixes its own endpoint; type only chooses the parameter
 * names in i().
 */
public final class ParamRequest extends StringRequest {
    // Selects which parameter set i() builds
    public final int type;
    public final String userId;
    /**
     * This constructor takes the error listener before the success listener. The typed
     * constructors below take the success side first.
     */
    public ParamRequest(int type, final Response.ErrorListener errorListener, Response.Listener<String> listener, final String userId) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/logout.php", listener, errorListener);
        this.type = type;
        this.userId = userId;
    }
    @Override
    public final Map getParams() {
        // Types 0 and 7 send the user id as USER_ID. Every other type, including unknown ones,
        // sends it as id. All of them send api_key.
        switch (this.type) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("USER_ID", userId);
                hashMap.put("api_key", ApiConfig.apiKey);
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("id", userId);
                hashMap2.put("api_key", ApiConfig.apiKey);
                return hashMap2;
            case 2:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("id", userId);
                hashMap3.put("api_key", ApiConfig.apiKey);
                return hashMap3;
            case 3:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("id", userId);
                hashMap4.put("api_key", ApiConfig.apiKey);
                return hashMap4;
            case 4:
                HashMap hashMap5 = new HashMap();
                hashMap5.put("id", userId);
                hashMap5.put("api_key", ApiConfig.apiKey);
                return hashMap5;
            case 5:
                HashMap hashMap6 = new HashMap();
                hashMap6.put("id", userId);
                hashMap6.put("api_key", ApiConfig.apiKey);
                return hashMap6;
            case 6:
                HashMap hashMap7 = new HashMap();
                hashMap7.put("id", userId);
                hashMap7.put("api_key", ApiConfig.apiKey);
                return hashMap7;
            case 7:
                HashMap hashMap8 = new HashMap();
                hashMap8.put("USER_ID", userId);
                hashMap8.put("api_key", ApiConfig.apiKey);
                return hashMap8;
            case 8:
                HashMap hashMap9 = new HashMap();
                hashMap9.put("id", userId);
                hashMap9.put("api_key", ApiConfig.apiKey);
                return hashMap9;
            case 9:
                HashMap hashMap10 = new HashMap();
                hashMap10.put("id", userId);
                hashMap10.put("api_key", ApiConfig.apiKey);
                return hashMap10;
            case 10:
                HashMap hashMap11 = new HashMap();
                hashMap11.put("id", userId);
                hashMap11.put("api_key", ApiConfig.apiKey);
                return hashMap11;
            default:
                HashMap hashMap12 = new HashMap();
                hashMap12.put("api_key", ApiConfig.apiKey);
                hashMap12.put("id", userId);
                return hashMap12;
        }
    }

    /**
     * The reuse1 value is never read; it only makes this signature differ from the others.
     */
    public ParamRequest(Response.Listener<String> listener, final Response.ErrorListener errorListener, final String userId, int type, boolean reuse1) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/deposit_plan_details.php", listener, errorListener);
        this.type = type;
        this.userId = userId;
    }

    /**
     * o must implement k, or construction fails with ClassCastException.
     */
    public ParamRequest(Object o, final Response.ErrorListener errorListener, final String userId, int type) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/get_task.php", (Response.Listener<String>) o, errorListener);
        this.type = type;
        this.userId = userId;
    }

    public ParamRequest(WithdrawResponseHandler withdrawResponseHandler, WithdrawResponseHandler errorHandler, final String userId) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/withrow_Number_cheack.php", withdrawResponseHandler, errorHandler);
        // Type 9 sends the id under the key id.
        this.type = 9;
        this.userId = userId;
    }

    public ParamRequest(TaggedCallback taggedCallback,  ProfileCallback profileCallback, final String userId) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/delet_account.php", taggedCallback, profileCallback);
        // Type 11 has no case of its own, so the default parameter set is built.
        this.type = 11;
        this.userId = userId;
    }

    public ParamRequest(RefreshCallback refreshCallback, NoOpErrorListener noOpErrorListener, final String userId) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/my_deposit_history.php", refreshCallback, noOpErrorListener);
        this.type = 4;
        this.userId = userId;
    }

    public ParamRequest(RefreshCallback refreshCallback, ErrorCallback errorCallback, final String userId) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/my_withrow_history.php", refreshCallback, errorCallback);
        this.type = 8;
        this.userId = userId;
    }

    /**
     * The same class can serve both sides; the second argument becomes the error listener.
     */
    public ParamRequest(IncomeHistoryCallback incomeHistoryCallback, IncomeHistoryCallback incomeHistoryCallback1, final String userId) {
        super(Request.Method.POST, "https://api.example/App2/App2/TIAU/my_work_history.php", incomeHistoryCallback, incomeHistoryCallback1);
        this.type = 10;
        this.userId = userId;
    }
}
