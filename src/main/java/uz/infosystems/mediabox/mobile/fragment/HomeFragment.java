/*
 * Builds the home screen from three horizontal rows: recent films, recent serials and TV items,
 * each filled by its own asynchronous request. onCreateView inflates the layout, looks up the
 * three navigation TextViews, and runs one setup method per row. Each setup method starts a
 * shimmer placeholder, wires an empty list to a new adapter on a horizontal RecyclerView, and then
 * enqueues its request. The callbacks append results to their row's list, notify the adapter, and
 * hide the placeholder on every outcome. The TV request is the only one that sends the session
 * token.
 */
package uz.infosystems.mediabox.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.core.adapter.FilmsAdapter;
import uz.infosystems.mediabox.core.adapter.SerialsAdapter;
import uz.infosystems.mediabox.core.adapter.TvAdapter;
import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.model.Film;
import uz.infosystems.mediabox.core.model.Serial;
import uz.infosystems.mediabox.core.model.Tv;
import uz.infosystems.mediabox.core.response.FilmsResponse;
import uz.infosystems.mediabox.core.response.SerialsResponse;
import uz.infosystems.mediabox.core.response.TvResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.core.utils.Utils;

public class HomeFragment extends Fragment{

    private TextView nav_film, nav_serials, nav_onlineTV;
    private RecyclerView recyclerFilms,recyclerSerials, recyclerTv;
    private ShimmerLayout shimmerFilm, shimmerSerial, shimmerTV;
    private FilmsAdapter adapterFilm;
    private SerialsAdapter serialsRecentAdapter;
    private TvAdapter tvAdapter;
    private List<Film> filmList;
    /**
     * onCreate sets this from the "val" argument, defaulting to 1 when the fragment has no
     * arguments.
     */
    int fragVal;

    private List<Serial> serialList;
    private List<Tv> tvList;

    /**
     * Puts val into the arguments bundle under "val". onCreate reads it back from there, so the
     * value survives recreation of the fragment.
     */
    public static HomeFragment init(int val) {
        HomeFragment truitonFrag = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("val", val);
        truitonFrag.setArguments(args);
        return truitonFrag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the bundle exists but lacks the "val" key, so 1 is used only when
        // there are no arguments at all. For example, init(3) gives 3, while new HomeFragment()
        // gives 1.
        fragVal = getArguments() != null ? getArguments().getInt("val") : 1;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_home, container, false);

