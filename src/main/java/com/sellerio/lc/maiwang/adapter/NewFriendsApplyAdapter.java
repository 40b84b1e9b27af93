/*
 * Shows friend requests, group applications and group invitations in a ListView and lets the user
 * accept them. Each bound row starts a server lookup of its sender by the from value. The reply
 * fills in the name and avatar and records the sender's user id in userIds. The agree button acts
 * only once that id is known. It accepts through the chat SDK on a worker thread and stores AGREED
 * in the local invite database. Then, on the UI thread, it reports the new contact to the app
 * server, which on success writes AGREED again and locks the button. The context must be an
 * Activity, because results come back through runOnUiThread.
 */
package com.sellerio.lc.maiwang.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.SearchUserBean;
import com.sellerio.lc.maiwang.bean.UserCode;
import com.sellerio.lc.maiwang.db.InviteMessgeDao;
import com.sellerio.lc.maiwang.domain.InviteMessage;
import com.sellerio.lc.maiwang.domain.InviteMessage.InviteMessageStatus;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 申请与通知adapter
 *
 */
public class NewFriendsApplyAdapter extends BaseAdapter {
	/**
	 * Holds the latest lookup reply from any row, so whichever request answers last overwrites it.
	 */
	SearchUserBean userBean;
	/**
	 * Set just before notificationServer is called with it.
	 */
	private String gzuserid = "";
	/** Each row's user id, by the account that sent the request. */
	private final Map<String, String> userIds = new HashMap<>();
	
	private Context context;
	private List<InviteMessage> list;
	private InviteMessgeDao inviteMessgeDao;
	
