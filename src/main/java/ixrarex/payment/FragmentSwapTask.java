package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public final class FragmentSwapTask implements Runnable {
    public final ScreenFragment host;
    public final BaseFragment fragment;
    public FragmentSwapTask(ScreenFragment host, BaseFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ScreenFragment host = this.host;
        BaseFragment fragment = this.fragment;
        ScreenManager manager = (ScreenManager) host.getScreenManager();
        Objects.requireNonNull(manager);
        ScreenTransaction transaction = new ScreenTransaction(manager);
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }
}
