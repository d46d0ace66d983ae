/*
 * Builds the main screen: a ViewPager with five fragments in a fixed order (home, films, serials,
 * TV show and culture), tabs that follow the pager, and an options menu that opens the search,
 * news and profile activities. A fragment lifecycle callback watches for the home fragment's view
 * and hooks its section links to the pager. The tab indexes used in setupHomeNavigation therefore
 * depend on the order of the addFragment calls in onCreate.
 */
package uz.infosystems.mediabox.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uz.infosystems.mediabox.R;
import uz.infosystems.mediabox.mobile.fragment.CultureFragment;
import uz.infosystems.mediabox.mobile.fragment.FilmsHomeFragment;
import uz.infosystems.mediabox.mobile.fragment.HomeFragment;
import uz.infosystems.mediabox.mobile.fragment.SerialsHomeFragment;
import uz.infosystems.mediabox.mobile.fragment.TvShowFragment;

/**
 * The launcher: the home page and the films, serials, TV-show and culture sections as tabs, and a
 * menu to search, news and the profile. The home page's section titles switch to their tab.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens load their details with synchronous calls on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        setContentView(R.layout.activity_main);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        mViewPager = (ViewPager) findViewById(R.id.main_pager);
        tabLayout = (TabLayout) findViewById(R.id.main_tabs);

        // The home page's views are made by the pager, so its section titles are wired once its
        // view exists.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof HomeFragment) {
                    setupHomeNavigation(v);
                }
            }
        }, false);

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        // Position follows call order: index 0 is home, 1 is films and 2 is serials, which the
        // setCurrentItem calls below rely on.
        adapter.addFragment(HomeFragment.init(0), getString(R.string.main_tab_home));
        adapter.addFragment(FilmsHomeFragment.newInstance("1"), getString(R.string.main_tab_films));
        adapter.addFragment(SerialsHomeFragment.newInstance("3"), getString(R.string.main_tab_serials));
        adapter.addFragment(new TvShowFragment(), getString(R.string.main_tab_tvshow));
        adapter.addFragment(new CultureFragment(), getString(R.string.main_tab_culture));
        mViewPager.setAdapter(adapter);
        // setupWithViewPager takes each tab's text from getPageTitle, so the titles come from the
        // adapter's title list.
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Films and serials switch to their tab; online TV opens the TV screen.
     */
    private void setupHomeNavigation(View view) {
        view.findViewById(R.id.nav_films).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the films fragment, the second one added in onCreate.
                mViewPager.setCurrentItem(1);
            }
        });
        view.findViewById(R.id.nav_serials).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the serials fragment, the third one added.
                mViewPager.setCurrentItem(2);
            }
        });
        view.findViewById(R.id.nav_onlinetv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TvActivity.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not matched below fall through to the superclass, which handles standard items
        // such as home.
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        } else if (id == R.id.action_news) {
            startActivity(new Intent(this, NewsActivityList.class));
            return true;
        } else if (id == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        // Returning true above marks the item as handled, so no other handler sees it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sections and their tab titles, kept in two parallel lists.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter calls getItem only for a position that has no stored fragment, so
         * after recreation the manager's restored fragments are used instead of these instances.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Both lists grow together, so the title at index i belongs to fragment i; getCount uses
         * the fragment list's size.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
    }
}
