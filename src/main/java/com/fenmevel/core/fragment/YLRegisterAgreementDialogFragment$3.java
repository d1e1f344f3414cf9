package com.fenmevel.core.fragment;

/**
 * Runs once the agreement's views are laid out, and sets the close button's listener.
 */
class YLRegisterAgreementDialogFragment$3 implements Runnable {
    final YLRegisterAgreementDialogFragment this$0;

    YLRegisterAgreementDialogFragment$3(YLRegisterAgreementDialogFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        this$0.getView().findViewById(this$0.loadId("yl_close"))
                .setOnClickListener(new YLRegisterAgreementDialogFragment$3$1(this));
    }
}
