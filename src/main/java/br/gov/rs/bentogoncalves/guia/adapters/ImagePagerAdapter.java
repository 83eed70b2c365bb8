/*
 * Supplies a ViewPager with ImageViews built on demand from a list of drawable resource ids. The
 * pager asks for a page and gets a new view added to its container. Later it hands that same
 * object back, and the view is removed.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page per drawable id, each an image filling the pager.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Integer> resIds;

    public ImagePagerAdapter(Context context, List<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The position lies between 0 and getCount() minus 1, so it indexes straight into the id
        // list.
        imageView.setImageResource(resIds.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so an identity
        // comparison is enough to match them.
        return view == object;
    }
}
