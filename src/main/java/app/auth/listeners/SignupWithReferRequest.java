/*
 * Volley POST for the referral sign-up endpoint, built like SignupRequest but with a seventh
 * value. The constructor stores the values, and Volley later calls getParams to form-encode them
 * along with ApiConfig.API_KEY. Replies and errors go to the two SignupResponseListener instances.
 */
package app.auth.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import config.ApiConfig;
import com.android.volley.Request;

public final class SignupWithReferRequest extends StringRequest {
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phoneNumber;
    public final String password;
    public final String deviceId;
    public final String referralNumber;

    public SignupWithReferRequest(SignupResponseListener successListener, SignupResponseListener errorListener, String firstName, String lastName, String email, String phoneNumber, String password, String deviceId, String referralNumber) {
        super(Request.Method.POST, "https://backend.example/App2/App2/TIAU/Sign_Up_With_Reffer.php", successListener, errorListener);
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.deviceId = deviceId;
        this.referralNumber = referralNumber;
    }

    @Override
    public final Map getParams() {
        // The key spellings are sent exactly as written, so renaming any of them changes what the
        // endpoint receives.
        Map<String, String> params = new HashMap<>();
        params.put("FastName", this.firstName);
        params.put("LastName", this.lastName);
        params.put("Email", this.email);
        params.put("Phone_Number", this.phoneNumber);
        params.put("Password", this.password);
        params.put("Device_id", this.deviceId);
        // This value comes from the constructor's last argument, which SignupClickListener fills
        // with the encrypted name field.
        params.put("Reffer_Number_Who_Invited", this.referralNumber);
        params.put("api_key", ApiConfig.API_KEY);
        return params;
    }
}
