/*
 * Shows an email-and-password sign-in screen for an email passed in the starting Intent. It sends
 * either the typed credentials or a password-reset request to ApiModel, using the application
 * context. ButterKnife binds the annotated views in onCreate, so the fields are usable only after
 * that call. The toolbar's up arrow runs the back logic and then closes the activity.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;

public class LoginActivity extends AppCompatActivity {
    /**
     * Filled from the Intent's "email" extra; both click handlers read the address back from this
     * view rather than from the Intent.
     */
    @BindView(R.id.email_signIn) TextView email_sign;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.signIn) Button signIn;
    @BindView(R.id.remindButton) TextView remind;
    @BindView(R.id.message) TextView message;

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because it looks up the @BindView ids in the inflated
        // layout; until it runs, the bound fields are null.
        ButterKnife.bind(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed
        // mToolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and TextView.setText shows null as
        // empty text, so the email view starts blank.
        String email = intent.getStringExtra("email");
        intent.getStringExtra("type");

        email_sign.setText(email);
        // LinkMovementMethod makes any links in the message text respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }



    @OnClick(R.id.remindButton)
    public void submit(View view) {
        // Sends whatever the email view holds at click time, including an empty string.
        ApiModel.userResetPassword(email_sign.getText().toString(), getApplicationContext());
    }

    @OnClick(R.id.signIn)
    public void submitSign() {
        // Both values are read without checks, so an empty email or password reaches ApiModel as
        // an empty string.
        ApiModel.userLoginEmailPassword(email_sign.getText().toString(), password.getText().toString(), getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
