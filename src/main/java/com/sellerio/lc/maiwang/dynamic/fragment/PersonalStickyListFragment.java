/*
 * Shows one user's notes as a paged vertical list fetched from a remote service, and opens a note
 * detail screen when an item is tapped. initData reads the target user id and note count from the
 * fragment arguments, then getData posts page PAGE_COUNT of PAGE_SIZE items. Each response is
 * appended to both mAllList and the adapter, and the click handler reads mAllList by position. The
 * load-more listener and the response handler share data and PAGE_COUNT: a full page advances the
 * page counter and lets the next scroll fetch again, while a short page stops load-more.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.PostAdapter;
import com.sellerio.lc.maiwang.adapter.StickyAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.NoteListBean;
import com.sellerio.lc.maiwang.dynamic.NoteDetailActivity;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalStickyListFragment extends NewBaseFragment {
    @BindView(R.id.type_item_recyclerview)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    Unbinder unbinder;

    /**
     * Renders the notes; its click and load-more callbacks are the only entry points back into
     * this fragment after setup.
     */
    private StickyAdapter adapter;
    /**
     * 1-based page index sent as pageindex; it is advanced only once the adapter holds at least
     * PAGE_COUNT * PAGE_SIZE items.
     */
    private int PAGE_COUNT = 1;
    private int PAGE_SIZE = 20;
    /**
     * Mirrors the adapter contents so the click handler can look up the bean at a position; it
     * must be cleared and appended in step with the adapter.
     */
    private List<NoteListBean> mAllList = null;
    /**
     * Last page parsed from the server; null while a request is in flight or when parsing failed,
     * which keeps load-more from firing.
     */
    List<NoteListBean> data = null;
    /**
     * Id of the user whose notes are listed, taken from the "id" argument and sent as userid.
     */
    private String fbrId = "";

    @Override
    public void initView() {
        mAllList = new ArrayList<>();
        adapter = new StickyAdapter(getActivity(), mAllList);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context.get());
        mRecyclerView.setLayoutManager(manager);
        // Copies the tapped note's fields into a bundle for the detail screen, keyed by the bean
        // field names.
        adapter.setOnClickHolderItemListener(new PostAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", mAllList.get(position).getTITLE());
                bundle.putString("NEXT", mAllList.get(position).getNEXT());
                bundle.putString("ID", mAllList.get(position).getID());
                // FBLB "0" shows the publisher's nickname, falling back to the real name when the
                // nickname is empty; any other value shows a fixed placeholder name instead.
                if (mAllList.get(position).getFBLB().equals("0")) {
                    if (!mAllList.get(position).getFBRNICKNAME().isEmpty()) {
                        bundle.putString("FBR", mAllList.get(position).getFBRNICKNAME());
                    } else {
                        bundle.putString("FBR", mAllList.get(position).getFBRRNAME());
                    }

                } else {
                    bundle.putString("FBR", "匿名");
                }
                bundle.putString("FBRHEAD", mAllList.get(position).getFBRHEADICON());
                bundle.putString("FBSJ", mAllList.get(position).getFBSJ());
                bundle.putString("FBRID", mAllList.get(position).getFBRID());
                openActivity(NoteDetailActivity.class, bundle);
                //开启便签详情
            }
        });
        // Example: page 1 returns 20 items, so PAGE_COUNT becomes 2 and data.size() is 20, and
        // reaching the end fetches page 2. While a request runs, data is null, so neither branch
        // fires and no duplicate request starts.
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (PAGE_COUNT > 1 && data != null && data.size() == PAGE_SIZE) {//上一页已满，继续加载下一页
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE)
                //不足一页，暂停加载more
                {
                    adapter.stopMore();
                }
            }
        });
    }

    private void getData() {
        // Clearing data first marks a request as in flight for the load-more check.
        data = null;
        OkHttpUtils
                .post()
                .url("https://www.service.example/api/MaiWang/GetNOTListByUserid")
                .tag(context)
                .addParams("vuserid", ImUser.USER_ID)
                .addParams("userid", fbrId)
                .addParams("pageindex", "" + PAGE_COUNT)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    // A network failure ends both the pull-refresh spinner and the load-more
                    // footer, then shows the exception message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRecyclerView.setRefreshing(false);
                        adapter.stopMore();
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRecyclerView.setRefreshing(false);
                        // A body that is not valid JSON sends the user to login and closes the
                        // host activity; the return skips parsing.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            getActivity().finish();
                            return;
                        }
                        // Defaults to 1, which no case handles, so a JSON parse failure leaves the
                        // list untouched.
                        int statu = 1;
                        try {
                            JSONObject object = new JSONObject(response);
                            String result = object.getString("data");
                            data = JSONUtils.parseArray(result, NoteListBean.class);
                            statu = object.getInt("statu");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // Status 0 is a page of notes; status 103 clears the saved login and
                        // forces a new login.
                        switch (statu) {
                            case 0:
                                if (data == null) {
                                    adapter.stopMore();
                                }
                                // The first page replaces whatever is shown; later pages append.
                                if (PAGE_COUNT <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    if (data.size() < PAGE_SIZE) {
                                        adapter.stopMore();
                                    }
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    if (data.size() < PAGE_SIZE)//最后一页不足一页，就暂停自动加载
                                    {
                                        adapter.stopMore();
                                    }
                                    // Example: PAGE_COUNT 2 with 40 items after a second full page
                                    // gives 40 >= 40, so the next request asks for page 3; a
                                    // shortfall leaves the counter so the same page is requested
                                    // again.
                                    if (adapter.getCount() >= PAGE_COUNT * PAGE_SIZE) {
                                        PAGE_COUNT += 1;
                                    }
                                } else {
                                    mRecyclerView.setRefreshing(false);
                                }
                                break;
                            case 103:
                                // Empties the stored userId before redirecting to login.
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                        }
                    }
                });
    }


    @Override
    public void initData() {
        // Requires arguments holding "id" and "notecount"; the label shows the passed count, not
        // the number of notes fetched.
        fbrId = getArguments().getString("id");
        tvCount.setText(getArguments().getInt("notecount") + "个便签");
        getData();
    }

    /**
     * Sets no arguments, so callers must call setArguments before initData runs, or getArguments()
     * returns null.
     */
    public static PersonalStickyListFragment newInstance() {
        PersonalStickyListFragment fragment = new PersonalStickyListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores inflater and container for the base class's setContentView, which fills view;
        // ButterKnife then binds fields from that view.
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_personal_sticky_list);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they are not used after the view is gone.
        unbinder.unbind();
    }
}
