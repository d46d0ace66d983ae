package uz.infosystems.mediabox.core.adapter;

import android.content.Context;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.io.IOException;

import retrofit2.Response;

import uz.infosystems.mediabox.core.api.Client;
import uz.infosystems.mediabox.core.api.Interface;
import uz.infosystems.mediabox.core.response.SerialResponse;
import uz.infosystems.mediabox.core.utils.LocaleManager;
import uz.infosystems.mediabox.core.utils.SessionManager;
import uz.infosystems.mediabox.mobile.activity.SeriesActivity;
import uz.infosystems.mediabox.mobile.fragment.SeriaFragment;

/**
 * Pager of season tabs for one serial; each tab is a SeriaFragment for the season at that
 * position.
 */
public class SeasonAdapter extends FragmentPagerAdapter {

    /**
     * Tab count is fixed by the caller; a tab past the seasons the server returns stays empty.
     */
    int numberOfTabs;
    String idTv;
    private Response<SerialResponse> SerialItemById;
    SeriesActivity activity;
    Context context;

    public SeasonAdapter(SeriesActivity activity,FragmentManager fm, int NumOfTabs, String idTv, Context context) {
        super(fm);
        this.numberOfTabs = NumOfTabs;
        this.idTv = idTv;
        this.activity=activity;
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {
        SessionManager sessionManager = new SessionManager(context);
        Interface apiService = Client.getClient().create(Interface.class);
        // Without the season (network failure, error status, fewer seasons than tabs) the page is
        // an empty season list; FragmentPagerAdapter does not accept null.
        SeriaFragment tab1 = new SeriaFragment();
        try {
            String lan = LocaleManager.getLanguage(context);
            // Runs a blocking network call each time a page is created, on the main thread, which
            // the permit-all policy allows as MainActivity does.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            SerialItemById = apiService.getSerialById(sessionManager.getToken(), idTv, lan).execute();
            SerialResponse serial = SerialItemById.body();
            if (serial != null && position < serial.getSerialItem().getSeasons().size()) {
                tab1 = SeriaFragment.newInstance(serial.getSerialItem().getSeasons().get(position).getId(),activity);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tab1;
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}
