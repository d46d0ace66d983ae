/*
 * Retrofit service interface for the HTTP endpoints of the media backend: content lists and
 * details for films and serials, TV channels and programmes, bookmarks, user collections, profile,
 * authentication, search, news and feedback. Retrofit turns each method into a Call whose path is
 * resolved against the base URL of the client that creates it, such as Client.getClient() in
 * ApiModelTv. The query parameters _lang, page and per-page recur to select language and paging,
 * and most calls that carry the session token send it as the Authorization header. Methods with
 * @Field must keep @FormUrlEncoded, since Retrofit rejects form fields otherwise.
 */
package uz.infosystems.mediabox.core.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uz.infosystems.mediabox.core.model.AddBookmarkTv;
import uz.infosystems.mediabox.core.model.MessageModel;
import uz.infosystems.mediabox.core.model.UserCollection;
import uz.infosystems.mediabox.core.model.UserUnify;
import uz.infosystems.mediabox.core.response.BookmarkFilmsResponse;
import uz.infosystems.mediabox.core.response.CollectionResponse;
import uz.infosystems.mediabox.core.response.FeedbackResponse;
import uz.infosystems.mediabox.core.response.FilmResponse;
import uz.infosystems.mediabox.core.response.FilmsResponse;
import uz.infosystems.mediabox.core.response.GenresResponse;
import uz.infosystems.mediabox.core.response.NewsResponse;
import uz.infosystems.mediabox.core.response.SearchResponse;
import uz.infosystems.mediabox.core.response.SeasonEpisode;
import uz.infosystems.mediabox.core.response.SerialResponse;
import uz.infosystems.mediabox.core.response.SerialSeasonItem;
import uz.infosystems.mediabox.core.response.SerialsResponse;
import uz.infosystems.mediabox.core.response.TvCategoriesResponse;
import uz.infosystems.mediabox.core.response.TvFavoriteResponse;
import uz.infosystems.mediabox.core.response.TvItemProgrammResponse;
import uz.infosystems.mediabox.core.response.TvItemResponse;
import uz.infosystems.mediabox.core.response.TvResponse;
import uz.infosystems.mediabox.core.response.TvResponsePeredacha;
import uz.infosystems.mediabox.core.response.TvResponseRecommended;
import uz.infosystems.mediabox.core.response.UpdateProfile;
import uz.infosystems.mediabox.core.response.UserCollections;
import uz.infosystems.mediabox.core.response.UserProfile;
import uz.infosystems.mediabox.core.response.UserProfileResponse;
import uz.infosystems.mediabox.core.response.UserRegResponse;
import uz.infosystems.mediabox.core.response.UserRegWithEmail;
import uz.infosystems.mediabox.core.response.UserResetPassword;

public interface Interface {

