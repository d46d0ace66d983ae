/*
 * Supplies a fragment pager with one tab per page, each tab a new TrailerFragment built for the
 * same idTv string, while the tab count comes from the constructor.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.GestureDetector;

import uz.infosystems.mediabox.mobile.filmfragment.TrailerFragment;

public class FilmAdapter extends FragmentPagerAdapter {

    int numberOfTabs;
    String idTv;


    private GestureDetector mGestureDetector;

    /**
     * The FragmentManager goes to FragmentPagerAdapter, NumOfTabs is the value getCount reports,
     * and idTv is handed to every fragment created here.
     */
    public FilmAdapter(FragmentManager fm, int NumOfTabs, String idTv) {
        super(fm);
        this.numberOfTabs = NumOfTabs;
        this.idTv = idTv;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 through 5 each create a new TrailerFragment from the same idTv, so every tab
        // gets the same kind of content; any other position returns null.
        switch (position) {

            case 0:
                TrailerFragment trailerFragment = TrailerFragment.newInstance(idTv);
                return trailerFragment;
            case 1:
                TrailerFragment trailerFragment1 = TrailerFragment.newInstance(idTv);
                return trailerFragment1;
            case 2:
                TrailerFragment trailerFragment2 = TrailerFragment.newInstance(idTv);
                return trailerFragment2;
            case 3:
                TrailerFragment trailerFragment3 = TrailerFragment.newInstance(idTv);
                return trailerFragment3;
            case 4:
                TrailerFragment trailerFragment4 = TrailerFragment.newInstance(idTv);
                return trailerFragment4;
            case 5:
                TrailerFragment trailerFragment5 = TrailerFragment.newInstance(idTv);
                return trailerFragment5;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return this.numberOfTabs;
    }


}
