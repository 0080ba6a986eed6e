/*
 * Starts the about screen through Robolectric's full setup and checks that the title bar's
 * titlebar_title view shows the expected Chinese heading.
 */
package com.galrinix.app.mvp.ui.activity;

import android.widget.TextView;

import com.galrinix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsAboutUs() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.titlebar_title)).getText().toString());
    }
}
