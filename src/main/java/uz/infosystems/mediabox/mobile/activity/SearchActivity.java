/*
 * Search screen that shows a query field in the toolbar and two vertical lists, one of films and
 * one of persons, filled from a search request. onCreate sets the locale, binds the two section
 * headings and sets up the toolbar with an up button. It then opens the SearchView without focus
 * and attaches empty adapters to both lists. For queries of at least three characters, both
 * submitting and typing send getSearch through Retrofit's enqueue. Each response replaces the film
 * adapter with a fresh one and copies persons into the shared list the person adapter reads. Only
 * the typing path stores its call so the next change can cancel it.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.SearchAdapter;
import uz.infosystems.mediabox.core.adapter.SearchPersonAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.SearchListModel;
import uz.infosystems.mediabox.core.model.SearchPersonListModel;
import uz.infosystems.mediabox.core.response.SearchResponse;
import uz.infosystems.mediabox.core.utils.Utils;
import uz.infosystems.mediabox.mobile.fragment.HomeFragment;

public class SearchActivity extends AppCompatActivity {
    private RecyclerView recyclerFilms, recyclerPerson;
    private Toolbar mToolbar;
    /**
     * The person adapter holds this same list, so responses clear and refill it in place and then
     * notify the adapter rather than building a new list.
     */
    private List<SearchPersonListModel> filmPersonList;
    private SearchAdapter adapterFilm;
    private SearchPersonAdapter adapterPerson;
    /**
     * Holds the request from the latest text change so the next change can cancel it; requests
     * sent on submit are not stored here.
     */
    private Call<SearchResponse> searchCall;
    /**
     * Section headings that are made visible only when a response contains films or persons; they
     * are bound by ButterKnife.bind below.
     */
    @BindView(R.id.text_film)
    TextView text_film;
    @BindView(R.id.text_person)
    TextView text_person;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set on the application context before setContentView, so the layout's
        // strings follow it.
        Utils.setLocale(getApplicationContext());
        setContentView(R.layout.activity_search);
        // bind must follow setContentView, because it looks the annotated ids up in the layout
        // that was just inflated.
        ButterKnife.bind(this);


        mToolbar = findViewById(R.id.toolbar);
        // Resources come from the application, whose locale was just set, so the query hint uses
        // that locale.
        Resources res = getApplication().getResources();

        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar installed on the line above, which is why it is
        // used without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        SearchView searchView = findViewById(R.id.search);

        searchView.setActivated(true);
        searchView.setQueryHint(res.getString(R.string.hint_search));
        // The view is expanded and de-iconified so the query field shows at once, and then
        // clearFocus leaves it without input focus when the screen opens.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.clearFocus();

        recyclerFilms = findViewById(R.id.film_search);
        recyclerPerson = findViewById(R.id.persons_search);

        // This list only backs the first, empty film adapter; each later film result gets a new
        // list and a new adapter.
        final List<SearchListModel> filmList = new ArrayList<>();
        filmPersonList = new ArrayList<>();

        adapterPerson = new SearchPersonAdapter(getApplicationContext(), filmPersonList, R.layout.search_person);
        adapterFilm = new SearchAdapter(getApplicationContext(), filmList, R.layout.search_item);

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerFilms.setLayoutManager(mLayoutManager);
        recyclerFilms.setItemAnimator(new DefaultItemAnimator());
        recyclerFilms.setAdapter(adapterFilm);

        RecyclerView.LayoutManager personLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerPerson.setLayoutManager(personLayoutManager);
        recyclerPerson.setItemAnimator(new DefaultItemAnimator());
        recyclerPerson.setAdapter(adapterPerson);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Queries shorter than three characters send nothing: "ab" is ignored, while "abc"
                // starts a request.
                if (newText.length() >= 3) {
                    // Persons are cleared before the request goes out, so earlier persons
                    // disappear at once instead of when the reply arrives.
                    filmPersonList.clear();
                    adapterPerson.notifyDataSetChanged();
                    Interface apiService =
                            Client.getClient().create(Interface.class);
                    Call<SearchResponse> call = apiService.getSearch(newText);
                    call.enqueue(new Callback<SearchResponse>() {
                        @Override
                        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getFilm().size() > 0) {
                                    List<SearchListModel> filmList = new ArrayList<>();
                                    text_film.setVisibility(View.VISIBLE);
                                    filmList.addAll(response.body().getFilm());
                                    // A new adapter over a new list replaces the film results,
                                    // rather than adding them to the old ones.
                                    adapterFilm = new SearchAdapter(getApplicationContext(), filmList, R.layout.search_item);
                                    recyclerFilms.setAdapter(adapterFilm);
                                    Log.e(SearchActivity.class.getSimpleName(),"Keldi");
                                }
                                if (response.body().getPersonListModelList().size()>0){
                                    text_person.setVisibility(View.VISIBLE);
                                    // Persons are appended to the list that was cleared before
                                    // this request was sent.
                                    filmPersonList.addAll(response.body().getPersonListModelList());
                                    adapterPerson.notifyDataSetChanged();
                                }

                            } else {
                                // On a non-success HTTP reply, only the status code is logged and
                                // both lists stay as they are.
                                Log.e(HomeFragment.class.getSimpleName(), "" + String.valueOf(response.code()));
                            }
                        }

                        @Override
                        public void onFailure(Call<SearchResponse> call, Throwable t) {
                            Log.e("TAG Load Films", t.toString());
                        }
                    });
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change of three or more characters enqueues its own request and cancels
                // the previous one, so an older query's results are not shown last.
                if (newText.length() >= 3) {
                    Interface apiService =
                            Client.getClient().create(Interface.class);
                    Log.e(SearchActivity.class.getSimpleName(), newText);
                    Call<SearchResponse> call = apiService.getSearch(newText);
                    // Retrofit reports a cancelled call through onFailure, so the log in onFailure
                    // below also records cancellations.
                    if (searchCall != null) searchCall.cancel();
                    searchCall = call;
                    call.enqueue(new Callback<SearchResponse>() {
                        @Override
                        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                            if (response.isSuccessful()) {

                                if (response.body().getFilm().size() > 0) {
                                    List<SearchListModel> filmList = new ArrayList<>();
                                    text_film.setVisibility(View.VISIBLE);
                                    filmList.addAll(response.body().getFilm());

                                    // Both adapters and both layout managers are rebuilt and
                                    // reattached; the new person adapter still wraps the shared
                                    // filmPersonList, so later in-place updates reach it.
                                    adapterPerson = new SearchPersonAdapter(getApplicationContext(), filmPersonList, R.layout.search_person);
                                    adapterFilm = new SearchAdapter(getApplicationContext(), filmList, R.layout.search_item);

                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                                    recyclerFilms.setLayoutManager(mLayoutManager);
                                    recyclerFilms.setItemAnimator(new DefaultItemAnimator());
                                    recyclerFilms.setAdapter(adapterFilm);

                                    RecyclerView.LayoutManager personLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                                    recyclerPerson.setLayoutManager(personLayoutManager);
                                    recyclerPerson.setItemAnimator(new DefaultItemAnimator());
                                    recyclerPerson.setAdapter(adapterPerson);
                                }
                                if (response.body().getPersonListModelList().size()>0){
                                    // Here the person list is cleared only when the reply has
                                    // persons, so a reply with none leaves the earlier persons on
                                    // screen.
                                    filmPersonList.clear();
                                    text_person.setVisibility(View.VISIBLE);
                                    filmPersonList.addAll(response.body().getPersonListModelList());
                                    adapterPerson.notifyDataSetChanged();
                                }
                            } else {
                                Log.e(HomeFragment.class.getSimpleName(), "" + String.valueOf(response.code()));
                            }

                        }

                        @Override
                        public void onFailure(Call<SearchResponse> call, Throwable t) {
                            Log.e("TAG Load Films", t.toString());
                        }
                    });
                }
                // Returning false lets the SearchView apply its default handling of text changes
                // as well.
                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home, and finish() closes the screen
        // instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
