/*
 * Runs user registration. onCreate binds the five inputs and the back, terms and submit buttons,
 * and submit calls register. register reads the fields and lets validate choose the first error.
 * If there is none, it shows a loading dialog, stores the referral code and sends the registration
 * with a device id from IDRetriever. The RegCallback closes the dialog: status 1 leads on to the
 * next screen, and a failure shows its error as a toast.
 */
package com.evvotix.freerewardstols.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaveno.josefhhanzon.ServerCmethods.RegCallback;
import com.quaveno.josefhhanzon.ServerCmethods.ServerRegUser;
import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.R;
import com.evvotix.freerewardstols.helpFun.Help;
import com.evvotix.freerewardstols.helpFun.IDRetriever;

/**
 * Registration screen: checks the fields locally, registers with the server and routes as Login
 * does.
 */
public class RegActivity extends AppCompatActivity {
    private EditText nameInput, emailInput, passInput, pass2Input, refInput;
    private Dialog loadingDiag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        loadingDiag = Help.loadingDiag(this);
        nameInput = findViewById(R.id.register_nameInput);
        emailInput = findViewById(R.id.register_emailInput);
        passInput = findViewById(R.id.register_passInput);
        pass2Input = findViewById(R.id.register_pass2Input);
        refInput = findViewById(R.id.register_refInput);
        findViewById(R.id.register_back).setOnClickListener(v -> finish());
        // The terms button opens WebSurf in full screen on the fixed terms page.
        findViewById(R.id.register_tos_btn).setOnClickListener(v -> {
            Intent tos = new Intent(this, WebSurf.class);
            tos.putExtra("url", "https://portal.example/terms");
            tos.putExtra("fullscreen", true);
            startActivity(tos);
        });
        findViewById(R.id.register_submit).setOnClickListener(v -> register());
    }

    private void register() {
        // Name, email and referral code are trimmed, but both passwords are used exactly as typed,
        // so spaces count toward their length and must match.
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String pass = passInput.getText().toString();
        String ref = refInput.getText().toString().trim();
        // validate returns null when every check passes. Otherwise it returns the message of the
        // first failing check, which is shown as a toast without contacting the server.
        String errorMsg = validate(name, email, pass, pass2Input.getText().toString(), ref);
        if (errorMsg != null) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
            return;
        }
        loadingDiag.show();
        // The dialog cannot be cancelled, so it stays up while the request runs and only a
        // callback closes it.
        loadingDiag.setCancelable(false);
        // connectToRegUserbyEmail sends the referral code stored under "rb".
        Apps.getInstance().getSpf().edit().putString("rb", ref).apply();
        new ServerRegUser(this).connectToRegUserbyEmail(this, Apps.getInstance().getSpf(), "",
                IDRetriever.get_ID(this, getPackageName()), name, email, pass, new RegCallback() {
                    @Override
                    public void onSuccess(int status) {
                        loadingDiag.dismiss();
                        // A success with any status other than 1 only closes the dialog and leaves
                        // the user on this screen.
                        if (status == 1) {
                            // is_read stays unset until a status of 1 sets it here. The first such
                            // success therefore opens PrivacyActivity, and later ones open
                            // MainActivity.
                            boolean firstLogin = !Apps.getInstance().getSpf().getBoolean("is_read", false);
                            Apps.getInstance().getSpf().edit().putBoolean("is_read", true).apply();
                            startActivity(new Intent(RegActivity.this, firstLogin ? PrivacyActivity.class : MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        loadingDiag.dismiss();
                        Toast.makeText(RegActivity.this, error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * The checks run in a fixed order and the first failure wins. For example, an empty name
     * together with a bad email reports only enter_name.
     */
    private String validate(String name, String email, String pass, String pass2, String ref) {
        if (name.isEmpty()) {
            return getString(R.string.enter_name);
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return getString(R.string.invalid_email);
        }
        // A valid password has 8 to 20 characters inclusive: 7 characters fail with pass_min and
        // 21 fail with pass_max.
        if (pass.length() < 8) {
            return getString(R.string.pass_min);
        }
        if (pass.length() > 20) {
            return getString(R.string.pass_max);
        }
        if (!pass.equals(pass2)) {
            return getString(R.string.pass_not_match);
        }
        // A referral code is optional; when given it is the referrer's numeric user id.
        if (!ref.isEmpty() && !ref.matches("\\d+")) {
            return getString(R.string.invalid_ref_code);
        }
        return null;
    }
}
