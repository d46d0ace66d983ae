/*
 * Asks for a confirmation code, showing the email address passed in the launching intent's "email"
 * extra. Tapping the sign-in button sends that address and the entered code to
 * ApiModel.userRegPhone.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;

public class ConfirmPhoneActivity extends AppCompatActivity {
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.email_signIn)
    TextView emailText;
    @BindView(R.id.sog)
    TextView sog;
    @BindView(R.id.signIn)
    Button email_sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_phone);
        ButterKnife.bind(this);
        String email=getIntent().getStringExtra("email");
        emailText.setText(email);
    }

    /**
     * The email is read from the intent again rather than kept in a field, so this handler and
     * onCreate read the same source.
     */
    @OnClick(R.id.signIn)
    public void submitIn(View v) {
        String email=getIntent().getStringExtra("email");
        ApiModel.userRegPhone(getApplicationContext(), email, code.getText().toString());

    }
}
