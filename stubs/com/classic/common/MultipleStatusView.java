// Stand-in for MultipleStatusView (not served): switches between its content children and the
// loading/empty/error views given as layouts (app:loadingView/emptyView/errorView).
package com.classic.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solsazo.tygsmusic.R;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {
    private final int loadingLayout, emptyLayout, errorLayout;
    private final List<View> contentViews = new ArrayList<>();
    private View loadingView, emptyView, errorView;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView);
        loadingLayout = a.getResourceId(R.styleable.MultipleStatusView_loadingView, 0);
        emptyLayout = a.getResourceId(R.styleable.MultipleStatusView_emptyView, 0);
        errorLayout = a.getResourceId(R.styleable.MultipleStatusView_errorView, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) contentViews.add(getChildAt(i));
    }

    /** Set on the empty and error views: a tap there asks to load again. */
    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
        if (emptyView != null) emptyView.setOnClickListener(listener);
        if (errorView != null) errorView.setOnClickListener(listener);
    }

    public void showLoading() {
        if (loadingView == null) {
            if (loadingLayout != 0) {
                loadingView = inflate(loadingLayout);
            } else {
                // With no loading layout this stub adds a centred ProgressBar, where the library
                // inflates its own default loading layout.
                loadingView = new ProgressBar(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(CENTER_IN_PARENT);
                addView(loadingView, params);
            }
        }
        showOnly(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = statusView(emptyLayout);
        showOnly(emptyView);
    }

    public void showError() {
        if (errorView == null) errorView = statusView(errorLayout);
        showOnly(errorView);
    }

    public void showContent() {
        showOnly(null);
    }

    private View statusView(int layout) {
        // A missing empty or error layout gives a blank full-size view in this stub, where the
        // library falls back to its own default layout.
        View view = layout != 0 ? inflate(layout) : add(new View(getContext()));
        view.setOnClickListener(onRetryClickListener);
        return view;
    }

    private View inflate(int layout) {
        return add(LayoutInflater.from(getContext()).inflate(layout, this, false));
    }

    private View add(View view) {
        if (view.getLayoutParams() == null) view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        return view;
    }

    private void showOnly(View status) {
        for (View v : contentViews) v.setVisibility(status == null ? VISIBLE : GONE);
        for (View v : new View[]{loadingView, emptyView, errorView}) {
            if (v != null) v.setVisibility(v == status ? VISIBLE : GONE);
        }
    }
}
