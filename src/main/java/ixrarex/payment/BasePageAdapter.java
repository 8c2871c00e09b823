/*
 * Passes each of ViewPager's five PagerAdapter callbacks unchanged to the matching abstract page
 * method and returns its result, so a subclass implements only those page methods.
 */
package ixrarex.payment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter whose pages are created and dropped through the *Page methods; the
 * PagerAdapter calls are passed on to them.
 */
public abstract class BasePageAdapter extends PagerAdapter {

    /**
     * getCount returns this as it is.
     */
    public abstract int getPageCount();

    /**
     * Must tell whether view belongs to the key object that instantiatePage returned, since the
     * pager pairs views with pages this way.
     */
    public abstract boolean isViewFromPage(View view, Object page);

    /**
     * Adds the page for position to container and returns the key object that destroyPage and
     * setPrimaryPage later receive.
     */
    public abstract Object instantiatePage(ViewGroup container, int position);

    /**
     * Removes the page made for position; page is the key that instantiatePage returned.
     */
    public abstract void destroyPage(ViewGroup container, int position, Object page);

    public abstract void setPrimaryPage(ViewGroup container, int position, Object page);

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return isViewFromPage(view, page);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiatePage(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        destroyPage(container, position, page);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object page) {
        setPrimaryPage(container, position, page);
    }
}
