/*
 * navigate starts this screen with a scene transition that shares the tapped thumbnail. onCreate
 * builds an ImageView with the matching transition name and adds it to the content container.
 * Glide then loads the photo into it from the session's viewer endpoint joined with the path
 * extra.
 */
package com.ralrimex.taskone.ui.ticketasbuilt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

/**
 * Shows one as-built photo of a ticket full size.
 */
public class TicketAsbuiltDrawingActivity extends SimpleScreenActivity {
    private static final String EXTRA_PATH = "path";

    /**
     * The tapped thumbnail is the shared element of the transition.
     */
    public static void navigate(AppCompatActivity activity, View sharedView, long idTicketAsbuilt, String path) {
        // The name "photo" must equal the transition name set in onCreate; otherwise the
        // shared-element animation has no view to pair with.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "photo");
        // The title is the translated "As-built" plus the id, so id 17 gives "As-built 17". Only
        // the path is passed as an extra.
        activity.startActivity(newIntent(activity, TicketAsbuiltDrawingActivity.class, TranslationUtils.translate("As-built") + " " + idTicketAsbuilt)
                .putExtra(EXTRA_PATH, path), options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // Must stay identical to the shared-element name used in navigate.
        imageView.setTransitionName("photo");
        // The image view is built in code and added to the content container instead of coming
        // from a layout.
        dataBinding.content.addView(imageView);
        // The content container is made visible here once the image view is added.
        dataBinding.content.setVisibility(View.VISIBLE);
        // Endpoint and path are joined by plain concatenation with no separator added, so one of
        // the two has to carry the slash.
        Glide.with(this).load(SessionManager.getInstance().getViewerEndpoint() + getIntent().getStringExtra(EXTRA_PATH)).into(imageView);
    }
}
