package ixrarex.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the reader activation manual in a browser from the link in the activation hint.
 */
public class HintLinkClickListener implements View.OnClickListener {

    public final ActivationReaderFragment<?> fragment;
    public final String url;

    public HintLinkClickListener(ActivationReaderFragment<?> fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        fragment.host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
