/*
 * A form with one text field and a submit button: each press reads the field and passes it,
 * together with this activity, to ApiModel.UserUnify. The toolbar's up arrow calls onBackPressed
 * and then finish.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;

/**
 * Joins another e-mail or phone number to the signed-in account through ApiModel.UserUnify.
 */
public class UnifyActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private EditText email;
    private Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unify);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Looked up with findViewById after setContentView, since these views are not bound by
        // ButterKnife.
        email = (EditText) findViewById(R.id.email);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UnifyActivity.this is needed because plain this would refer to the listener. The
                // text is read at click time, so any edits made before the press are sent.
                ApiModel.UserUnify(UnifyActivity.this, email.getText().toString());
            }
        });
    }
}
