/*
 * Keeps one video view per client id, together with the container that view was last recorded in,
 * so that a view can move between containers instead of being rebuilt. Callers register a pair
 * with addVideoRenderAndCardView and test for it with checkVideoRender. getVideoRender then takes
 * the view out of its old container and records the new container. clearVideoRenders detaches and
 * releases every view and empties both maps. All callers share these maps through the single
 * instance returned by getManager.
 */
package com.cydelor.zclient.lync.manager;

import android.util.Log;
import android.view.ViewGroup;

import com.cydelor.model.MeetingParticipantInfo;
import com.cydelor.zclient.BaseActivity;
import com.cydelor.zclient.calling.NewlyncUserVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoRenderManager extends BaseActivity {
    private List<WeakReference<NewlyncUserVideoView>> mVideoViewList = new ArrayList<>();

    /**
     * Client id mapped to its video view; paired key for key with mCardViewMap.
     */
    private Map<String,NewlyncUserVideoView> mVideoRenderViewMap = new HashMap<>();
    /**
     * Client id mapped to the container the view was last recorded in, whether or not the view is
     * still inside it.
     */
    private Map<String,ViewGroup> mCardViewMap = new HashMap<>();
    private VideoRenderManager() { }

    private static VideoRenderManager sManager;

    /**
     * Creates the instance on the first call under a class lock, and checks again inside the lock
     * so that two racing callers get one instance.
     */
    public static VideoRenderManager getManager() {
        if (null == sManager) {
            synchronized (VideoRenderManager.class) {
                if (null == sManager) {
                    sManager = new VideoRenderManager();
                }
            }
        }
        return sManager;
    }

    /**
     * A second call with the same clientId replaces both earlier entries; the old view is not
     * detached from its container.
     */
    public final void addVideoRenderAndCardView(String clientId, ViewGroup cardView, NewlyncUserVideoView userVideoView) {
        if (null == mVideoRenderViewMap ) {
            mVideoRenderViewMap = new HashMap<>();
        }
        if (null == mCardViewMap ) {
            mCardViewMap = new HashMap<>();
        }

        mVideoRenderViewMap.put(clientId, userVideoView);
        mCardViewMap.put(clientId, cardView);
    }
    /**
     * Returns null unless both maps hold an entry for clientId.
     */
    public final NewlyncUserVideoView getVideoRender(String  clientId, ViewGroup cardView, Boolean isSelf,
                                                     MeetingParticipantInfo.ParticipantInfo info) {

        if (mVideoRenderViewMap.isEmpty() || null == mVideoRenderViewMap.get(clientId) || null == mCardViewMap.get(clientId)) {
            return null;
        }

        NewlyncUserVideoView videoView = mVideoRenderViewMap.get(clientId);
        // The view is detached first because an Android view can have only one parent, and adding
        // it elsewhere while attached throws.
        mCardViewMap.get(clientId).removeView(videoView);

        // Only records the new container; the caller must add the returned view to cardView
        // itself.
        mCardViewMap.put(clientId, cardView);

        // With null info the view keeps its current name, audio, hand and role labels. isSelf is
        // unboxed, so it must not be null here.
        if (null != info) {
            videoView.setVideoName(info.displayName, isSelf);
            videoView.setAudioStatus(info.muted);
            // The local user's own tile always shows the hand down, whatever info.handUp says.
            if (isSelf) {
                videoView.setHandUpOrDown(false);
            } else {
                videoView.setHandUpOrDown(info.handUp);
            }

            videoView.setMeetingRole(info.role);
        }
        mVideoRenderViewMap.put(clientId, videoView);

        return videoView;
    }

    /**
     * True exactly when getVideoRender would return a view instead of null.
     */
    public final boolean checkVideoRender(String  clientId) {
        Log.d("zymVideo123", "此时check当前的videoRender是否被创建" + mVideoRenderViewMap + "clientId和cardView的list:" + mCardViewMap);
        return (mVideoRenderViewMap != null && mCardViewMap != null && null != mVideoRenderViewMap.get(clientId) && null != mCardViewMap.get(clientId));
     }

    /**
     * Each view still present in both maps is detached and released, and then both maps are
     * emptied.
     */
    public final void clearVideoRenders() {
        if (null != mVideoRenderViewMap && null != mCardViewMap) {
            Set<String> clientIds = mCardViewMap.keySet();
            for (String clientId : clientIds) {
                System.out.println("遍历准备移除的，clientId" + clientId);
                // An id that lacks a container or a view is skipped in the loop, but it is still
                // dropped by the clear calls below.
                if (mCardViewMap.get(clientId) != null && mVideoRenderViewMap.get(clientId) != null) {
                    NewlyncUserVideoView videoView = mVideoRenderViewMap.get(clientId);
                    System.out.println("遍历准备移除并销毁的videoRender" + videoView.getVideoRenderer());
                    mCardViewMap.get(clientId).removeView(videoView);
                    if (videoView != null && videoView.getVideoRenderer() != null) {
                        // Detaches the renderer and every other child, then recycles the
                        // renderer's bitmap when it has one.
                        videoView.removeView(videoView.getVideoRenderer());
                        videoView.removeAllViews();
                        System.out.println("3执行了removeAll!");
                        if (videoView.getVideoRenderer().getBitmap() != null) {
                            videoView.getVideoRenderer().getBitmap().recycle();
                            System.gc();
                            System.out.println("2执行了destory!");
                        }
                    }
                    if (videoView != null && videoView.getVideoRenderer()  != null && videoView.getVideoRenderer().getBitmap() != null) {
                            videoView.getVideoRenderer().getBitmap().recycle();
                            System.gc();
                            System.out.println("1执行了destory!");
                        }
                }
            }
        }

        // Clearing happens after the loop because changing the maps while iterating over keySet
        // would throw ConcurrentModificationException.
        if (null != mVideoRenderViewMap) {
            mVideoRenderViewMap.clear();
        }
        if (null != mCardViewMap) {
            mCardViewMap.clear();
        }
    }
}
