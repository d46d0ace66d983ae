/*
 * Describes one film. It is filled either from JSON through Gson field names or locally through
 * the nested VideoBuilder. Gson maps keys such as title, files and poster_320 onto fields, and
 * nested lists bring in countries, keywords, facts, trailers, awards and screenshots. The builder
 * path gathers values in its own fields, then the private constructor copies in the id, title,
 * description, video URL and card image; every other field keeps its declared default. Getters
 * return the stored references, so lists and arrays come back exactly as held.
 */
package uz.infosystems.mediabox.core.model;

import android.content.Context;
import android.media.MediaDescription;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilmItemModel {

    @SerializedName("country")
    private List<FilmCountry> country;

    @SerializedName("keywords")
    private List<Genre> keywords;

    @SerializedName("facts")
    private List<Facts> facts;

    @SerializedName("trailers")
    private List<Trailers> trailers;

    @SerializedName("awards")
    private List<Awards> awards;

    @SerializedName("screenshots")
    private List<FilmCadres> screenshots;

    @SerializedName("id")
    private String id;

    @SerializedName("file")
    private String file;

    @SerializedName("budget")
    private String budget;

    @SerializedName("age")
    private String age;

    /**
     * The empty-string defaults here and on text, rating_kinopoisk and description come from field
     * initializers, which run only when a constructor runs. This class has no no-argument
     * constructor, so Gson creates instances without running one, and any such key missing from
     * the JSON leaves its field null.
     */
    @SerializedName("title")
    private String mTitle = "";

    @SerializedName("duration")
    private String duration;

    @SerializedName("slogan")
    private String slogan;

    @SerializedName("text")
    private String mText = "";

    @SerializedName("localImageResource")
    private String mLocalImageResource = null;

    @SerializedName("price")
    private String mPrice = null;

    @SerializedName("characters")
    private LeanBackCard[] mCharacters = null;

    @SerializedName("recommended")
    private LeanBackCard[] mRecommended = null;

    /**
     * Read from the year key as an int, separate from release_time, which is kept as a string in
     * release_tv.
     */
    @SerializedName("year")
    private int mYear = 0;

    @SerializedName("poster_320")
    private String poster_320;

    @SerializedName("release_time")
    private String release_tv;

    /**
     * Taken from the files key; FilmFiles.getRu picks a link with language fallback.
     */
    @SerializedName("files")
    private FilmFiles filmsFiles;

    @SerializedName("videoUrl")
    private String mVideoUrl = null;

    @SerializedName("rating_imdb")
    private String rating_imdb;

    @SerializedName("rating_kinopoisk")
    private String rating_kinopoisk = "";

    @SerializedName("description")
    private String description = "";


    /**
     * Fluent builder. Every setter returns this so calls can be chained.
     */
    public static class VideoBuilder {
        private long id;
        private String category;
        private String title;
        private String desc;
        private String videoUrl;
        private String bgImageUrl;
        private String cardImageUrl;
        private String studio;

        public VideoBuilder() {
        }

        public VideoBuilder id(long id) {
            this.id = id;
            return this;
        }

        public VideoBuilder category(String category) {
            this.category = category;
            return this;
        }

        public VideoBuilder title(String title) {
            this.title = title;
            return this;
        }

        public VideoBuilder description(String desc) {
            this.desc = desc;
            return this;
        }

        public VideoBuilder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public VideoBuilder bgImageUrl(String bgImageUrl) {
            this.bgImageUrl = bgImageUrl;
            return this;
        }

        public VideoBuilder cardImageUrl(String cardImageUrl) {
            this.cardImageUrl = cardImageUrl;
            return this;
        }

        public VideoBuilder studio(String studio) {
            this.studio = studio;
            return this;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public FilmItemModel buildFromMediaDesc(MediaDescription desc) {
            // Maps a MediaDescription straight onto the constructor and ignores this builder's own
            // fields. The media id must parse as a long: "17" gives id 17, while a null or
            // non-numeric id throws NumberFormatException. Title, description, icon URI and
            // subtitle pass through String.valueOf, so a null one becomes the text "null".
            // Category, video URL and background image are set to empty strings.
            return new FilmItemModel(Long.parseLong(desc.getMediaId()), "", String.valueOf(desc.getTitle()), String.valueOf(desc.getDescription()), "", "", String.valueOf(desc.getIconUri()), String.valueOf(desc.getSubtitle()));
        }

        /**
         * Passes every builder field to the constructor.
         */
        public FilmItemModel build() {
            // Setters that were never called leave id at 0 and the strings null, and those values
            // flow unchanged into the model.
            return new FilmItemModel(id, category, title, desc, videoUrl, bgImageUrl, cardImageUrl, studio);
        }

    }

    public String getId() {
        return id;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDuration() {
        return duration;
    }

    public String getRelease_tv() {
        return release_tv;
    }

    public List<Genre> getKeywords() {
        return keywords;
    }

    public String getRating_imdb() {
        return rating_imdb;
    }

    public String getRating_kinopoisk() {
        return rating_kinopoisk;
    }

    public String getDescription() {
        return description;
    }

    public FilmFiles getFilmsFiles() {
        return filmsFiles;
    }

    public List<Trailers> getTrailers() {
        return trailers;
    }

    public List<Facts> getFacts() {
        return facts;
    }

    public List<Awards> getAwards() {
        return awards;
    }

    public List<FilmCadres> getScreenshots() {
        return screenshots;
    }

    public String getFile() {
        return file;
    }

    public String getAge() {
        return age;
    }

    public String getBudget() {
        return budget;
    }

    public List<FilmCountry> getCountry() {
        return country;
    }

    public String getPrice() {
        return mPrice;
    }

    public int getYear() {
        return mYear;
    }

    public String getLocalImageResource() {
        return mLocalImageResource;
    }

    public String getText() {
        return mText;
    }

    public String getPoster_320() {
        return poster_320;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    // The category, background image and studio have no field here.
    private FilmItemModel(long id, String category, String title, String description, String videoUrl,
                         String bgImageUrl, String cardImageUrl, String studio) {
        // String.valueOf gives the builder's long id the same text form the JSON path stores, so
        // 42L becomes "42".
        this.id = String.valueOf(id);
        this.mTitle = title;
        this.description = description;
        this.mVideoUrl = videoUrl;
        // The card image becomes poster_320, so getPoster_320 serves built items and JSON-loaded
        // ones alike.
        this.poster_320 = cardImageUrl;
    }

    public LeanBackCard[] getRecommended() {
        return mRecommended;
    }

    /**
     * Looks up a drawable by the localImageResource name. The lookup returns 0 when no drawable
     * has that name, or when the name is missing.
     */
    public int getLocalImageResourceId(Context c) {
        // The name is resolved as a drawable in the app's own package, so a name such as poster_a
        // finds the drawable poster_a. A null name skips the lookup altogether.
        return getLocalImageResource() == null ? 0
                : c.getResources().getIdentifier(getLocalImageResource(), "drawable", c.getPackageName());
    }
}
