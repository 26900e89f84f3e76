/*
 * Robolectric tests on API 33 that check each generated resource identifier resolves to a resource
 * of the matching type and name, and that two layouts inflate with their expected child views
 * nested where the lookups expect. Both tests share one themed context.
 */
package com.evdanor.digo;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class RTest {
    /**
     * Wrapping the application in R.style.AppTheme lets theme attributes referenced by the
     * inflated layouts resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources res = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // The nested class name must match the resource type, so a field in R.layout must
                // resolve to "layout"; the field name labels any failure.
                assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Java fields cannot hold dots, so a field Theme_Foo must name the entry
                // "Theme.Foo".
                assertEquals(f.getName().replace("Theme_", "Theme."), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void layoutsHoldTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog = inflater.inflate(R.layout.progress_dialog, null);
        TextView message = dialog.findViewById(R.id.message);
        message.setText(R.string.dlg_msg_payment_success);
        assertEquals(context.getString(R.string.dlg_msg_payment_success), message.getText().toString());
        assertNotNull(dialog.findViewById(R.id.body));
        View play = inflater.inflate(R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        View countDown = play.findViewById(R.id.unityAdsVideoCountDown);
        // Searching from countDown rather than play proves the text view sits inside the countdown
        // view.
        assertNotNull(countDown.findViewById(R.id.unityAdsVideoTimeLeftText));
        View toggle = play.findViewById(R.id.unityAdsAudioToggleView);
        assertNotNull(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerX));
    }
}