	public NewFriendsApplyAdapter(Context context, List<InviteMessage> objects){
		this.context = context;
		inviteMessgeDao = new InviteMessgeDao(context);
		this.list = objects;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Views are reused through the ViewHolder tag, so every visible state below is reset
			// on each call.
			convertView = View.inflate(context, R.layout.em_row_invite_msg, null);
			holder.avator = (ImageView) convertView.findViewById(R.id.avatar);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.message = (TextView) convertView.findViewById(R.id.message);
			holder.agreeBtn = (Button) convertView.findViewById(R.id.btn_apply);
			holder.agreeState = (TextView) convertView.findViewById(R.id.agree_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final InviteMessage msg = list.get(position);
		if (msg != null){
			// Both are hidden first so a recycled row never shows another request's button or
			// state.
			holder.agreeBtn.setVisibility(View.GONE);
			holder.agreeState.setVisibility(View.GONE);
			// A new lookup is sent on every bind, including when the same row is bound again after
			// scrolling.
			getUserInfo(msg.getFrom(),holder.name,holder.avator);
			holder.message.setText(msg.getReason());
			if (msg.getStatus() == InviteMessageStatus.BEAGREED) {
				holder.agreeBtn.setVisibility(View.GONE);
				holder.message.setText(context.getResources().getString(R.string.Has_agreed_to_your_friend_request));
			} else {
				// Only requests still awaiting an answer get the agree button. A BEINVITEED
				// request with a null reason shows a default line, and a BEAPPLYED one with an
				// empty reason shows the group-application text followed by the group name.
				if (msg.getStatus() == InviteMessageStatus.BEINVITEED || msg.getStatus() == InviteMessageStatus.BEAPPLYED
						|| msg.getStatus() == InviteMessageStatus.GROUPINVITATION) {
					holder.agreeBtn.setVisibility(View.VISIBLE);
					if (msg.getStatus() == InviteMessageStatus.BEINVITEED) {
						if (msg.getReason() == null) {
							// 如果没写理由
							holder.message.setText(context.getResources().getString(R.string.Request_to_add_you_as_a_friend));
						}
					} else if (msg.getStatus() == InviteMessageStatus.BEAPPLYED) {
						if (TextUtils.isEmpty(msg.getReason())) {
							holder.message.setText(context.getResources().getString(R.string.Apply_to_the_group_of) + msg.getGroupName());
						}
					}
					// 设置点击事件
				final ViewHolder finalHolder = holder;
					holder.agreeBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 同意好友或加群申请
							if (userIds.containsKey(msg.getFrom())){
								acceptInvitation(finalHolder.agreeBtn, finalHolder.agreeState, msg);
							}else {
								ToastUtil.showToast("数据有误，请重试");
							}

						}
					});
				} else {
			// Finished requests show only a status line: AGREED and REFUSED map to their strings,
			// and any other status leaves the message empty.
			String str = "";
			InviteMessageStatus status = msg.getStatus();
			switch (status) {
			case AGREED:
				str = context.getResources().getString(R.string.Has_agreed_to);
				break;
			case REFUSED:
				str = context.getResources().getString(R.string.Has_refused_to);
				break;
			
			default:
				break;
			}
			holder.message.setText(str);
				}
			}
		}
		
		return convertView;
	}

	class ViewHolder {
		ImageView avator;
		TextView name;
		TextView message;
		Button agreeBtn;
		TextView agreeState;
	}

	/**
	 * 同意好友请求或者群申请
	 */
	private void acceptInvitation(final Button buttonAgree, final TextView agreeState, final InviteMessage msg) {
		final ProgressDialog pd = new ProgressDialog(context);
		String agreeing = context.getResources().getString(R.string.Are_agree_with);
		final String agreed = context.getResources().getString(R.string.Has_agreed_to);
		final String agreeFailed = context.getResources().getString(R.string.Agree_with_failure);
		pd.setMessage(agreeing);
		pd.setCanceledOnTouchOutside(false);
		pd.show();

		new Thread(new Runnable() {
			public void run() {
				// The SDK calls run off the UI thread. If one throws, the database update is
				// skipped and a toast shows the failure text plus the exception message.
				try {
					// 调用sdk的同意方法
					if (msg.getStatus() == InviteMessageStatus.BEINVITEED) {
						EMClient.getInstance().contactManager().acceptInvitation(msg.getFrom());
					} else if (msg.getStatus() == InviteMessageStatus.BEAPPLYED) { // 同意加群申请
						EMClient.getInstance().groupManager().acceptApplication(msg.getFrom(), msg.getGroupId());
					} else if (msg.getStatus() == InviteMessageStatus.GROUPINVITATION){
						EMClient.getInstance().groupManager().acceptInvitation(msg.getGroupId(), msg.getGroupInviter());
					}

					msg.setStatus(InviteMessageStatus.AGREED);
					// 更新db
					ContentValues values = new ContentValues();
					// The status is stored as its enum ordinal, so the order of the
					// InviteMessageStatus constants decides what saved rows mean.
					values.put("status", msg.getStatus().ordinal());
					inviteMessgeDao.updateMessage(msg.getId(), values);
					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							buttonAgree.setVisibility(View.GONE);
							buttonAgree.setText(agreed);
							buttonAgree.setEnabled(false);
							agreeState.setVisibility(View.VISIBLE);
							// The id of this row's user, from its own lookup reply.
							gzuserid = userIds.get(msg.getFrom());
							// The server report starts only after the SDK acceptance and the
							// database update have both succeeded.
							notificationServer(gzuserid, buttonAgree, agreeState, msg);
						}
					});

				} catch (final Exception e) {
					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							Toast.makeText(context, agreeFailed + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					});

				}
			}
		}).start();
	}

	/**
	 * Posts the current user id, the new contact's id and type 0. On a statu of 0 it repeats the
	 * AGREED update and locks the button; otherwise it shows an error toast and closes its
	 * progress dialog.
	 */
	private void notificationServer(String gzuserid,final Button buttonAgree, final TextView agreeState,final InviteMessage msg) {
		final ProgressDialog pd = new ProgressDialog(context);
		String agreeing = context.getResources().getString(R.string.Are_agree_with);
		final String agreed = context.getResources().getString(R.string.Has_agreed_to);

		pd.setMessage(agreeing);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		OkHttpUtils.post().tag(context).url("https://app.example/api/MaiWang/RecordFried")
				.addParams("userid", ImUser.USER_ID)
				.addParams("gzuserid", gzuserid)
				.addParams("type", "0")
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
				pd.dismiss();
			}

			@Override
			public void onResponse(String response, int id) {
				if (JSONUtils.isJsonCorrect(response)){
					UserCode data = JSONUtils.parseObject(response, UserCode.class);
					int status = data.getStatu();
					if (status == 0) {
						pd.dismiss();
						msg.setStatus(InviteMessageStatus.AGREED);
						// 更新db
						ContentValues values = new ContentValues();
						values.put("status", msg.getStatus().ordinal());
						inviteMessgeDao.updateMessage(msg.getId(), values);
						buttonAgree.setVisibility(View.GONE);
						buttonAgree.setText(agreed);
						buttonAgree.setEnabled(false);
						agreeState.setVisibility(View.VISIBLE);
					} else {
						ToastUtil.showToast("数据错误");
						pd.dismiss();
					}
				}else {
					ToastUtil.showToast("数据有误");
					pd.dismiss();
				}
			}
		});
	}
	/**
	 * Looks up the account behind phonenum to fill the row's name and avatar; network errors are
	 * ignored, leaving the row unfilled.
	 */
	private void getUserInfo(final String phonenum,final TextView name, final ImageView imageView) {
		// The row the reply is for; a recycled view carries another account by then.
		name.setTag(phonenum);

		OkHttpUtils.post().tag(context).url("https://app.example/api/MaiWang/SelectUser")
				.addParams("tel", phonenum).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}
			@Override
			public void onResponse(String response, int id) {

				if (!JSONUtils.isJsonCorrect(response)){
					ToastUtil.showToast("数据有误");
					return;
				}
				userBean = JSONUtils.parseObject(response, SearchUserBean.class);
				// The id is stored before the tag check, so the sender's agree button works even
				// if this row view was recycled in the meantime.
				userIds.put(phonenum, userBean.getUserifo().getF_ID());
				if (!phonenum.equals(name.getTag())) {
					return;
				}

				name.setText(userBean.getUserifo().getF_REALNAME());
				Glide.with(context)
						.load("https://app.example/" + userBean.getUserifo().getF_HEADICON())
						.placeholder(R.drawable.em_default_avatar)
						.into(imageView);
			}
		});
	}
}
