package com.fenmevel.core.fragment;

import android.app.DialogFragment;
import android.os.Bundle;

import com.fenmevel.core.listener.ICloseListener;

/**
 * Base of the SDK's dialogs. The SDK ships its resources by name, so ids are looked up by name.
 */
public abstract class YLBaseFragment extends DialogFragment {
    private ICloseListener closeListener;

    protected abstract int getThemeStyle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getThemeStyle());
    }

    public int loadId(String name) {
        return loadResource(name, "id");
    }

    protected int loadResource(String name, String type) {
        return getActivity().getResources().getIdentifier(name, type, getActivity().getPackageName());
    }

    public void setICloseListener(ICloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Dismisses the dialog and tells the close listener.
     */
    public void close() {
        dismissAllowingStateLoss();
        if (closeListener != null) {
            closeListener.close();
        }
    }
}
