/*
 * Wraps the app's account, profile, feedback, bookmark, collection and TV-category requests as
 * static fire-and-forget helpers built on Retrofit. Each helper takes a Context, builds a request
 * from its arguments plus values read from SessionManager or LocaleManager, and enqueues it. The
 * reply is handled in an anonymous Callback: success shows a Toast, stores a token, opens another
 * screen or fills the local database, and failure parses the JSON error body for a Toast or log
 * entry. Most helpers create their own service instance, while UserUnify and getCategorys share
 * the static one. Nothing is returned to the caller except by side effects on the session, the
 * static profile field and the screens that get started.
 */
package uz.infosystems.mediabox.core.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.core.model.AddBookmarkTv;
import uz.infosystems.mediabox.core.model.GenreTv;
import uz.infosystems.mediabox.core.model.MessageModel;
import uz.infosystems.mediabox.core.model.UserCollection;
import uz.infosystems.mediabox.core.model.UserUnify;
import uz.infosystems.mediabox.core.response.BookmarkFilmsResponse;
import uz.infosystems.mediabox.core.response.FeedbackResponse;
import uz.infosystems.mediabox.core.response.TvCategoriesResponse;
import uz.infosystems.mediabox.core.response.UpdateProfile;
import uz.infosystems.mediabox.core.response.UserProfile;
import uz.infosystems.mediabox.core.response.UserProfileResponse;
import uz.infosystems.mediabox.core.response.UserRegWithEmail;
import uz.infosystems.mediabox.core.response.UserResetPassword;
import uz.infosystems.mediabox.core.utils.DatabaseHandler;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.mobile.activity.ConfirmPhoneActivity;
import uz.infosystems.mediabox.mobile.activity.LoginActivity;
import uz.infosystems.mediabox.mobile.activity.LoginPhoneActivity;
import uz.infosystems.mediabox.mobile.activity.MainActivity;
import uz.infosystems.mediabox.mobile.activity.ProfileActivity;

/**
 * Stateless apart from its static fields, so any method can be called from anywhere without
 * constructing the class. Every request runs asynchronously, so a caller cannot tell from the call
 * itself whether it succeeded.
 */
public class ApiModel {
    /**
     * Service instance built once when the class loads, from whatever Client.getClient() returns.
     * It is shared by UserUnify and getCategorys, which do not build their own.
     */
    public static Interface apiService =
            Client.getClient().create(Interface.class);
    /**
     * Holds the last token received from email login, phone login, social login or phone
     * confirmation. It is written inside the callbacks, so it stays unchanged until the server
     * answers successfully.
     */
    public static String profile;
    private static SessionManager session;


