/*
 * Shows a web page or a raw HTML string full-screen inside a dialog. newInstance puts both values
 * in the arguments, and onCreate reads them back. onCreateView configures the WebView, and
 * onViewCreated picks the source: a non-empty URL is decoded and loaded, and the HTML string is
 * used only when the URL is empty.
 */
package com.caltetor.core.ui.common.viewer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltetor.core.R;
import com.caltetor.core.databinding.WebViewDialogLayoutBinding;
import com.caltetor.core.ui.BaseDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewerDialogueFragment extends BaseDialogFragment<WebViewDialogLayoutBinding> {
    public static final String TAG = WebViewerDialogueFragment.class.getSimpleName();
    public static final String INTENT_KEY_URL = "URL";
    public static final String INTENT_KEY_HTML = "HTML";

    private String url;

    private String html;

    public WebViewerDialogueFragment() {
        // Required empty public constructor
    }

    /**
     * Convenience factory for URL-only content; the HTML argument is stored as null.
     */
    public static WebViewerDialogueFragment newInstance(String url) {
        return newInstance(url, null);
    }

    /**
     * Only one of the url or html can be loaded; the url takes precedence
     */
    public static WebViewerDialogueFragment newInstance(String url, String html) {
        // Values go through the arguments Bundle, not constructor fields, so onCreate can read
        // them back after the system recreates the fragment through the empty constructor.
        WebViewerDialogueFragment viewerDialogueFragment = new WebViewerDialogueFragment();

        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_URL, url);
        bundle.putString(INTENT_KEY_HTML, html);

        viewerDialogueFragment.setArguments(bundle);

        return viewerDialogueFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.web_view_dialog_layout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes a factory method was used: a fragment created without arguments makes
        // getArguments() return null here.
        url = getArguments().getString(INTENT_KEY_URL);
        html = getArguments().getString(INTENT_KEY_HTML);

        // Must run in onCreate, before the dialog is built, so the frameless style and theme apply
        // to it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Stretches the dialog window to fill both dimensions; the null check skips this when
        // there is no dialog to resize.
        if (dialog != null) {
            dialog.getWindow()
                    .setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // dataBinding is used straight after the super call, so the base class must have inflated
        // and bound the layout by then.
        dataBinding.webview.getSettings().setJavaScriptEnabled(true);

        dataBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        Log.e(TAG, "onCreateView: " + url);

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!TextUtils.isEmpty(url)) {
            try {
                // A URL that fails to decode is never loaded. Example: "a%3Fb%3D1%26amp%3Bc%3D2"
                // decodes to "a?b=1&amp;c=2", and the next line turns it into "a?b=1&c=2".
                url = URLDecoder.decode(url, "UTF-8");
                Log.e(TAG, "onCreateView: after decode " + url);
                url = url.replace("&amp;", "&");
                dataBinding.webview.loadUrl(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "onCreateView: " + html);
            if (!TextUtils.isEmpty(html)) {
                // Runs only when no URL was given and the HTML is non-empty; with neither value
                // the WebView stays blank.
                dataBinding.webview.loadData(html, "text/html", "UTF-8");
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }
}
