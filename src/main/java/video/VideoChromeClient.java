/*
 * The client keeps the fullscreen view and its callback between the two calls, because
 * onHideCustomView needs both. The view is added straight onto the window's decor view with
 * MATCH_PARENT in both directions, so it covers everything the activity draws.
 */
package video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the exercise video page. When the embedded player goes fullscreen, its view is
 * laid over the whole activity window; it is removed again when the player leaves fullscreen.
 */
public class VideoChromeClient extends WebChromeClient {

    private final Activity activity;
    private View customView;
    private CustomViewCallback customViewCallback;

    public VideoChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        // onHideCustomView uses this callback without a null check, so it must come after this
        // call.
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        // The callback tells the WebView that fullscreen has ended. It runs after the view is
        // removed.
        customViewCallback.onCustomViewHidden();
    }
}
