/*
 * Shows a guided feedback form with an editable text field, a dropdown of topics loaded from the
 * server, and a send button. Edits and topic choices are written into the static Feedback entry,
 * and the send button reads that entry back. Sending first fetches the user profile with the
 * session token. It then passes profile id, email, topic id and text to the feedback request, but
 * only when the text is non-empty.
 */
package uz.infosystems.mediabox.leanback.feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedDatePickerAction;
import android.text.InputType;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.api.ApiModelTv;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Get;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.response.UserProfile;
import uz.infosystems.mediabox.core.response.UserProfileResponse;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.collections.AddCollectionFragment;

public class AddFeedbackFragment extends GuidedStepFragment {
    private static final String TAG = AddFeedbackFragment.class.getSimpleName();

    /**
     * Ids of the top-level actions; the handlers tell the text field and the send button apart by
     * these values.
     */
    private final int ACTION_NAME = 0;
    private final int ACTION_DOB = 1;
    private final int ACTION_GENDER = 2;
    private final int ACTION_GENDER_MALE = 20;
    private final int ACTION_GENDER_FEMALE = 21;
    private final int ACTION_CONTINUE = 3;
    private final int ACTION_FACEBOOK = 4;

    /**
     * Plain non-editable action, used both for top-level buttons and for the topic sub-actions.
     */
    private static void addAction(List<GuidedAction> actions, long id,
                                  String title, String desc) {
        GuidedAction action = new GuidedAction.Builder()
                .id(id)
                .title(title)
                .description(desc)
                .build();
        actions.add(action);
    }

    /**
     * The description doubles as the editable text, so the value typed in comes back through
     * getDescription.
     */
    private static void addEditableAction(List<GuidedAction> actions, long id,
                                          String title, String desc, int descriptionEditInputType) {
        GuidedAction action = new GuidedAction.Builder().id(id)
                .title(title)
                .descriptionEditable(true)
                .descriptionInputType(descriptionEditInputType)
                .description(desc)
                .build();
        actions.add(action);
    }

    private static void addDropDownAction(List<GuidedAction> actions, long id, String title,
                                          String desc, List<GuidedAction> selectionActions) {
        GuidedAction action = new GuidedAction.Builder()
                .id(id)
                .title(title)
                .description(desc)
                .subActions(selectionActions)
                .build();
        actions.add(action);
    }

    /**
     * The id goes to checkSetId rather than id, so actions sharing it form one group in which
     * checking one unchecks the others.
     */
    private static void addCheckedAction(List<GuidedAction> actions, int id, String title,
                                         String desc, boolean checked) {
        GuidedAction action = new GuidedAction.Builder()
                .title(title)
                .description(desc)
                .checkSetId(id)
                .build();
        action.setChecked(checked);
        actions.add(action);
    }

    /**
     * Dates after the moment the action is built cannot be picked; fields are shown day, month,
     * year.
     */
    private static void addDateAction(Context context, List<GuidedAction> actions,
                                      long id, String title, long date) {
        actions.add(new GuidedDatePickerAction.Builder(context)
                .id(id)
                .date(date)
                .datePickerFormat("DMY")
                .maxDate(new Date().getTime())
                .title(title)
                .build());
    }

    @Override
    @NonNull
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = "Обратная связь";
        String breadcrumb = "Videoportal";
        String description = "Обратная связьга езиш учун категория танланг ва шикоят/таклифингиз матнини киритинг";
        Drawable icon = null;
        // Context.getDrawable(int) exists only from API 21, so older devices show no icon.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            icon = getActivity().getDrawable(R.drawable.ic_account);
        }
        return new GuidanceStylist.Guidance(title, description, breadcrumb, icon);
    }

    /**
     * Static, so the text and topic survive recreation of this fragment and are shared by all its
     * instances in the process.
     */
    static Feedback entry = new Feedback();
    private Response<UserProfile> Profile;

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {

        // Prefilled with the entry's current text, so a reopened form shows what was typed before.
        addEditableAction(actions, ACTION_NAME, getString(R.string.entry_feedback_text),
                entry.getText(), InputType.TYPE_CLASS_TEXT);

        List<GuidedAction> GenderActions = new ArrayList<>();
        final Get films = new Get();
        try {
            // Blocks the calling thread until the topic list is returned.
            final String films_response = films.run(Client.BASE_URL + "v2/callback/types?_lang=ru");
            final JSONObject response = new JSONObject(films_response);
            JSONArray json_films = response.getJSONArray("item");

            // Each element of item becomes a sub-action whose id is the server topic id; for
            // example {"id":5,"title":"Other"} yields a choice with id 5.
            for (int i = 0; i < json_films.length(); i++) {
                JSONObject c = json_films.getJSONObject(i);
                final String title = c.getString("title");
                final int id = c.getInt("id");

                addAction(GenderActions, id, title, "");
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("film_api", "information not found");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("film_api", "Json faylda xatolik");
        }

        // Added even if loading failed; it then holds only the topics parsed before the error,
        // possibly none.
        addDropDownAction(actions, ACTION_GENDER, "Тема вопроса", "",
                GenderActions);


        addAction(actions, ACTION_CONTINUE, getString(R.string.send), "");

        super.onCreateButtonActions(actions, savedInstanceState);
    }


    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        Log.e(AddCollectionFragment.class.getSimpleName(), String.valueOf(action.getId() + "test"));
        // Only the text field stores its value; other edits pass through unchanged.
        if (action.getId() == ACTION_NAME) {
            // Update the user's entry with the field
            entry.setText(action.getDescription().toString());
        }
        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public boolean onSubGuidedActionClicked(GuidedAction action) {

        // Only topics are sub-actions here, so the clicked id is the server topic id; if no topic
        // is ever chosen the category stays 0.
        entry.setCat(action.getId());
        return super.onSubGuidedActionClicked(action);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        // Clicks are handled only for the send button; the base call runs first for all actions.
        if (action.getId() == ACTION_CONTINUE) {
            Log.e(AddCollectionFragment.class.getSimpleName(), "keldi");
            final SessionManager sessionManager = new SessionManager(getActivity());
            Interface apiService =
                    Client.getClient().create(Interface.class);
            try {
                // The profile is fetched on the calling thread; an IOException or an error status
                // (no body) sends nothing.
                Response<UserProfileResponse> profileResponse = apiService.getProfile(sessionManager.getToken()).execute();
                // Without a profile there is no user id or email to send, so the method ends.
                if (profileResponse.body() == null) return;

                UserProfile Pro = profileResponse.body().getItem();

                // Empty or missing text sends nothing, with no message shown.
                if (entry.getText() == null || entry.getText().isEmpty()) {
                } else {
                    Log.e(AddFeedbackFragment.class.getSimpleName(), String.valueOf(entry.getCat()));
                    // The category travels as a decimal string, so topic 5 is sent as "5".
                    ApiModelTv.SendFeedback(getActivity().getBaseContext(), Pro.getId(), Pro.getEmail(),
                            String.valueOf(entry.getCat()), entry.getText()
                    );
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
