/*
 * Builds a context that carries a view's materialThemeOverlay, so a widget can be inflated with
 * its overlay theme. createThemedContext reads the overlay from the attributes and default styles.
 * If the overlay is zero, or the context is already a ContextThemeWrapper with that theme, the
 * input context is returned unchanged. Otherwise the context is wrapped with the overlay, and the
 * view's own theme attribute is applied on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {

    private static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };

    private static final int[] overlayAttrs = {
            R.attr.materialThemeOverlay
    };

    private static int getThemeResId(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, themeAttrs);
        // Index 0 is android:theme and index 1 the library theme attribute, matching their order
        // in themeAttrs.
        int themeResId = array.getResourceId(0, 0);
        int fallbackThemeResId = array.getResourceId(1, 0);
        array.recycle();
        // Fall back to the second theme attribute when android:theme is not set
        return themeResId == 0 ? fallbackThemeResId : themeResId;
    }

    private static int getStyleResId(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyle, defStyleRes);
        int styleResId = array.getResourceId(0, 0);
        array.recycle();
        return styleResId;
    }

    public static Context createThemedContext(
            Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        int styleResId = getStyleResId(context, attributeSet, defStyle, defStyleRes);
        // Check that we're not recreating the same theme
        boolean alreadyThemed = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == styleResId;
        if (styleResId != 0 && !alreadyThemed) {
            Context themedContext = new ContextThemeWrapper(context, styleResId);
            int themeResId = getThemeResId(context, attributeSet);
            if (themeResId != 0) {
                Resources.Theme theme = themedContext.getTheme();
                // force is true so the view's explicit theme overrides any values the overlay set.
                theme.applyStyle(themeResId, true);
            }
            return themedContext;
        }
        return context;
    }
}
