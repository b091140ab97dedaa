/*
 * Holds the data for one item in the meeting views: a user's id, name, switch tag, item type and
 * count, together with subscription infos, public participant infos and the participants currently
 * in the call. Every field is assigned once in the constructor and read only through getters. The
 * collections are stored as passed, so later changes a caller makes to them show through the
 * getters.
 */
package com.cydelor.zclient.calling.lync;

import com.cydelor.model.MeetingParticipantInfo;
import com.cydelor.model.MeetingSubsInfo;
import com.cydelor.service.call.CallInfo;

import java.util.List;

import scala.collection.Seq;

public final class MeetingViewItem {
    private String userId;
    private String switchTag;
    private String name;
    private int itemType;
    private int count;

    /**
     * Subscription infos and call participants are Scala Seq values, while public user infos are a
     * java.util.List, so callers iterate them differently.
     */
    private Seq<MeetingSubsInfo.SubsInfo> subsInfos;
    private List<MeetingParticipantInfo.ParticipantInfo> publicUserInfoList;
    //存放正在通话的参会者
    private Seq<CallInfo.Participant> participant;


    /**
     * No argument is checked, so null values reach the getters unchanged.
     */
    public MeetingViewItem(String userId, String switchTag, String name, int itemType, int count,
                           Seq<MeetingSubsInfo.SubsInfo> subsInfos,
                           List<MeetingParticipantInfo.ParticipantInfo> publicUserInfoList,
                           Seq<CallInfo.Participant> participant) {
        this.userId = userId;
        this.switchTag = switchTag;
        this.itemType = itemType;
        this.name = name;
        this.count = count;
        this.subsInfos = subsInfos;
        this.publicUserInfoList = publicUserInfoList;
        this.participant = participant;
    }


    public final String getSwitchTag() {
        return switchTag;
    }

    public final String getName() {
        return name;
    }

    public final int getItemType() {
        return itemType;
    }

    public final String getUserId() {
        return userId;
    }

    public final int getCount() {
        return count;
    }

    public final Seq<MeetingSubsInfo.SubsInfo> getSubsInfos() {
        return subsInfos;
    }

    public final List<MeetingParticipantInfo.ParticipantInfo> getPublicUserInfoList() {
        return publicUserInfoList;
    }

    public final Seq<CallInfo.Participant> getParticipant() {
        return participant;
    }
}