        nav_film = (TextView) layoutView.findViewById(R.id.nav_films);
        nav_serials = (TextView) layoutView.findViewById(R.id.nav_serials);
        nav_onlineTV = (TextView) layoutView.findViewById(R.id.nav_onlinetv);
        // The rows are set up in this order, but their three requests are in flight together and
        // may finish in any order. Each callback touches only its own row's fields.
        loadFilms(layoutView);
        loadSerials(layoutView);
        loadTv(layoutView);
        return layoutView;
    }


    private void loadFilms(View view) {
        shimmerFilm = (ShimmerLayout) view.findViewById(R.id.shimmer_view_container_film);
        shimmerFilm.setShimmerAnimationDuration(2000);
        shimmerFilm.startShimmerAnimation();
        recyclerFilms = (RecyclerView) view.findViewById(R.id.recycler_films);
        // Each call of onCreateView replaces the list and adapter, so a rebuilt view starts empty
        // and requests its data again.
        filmList = new ArrayList<>();
        adapterFilm = new FilmsAdapter(getContext(), filmList, R.layout.card_film);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerFilms.setLayoutManager(mLayoutManager);
        recyclerFilms.setItemAnimator(new DefaultItemAnimator());
        recyclerFilms.setAdapter(adapterFilm);
        loadMoreFilms();

    }

    private void loadMoreFilms() {
        String lang = LocaleManager.getLanguage(getContext());
        Interface apiService = Client.getClient().create(Interface.class);
        // Uses the same arguments as the recent row in FilmsHomeFragment.loadMoreRecent.
        Call<FilmsResponse> call = apiService.getFilms("-recent", "1", 1, 15, lang);
        call.enqueue(new Callback<FilmsResponse>() {
            @Override
            public void onResponse(Call<FilmsResponse> call, Response<FilmsResponse> response) {
                if (response.isSuccessful()) {
                    // The placeholder is hidden as soon as any successful response arrives, even
                    // one with no results, which leaves an empty row.
                    shimmerFilm.stopShimmerAnimation();
                    shimmerFilm.setVisibility(View.GONE);
                    if (response.body().getResults().size() > 0) {
                        filmList.addAll(response.body().getResults());
                        adapterFilm.notifyDataSetChanged();
                    }
                } else {
                    shimmerFilm.stopShimmerAnimation();
                    shimmerFilm.setVisibility(View.GONE);
                    // On an error status, hides the placeholder and logs the HTTP code under this
                    // class's simple name; the row stays empty.
                    Log.e(HomeFragment.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }
            @Override
            public void onFailure(Call<FilmsResponse> call, Throwable t) {
                shimmerFilm.stopShimmerAnimation();
                shimmerFilm.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }


    private void loadSerials(View view) {
        shimmerSerial = (ShimmerLayout) view.findViewById(R.id.shimmer_view_container_serial);
        shimmerSerial.setShimmerAnimationDuration(2000);
        shimmerSerial.startShimmerAnimation();
        recyclerSerials = (RecyclerView) view.findViewById(R.id.recycler_serials);
        serialList = new ArrayList<>();
        // SerialsAdapter is given card_film, the same card layout the film rows use.
        serialsRecentAdapter = new SerialsAdapter(getContext(), serialList, R.layout.card_film);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerSerials.setLayoutManager(mLayoutManager);
        recyclerSerials.setItemAnimator(new DefaultItemAnimator());
        recyclerSerials.setAdapter(serialsRecentAdapter);
        loadMoreSerials();
    }

    private void loadMoreSerials() {
        // The serial and TV loaders take the language from Utils.getLang, while the film loader
        // uses LocaleManager.getLanguage.
        String lang = Utils.getLang(getContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        // getSerials takes the same argument shape as getFilms, with "3" in the second position
        // where the film requests pass "1".
        Call<SerialsResponse> call = apiService.getSerials("-recent", "3", 1, 15, lang);

        call.enqueue(new Callback<SerialsResponse>() {
            @Override
            public void onResponse(Call<SerialsResponse> call, Response<SerialsResponse> response) {
                if (response.isSuccessful()) {
                    shimmerSerial.stopShimmerAnimation();
                    shimmerSerial.setVisibility(View.GONE);
                    if (response.body().getResults().size() > 0) {
                        serialList.addAll(response.body().getResults());
                        serialsRecentAdapter.notifyDataSetChanged();
                    }
                } else {
                    shimmerSerial.stopShimmerAnimation();
                    shimmerSerial.setVisibility(View.GONE);
                    Log.e("Response Error Xato", "" + String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SerialsResponse> call, Throwable t) {
                shimmerSerial.stopShimmerAnimation();
                shimmerSerial.setVisibility(View.GONE);
                Log.e("TAG Load Films", t.toString());
            }
        });
    }

    private void loadTv(View view) {
        shimmerTV = (ShimmerLayout) view.findViewById(R.id.shimmer_view_container_TV);
        shimmerTV.setShimmerAnimationDuration(2000);
        shimmerTV.startShimmerAnimation();
        recyclerTv = (RecyclerView) view.findViewById(R.id.recycler_tv);
        tvList = new ArrayList<>();
        // The TV row uses its own adapter type and the card_tv layout instead of card_film.
        tvAdapter = new TvAdapter(getContext(), tvList, R.layout.card_tv);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerTv.setLayoutManager(mLayoutManager);
        recyclerTv.setItemAnimator(new DefaultItemAnimator());
        recyclerTv.setAdapter(tvAdapter);
        loadMoreTv();
    }

    private void loadMoreTv() {
        // A new SessionManager is built on each call just to read the token for the request below.
        SessionManager sessionManager = new SessionManager(getContext());
        String lang = Utils.getLang(getContext());
        Interface apiService =
                Client.getClient().create(Interface.class);
        // The token, the language and "100" are passed as they are. There is no ordering argument
        // like the '-recent' used by the other rows.
        Call<TvResponse> call = apiService.getTv(sessionManager.getToken(), lang, "100");
        call.enqueue(new Callback<TvResponse>() {
            @Override
            public void onResponse(Call<TvResponse> call, Response<TvResponse> response) {
                if (response.isSuccessful()) {
                    shimmerTV.stopShimmerAnimation();
                    shimmerTV.setVisibility(View.GONE);
                    // On success, the results are appended to tvList and the adapter is told the
                    // whole data set changed. An empty result leaves the row blank, with the
                    // placeholder already hidden.
                    if (response.body().getResults().size() > 0) {
                        tvList.addAll(response.body().getResults());
                        tvAdapter.notifyDataSetChanged();
                    }
                } else {
                    shimmerTV.stopShimmerAnimation();
                    shimmerTV.setVisibility(View.GONE);
                    Log.e(HomeFragment.class.getSimpleName(), "" + String.valueOf(response.code()));
                }
            }
            @Override
            public void onFailure(Call<TvResponse> call, Throwable t) {
                // When the call itself fails, the placeholder is hidden the same way and the
                // throwable is logged.
                shimmerTV.stopShimmerAnimation();
                shimmerTV.setVisibility(View.GONE);
                Log.e(HomeFragment.class.getSimpleName(), t.toString());
            }
        });
    }



}
