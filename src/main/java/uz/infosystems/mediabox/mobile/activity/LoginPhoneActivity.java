/*
 * Shows the phone number passed in the "email" extra and, when the sign-in button is pressed,
 * sends it with the typed password to ApiModel.userLoginPhonePassword. It reuses the
 * activity_login layout, with its views bound by ButterKnife in onCreate. The toolbar's up arrow
 * leaves the screen.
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

/**
 * Password login for a phone number passed in the "email" extra; the number is shown read-only
 * and only the password is typed here.
 */
public class LoginPhoneActivity extends AppCompatActivity {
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
        // bind must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the TextView then shows no
        // text.
        email_sign.setText(intent.getStringExtra("email"));
        // LinkMovementMethod makes links in the message text tappable.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }

    @OnClick(R.id.signIn)
    public void submitSign() {
        // Both values are read as plain strings at the moment of the click, so empty fields are
        // sent as empty strings.
        ApiModel.userLoginPhonePassword(email_sign.getText().toString(), password.getText().toString(), getApplicationContext());
    }
}
