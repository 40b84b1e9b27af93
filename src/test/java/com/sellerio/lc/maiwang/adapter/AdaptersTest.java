/*
 * Checks that list adapters reset every view they change when a holder is rebound, since a
 * recycled holder keeps the previous item's state. bindBoth creates one holder for position 0,
 * binds item 0 and then item 1 into it, and returns the row. So each assertion sees item 1 drawn
 * over item 0. Items are parsed from JSON text with fastjson through JSONUtils, using the
 * upper-case keys of the beans.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.BigPostListBean;
import com.sellerio.lc.maiwang.bean.Comment;
import com.sellerio.lc.maiwang.bean.MyPostListBean;
import com.sellerio.lc.maiwang.bean.Reply;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.vondear.rxui.view.likeview.RxShineButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A row holder that showed one item is bound again for the next, as a list recycles it. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private View bindBoth(RecyclerArrayAdapter<?> adapter) {
        // The view type of position 0 is used for both binds, so every list given here must use
        // one layout for its first two items.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnItem() {
        // Item 0 has rank 100 and a twenty-character text, item 1 has rank 5 and a one-character
        // text.
        ArrayList<BigPostListBean> hot = new ArrayList<>(JSONUtils.parseArray("[{RN:100,HEADPIC:'',TITLE:'a',LIKESCOUNT:'1',"
                + "NEXT:'一二三四五六七八九十一二三四五六七八九十'},{RN:5,HEADPIC:'',TITLE:'b',LIKESCOUNT:'2',NEXT:'短'}]", BigPostListBean.class));
        HotListAdapter hotAdapter = new HotListAdapter(context, hot);
        assertEquals(2, hotAdapter.getCount());
        View row = bindBoth(hotAdapter);
        // After item 1 is bound over item 0, the rank label must stay visible and show "5", not
        // "100".
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_position).getVisibility());
        assertEquals("5", text(row, R.id.tv_position));
        // Swapping the items binds the long text over the short one, and its content view must
        // then be limited to 2 lines.
        hot.add(0, hot.remove(1));
        row = bindBoth(new HotListAdapter(context, hot));
        assertEquals(2, ((TextView) row.findViewById(R.id.tv_content)).getMaxLines());

        // The first post has a body and the second has none; binding the second over the first
        // must hide tv_content, in both MyPostAdapter and MyCollectAdapter.
        String posts = "[{TITLE:'有',HEADPIC:'',NEXT:'正文',LIKESCOUNT:'0',COMMENTCOUNT:'0'},{TITLE:'无',HEADPIC:'',NEXT:'',LIKESCOUNT:'0',COMMENTCOUNT:'0'}]";
        row = bindBoth(new MyPostAdapter(context, JSONUtils.parseArray(posts, MyPostListBean.class)));
        assertEquals(View.GONE, row.findViewById(R.id.tv_content).getVisibility());
        row = bindBoth(new MyCollectAdapter(context, JSONUtils.parseArray(posts, MyPostListBean.class)));
        assertEquals(View.GONE, row.findViewById(R.id.tv_content).getVisibility());

        // The first reply is type 2, addressed to another user and liked; the second is type 1,
        // from the user to themself and not liked. Binding the second over the first must hide
        // ll_reply_to and uncheck the like button.
        row = bindBoth(new ReplyAdapter(context, JSONUtils.parseArray("[{REPLY_TYPE:2,TO_UID:'1',FROM_UID:'2',IFLIKES:1,"
                + "FROM_UNICKNAME:'甲',TO_UNICKNAME:'乙'},{REPLY_TYPE:1,TO_UID:'2',FROM_UID:'2',IFLIKES:0,FROM_UNICKNAME:'丙'}]", Reply.class)));
        assertEquals(View.GONE, row.findViewById(R.id.ll_reply_to).getVisibility());
        assertFalse(((RxShineButton) row.findViewById(R.id.tv_zan)).isChecked());

        ArrayList<Comment> comments = new ArrayList<>(JSONUtils.parseArray("[{FROM_UNICKNAME:'甲'}]", Comment.class));
        // One parsed comment must give a count of 1.
        assertEquals(1, new NoteAdapter(context, comments).getCount());
    }
}
