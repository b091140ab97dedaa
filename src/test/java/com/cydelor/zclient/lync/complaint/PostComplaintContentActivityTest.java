/*
 * Drives PostComplaintContentActivity through Robolectric. setUp builds and resumes the activity
 * and finds its attachment grid. attach feeds picked media back through onActivityResult with
 * request code 188 under the extra_result_media key. tapCell clicks a grid cell, and submit types
 * text and presses the submit button. The tests cover submitting with and without text or
 * attachments, the permission check before the picker sheet, how many items the picker may still
 * select, and the preview each attachment opens.
 */
package com.cydelor.zclient.lync.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelor.zclient.R;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostComplaintContentActivityTest {
    private PostComplaintContentActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PostComplaintContentActivity.class).setup().get();
        grid = activity.findViewById(R.id.recycler);
    }

    private void attach(LocalMedia... media) {
        Intent data = new Intent().putExtra("extra_result_media", new ArrayList<>(Arrays.asList(media)));
        activity.onActivityResult(188, Activity.RESULT_OK, data);
        // Idling runs whatever the result handler posted to the main looper before the test reads
        // the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapCell(int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out yet, which is
        // why callers idle the looper after the grid changes.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void submit(String text) {
        ((EditText) activity.findViewById(R.id.input_complaint_content)).setText(text);
        activity.findViewById(R.id.lync_submit_btn).performClick();
    }

    @Test
    public void submitsTextWithAnAttachmentAndCloses() {
        attach(new LocalMedia("/sdcard/a.jpg", "image/jpeg"));
        // One attachment gives two cells. The extra cell comes after the attachments: it is cell 0
        // with none and cell 1 with one, and tapping it opens the picker sheet.
        assertEquals(2, grid.getAdapter().getItemCount());

        submit("The lift is broken");

        // A successful submit shows the submit hint as a toast centred on screen and finishes the
        // activity.
        assertEquals(activity.getString(R.string.lync_complaint_sumbit_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextOrNoAttachmentShowsTheEmptyHintAndBackCloses() {
        // Text with no attachment is rejected, and so is empty text with an attachment. Both show
        // the empty hint and keep the activity open, and the count of 2 proves each rejection
        // showed its own toast.
        submit("No attachment");
        assertEquals(activity.getString(R.string.lync_complaint_empty_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        attach(new LocalMedia("/sdcard/a.jpg", "image/jpeg"));
        submit("");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.lync_complaint_empty_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The back button finishes the activity without submitting.
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionOpensTheSheetAndAlbumStartsThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapCell(0);

        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // While the sheet is up the window is dimmed to half alpha; choosing the album dismisses
        // the sheet and restores full alpha.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        sheet.getContentView().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker starts for a result with code 188, the same code attach() uses. With nothing
        // attached yet it may select up to 9 items.
        assertEquals(188, picker.requestCode);
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(9, picker.intent.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 0));
        assertFalse(sheet.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);

        LocalMedia picked = new LocalMedia("/sdcard/v.mp4", "video/mp4");
        // receiveResult hands the result back to the activity as if the picker had returned it,
        // adding one video.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_media", new ArrayList<>(Arrays.asList(picked))));
        assertEquals(2, grid.getAdapter().getItemCount());

        // The next pick may only fill the places that are left.
        shadowOf(Looper.getMainLooper()).idle();
        // With one attachment the extra cell now sits at position 1, and the limit drops to 9 - 1
        // = 8.
        tapCell(1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        assertEquals(8, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 0));
    }

    @Test
    public void deniedPermissionOpensNoSheet() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapCell(0);

        // With the permission denied no popup is created at all, and only a toast with that
        // literal text appears.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnAttachmentOpensItsPreview() {
        attach(new LocalMedia("/sdcard/a.jpg", "image/jpeg"), new LocalMedia("/sdcard/v.mp4", "video/mp4"));

        // Cell 1 holds the video, so it opens the video player with that file's path.
        tapCell(1);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("/sdcard/v.mp4", video.getStringExtra("video_path"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapCell(0);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The image opens the external preview at its own position, 0, and the preview receives
        // the whole attachment list, both entries, including the video.
        assertEquals(0, preview.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) preview.getSerializableExtra("previewSelectList")).size());
    }
}
