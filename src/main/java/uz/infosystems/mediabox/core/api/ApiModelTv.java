/*
 * Static helpers that send the TV app's account and feedback requests through the Retrofit service
 * from Client, then act on the server's answer. Each method builds a SessionManager and a service,
 * enqueues one asynchronous call and returns at once. Its callback then stores or clears the
 * session token, opens the next screen, or shows the server's error text in a Toast. Failed HTTP
 * replies are read as JSON from the error body, while network failures are only logged.
 * getDeviceName and capitalize build the device label sent with feedback.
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

import uz.infosystems.mediabox.core.model.UserCollection;
import uz.infosystems.mediabox.core.response.FeedbackResponse;
import uz.infosystems.mediabox.core.response.UserProfile;
import uz.infosystems.mediabox.core.response.UserRegWithEmail;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.leanback.activity.MainTVActivity;
import uz.infosystems.mediabox.leanback.login.LoginActivity;
import uz.infosystems.mediabox.leanback.login.LoginPhoneViewActivity;
import uz.infosystems.mediabox.mobile.activity.LoginPhoneActivity;

public class ApiModelTv {

    /**
     * Shared service instance built once when the class is first initialized, from the same Client
     * factory that each method below also calls for its own local service.
     */
    public static Interface apiService = Client.getClient().create(Interface.class);
    /**
     * Sends the login identifier alone and routes by the reply. The type field picks between the
     * phone and non-phone flows, and the status field, compared to the string "1", picks which
     * screen follows. data is forwarded to that screen as an intent extra.
     */
    public static void userReg(String data, Context context) {

        SessionManager sessionManager = new SessionManager(context);

        Interface apiService = Client.getClient().create(Interface.class);
        Call<UserRegWithEmail> call = apiService.regUserByEmail(data);

        // enqueue runs the request off the calling thread and returns immediately; on Android,
        // Retrofit posts onResponse and onFailure to the main thread, which is what lets the
        // callbacks show Toasts and start activities.
        call.enqueue(new Callback<UserRegWithEmail>() {
            @Override
            public void onResponse(Call<UserRegWithEmail> call, Response<UserRegWithEmail> response) {

                if (response.isSuccessful()) {
                    Log.e(ApiModelTv.class.getSimpleName(), response.body().getStatus()+"Type:"+response.body().getType() );

                    // Phone-type accounts go to phone screens; the TV LoginPhoneViewActivity gets
                    // the value under its EMAIL key, while the mobile LoginPhoneActivity gets it
                    // under "email".
                    if(response.body().getType().equals("phone")) {
                        Log.e(ApiModelTv.class.getSimpleName(), "" + response.body().getPhone_code());
                        if (response.body().getStatus().equals("1")) {

                            Log.e(ApiModelTv.class.getSimpleName(), "Keldi"+data);
                            Intent i = new Intent(context, LoginPhoneViewActivity.class);
                            i.putExtra(LoginPhoneViewActivity.EMAIL, data);
                            i.putExtra("type", response.body().getType());
                            context.startActivity(i);

                        } else {
                            Intent i = new Intent(context, LoginPhoneActivity.class);
                            i.putExtra("email", data);
                            i.putExtra("type", response.body().getType());
                            context.startActivity(i);
                        }


                    } else {

                        // For any other type, status "1" opens LoginActivity without saving
                        // anything, while any other status counts as a completed login: the
                        // returned token is stored before MainTVActivity starts.
                        if (response.body().getStatus().equals("1")) {

                            Intent i = new Intent(context, LoginActivity.class);
                            i.putExtra("email", data);
                            i.putExtra("type", response.body().getType());
                            context.startActivity(i);

                        } else {
                            sessionManager.createToken(response.body().getToken());
                            Intent i = new Intent(context, MainTVActivity.class);
                            i.putExtra("email", data);
                            i.putExtra("type", response.body().getType());
                            context.startActivity(i);

                        }
                    }


                } else {
                    // The error body is parsed twice: its "error" value is read with getString,
                    // which returns nested JSON as text, and is reparsed to reach
                    // "usernameOrEmail". For example {"error":{"usernameOrEmail":"X"}} shows X; a
                    // missing key or a non-JSON body lands in the catch, and that exception's
                    // message is shown instead.
                    JSONObject jObjError;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        JSONObject errorMsg = new JSONObject(jObjError.getString("error"));
                        Log.e(ApiModelTv.class.getSimpleName(), jObjError.toString()+"");
                        Toast.makeText(context, errorMsg.getString("usernameOrEmail"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    Log.e(ApiModelTv.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }
            @Override
            public void onFailure(Call<UserRegWithEmail> call, Throwable t) {
                // Transport failures such as no connection reach only the log; the user gets no
                // message.
                Log.e(ApiModelTv.class.getSimpleName() +":"+ 95, t.toString());
            }
        });
    }

    /**
     * Logs in with identifier and password against the same login endpoint; a successful reply's
     * token is saved and MainTVActivity opened, with no check of status or type.
     */
    public static void userLoginEmailPassword(String data, String password, Context context) {
        SessionManager sessionManager = new SessionManager(context);
        Interface apiService = Client.getClient().create(Interface.class);
        Call<UserRegWithEmail> call = apiService.regUserByEmailPassword(data, password);

        call.enqueue(new Callback<UserRegWithEmail>() {
            @Override
            public void onResponse(Call<UserRegWithEmail> call, Response<UserRegWithEmail> response) {

                if (response.isSuccessful()) {

                    sessionManager.createToken(response.body().getToken());
                    Intent i = new Intent(context, MainTVActivity.class);
                    context.startActivity(i);

                } else {
                    // Only JSON errors reach the user as a Toast; an IOException while reading the
                    // body is just printed. The status code is logged either way.
                    JSONObject jObjError;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(ApiModelTv.class.getSimpleName(), "" + String.valueOf(response.code()));
                    try {
                        Log.e(ApiModelTv.class.getSimpleName(), response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(ApiModelTv.class.getSimpleName() + ":" + 129, "Error no");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRegWithEmail> call, Throwable t) {
                Log.e(ApiModelTv.class.getSimpleName() + ":" + 135, t.toString());

            }
        });

    }

    /**
     * Creates a collection for the signed-in user: the saved token is the Authorization header,
     * name is sent as title, userColor as status, and the current LocaleManager language as _lang.
     * Success shows a fixed Toast and reopens MainTVActivity.
     */
    public static void addCollection(Context context, String name, String userColor) {
        String lang = LocaleManager.getLanguage(context);
        SessionManager sessionManager = new SessionManager(context);
        Interface apiService = Client.getClient().create(Interface.class);
        Call<UserCollection> call = apiService.addUserCollection(sessionManager.getToken(), name, userColor, lang);
        call.enqueue(new Callback<UserCollection>() {
            @Override
            public void onResponse(Call<UserCollection> call, Response<UserCollection> response) {

                if (response.isSuccessful()) {

                    Toast.makeText(context, "muvaffaqiyatli yaratildi", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(context, MainTVActivity.class);
                    context.startActivity(i);



                } else {
                    JSONObject jObjError;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+jObjError.getString("message"), Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(ApiModelTv.class.getSimpleName()+":"+163, "" + String.valueOf(response.code()));

                }
            }

            @Override
            public void onFailure(Call<UserCollection> call, Throwable t) {
                Log.e(ApiModelTv.class.getSimpleName()+":"+169, t.toString());

            }
        });
    }

    /**
     * Posts a feedback entry; note the argument order of addFeedback, which sends msg as the body
     * field and text as the type field, while userId and email go through unchanged.
     */
    public static void SendFeedback(Context context, String userId, String email, String text, String msg) {
        Log.e(ApiModelTv.class.getSimpleName(),userId +":"+msg+":r"+email);
        new SessionManager(context);
        // Fallback sent as the version when the named package is not installed, since
        // NameNotFoundException is caught and only printed.
        String versionName = "0.0.0";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo("uz.infosystems.mediabox.uz", 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e(ApiModel.class.getSimpleName(), "" + versionName);
        Interface apiService = Client.getClient().create(Interface.class);
        // Besides the caller's values, the request carries fixed platform, browser and referer
        // strings, "1080" as display_width, and the label from getDeviceName.
        Call<FeedbackResponse> call = apiService.addFeedback(userId, email, msg, "http://videoportal.example/user/profile", text, "Android", "Mediabox.Uz APP", versionName, "1080", getDeviceName());
        call.enqueue(new Callback<FeedbackResponse>() {
            @Override
            public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {

                if (response.isSuccessful()) {


                    // The server's results text is shown as it is, then MainTVActivity is opened.
                    Toast.makeText(context, response.body().getResults(), Toast.LENGTH_LONG).show();
                    Intent i = new Intent(context, MainTVActivity.class);
                    context.startActivity(i);
                } else {
                    JSONObject jObjError;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+jObjError.getString("message"), Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(ApiModelTv.class.getSimpleName()+":"+210, "" + String.valueOf(response.code()));

                }
            }

            @Override
            public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                Log.e(ApiModelTv.class.getSimpleName()+":"+216, t.toString());

            }
        });

    }

    /**
     * Sends the saved token to the logout endpoint as a form field, not a header. Only a
     * successful reply clears the local session through logoutUser; on an HTTP error or a network
     * failure the token stays stored.
     */
    public static void LogoutUser(Context context) {
        SessionManager sessionManager = new SessionManager(context);
        Interface apiService = Client.getClient().create(Interface.class);
        Call<UserProfile> call = apiService.logOut(sessionManager.getToken());
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()) {


                    sessionManager.logoutUser();
                } else {
                    JSONObject jObjError;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(context,""+jObjError.getString("message"), Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(ApiModelTv.class.getSimpleName()+":"+242, "" + String.valueOf(response.code()));

                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                Log.e(ApiModelTv.class.getSimpleName()+":"+248, t.toString());
            }
        });

    }

    /**
     * Builds a readable device label from Build values without doubling the brand: manufacturer
     * "samsung" with model "SM-T" gives "Samsung SM-T", while model "Google Pixel" from
     * manufacturer "Google" gives "Google Pixel". The check is case-sensitive, so "samsung" does
     * not match model "Samsung X" and yields "Samsung Samsung X".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases only the first character and keeps the rest unchanged, so "lge" becomes "Lge";
     * null or empty input gives an empty string, and a string already starting in uppercase is
     * returned as the same object.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

}
