/*
 * Alternative registration screen on the activity_registration_backup layout. Its signIn button
 * sends the typed e-mail or phone number to ApiModel.userReg, and its new_facebook image button
 * passes the click on to the Facebook LoginButton through performClick. ButterKnife binds the
 * views and click handlers in onCreate.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;

/**
 * The earlier sign-in screen: an e-mail or phone number goes to ApiModel.userReg; the Facebook
 * icon presses the sign-in service's button.
 */
public class RegistrationBackup extends AppCompatActivity {
    @BindView(R.id.Google)
    SignInButton google;
    @BindView(R.id.Vkontakte)
    Button vk;
    @BindView(R.id.signIn)
    Button signIn;
    @BindView(R.id.telephone)
    EditText telephone;
    @BindView(R.id.new_login_facebook)
    LoginButton new_login_facebook;
    @BindView(R.id.new_facebook)
    ImageButton new_facebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_backup);
        // Must come after setContentView, because the bound ids are looked up in this layout, and
        // a missing one makes bind fail.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.signIn)
    public void signIn() {
        // The field is read at click time, untrimmed; an empty field sends an empty string.
        ApiModel.userReg(telephone.getText().toString(), this);
    }

    @OnClick(R.id.Google)
    public void submitGoogle(View view) {
    }

    @OnClick(R.id.Vkontakte)
    public void submit(View view) {
    }

    @OnClick(R.id.new_facebook)
    public void new_facebook() {
        // performClick triggers the LoginButton's own listener, which starts its login flow.
        new_login_facebook.performClick();
    }
}
