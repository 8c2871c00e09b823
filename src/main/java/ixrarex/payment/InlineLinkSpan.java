package ixrarex.payment;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Stands in for a URLSpan of dialog text: a click goes to the LinkClickHandler with the span's
 * address instead of leaving the app, and the link is drawn in the accent colour.
 */
public final class InlineLinkSpan extends ClickableSpan {
    public final Resources resources;
    public final LinkClickHandler handler;
    public final URLSpan span;

    public InlineLinkSpan(Resources resources, LinkClickHandler handler, URLSpan span) {
        this.resources = resources;
        this.handler = handler;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        handler.onLinkClick(widget, span.getURL());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(resources.getColor(R.color.colorAccent));
    }
}
