/*
 * Full-screen pager over the photo list held in SessionManager, opened at the index passed in the
 * intent. The page count comes from that list's size, and the toolbar title comes from the pager
 * adapter's page title for the current page. Swipes arrive through onPageSelected and button taps
 * through next and prev. Both paths end in invalidateControl, which shows or hides the prev and
 * next buttons from the current position and the list size.
 */
package com.caltetor.qms.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.ActivityPhotoViewerBinding;

public class PhotoViewerActivity extends BaseProtectedActivity<ActivityPhotoViewerBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final String TAG = PhotoViewerActivity.class.getSimpleName();
    public static final String KEY_SELECTED_INDEX = "KEY_SELECTED_INDEX";
    /**
     * Start page from the intent; 0 when the extra is absent.
     */
    private int selectedIndex;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_photo_viewer;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedIndex = getIntent().getIntExtra(KEY_SELECTED_INDEX, 0);

        setupActionBar(dataBinding.toolbar, true);
        
        // The caller must store the list in SessionManager before starting this activity, as the
        // gallery's onSelectPhoto does, because its size fixes the page count here.
        dataBinding.mViewPager.setAdapter(new PhotoSectionAdapter(getSupportFragmentManager(), SessionManager.getInstance().getSelectedPhotoList().size()));
        dataBinding.mViewPager.addOnPageChangeListener(this);
        // The page is set before the title is read so that the title and the buttons match the
        // start index.
        dataBinding.mViewPager.setCurrentItem(selectedIndex);
        getSupportActionBar().setTitle(dataBinding.mViewPager.getAdapter().getPageTitle(selectedIndex));
        
        dataBinding.next.setOnClickListener(this);
        dataBinding.prev.setOnClickListener(this);
        
        invalidateControl(selectedIndex);
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        getSupportActionBar().setTitle(dataBinding.mViewPager.getAdapter().getPageTitle(position));

        invalidateControl(position);
    }

    /**
     * With 0 or 1 photos both buttons hide; otherwise prev hides on the first page and next hides
     * on the last. For 3 photos at position 2, prev shows and next hides; at position 0, prev
     * hides and next shows.
     */
    private void invalidateControl(int position) {
        if(SessionManager.getInstance().getSelectedPhotoList().size() <= 1){
            dataBinding.prev.setVisibility(View.GONE);
            dataBinding.next.setVisibility(View.GONE);
        }else
        {
            if(position <= 0){
                dataBinding.prev.setVisibility(View.GONE);
            }else{
                dataBinding.prev.setVisibility(View.VISIBLE);
            }

            if(position >= SessionManager.getInstance().getSelectedPhotoList().size() - 1){
                dataBinding.next.setVisibility(View.GONE);
            }else{
                dataBinding.next.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public static Intent newIntent(Context context, int selectedIndex) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.putExtra(KEY_SELECTED_INDEX, selectedIndex);
        return intent;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.next){
            next();
        }else if(view.getId() == R.id.prev){
            prev();
        }
    }

    private void next() {
        // The guard keeps the pager from moving past the last page, so a tap on the last page does
        // nothing.
        if(dataBinding.mViewPager.getCurrentItem() < SessionManager.getInstance().getSelectedPhotoList().size()-1)
        {
            int nextPosition = dataBinding.mViewPager.getCurrentItem() + 1;
            dataBinding.mViewPager.setCurrentItem(nextPosition);
            // Updates the buttons at once with the new position instead of relying only on
            // onPageSelected.
            invalidateControl(nextPosition);
        }
    }

    private void prev() {
        // Same guard at the other end: a tap on the first page does nothing.
        if(dataBinding.mViewPager.getCurrentItem() > 0)
        {
            int prevPosition = dataBinding.mViewPager.getCurrentItem() - 1;
            dataBinding.mViewPager.setCurrentItem(prevPosition);
            invalidateControl(prevPosition);
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
