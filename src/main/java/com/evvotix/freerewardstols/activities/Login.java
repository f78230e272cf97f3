/*
 * Sign-in screen that checks the email and password locally, then asks a server helper to log the
 * user in with the shared preferences and a device ID. A successful login opens the privacy policy
 * on the first login recorded in preferences and the main screen after that, and this screen
 * finishes in both cases. A loading dialog and an isLoading flag track the request in flight; the
 * failure callback clears both and shows the server's message in red under the form.
 */
package com.evvotix.freerewardstols.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaveno.josefhhanzon.ServerCmethods.RegCallback;
import com.quaveno.josefhhanzon.ServerCmethods.ServerRegUser;
import com.evvotix.freerewardstols.Apps;
import com.evvotix.freerewardstols.R;
import com.evvotix.freerewardstols.helpFun.Help;
import com.evvotix.freerewardstols.helpFun.IDRetriever;

public class Login extends AppCompatActivity {
    ServerRegUser serverRegUser;
    TextView dialog_login_registerBtn;
    TextView dialog_login_submit;
    EditText emailInput, passInput;
    /**
     * submitBtn and dialog_login_submit are looked up from the same view id, so both refer to one
     * button.
     */
    private TextView errorView, submitBtn;
    private Dialog loadingDiag;
    /**
     * Set when a login request is sent and cleared only in the failure callback; the
     * forgot-password link reads it.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw past the screen edges, under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_login);
        serverRegUser = new ServerRegUser(this);
        loadingDiag = Help.loadingDiag(this);
        emailInput = findViewById(R.id.dialog_login_emailView);
        passInput = findViewById(R.id.dialog_login_passView);
        errorView = findViewById(R.id.dialog_login_errorView);
        submitBtn = findViewById(R.id.dialog_login_submit);

        // Back

                findViewById(R.id.login_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                //Register
                dialog_login_registerBtn = findViewById(R.id.dialog_login_registerBtn);
                dialog_login_registerBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent registerIntent = new Intent(Login.this, RegActivity.class);
                        startActivity(registerIntent);
                    }
                });
                //Submit button
                dialog_login_submit = findViewById(R.id.dialog_login_submit);
                dialog_login_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDiag();
                    }
                });

                // When no request is pending, the forgot-password link hides the error text and
                // dismisses the loading dialog; while a request is pending it shows a please-wait
                // toast instead.
                findViewById(R.id.dialog_login_fpassView).setOnClickListener(v -> {
                    if (!isLoading) {
                        errorView.setVisibility(View.GONE);
                        loadingDiag.dismiss();

                    } else {
                        Toast.makeText(this, getString(R.string.please_wait), Toast.LENGTH_LONG).show();
                    }

                });

    }

    // Validates the input and logs the user in
    private void loginDiag() {
        // The dialog is shown before validation, so the invalid-input branch below has to dismiss
        // it again.
        loadingDiag.show();
        // Not cancelable, so the back key cannot hide the dialog while a request runs.
        loadingDiag.setCancelable(false);
        String emailAdd = emailInput.getText().toString();
        String pas = passInput.getText().toString();
        String errorMsg = validate(emailAdd, pas);
        if (errorMsg == null) {
            isLoading = true;
            errorView.setVisibility(View.GONE);
            submitBtn.setText(getString(R.string.please_wait));
            // Device identifier for this package, sent with the credentials.
            final String ID = IDRetriever.get_ID(this, this.getPackageName());
            serverRegUser.connectToLogUser(Login.this, Apps.getInstance().getSpf(), ID, emailAdd, pas, new RegCallback() {
                @Override
                public void onSuccess(int success) {
                    // Only the value 1 counts as a successful login; any other value leaves the
                    // screen, dialog and button label as they are.
                    if (success == 1) {
                        if (loadingDiag.isShowing()) {
                            loadingDiag.dismiss();
                        }
                        // The flag defaults to false, so the first successful login on this
                        // install stores true and opens the privacy screen; every later login goes
                        // straight to the main screen.
                        if (!Apps.getInstance().getSpf().getBoolean("is_read", false)) {
                            //Update Spf
                            Apps.getInstance().getSpf().edit().putBoolean("is_read", true).apply();
                            // First login: show the privacy policy
                            Intent userAgreementIntent = new Intent(Login.this, PrivacyActivity.class);
                            startActivity(userAgreementIntent);
                            // Finishing removes the login screen, so going back from the next
                            // screen does not return here.
                            finish();
                        } else {
                            Intent MainIntent = new Intent(Login.this, MainActivity.class);
                            startActivity(MainIntent);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    // Clearing the flag lets the forgot-password link act again after a failed
                    // attempt.
                    isLoading = false;
                    if (loadingDiag.isShowing()) {
                        loadingDiag.dismiss();
                    }
                    errorView.setText(error);
                    errorView.setTextColor(Color.RED);
                    errorView.setVisibility(View.VISIBLE);
                    submitBtn.setText(getString(R.string.login));
                }
            });
        } else {
            submitBtn.setText(getString(R.string.login));
            if (loadingDiag.isShowing()) {
                loadingDiag.dismiss();
            }
            errorView.setText(errorMsg);
            errorView.setTextColor(Color.RED);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    // Validate
    private String validate(String emailAdd, String pas) {
        if (emailAdd.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailAdd).matches()) {
            return getString(R.string.invalid_email);
        }
        if (pas.isEmpty()) {
            return getString(R.string.enter_pass);
        }
        if (pas.length() < 8) {
            return getString(R.string.pass_min);
        }
        if (pas.length() > 20) {
            return getString(R.string.pass_max);
        }
        return null;
    }
}
