/*
 * Shows a CustomAdDialog over a Robolectric activity and checks that clicking its confirm view
 * hands the dialog itself to the confirm listener and then dismisses it.
 */
package com.bratevo.app.yuanqi.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;

import com.bratevo.app.yuanqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomAdDialogTest {

    @Test
    public void confirmReachesTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomAdDialog dialog = new CustomAdDialog(activity);
        dialog.setPageType(1);
        dialog.setUi(3);
        // A one-slot array lets the lambda record what it receives, because locals captured by a
        // lambda must be effectively final.
        Dialog[] confirmed = new Dialog[1];
        dialog.setOnDialogConfirmListener((view, d) -> confirmed[0] = d);
        dialog.show();

        dialog.findViewById(R.id.tvConfirmName).performClick();
        assertSame(dialog, confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}
