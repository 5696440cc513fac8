/*
 * Feeds a ViewPager one PhotoFragment per index from 0 to count - 1, and each fragment receives
 * only its index.
 */
package com.caltetor.qms.ui.gallery;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * One PhotoFragment page per photo of the session's selected photo list; titles read "2 / 5".
 */
public class PhotoSectionAdapter extends FragmentStatePagerAdapter {

    private final int count;

    public PhotoSectionAdapter(FragmentManager fm, int count) {
        // Only the visible page's fragment is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Turns the zero-based position into a one-based label: position 0 with count 3 reads 1 /
        // 3.
        return (position + 1) + " / " + count;
    }
}