    /**
     * Two conditions in the filter[and][n] form, content type at index 0 and genre at index 1;
     * getContentByGenre and the second getSerialsByGenre use the same pair of keys.
     */
    @GET("v2/contents")
    Call<FilmsResponse> getFilmsByGenre(@Query("filter[and][0][content_type]") String filter, @Query("filter[and][1][genre_id]") String genre_id, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    @GET("v2/contents/genres")
    Call<GenresResponse> getFilmsGenres(@Query("_lang") String lang);

    /**
     * Same endpoint as getFilmsByGenre but filtered by content type alone and ordered by the sort
     * value; getSerials differs from it only in the response type it parses.
     */
    @GET("v2/contents")
    Call<FilmsResponse> getFilms(@Query("sort") String sort, @Query("filter[content_type]") String filter, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    /**
     * The new, recent and top film lists take the genre as an int, while the matching serial lists
     * below take it as a String.
     */
    @GET("v2/films/new")
    Call<FilmsResponse> getNewFilmsByGenre(@Query("filter[genre_id]") int genreId, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    @GET("v2/films/recent")
    Call<FilmsResponse> getRecentFilmsByGenre(@Query("filter[genre_id]") int genreId, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    @GET("v2/films/top")
    Call<FilmsResponse> getTopFilmsByGenre(@Query("filter[genre_id]") int genreId, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    /**
     * Adds a fixed Content-type header next to the token; the request itself has no body.
     */
    @GET("v2/user/profile")
    @Headers({"Content-type: application/json"})
    Call<UserProfileResponse> getProfile(@Header("Authorization") String token);

    /**
     * regUser, regUserByEmail and regUserByEmailPassword all post to v2/auth/login; they differ in
     * whether a password field is sent and in which class the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("v2/auth/login")
    Call<UserRegResponse> regUser(@Field("usernameOrEmail") String email);

    @GET("v2/user/bookmark/tv")
    Call<TvFavoriteResponse> getTvFavorite(@Header("Authorization") String token, @Query("_lang") String lang);

    /**
     * The token travels as a form field here, unlike the Authorization header used elsewhere.
     */
    @FormUrlEncoded
    @POST("v2/auth/logout")
    Call<UserProfile> logOut(@Field("token") String token);

    /**
     * Paths beginning with a slash are resolved by Retrofit from the host root of the base URL, so
     * any path segment in the base URL is dropped for this call and the two DELETE bookmark calls.
     */
    @FormUrlEncoded
    @POST("/v2/user/bookmark/tv")
    Call<AddBookmarkTv> addBokmark(@Header("Authorization") String token, @Field("tv_id") String tvId);

    @DELETE("/v2/user/bookmark/tv/{id}")
    Call<AddBookmarkTv> deleteBokmark(@Header("Authorization") String token, @Path("id") String id);

    @FormUrlEncoded
    @POST("v2/user/bookmark/films")
    Call<BookmarkFilmsResponse> addBookmarkFilm(@Header("Authorization") String token, @Field("film_id") String filmId);

    @DELETE("/v2/user/bookmark/film/{id}")
    Call<BookmarkFilmsResponse> deleteBokmarkFilm(@Header("Authorization") String token, @Path("id") String id);

    @GET("v2/user/bookmark/films")
    Call<FilmsResponse> getFilmsBookmark(@Header("Authorization") String token, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    /**
     * The collection id fills the path and the film goes in the form body.
     */
    @FormUrlEncoded
    @POST("v2/user/collections/{collection_id}/films")
    Call<MessageModel> addFilmForCollection(@Header("Authorization") String token, @Path("collection_id") String collectionId, @Field("film_id") String filmId);

    /**
     * Every feedback value is sent as a form string, including display_width.
     */
    @FormUrlEncoded
    @POST("v2/feedback")
    Call<FeedbackResponse> addFeedback(@Field("user_id") String user_id, @Field("email") String email, @Field("body") String body, @Field("referer") String referer, @Field("type") String type, @Field("platform") String platform, @Field("browser") String browser, @Field("version") String version, @Field("display_width") String display_width, @Field("device") String device);

    /**
     * Combines a form field with a _lang query parameter on the same POST; addUserCollection does
     * the same.
     */
    @FormUrlEncoded
    @POST("v2/auth/request-password-reset")
    Call<UserResetPassword> resetPassword(@Field("login") String email, @Query("_lang") String lang);

    @FormUrlEncoded
    @POST("v2/user/profile")
    Call<UpdateProfile> updateProfile(@Header("Authorization") String token, @Field("name") String name, @Field("username") String username, @Field("email") String email, @Field("birthdate") String birthdate, @Field("bio") String bio, @Field("password") String password);

    @GET("v2/user/collections/{id}")
    Call<CollectionResponse> getDetailCollection(@Header("Authorization") String token, @Path("id") String id, @Query("_lang") String lang);

    @GET("v2/contents/{id}")
    Call<FilmResponse> getDetail(@Path("id") String id, @Query("_lang") String lang);

    @GET("v2/user/my-collections")
    Call<UserCollections> getUserCollections(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("v2/user/collections")
    Call<UserCollection> addUserCollection(@Header("Authorization") String token, @Field("title") String name, @Field("status") String userColor, @Query("_lang") String lang);

    /**
     * Sends just the search text, with no _lang or paging parameters.
     */
    @GET("v2/search")
    Call<SearchResponse> getSearch(@Query("text") String search);

    @FormUrlEncoded
    @POST("v2/auth/login")
    Call<UserRegWithEmail> regUserByEmail(@Field("usernameOrEmail") String email);

    @FormUrlEncoded
    @POST("v2/auth/confirm-phone-code")
    Call<UserRegWithEmail> confirmPhone(@Field("phone") String phone, @Field("phone_code") String code);

    @FormUrlEncoded
    @POST("v2/auth/login")
    Call<UserRegWithEmail> regUserByEmailPassword(@Field("usernameOrEmail") String email, @Field("password") String password);

    /**
     * Channels of one category, paged; the token is passed as a header.
     */
    @GET("v2/tv")
    Call<TvResponse> getTvByGenre(@Header("Authorization") String token,
                                  @Query("filter[category_id]") String category_id,
                                  @Query("page") int page, @Query("per-page") int size,
                                  @Query("_lang") String lang);

    /**
     * Here per-page is a String, not an int as in the other paged calls, and no page number is
     * sent.
     */
    @GET("v2/tv/channels")
    Call<TvResponse> getTv(@Header("Authorization") String token, @Query("_lang") String lang, @Query("per-page") String size);

    /**
     * getTvItem and getTvPeredacha share the v2/tv/{id} path; the first sends the token and parses
     * TvItemResponse, the second sends no header and parses TvResponsePeredacha.
     */
    @GET("v2/tv/{id}")
    Call<TvItemResponse> getTvItem(@Header("Authorization") String token, @Path("id") String movieTvId);

    @GET("v2/tv/categories")
    Call<TvCategoriesResponse> getTvCategories(@Query("_lang") String lang);


    @GET("v2/tv/{id}/program")
    Call<TvItemProgrammResponse> getTvItemPeredacha(@Header("Authorization") String token, @Path("id") String id);

    @GET("v2/tv/{id}")
    Call<TvResponsePeredacha> getTvPeredacha(@Path("id") String id);

    @GET("v2/post")
    Call<NewsResponse> getNews(@Query("_lang") String lang);

    @GET("v2/tv/channel/{id}")
    Call<TvResponseRecommended> getTvRecommended(@Path("id") String id);


    /**
     * Posts the network and identity values with name and email to sign-up, and parses the same
     * reply class as login.
     */
    @FormUrlEncoded
    @POST("v2/auth/sign-up")
    Call<UserRegWithEmail> regUserBySots(@Field("network") String network, @Field("identity") String id, @Field("name") String fName, @Field("email") String email);

    @GET("v2/serials/new")
    Call<SerialsResponse> getNewSerialsByGenre(@Query("filter[genre_id]") String genre_id, @Query("page") int page, @Query("per-page") int perPage, @Query("_lang") String lang);

    /**
     * Overloaded with the getSerialsByGenre below: this one takes an id in the path, the other a
     * pair of filter values. Java picks between them by the argument list, (String, int, int,
     * String) here versus (String, String, int, int, String).
     */
    @GET("v2/serials/{id}")
    Call<SerialsResponse> getSerialsByGenre(@Path("id") String id, @Query("page") int page, @Query("per-page") int perPage, @Query("_lang") String lang);

    /**
     * Both the season id and the file id fill path segments.
     */
    @GET("v2/season/{id}/{file_id}")
    Call<SeasonEpisode> getDetailEpisode(@Path("id") String id, @Path("file_id") String file_id, @Query("_lang") String lang);

    /**
     * Same v2/contents/{id} path as getDetail, but with the token header and parsed as a
     * SerialResponse.
     */
    @GET("v2/contents/{id}")
    Call<SerialResponse> getSerialById(@Header("Authorization") String token, @Path("id") String id, @Query("_lang") String lang);

    @GET("v2/contents")
    Call<SerialsResponse> getSerials(@Query("sort") String sort ,@Query("filter[content_type]") String filter, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    /**
     * Adds a sort value to the content-type and genre filter pair used by getFilmsByGenre.
     */
    @GET("v2/contents")
    Call<FilmsResponse> getContentByGenre(@Query("sort") String sort, @Query("filter[and][0][content_type]") String filter, @Query("filter[and][1][genre_id]") String genre_id, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    @GET("v2/contents")
    Call<SerialsResponse> getSerialsByGenre(@Query("filter[and][0][content_type]") String filter, @Query("filter[and][1][genre_id]") String genre_id, @Query("page") int page, @Query("per-page") int per_page, @Query("_lang") String lang);

    /**
     * Calls the same genres endpoint as getFilmsGenres.
     */
    @GET("v2/contents/genres")
    Call<GenresResponse> getSerialsGenres(@Query("_lang") String lang);

    @GET("v2/serials/recent")
    Call<SerialsResponse> getRecentSerialsByGenre(@Query("filter[genre_id]") String genre_id, @Query("page") int page, @Query("per-page") int perPage, @Query("_lang") String lang);

    @GET("v2/serials/top")
    Call<SerialsResponse> getTopSerialsByGenre(@Query("filter[genre_id]") String genre_id, @Query("page") int page, @Query("per-page") int perPage, @Query("_lang") String lang);

    @GET("v2/season/{id}")
    Call<SerialSeasonItem> getSeason(@Path("id") String id);

    /**
     * userUnify sends only the email or phone; userUnifyPassword posts to the same path with an
     * extra token form field besides the Authorization header.
     */
    @FormUrlEncoded
    @POST("v2/user/unify")
    Call<UserUnify> userUnify(@Header("Authorization") String token, @Field("emailOrPhone") String emailOrPhone);

    @FormUrlEncoded
    @POST("v2/user/unify")
    Call<UserUnify> userUnifyPassword(@Header("Authorization") String token, @Field("emailOrPhone") String emailOrPhone, @Field("token") String s);
}
