/*
 * Shows a form for creating a collection, with a title field, a private checkbox and a submit
 * button whose texts are set from string resources once the activity is created. ButterKnife binds
 * the annotated fields in onCreate, so they are usable only after that call. Submitting checks
 * that the title is non-empty and maps the checkbox to a visibility code. It then hands the title
 * and code to ApiModel.addCollection. An empty title instead shows a toast and moves focus to the
 * field.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;

public class AddCollectionActivity extends AppCompatActivity{
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.switch1)
    CheckBox switsch;
    @BindView(R.id.submit)
    Button submit;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_collection);

        ButterKnife.bind(this);
        // Texts are read from the application's Resources and applied here, after bind, because
        // the bound fields are still null before ButterKnife.bind runs.
        Resources res = getApplication().getResources();
        title.setHint(res.getString(R.string.collection_title));
        switsch.setText(res.getString(R.string.collection_private));
        submit.setText(res.getString(R.string.collection_create));

        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        mToolbar.setTitle(res.getString(R.string.collection_create_collection));
        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar first, so the following getSupportActionBar
        // calls configure it.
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
    }

    /**
     * ButterKnife calls this on each click of the submit button once bind has run in onCreate.
     */
    @OnClick(R.id.submit)
    public void submit() {

        boolean cancel = false;
        View focusView = null;

        // A title of only spaces passes this check, since isEmpty tests only for zero length.
        if (TextUtils.isEmpty(title.getText().toString())){
            Toast.makeText(this, getString(R.string.collection_title_notempty), Toast.LENGTH_LONG).show();
            cancel = true;
            focusView=title;
        }

        // "2" marks the collection as private, "0" as public
        String swit;

        if (switsch.isChecked()){
            swit = "2";
        }else {
            swit = "0";
        }

        if (cancel) {
            // The title is empty; focus it instead of submitting.
            focusView.requestFocus();
        } else {
            // Uses the application context, not the activity. This method calls no finish, so the
            // form stays open after a request is sent.
            ApiModel.addCollection(getApplicationContext(),
                    title.getText().toString(),
                    swit);
        }
    }

    /**
     * Only delegates to the superclass. The toolbar's navigation listener routes through it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
