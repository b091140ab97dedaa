/*
 * Builds one participant's tile. The given VideoRenderer fills the frame, and a translucent strip
 * of four text labels sits along its bottom. Each setter changes only its own label's text or
 * visibility, so name, mute, hand and role can be updated separately.
 */
package com.cydelor.zclient.calling;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelor.avs.VideoRenderer;
import com.cydelor.zclient.R;

/**
 * One participant's video in a meeting: the renderer, with the participant's name, a muted mark,
 * a raised-hand mark and the meeting role shown over its bottom edge.
 */
public class NewlyncUserVideoView extends FrameLayout {
    private final VideoRenderer videoRenderer;
    private final TextView nameView;
    private final TextView mutedView;
    private final TextView handUpView;
    private final TextView roleView;

    public NewlyncUserVideoView(Context context, VideoRenderer videoRenderer) {
        super(context);
        this.videoRenderer = videoRenderer;
        // The renderer is added first, so the label strip added later draws on top of it.
        addView(videoRenderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout labels = new LinearLayout(context);
        // The ARGB colour is partly transparent black, so the label text stays readable over the
        // video.
        labels.setBackgroundColor(0x99000000);
        nameView = addLabel(labels, null);
        mutedView = addLabel(labels, context.getString(R.string.lync_video_muted));
        handUpView = addLabel(labels, context.getString(R.string.lync_video_hand_up));
        roleView = addLabel(labels, null);
        // Only the name shows at first. The muted, hand and role labels stay GONE, which also
        // takes them out of the row, until their setters turn them on.
        mutedView.setVisibility(View.GONE);
        handUpView.setVisibility(View.GONE);
        roleView.setVisibility(View.GONE);
        addView(labels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView addLabel(LinearLayout labels, String text) {
        TextView label = new TextView(labels.getContext());
        label.setTextColor(0xFFFFFFFF);
        label.setPadding(8, 4, 8, 4);
        label.setText(text);
        labels.addView(label);
        return label;
    }

    public VideoRenderer getVideoRenderer() {
        return videoRenderer;
    }

    public void setVideoName(String name, boolean isSelf) {
        // For the user's own tile, the name is passed as the argument of the lync_video_self
        // format string instead of being shown bare.
        nameView.setText(isSelf ? getContext().getString(R.string.lync_video_self, name) : name);
    }

    public void setAudioStatus(boolean muted) {
        mutedView.setVisibility(muted ? View.VISIBLE : View.GONE);
    }

    public void setHandUpOrDown(boolean handUp) {
        handUpView.setVisibility(handUp ? View.VISIBLE : View.GONE);
    }

    public void setMeetingRole(String role) {
        roleView.setText(role);
        // A null or empty role hides the label, so no blank cell is left in the row.
        roleView.setVisibility(TextUtils.isEmpty(role) ? View.GONE : View.VISIBLE);
    }
}
