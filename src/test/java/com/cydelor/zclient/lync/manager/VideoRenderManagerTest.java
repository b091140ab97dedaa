/*
 * Exercises the VideoRenderManager singleton, which maps client ids to a video view and the card
 * that holds it. The test clears it first, since the singleton outlives a single test. It
 * registers two views in their own cards and then asks for one with a new parent. That view must
 * leave its old card and carry labels built from a ParticipantInfo. Finally clearVideoRenders must
 * empty every parent and view involved and forget both ids.
 */
package com.cydelor.zclient.lync.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cydelor.avs.VideoRenderer;
import com.cydelor.model.MeetingParticipantInfo.ParticipantInfo;
import com.cydelor.zclient.calling.NewlyncUserVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoRenderManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each view wraps a VideoRenderer for the given user in a fixed conversation and starts inside
     * the card, as a registered render would.
     */
    private NewlyncUserVideoView videoIn(FrameLayout card, String userId) {
        NewlyncUserVideoView view = new NewlyncUserVideoView(context, new VideoRenderer(context, userId, "conv", false));
        card.addView(view);
        return view;
    }

    /** Whether the view shows this text in a visible child. */
    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void keepsOneVideoPerClientAndMovesItToItsNewCard() {
        VideoRenderManager manager = VideoRenderManager.getManager();
        manager.clearVideoRenders();
        FrameLayout aliceCard = new FrameLayout(context);
        FrameLayout bobCard = new FrameLayout(context);
        NewlyncUserVideoView alice = videoIn(aliceCard, "alice");
        NewlyncUserVideoView bob = videoIn(bobCard, "bob");
        manager.addVideoRenderAndCardView("client-a", aliceCard, alice);
        manager.addVideoRenderAndCardView("client-b", bobCard, bob);
        assertTrue(manager.checkVideoRender("client-a"));
        assertFalse(manager.checkVideoRender("client-x"));

        FrameLayout stage = new FrameLayout(context);
        // Asking with a different parent takes alice's view out of her card, whose child count
        // drops to 0. It returns the same instance, now labelled with the name, Muted, Hand raised
        // and Host.
        NewlyncUserVideoView moved = manager.getVideoRender("client-a", stage, false,
                new ParticipantInfo("Alice", true, true, "Host"));
        assertSame(alice, moved);
        assertEquals(0, aliceCard.getChildCount());
        assertTrue(shows(moved, "Alice"));
        assertTrue(shows(moved, "Muted"));
        assertTrue(shows(moved, "Hand raised"));
        assertTrue(shows(moved, "Host"));
        // The test adds the view to the stage itself, so the later clear can be shown to remove it
        // from there.
        stage.addView(moved);

        // true as the third argument gives the self view, whose name gets a (Me) suffix; with
        // these flags neither Muted nor Hand raised shows.
        NewlyncUserVideoView self = manager.getVideoRender("client-b", bobCard, true,
                new ParticipantInfo("Bob", false, true, ""));
        assertTrue(shows(self, "Bob (Me)"));
        assertFalse(shows(self, "Muted"));
        assertFalse(shows(self, "Hand raised"));
        // An unknown client id yields null instead of a new view.
        assertNull(manager.getVideoRender("client-x", stage, false, null));

        // Clearing removes each view from wherever it now sits and also empties the view's own
        // children.
        manager.clearVideoRenders();
        assertEquals(0, stage.getChildCount());
        assertEquals(0, bobCard.getChildCount());
        assertEquals(0, alice.getChildCount());
        assertFalse(manager.checkVideoRender("client-a"));
        assertFalse(manager.checkVideoRender("client-b"));
    }
}
