// Stand-in for the app's customised EaseUI module (Hyphenate chat UI): a contact as the app keeps it.
package com.hyphenate.easeui.domain;

public class EaseFriend {
    private final String account;
    private final String realname;
    private final String nickname;
    private final String job;
    private final String headerpic;
    private final String type;
    private final String sortLetters;

    public EaseFriend(String account, String realname, String nickname, String job, String headerpic, String type,
                      String sortLetters) {
        this.account = account;
        this.realname = realname;
        this.nickname = nickname;
        this.job = job;
        this.headerpic = headerpic;
        this.type = type;
        this.sortLetters = sortLetters;
    }

    public String getAccount() {
        return account;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getJob() {
        return job;
    }

    public String getHeaderpic() {
        return headerpic;
    }

    public String getType() {
        return type;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    @Override
    public String toString() {
        return "EaseFriend{account=" + account + ", realname=" + realname + ", type=" + type + "}";
    }
}
