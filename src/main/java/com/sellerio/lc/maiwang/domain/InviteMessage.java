package com.sellerio.lc.maiwang.domain;

/**
 * A friend request or group invitation, as kept in the new_friends_msgs table.
 */
public class InviteMessage {
    private int id;
    private String from;
    private long time;
    private String reason;
    private InviteMessageStatus status;
    private String groupId;
    private String groupName;
    private String groupInviter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupInviter() {
        return groupInviter;
    }

    public void setGroupInviter(String groupInviter) {
        this.groupInviter = groupInviter;
    }

    /** Stored by ordinal: keep the order. */
    public enum InviteMessageStatus {
        /** someone asks to be your friend */
        BEINVITEED,
        /** your request was accepted */
        BEAGREED,
        /** someone asks to join your group */
        BEAPPLYED,
        /** you accepted */
        AGREED,
        /** you were invited to a group */
        GROUPINVITATION,
        /** you refused */
        REFUSED
    }
}
