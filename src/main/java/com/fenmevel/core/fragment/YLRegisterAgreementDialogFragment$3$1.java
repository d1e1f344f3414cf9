package com.fenmevel.core.fragment;

import android.view.View;

class YLRegisterAgreementDialogFragment$3$1 implements View.OnClickListener {
    final YLRegisterAgreementDialogFragment$3 parent;

    YLRegisterAgreementDialogFragment$3$1(YLRegisterAgreementDialogFragment$3 outer) {
        this.parent = outer;
    }

    @Override
    public void onClick(View v) {
        // Any click on this view calls close() on the outer fragment instance.
        this.parent.this$0.close();
    }
}
