/*
 * Builds the fragments of a three-way tabbed pager: a broadcast tab for idTv, a recommendations
 * tab for idTv and cat_id, and a broadcast tab created without arguments.
 */
package uz.infosystems.mediabox.core.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import uz.infosystems.mediabox.mobile.fragment.BroadcastFragment;
import uz.infosystems.mediabox.mobile.fragment.TvRecommendedFragment;

public class PagerAdapter extends FragmentPagerAdapter {

    int numberOfTabs;
    String idTv;
    String cat_id;

    public PagerAdapter(FragmentManager fm, int NumOfTabs, String idTv, String cat_id) {
        super(fm);
        this.numberOfTabs = NumOfTabs;
        this.idTv = idTv;
        this.cat_id = cat_id;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 2 uses the no-argument BroadcastFragment constructor, so that tab gets neither
        // idTv nor cat_id; positions above 2 return null.
        switch (position) {
            case 0:
                BroadcastFragment tab1 = BroadcastFragment.newInstance(idTv);
                return tab1;
            case 1:
                TvRecommendedFragment tab2 = TvRecommendedFragment.newInstance(idTv, cat_id);
                return tab2;
            case 2:
                BroadcastFragment tab3 = new BroadcastFragment();
                return tab3;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return this.numberOfTabs;
    }
}
