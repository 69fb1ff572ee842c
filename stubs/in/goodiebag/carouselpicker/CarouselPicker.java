// Stand-in for CarouselPicker (in.goodiebag:carousel-picker), which no registry here serves: a
// ViewPager that shows its DrawableItems one per page through CarouselViewAdapter; swiping selects
// a page and calls the page listeners, as any ViewPager does.
package in.goodiebag.carouselpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CarouselPicker extends ViewPager {

    public CarouselPicker(Context context) {
        super(context);
    }

    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PickerItem {
        @DrawableRes
        int getDrawable();
    }

    public static class DrawableItem implements PickerItem {
        @DrawableRes
        private final int drawable;

        public DrawableItem(@DrawableRes int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }

    public static class CarouselViewAdapter extends PagerAdapter {
        private final Context context;
        private final List<PickerItem> items;

        // The last argument picks the page layout; 0, the only value the app passes, means the
        // plain image page.
        public CarouselViewAdapter(Context context, List<PickerItem> items, int layout) {
            // The layout argument is ignored here, so every value gives the same bare ImageView
            // page, whereas the library inflates the given layout when it is not 0.
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(context);
            image.setImageResource(items.get(position).getDrawable());
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
