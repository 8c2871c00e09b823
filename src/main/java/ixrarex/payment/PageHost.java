package ixrarex.payment;

import android.view.ViewGroup;

/**
 * A screen with a pager of pages: the container the pages live in and the display model whose
 * pages it shows.
 */
public class PageHost {
    public final ViewGroup pageContainer;
    public final DisplayModel displayModel;

    public PageHost(ViewGroup pageContainer, DisplayModel displayModel) {
        this.pageContainer = pageContainer;
        this.displayModel = displayModel;
    }
}