    /**
     * Submits an email or phone identifier and picks the next screen from the reply's type and
     * status. Every branch forwards the same identifier and the reply's type as extras. Only the
     * one path that logs the user in directly stores a token.
     */
    public static void userReg(String email, Context context){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        // The Callback runs after this method has already returned. Retrofit on Android delivers
        // it on the main thread, which lets the callback show Toasts and start activities
        // directly.
        Call<UserRegWithEmail> call = apiService.regUserByEmail(email);


        call.enqueue(new Callback<UserRegWithEmail>() {
            @Override
            public void onResponse(Call<UserRegWithEmail> call, Response<UserRegWithEmail> response) {
                if (response.isSuccessful()) {
                    Log.e(ApiModel.class.getSimpleName(), response.body().getStatus()+"Type:"+response.body().getType());
                    // The type is compared with "phone" using equals on the body's value, so a
                    // body without a type would throw here rather than fall into the else branch.
                    if (response.body().getType().equals("phone")) {
                        Log.e(ApiModel.class.getSimpleName(), "" + response.body().getPhone_code());
                        // For a phone identifier, status "1" leads to the password login screen
                        // and any other status leads to the phone login screen. For example, type
                        // "phone" with status "0" opens LoginPhoneActivity.
                        if (response.body().getStatus().equals("1")) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("email",email);
                            intent.putExtra("type",response.body().getType());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LoginPhoneActivity.class);
                            intent.putExtra("email", email);
                            intent.putExtra("type", response.body().getType());
                            context.startActivity(intent);
                        }
                    }else{
                        // For a non-phone identifier, status "1" again opens the password login
                        // screen. Any other status is treated as an immediate login.
                        if (response.body().getStatus().equals("1")){
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("email",email);
                            intent.putExtra("type",response.body().getType());
                            context.startActivity(intent);
                        }else{
                            // The token is saved before MainActivity starts, so the main screen
                            // can read it from the session as soon as it opens.
                            sessionManager.createToken(response.body().getToken());
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("email",email);
                            intent.putExtra("type",response.body().getType());
                            context.startActivity(intent);

                        }
                    }


                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        // The error body is expected to hold an "error" member whose value is
                        // itself a JSON object encoded as a string. That is why it is parsed a
                        // second time on the next line.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // If "error" or the "usernameOrEmail" key below is missing, getString
                        // throws JSONException. The broad catch then turns that into a Toast of
                        // the exception message.
                        JSONObject jObjErrors = new JSONObject(jObjError.getString("error"));
                        Log.e(ApiModel.class.getSimpleName(), "" + jObjError.toString());
                        Toast.makeText(context, jObjErrors.getString("usernameOrEmail"), Toast.LENGTH_LONG).show();
                    } catch(Exception e) {
                        // This catch covers JSON parsing and body-reading failures alike, so the
                        // user sees either the server's field message or the raw exception text.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    Log.e(ApiModel.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<UserRegWithEmail> call, Throwable t) {
                // A transport failure, such as no connection or an unreadable success body, is
                // only logged, so the screen stays where it is.
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }




    /**
     * Requests a password reset for the email in the current app language. On success it shows the
     * server's message and opens the confirmation screen with the email attached.
     */
    public static void userResetPassword(String email, Context context){
        String lang = LocaleManager.getLanguage(context);
        Interface apiService =
                Client.getClient().create(Interface.class);
        // The language comes from LocaleManager, so the server can word the reset message to match
        // the interface language.
        Call<UserResetPassword> call = apiService.resetPassword(email, lang);


        call.enqueue(new Callback<UserResetPassword>() {
            @Override
            public void onResponse(Call<UserResetPassword> call, Response<UserResetPassword> response) {
                if (response.isSuccessful()) {

                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, ConfirmPhoneActivity.class);
                    intent.putExtra("email", email);
                    context.startActivity(intent);

                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        // On failure the body is read as a flat object with a top-level "message"
                        // field, unlike the nested "error" object that userReg reads.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        Toast.makeText(context, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(ApiModel.class.getSimpleName(), String.valueOf(e.getMessage()));
                    }

                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<UserResetPassword> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }



    /**
     * Logs in with email and password. On success the returned token goes both into the static
     * profile field and into the session before the main screen opens.
     */
    public static void userLoginEmailPassword(String email, String password, Context context){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<UserRegWithEmail> call = apiService.regUserByEmailPassword(email, password);


        call.enqueue(new Callback<UserRegWithEmail>() {
            @Override
            public void onResponse(Call<UserRegWithEmail> call, Response<UserRegWithEmail> response) {
                if (response.isSuccessful()) {

                    profile = response.body().getToken();
                    // createToken persists the token via SessionManager. Later requests read it
                    // back with getToken, so a failed login leaves the previous session token in
                    // place.
                    sessionManager.createToken(response.body().getToken());
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        // A "message" field is read from the error body and shown as a Toast. A
                        // missing field or an unreadable body is only printed as a stack trace.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                         Toast.makeText(context, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                      } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The HTTP status code is logged for every unsuccessful reply, whether or not
                    // the message could be shown.
                    Log.e(ApiModel.class.getSimpleName(), ""+String.valueOf(response.code()));
                    try {
                        Log.e(ApiModel.class.getSimpleName(), response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("MS", "Error no");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRegWithEmail> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }


    /**
     * Sends the given identifier and password through regUserByEmailPassword and, on success,
     * stores the token exactly as the email login does.
     */
    public static void userLoginPhonePassword(String email, String password, Context context){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<UserRegWithEmail> call = apiService.regUserByEmailPassword(email, password);


        call.enqueue(new Callback<UserRegWithEmail>() {
            @Override
            public void onResponse(Call<UserRegWithEmail> call, Response<UserRegWithEmail> response) {
                // Unlike the email login, a failed reply here shows no Toast at all. Only the
                // status code and the raw error body are logged.
                if (response.isSuccessful()) {

                    profile = response.body().getToken();
                    sessionManager.createToken(response.body().getToken());
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                    try {
                        Log.e("Error in Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("MS", "Error no");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRegWithEmail> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }

    /**
     * Logs in through a social account, sending the source, its user id, the name and the email. A
     * successful reply is treated as a finished login: the token is stored and the main screen
     * opens.
     */
    public static void userRegSots(Context context, String source, String socialId, String name, String email){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<UserRegWithEmail> call = apiService.regUserBySots(source, socialId, name, email);


        call.enqueue(new Callback<UserRegWithEmail>() {
            @Override
            public void onResponse(Call<UserRegWithEmail> call, Response<UserRegWithEmail> response) {
                if (response.isSuccessful()) {

                    profile = response.body().getToken();
                    sessionManager.createToken(response.body().getToken());
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    Log.e("Error in Response", "" + String.valueOf(response.code()));
                    try {
                        Log.e("Error in Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("MS", "Error no");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRegWithEmail> call, Throwable t) {
                // Logs t.getMessage() wrapped in String.valueOf, so a throwable with a null
                // message logs the text "null" instead of failing.
                Log.e("TAG Load Films" ,String.valueOf(t.getMessage()));
            }
        });



    }


    /**
     * Fetches the profile for the given token. The request is only enqueued, so the method returns
     * null right away and the profile body is only logged inside the callback.
     */
    public static Response<UserProfile> getProfile(Context context, String token){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);

        Call<UserProfileResponse> call = apiService.getProfile(token);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                // Any non-success status logs the user out through SessionManager, so a rejected
                // or expired token clears the local session. A network failure does not, because
                // it goes to onFailure.
                if(!response.isSuccessful()){
                    sessionManager.logoutUser();
                }else{
                    Log.e("Onres", ""+response.body());
                    response.body().getItem();
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                Log.e("Onresb", ""+t.getMessage());
            }
        });
        return null;
    }


        /**
         * Confirms a phone number with the code the user entered. A successful reply carries a
         * token and is handled like a completed login.
         */
        public static void userRegPhone(Context context, String phone, String code){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<UserRegWithEmail> call = apiService.confirmPhone(phone, code);
                call.enqueue(new Callback<UserRegWithEmail>() {
                @Override
                public void onResponse(Call<UserRegWithEmail> call, Response<UserRegWithEmail> response) {
                        if (response.isSuccessful()) {

                            profile = response.body().getToken();
                                sessionManager.createToken(response.body().getToken());
                            Intent intent = new Intent(context, MainActivity.class);
                                context.startActivity(intent);

                                }
                                else {
                            try {
                                JSONObject obj = new JSONObject(response.errorBody().string());
                                // The server's "message" is prefixed with an empty string, so a
                                // JSON null value is shown as the text "null" rather than
                                // throwing.
                                Toast.makeText(context,""+obj.getString("message"),Toast.LENGTH_LONG).show();
                                                } catch (JSONException e) {
                            e.printStackTrace();
                                             } catch (IOException e) {
                            e.printStackTrace();
                                        }
                            Log.e("Response Error Xato", ""+String.valueOf(response.code()));


                                }
                            }

            @Override
            public void onFailure(Call<UserRegWithEmail> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }


    /**
     * Sends every editable profile field together with the session token. On success it shows the
     * server's message and reopens the profile screen.
     */
    public static void updateProfile(Context context, String name, String username, String email, String date,String about, String password){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        // The token is read from the session when the request is built, so this only works after
        // one of the login paths above has stored one.
        Call<UpdateProfile> call = apiService.updateProfile(sessionManager.getToken(), name, username, email, date,about,password);
        call.enqueue(new Callback<UpdateProfile>() {
            @Override
            public void onResponse(Call<UpdateProfile> call, Response<UpdateProfile> response) {
                if (response.isSuccessful()) {

                    Toast.makeText(context,""+response.body().getMessage(),Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);
                    Log.e(ApiModel.class.getSimpleName(), "Success");
                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        // Field errors arrive as a JSON object encoded inside the "error" string.
                        // They are parsed again so each field can be checked.
                        JSONObject jObjErrors = new JSONObject(obj.getString("error"));
                        Log.e(ApiModel.class.getSimpleName(), "" + jObjErrors.toString());
                        Log.e(ApiModel.class.getSimpleName(), ""+jObjErrors.optString("username"));
                        // The username and email checks are independent, so a reply rejecting both
                        // fields produces two Toasts in a row. A reply naming only other fields
                        // shows none.
                        if(jObjErrors.has("username")){
                            Toast.makeText(context,""+jObjErrors.getString("username"),Toast.LENGTH_LONG).show();
                            }
                        if(jObjErrors.has("email")){
                            Toast.makeText(context,""+jObjErrors.getString("email"),Toast.LENGTH_LONG).show();
                                }
                    } catch (JSONException e) {
                        e.printStackTrace();
                              } catch (IOException e) {
                        e.printStackTrace();
                            }
                    Log.e("Response Error Xato", ""+String.valueOf(response.code()));


                }
            }

            @Override
            public void onFailure(Call<UpdateProfile> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }



    /**
     * Creates a user collection with a title and status in the current app language, then shows
     * the server's message and opens the profile screen.
     */
    public static void addCollection(Context context, String title, String status) {
        Log.e("Add Coll", title+":"+status);
        SessionManager sessionManager =  new SessionManager(context);
        String lang = LocaleManager.getLanguage(context);
        Interface apiService =
                Client.getClient().create(Interface.class);
        // The token, title, status and language are sent in that order, matching the parameter
        // order of addUserCollection.
        Call<UserCollection> call = apiService.addUserCollection(sessionManager.getToken(), title, status, lang);


        call.enqueue(new Callback<UserCollection>() {
            @Override
            public void onResponse(Call<UserCollection> call, Response<UserCollection> response) {
                if (response.isSuccessful()) {


                    Toast.makeText(context,response.body().getMessage(),Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);

                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+obj.getString("message"),Toast.LENGTH_LONG).show();
                               } catch (JSONException e) {
                            e.printStackTrace();
                           } catch (IOException e) {
                            e.printStackTrace();
                           }
                    Log.e("Response Error Xato", ""+String.valueOf(response.code()));


                }
            }

            @Override
            public void onFailure(Call<UserCollection> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }


    /**
     * Posts a feedback message together with fixed platform and app labels, the installed version
     * name and the device name built by getDeviceName.
     */
    public static void SendFeedback(Context context, String name, String email, String spinner, String message) {
        new SessionManager(context);
        // Default that is sent when the package lookup below fails with NameNotFoundException, so
        // the request still goes out with a version value.
        String appVersion = "0.0.0";
        try {
            // Looks up the version by a fixed package name, not by context.getPackageName(), so
            // the result depends on a package with exactly that name being installed.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo("uz.infosystems.mediabox.uz", 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.e(ApiModel.class.getSimpleName(), ""+appVersion);
        Interface apiService =
                Client.getClient().create(Interface.class);
        // Arguments are positional and must match addFeedback's parameter order. The spinner value
        // is the feedback category chosen by the user, and getDeviceName is evaluated here, once
        // per request.
        Call<FeedbackResponse> call = apiService.addFeedback(name, email, message, "http://app.example/user/profile", spinner, "Android", "Mediabox.Uz APP", appVersion, "1080", getDeviceName());


        call.enqueue(new Callback<FeedbackResponse>() {
            @Override
            public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                if (response.isSuccessful()) {


                    // On success the body's results text is used as the Toast message and the
                    // profile screen is opened.
                    Toast.makeText(context,response.body().getResults(),Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(context, ProfileActivity.class);
                    context.startActivity(intent);

                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+obj.getString("message"),Toast.LENGTH_LONG).show();
                               } catch (JSONException e) {
                            e.printStackTrace();
                           } catch (IOException e) {
                            e.printStackTrace();
                           }
                    Log.e("Response Error Xato", ""+String.valueOf(response.code()));


                }
            }

            @Override
            public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });



    }


    /**
     * Adds a TV item to the user's bookmarks. A successful reply is ignored, so the caller's UI
     * must update itself, and only failures surface as a Toast.
     */
    public static void AddBookmarkTV(Context context, String tvId){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<AddBookmarkTv> call = apiService.addBokmark(sessionManager.getToken(), tvId);
        call.enqueue(new Callback<AddBookmarkTv>() {
            @Override
            public void onResponse(Call<AddBookmarkTv> call, Response<AddBookmarkTv> response) {
                // Only the failure branch exists. A 2xx reply does nothing, and a non-2xx reply
                // shows the server's "message" and logs the code.
                if(!response.isSuccessful()){


                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+obj.getString("message"),Toast.LENGTH_LONG).show();
                               } catch (JSONException e) {
                            e.printStackTrace();
                           } catch (IOException e) {
                            e.printStackTrace();
                           }
                    Log.e("Response Error Xato", ""+String.valueOf(response.code()));
                }

            }

            @Override
            public void onFailure(Call<AddBookmarkTv> call, Throwable t) {
                Log.e("TAG Load Films", ""+t.toString());
            }
        });

    }

    /**
     * Adds a film to the user's bookmarks with the session token. As with the TV version, only
     * failures produce visible output.
     */
    public static void AddBookmarkFilm(Context context, String film_id) {
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<BookmarkFilmsResponse> call = apiService.addBookmarkFilm(sessionManager.getToken(), film_id);
        call.enqueue(new Callback<BookmarkFilmsResponse>() {
            @Override
            public void onResponse(Call<BookmarkFilmsResponse> call, Response<BookmarkFilmsResponse> response) {
                if(!response.isSuccessful()){


                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+obj.getString("message"),Toast.LENGTH_LONG).show();
                               } catch (JSONException e) {
                            e.printStackTrace();
                           } catch (IOException e) {
                            e.printStackTrace();
                           }
                    Log.e(ApiModel.class.getSimpleName(), ""+String.valueOf(response.code()));
                }

            }

            @Override
            public void onFailure(Call<BookmarkFilmsResponse> call, Throwable t) {
                Log.e("TAG Load Films", ""+t.toString());
            }
        });
    }

    /**
     * Removes a film bookmark. On failure the server's message is shown and also logged, which
     * leaves a trace even when the Toast is missed.
     */
    public static void DeleteBookmarkFilm(Context context, String film_id){
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<BookmarkFilmsResponse> call = apiService.deleteBokmarkFilm(sessionManager.getToken(), film_id);
        call.enqueue(new Callback<BookmarkFilmsResponse>() {
            @Override
            public void onResponse(Call<BookmarkFilmsResponse> call, Response<BookmarkFilmsResponse> response) {
                if(!response.isSuccessful()){


                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+obj.getString("message"),Toast.LENGTH_LONG).show();
                        Log.e(ApiModel.class.getSimpleName(), ""+obj.getString("message"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                      } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("Response Error Xato", ""+String.valueOf(response.code()));
                }

            }

            @Override
            public void onFailure(Call<BookmarkFilmsResponse> call, Throwable t) {
                Log.e("TAG Load Films", ""+t.toString());
            }
        });

    }

    /**
     * Removes a TV bookmark using the same request and reply types as adding one. Only an error
     * reply produces output.
     */
    public static void DeleteBookmarkTV(Context context, String tvId) {
        SessionManager sessionManager =  new SessionManager(context);

        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<AddBookmarkTv> call = apiService.deleteBokmark(sessionManager.getToken(), tvId);
        call.enqueue(new Callback<AddBookmarkTv>() {
            @Override
            public void onResponse(Call<AddBookmarkTv> call, Response<AddBookmarkTv> response) {
                if(!response.isSuccessful()){


                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+obj.getString("message"),Toast.LENGTH_LONG).show();
                        Log.e(ApiModel.class.getSimpleName(), ""+obj.getString("message"));

                 } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("Response Error Xato", ""+String.valueOf(response.code()));
                }

            }

            @Override
            public void onFailure(Call<AddBookmarkTv> call, Throwable t) {
                Log.e("TAG Load Films", ""+t.toString());
            }
        });

    }


    /**
     * Links the given email to the logged-in account and reports the server's message on success.
     * It uses the shared static service instead of building one.
     */
    public static void UserUnify(Context context, String email){
        SessionManager sessionManager =  new SessionManager(context);
        Call<UserUnify> call = apiService.userUnify(sessionManager.getToken(), email);
        call.enqueue(new Callback<UserUnify>() {
            @Override
            public void onResponse(Call<UserUnify> call, Response<UserUnify> response) {
                if (response.isSuccessful()) {

                    Toast.makeText(context,""+response.body().getMessage(),Toast.LENGTH_LONG).show();
                }
                else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        // Errors use the same nested "error" layout as userReg and show the
                        // "usernameOrEmail" entry. Any other shape is only printed as a stack
                        // trace.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        JSONObject jObjErrors = new JSONObject(jObjError.getString("error"));
                        Toast.makeText(context, jObjErrors.getString("usernameOrEmail"), Toast.LENGTH_LONG).show();
                              } catch (JSONException e) {
                        e.printStackTrace();
                          } catch (IOException e) {
                        e.printStackTrace();
                        }

                    Log.e("Response Error Xato", ""+String.valueOf(response.code()));


                }
            }

            @Override
            public void onFailure(Call<UserUnify> call, Throwable t) {
                Log.e("TAG Load Films" ,t.toString());
            }
        });

    }

    /**
     * Adds a film to one of the user's collections and shows the server's message on success.
     */
    public static void addCollectionFilm(Context context, String collectionId, String filmId ){
        SessionManager sessionManager =  new SessionManager(context);
        Interface apiService =
                Client.getClient().create(Interface.class);
        Call<MessageModel> call = apiService.addFilmForCollection(sessionManager.getToken(), collectionId, filmId);
        call.enqueue(new Callback<MessageModel>() {
            @Override
            public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                if(response.isSuccessful()){
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }else{
                    // A fixed failure Toast is shown first. The server's message, if it can be
                    // parsed, follows as a second Toast and is also logged.
                    Toast.makeText(context, "Qo'shishda xatolik", Toast.LENGTH_LONG).show();

                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, "" + obj.getString("message"), Toast.LENGTH_LONG).show();
                        Log.e(ApiModel.class.getSimpleName(), obj.getString("message"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("Response Error Xato", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<MessageModel> call, Throwable t) {
                Log.e("TAG Load Films", ""+t.toString());
            }
        });

    }


    /**
     * Downloads TV categories for the given language into the local database through
     * DatabaseHandler. It uses the shared static service, and the language comes from the caller
     * rather than from LocaleManager.
     */
    public static void  getCategorys(Context context,String lang){
        Call<TvCategoriesResponse> call = apiService.getTvCategories(lang);
        // The handler is created before the request is sent and captured by the callback, which
        // uses it only after a successful reply.
        DatabaseHandler db = new DatabaseHandler(context);
        call.enqueue(new Callback<TvCategoriesResponse>() {
            @Override
            public void onResponse(Call<TvCategoriesResponse> call, Response<TvCategoriesResponse> response) {
                if (response.isSuccessful()) {
                    // fill the local table only once
                    if (db.getTvCategoriesCount() < 1) {
                        // Each category's id and title become one row. For example, with an empty
                        // table and a reply of five categories, five rows are inserted. Once the
                        // count is at least one, later replies, even in another language, are
                        // skipped.
                        for (GenreTv category : response.body().getData()) {
                            db.insertTvCategories(category.getId(), category.getTitle());
                        }
                    }
                } else {
                    // возвращены все коды ошибок, кроме тех, которые укоументированы в условии if
                    try {
                        Log.e("Test", "GetCategory");
                        Log.e(ApiModel.class.getSimpleName(), response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(ApiModel.class.getSimpleName(), String.valueOf(e.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<TvCategoriesResponse> call, Throwable t) {
                // A network failure only logs its message, so the table stays as it was and a
                // later call can try again.
                Log.e(ApiModel.class.getSimpleName(), String.valueOf(t.getMessage()));
            }
        });
    }






    /**
     * Builds a readable device label from the build properties. The manufacturer is left out when
     * the model already begins with it, so it is not repeated.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive. For example, manufacturer "acme" with model "acme X1"
        // gives "Acme X1", while manufacturer "acme" with model "X1" gives "Acme X1" through the
        // else branch.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases only the first character and returns "" for null or empty input, so the callers
     * above never get null back.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // A first character that is already uppercase returns the string unchanged. A digit or
        // symbol is not uppercase either, but toUpperCase leaves it as it is, so "1x" comes back
        // as "1x".
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    }
