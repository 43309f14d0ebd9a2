/*
 * Supplies five conjugation tabs to a view pager. Each page's fragment is built on first request
 * with the given mode and kept in a field, so later calls for that position return the same
 * instance. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. Titles
 * come from pageTitles, and the fifth page also takes pageKeys.get(4), so pageKeys needs at least
 * five entries.
 */
package app.verb.ui;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.conjugation.ImperativeFragment;
import app.conjugation.IndicativeCompoundFragment;
import app.conjugation.IndicativeSimpleFragment;
import app.conjugation.NoteFragment;
import app.conjugation.SubjunctiveFragment;

public class VerbPagerAdapter extends FragmentPagerAdapter {
    int mode;
    SparseArray<Fragment> registeredFragment = new SparseArray<Fragment>();
    ArrayList<String> pageTitles, pageKeys;
    IndicativeCompoundFragment firstFragment = null;
    SubjunctiveFragment secondFragment = null;
    IndicativeSimpleFragment thirdFragment = null;
    ImperativeFragment fourthFragment = null;
    NoteFragment fifthFragment = null;

    public VerbPagerAdapter(FragmentManager fragmentManager, ArrayList<String> pageTitles, ArrayList<String> pageKeys, int numOfTabs, int mode) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageKeys = pageKeys;
        this.pageTitles = pageTitles;
        this.mode = mode;

    }

    @Override
    public int getCount() {
        // Always five pages, matching the cases in getItem.
        return 5;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of pageTitles gets no title.
        if (position < this.pageTitles.size()) {
            return this.pageTitles.get(position);
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Built lazily and cached, so the mode passed to the constructor is fixed for the
                // life of each fragment.
                if (this.firstFragment == null) {

                    this.firstFragment = IndicativeCompoundFragment.newInstance(this.mode);
                }
                return this.firstFragment;
            case 1:
                if (this.secondFragment == null) {
                    this.secondFragment = SubjunctiveFragment.newInstance(this.mode);
                }
                return this.secondFragment;
            case 2:
                if (this.thirdFragment == null) {
                    this.thirdFragment = IndicativeSimpleFragment.newInstance(this.mode);
                }
                return this.thirdFragment;
            case 3:
                if (this.fourthFragment == null) {

                    this.fourthFragment = ImperativeFragment.newInstance(this.mode);
                }
                return this.fourthFragment;
            case 4:
                if (this.fifthFragment == null) {
                    // The note page is the only one given a key: the fifth entry of pageKeys.
                    this.fifthFragment = NoteFragment.newInstance(this.mode, this.pageKeys.get(4));
                }
                return this.fifthFragment;

        }
        // Positions outside 0 to 4 return null.
        return null;
    }
}
