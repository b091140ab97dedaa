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

    private Map<String,NewlyncUserVideoView> mVideoRenderViewList = new HashMap<>();
    private Map<String,ViewGroup> mCardViewList = new HashMap<>();
    private VideoRenderManager() { }

    private static VideoRenderManager sManager;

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

    public final void addVideoRenderAndCardView(String clientId, ViewGroup cardView, NewlyncUserVideoView userVideoView) {
        if (null == mVideoRenderViewList ) {
            mVideoRenderViewList = new HashMap<>();
        }
        if (null == mCardViewList ) {
            mCardViewList = new HashMap<>();
        }

        mVideoRenderViewList.put(clientId, userVideoView);
        mCardViewList.put(clientId, cardView);
    }
    public final NewlyncUserVideoView getVideoRender(String  clientId, ViewGroup cardView, Boolean isSelf,
                                                     MeetingParticipantInfo.ParticipantInfo info) {

        if (mVideoRenderViewList.isEmpty() || null == mVideoRenderViewList.get(clientId) || null == mCardViewList.get(clientId)) {
            return null;
        }

        NewlyncUserVideoView videoVideo = mVideoRenderViewList.get(clientId);
        mCardViewList.get(clientId).removeView(videoVideo);

        mCardViewList.put(clientId, cardView);

        if (null != info) {
            videoVideo.setVideoName(info.displayName, isSelf);
            videoVideo.setAudioStatus(info.muted);
            if (isSelf) {
                videoVideo.setHandUpOrDown(false);
            } else {
                videoVideo.setHandUpOrDown(info.handUp);
            }

            videoVideo.setMeetingRole(info.role);
        }
        mVideoRenderViewList.put(clientId, videoVideo);

        return videoVideo;
    }

    public final boolean checkVideoRender(String  clientId) {
        Log.d("zymVideo123", "此时check当前的videoRender是否被创建" + mVideoRenderViewList + "clientId和cardView的list:" + mCardViewList);
        return (mVideoRenderViewList != null && mCardViewList != null && null != mVideoRenderViewList.get(clientId) && null != mCardViewList.get(clientId));
     }

    public final void clearVideoRenders() {
        if (null != mVideoRenderViewList && null != mCardViewList) {
            Set<String> clientIds = mCardViewList.keySet();
            for (String clientIds1 : clientIds) {
                System.out.println("遍历准备移除的，clientId" + clientIds1);
                if (mCardViewList.get(clientIds1) != null && mVideoRenderViewList.get(clientIds1) != null) {
                    NewlyncUserVideoView videoView = mVideoRenderViewList.get(clientIds1);
                    System.out.println("遍历准备移除并销毁的videoRender" + videoView.getVideoRenderer());
                    mCardViewList.get(clientIds1).removeView(videoView);
                    if (videoView != null && videoView.getVideoRenderer() != null) {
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

        if (null != mVideoRenderViewList) {
            mVideoRenderViewList.clear();
        }
        if (null != mCardViewList) {
            mCardViewList.clear();
        }
    }
}
