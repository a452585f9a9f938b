package com.google.android.utils.base;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A fragment holding a web view in a refresh layout; WebFragment_ViewBinding sets both.
 */
public class WebFragment extends Fragment {
    public SwipeRefreshLayout mRefresh;
    public WebView mWebView;
}
