/*
 * Registration screen where the typed e-mail or phone number goes to ApiModel.userReg, with this
 * activity as context. The Facebook and Google icons pass their clicks on to the bound LoginButton
 * and SignInButton through performClick, so those widgets start their own sign-in flows as if
 * tapped directly. ButterKnife binds every field and click handler in onCreate.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;

/**
 * Sign-in screen: an e-mail or phone number goes to ApiModel.userReg, which opens the next step;
 * the Facebook and Google icons press the sign-in services' buttons.
 */
public class Registration extends AppCompatActivity {
    @BindView(R.id.Vkontakte)
    ImageView vk;
    @BindView(R.id.facebook)
    ImageView facebook;
    @BindView(R.id.login_facebook)
    LoginButton loginButton;
    @BindView(R.id.google)
    ImageView google;
    @BindView(R.id.Google)
    SignInButton Google;
    @BindView(R.id.telephone)
    EditText telephone;
    @BindView(R.id.signIn)
    Button signIn;
    @BindView(R.id.string_signIn)
    TextView string_signin;
    @BindView(R.id.or)
    TextView string_or;
    @BindView(R.id.sog)
    TextView string_sog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Must follow setContentView; bind fails if an id from a @BindView is missing from the
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.signIn)
    public void signIn() {
        // The text is passed as typed, untrimmed, so an empty field sends an empty string.
        ApiModel.userReg(telephone.getText().toString(), this);
    }

    @OnClick(R.id.Vkontakte)
    public void submit(View view) {
    }

    @OnClick(R.id.facebook)
    public void facebook() {
        // performClick runs the LoginButton's own click handling, so tapping the icon starts the
        // same login as tapping the button.
        loginButton.performClick();
    }

    @OnClick(R.id.google)
    public void google() {
        // Google is the SignInButton field; google is the icon that receives the tap.
        Google.performClick();
    }
}
