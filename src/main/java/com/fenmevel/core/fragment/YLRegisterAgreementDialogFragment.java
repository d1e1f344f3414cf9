package com.fenmevel.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevel.core.YLAPI;
import com.fenmevel.core.view.weidgets.CustomWebView;
import com.plugin.sdk.utils.SharedPreferencesUtil;

/**
 * The register agreement, shown at init until the player agrees. Agreeing records the authority
 * state and closes; closing without agreeing leaves it unrecorded.
 */
public class YLRegisterAgreementDialogFragment extends YLWebViewDialogFragment {
    public static final String AUTHORITY = "register_agreement";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // CustomWebView casts its context to Activity, so the layout takes the activity's inflater.
        View root = getActivity().getLayoutInflater().inflate(loadResource("yl_register_agreement", "layout"), container, false);
        CustomWebView webView = root.findViewById(loadId("yl_web_view"));
        initWebView(root.findViewById(loadId("yl_error_view")), webView, root.findViewById(loadId("yl_progress")), false);
        webView.setICloseListener(this::close);
        root.findViewById(loadId("yl_agree")).setOnClickListener(v -> {
            SharedPreferencesUtil.setAuthorityState(AUTHORITY);
            close();
        });
        root.post(new CloseButtonBinder(this));
        webView.loadUrl(YLAPI.getInstance().getProtocol());
        return root;
    }

    /**
     * Runs once the agreement's views are laid out, and sets the close button's listener.
     */
    static class CloseButtonBinder implements Runnable {
        final YLRegisterAgreementDialogFragment fragment;

        CloseButtonBinder(YLRegisterAgreementDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.getView().findViewById(fragment.loadId("yl_close"))
                    .setOnClickListener(new CloseClickListener(this));
        }
    }

    static class CloseClickListener implements View.OnClickListener {
        final CloseButtonBinder parent;

        CloseClickListener(CloseButtonBinder outer) {
            this.parent = outer;
        }

        @Override
        public void onClick(View v) {
            // Any click on this view calls close() on the outer fragment instance.
            this.parent.fragment.close();
        }
    }
}
