/*
 * Runs UnityPlayerActivity under Robolectric with the ServerRule server, agrees to the register
 * agreement, taps Login, and prints the screen text after each stage. screen flattens the view
 * tree into one "[text]" line per TextView, and the waits match on that text, so they rely on the
 * lines the activity's result listener writes.
 */
package com.unity3d.player;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevel.core.ServerRule;
import com.fenmevel.core.fragment.YLRegisterAgreementDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a player would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Depth-first, so text comes out in layout order; buttons are TextViews too, giving lines such
     * as "[Login]", and other leaf views add nothing.
     */
    private static String screen(View view) {
        if (view instanceof ViewGroup) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screen(((ViewGroup) view).getChildAt(i)));
            }
            return text.toString();
        }
        return view instanceof TextView ? "[" + ((TextView) view).getText() + "]\n" : "";
    }

    @Test
    public void playerAgreesThenSignsIn() throws InterruptedException {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // The agreement fragment may not exist right after setup, so the test waits until the
        // FragmentManager finds it by tag before clicking its agree control.
        ServerRule.await(() -> activity.getFragmentManager().findFragmentByTag(YLRegisterAgreementDialogFragment.AUTHORITY) != null);
        YLRegisterAgreementDialogFragment agreement = (YLRegisterAgreementDialogFragment)
                activity.getFragmentManager().findFragmentByTag(YLRegisterAgreementDialogFragment.AUTHORITY);
        agreement.getView().findViewById(agreement.loadId("yl_agree")).performClick();
        // "[101 " only matches when 101 is the first line in the results TextView, because screen
        // wraps the whole TextView text in one pair of brackets.
        ServerRule.await(() -> screen(content).contains("[101 "));
        System.out.println("The screen after init:\n" + screen(content));

        ArrayList<View> login = new ArrayList<>();
        content.findViewsWithText(login, "Login", View.FIND_VIEWS_WITH_TEXT);
        // The first match is the Login button, which is added to the layout before the results
        // TextView.
        login.get(0).performClick();
        // Lets the main looper run the click so the channel's dialog is shown before the test
        // fetches it.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("player1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a line with code 111 followed by a JSON body anywhere in the results.
        ServerRule.await(() -> screen(content).contains("111 {"));
        System.out.println("The screen after login:\n" + screen(content));
    }
}
