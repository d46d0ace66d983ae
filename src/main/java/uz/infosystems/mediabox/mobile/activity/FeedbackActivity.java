/*
 * Lets a user pick a feedback category and send a message. onCreate fetches the category titles
 * for the current app language through Get.run and parses the "item" array's titles into the
 * spinner. On a network or JSON failure it logs the error, shows the exception message in a toast
 * and leaves the spinner without an adapter. The send button passes the selected category and the
 * message text to ApiModel.SendFeedback.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModel;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Get;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.response.UserProfile;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;

public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.spinner_feedback)
    Spinner spinner;
    @BindView(R.id.message)
    EditText editText;
    @BindView(R.id.message_send)
    Button message_send;

    private Toolbar mToolbar;
    /**
     * Holds the category titles in the order the response lists them. The spinner shows them only
     * when the whole list has parsed.
     */
    List<String> categories;
    private Response<UserProfile> Profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // The language code is sent as the _lang query parameter of the categories request.
        String lang = LocaleManager.getLanguage(this);
        Log.e("LANG", lang);

        mToolbar=(Toolbar)findViewById(R.id.toolbar);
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

        // Load the feedback categories for the spinner
        categories = new ArrayList<>();
        Get films = new Get();
        try {
            // The response must be a JSON object whose "item" array holds objects with a "title"
            // string. A missing key throws JSONException, which is caught below.
            String films_response = films.run(Client.BASE_URL + "v2/callback/types?_lang=" + lang);
            JSONArray json_films = new JSONObject(films_response).getJSONArray("item");
            for (int i = 0; i < json_films.length(); i++) {
                String title = json_films.getJSONObject(i).getString("title");
                categories.add(title);
            }
            // The adapter is set only after every title is read, so a parse error partway through
            // leaves the spinner empty rather than partly filled.
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1, categories);
            spinner.setAdapter(stringArrayAdapter);

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("film_api", "information not found");
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("film_api", "Error in JSON");
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.message_send)
    public void message_send(){
        new SessionManager(getApplicationContext());
        Client.getClient().create(Interface.class);

        // getSelectedItem() is null when the spinner has no items; the type is then left out of
        // the form.
        ApiModel.SendFeedback(getApplicationContext(),
                "",
                "user@mailhost.example",
                spinner.getSelectedItem() == null ? null : spinner.getSelectedItem().toString(),
                editText.getText().toString());
    }

    /**
     * Only delegates to the superclass. The toolbar's navigation listener calls it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
