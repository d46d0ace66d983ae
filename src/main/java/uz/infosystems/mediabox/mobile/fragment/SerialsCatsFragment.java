package uz.infosystems.mediabox.mobile.fragment;

import android.support.v4.app.Fragment;

/**
 * Serials by category; its name tags the paging log lines of the serial grids.
 */
public class SerialsCatsFragment extends Fragment {
}
