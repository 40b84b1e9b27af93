/*
 * Shows the stored friend-request messages and marks them as read. initData loads every
 * InviteMessage through InviteMessgeDao and reverses the list. It then gives the list to
 * NewFriendsApplyAdapter for the ListView and saves an unread count of zero. The back image closes
 * the screen.
 */
package com.sellerio.lc.maiwang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.NewFriendsApplyAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.db.InviteMessgeDao;
import com.sellerio.lc.maiwang.domain.InviteMessage;

import java.util.Collections;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 好友申请
 */
public class NewFriendsMsgActivity extends NewBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.list_apply_friend)
    ListView listApplyFriend;
    NewFriendsApplyAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_new_friends_msg;
    }


    @Override
    protected void initData() {
        InviteMessgeDao dao = new InviteMessgeDao(this);
        List<InviteMessage> msgs = dao.getMessagesList();
        //设置adapter
        Collections.reverse(msgs);
        adapter = new NewFriendsApplyAdapter(this, msgs);
        listApplyFriend.setAdapter(adapter);
        //标记为已读
        dao.saveUnreadMessageCount(0);
    }

    @Override
    protected void initView() {
        tvTittle.setText("好友申请");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is registered for this handler, so any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
