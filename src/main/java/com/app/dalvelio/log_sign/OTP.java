/*
 * Activity that inflates the OTP verification layout and looks up its four entry fields into local
 * variables; no locale handling or listeners are set up here.
 */
package com.app.dalvelio.log_sign;

import android.os.Bundle;
import android.widget.EditText;

import com.app.dalvelio.R;

import androidx.appcompat.app.AppCompatActivity;

public class OTP extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        EditText otp1 = findViewById(R.id.otp1);
        EditText otp2 = findViewById(R.id.otp2);
        EditText otp3 = findViewById(R.id.otp3);
        EditText otp4 = findViewById(R.id.otp4);
    }
}
