/*
 * A screen for composing a reserve message. The user fills in a title, picks recipients and either
 * types a text or records audio, then sets options in a list of rows. rightClick checks the input
 * and builds a ReserveData request with one to_info entry per recipient. If there is a recording,
 * it is uploaded over HTTP first, and only then is the request sent over XMPP as an "add" query.
 * The answer comes back as a ReserveResponse event, which saves an UrgentModel locally and closes
 * the screen. The static selBeans list and the textBody, audioBody and reserveData fields are
 * shared by the listeners, the send path and the event handlers.
 */
package com.galvatra.mliao.ui.reserve;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.dialog.ReserveTimeDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.model.UrgentModel;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.ui.activity.BaseActivity;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.ReserveResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReserveActivity extends BaseActivity {
    /**
     * Selected recipients. Because the list is static, it outlives each instance of the screen,
     * which is why initView clears it. A bean with type 0 is a member addressed by memberVm's jid;
     * any other type is a group addressed by its group jid.
     */
    public static List<ReserveSelBean> selBeans = new ArrayList<>();
    private final String TAG = ReserveActivity.class.getSimpleName();

    private EditText reserve_title, reserve_message;
    private RecyclerView reserve_rember, reserve_item;
    private Button reserve_button_text, reserve_button_video;
    private LinearLayout reserve_video_layout;
    private TextView reserve_rember_hint, reserve_video_reply;
    private SoundRecord reserve_video_record;
    private ImageView reserve_video_test;

    private ArrayList<ReserveItemBean> mItemBeans;
    private ReserveAdapter mAdapter;
    private ReserveMembersAdapter mMembersAdapter;

    /**
     * Labels for the option rows. The row index carries the meaning used later: row 2 holds the
     * burn time, row 3 is read as the auto-send flag, and rows 0 and 1 are stored as the hide
     * flags when the response arrives.
     */
    private int[] mItems = {R.string.reserve_item_0, R.string.reserve_item_1,
            R.string.reserve_item_2, R.string.reserve_item_3};

    /**
     * reserveData is reused across send attempts. textBody and audioBody keep their body_type from
     * initData, and their content is only attached to reserveData.body at send time.
     */
    private ReserveData reserveData;
    private ReserveData.ReserveBody textBody, audioBody;

    /**
     * Holds the path of the current recording. It is replaced with a fresh name whenever the user
     * discards a take.
     */
    private AudioBean mAudioBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        initView();
    }

    private void initView() {
        selBeans.clear();
        // A new file name is created on each start, and the recorder is pointed at that path
        // below, so recording writes to this bean's file.
        mAudioBean = new AudioBean(PathUtils.createName());
        reserve_title = (EditText) findViewById(R.id.reserve_title);
        reserve_rember = (RecyclerView) findViewById(R.id.reserve_rember);
        reserve_rember_hint = (TextView) findViewById(R.id.reserve_rember_hint);
        reserve_button_text = (Button) findViewById(R.id.reserve_button_text);
        reserve_button_video = (Button) findViewById(R.id.reserve_button_video);
        reserve_video_layout = (LinearLayout) findViewById(R.id.reserve_video_layout);
        reserve_video_reply = (TextView) findViewById(R.id.reserve_video_reply);
        // The replay, re-record and test controls stay hidden until a recording of at least one
        // second exists.
        reserve_video_reply.setVisibility(View.INVISIBLE);
        reserve_video_record = (SoundRecord) findViewById(R.id.reserve_video_record);
        reserve_video_record.setFilePath(mAudioBean.getPath());
        reserve_video_test = (ImageView) findViewById(R.id.reserve_video_test);
        reserve_video_test.setVisibility(View.INVISIBLE);
        findViewById(R.id.reserve_video_test_title).setVisibility(View.INVISIBLE);
        reserve_message = (EditText) findViewById(R.id.reserve_message);
        reserve_item = (RecyclerView) findViewById(R.id.reserve_item);

        initData();
    }

    private void initData() {
        reserveData = new ReserveData();
        reserveData.to_info = new ArrayList<>();
        reserveData.body = new ArrayList<>();
        textBody = new ReserveData.ReserveBody();
        textBody.body_type = "0";
        audioBody = new ReserveData.ReserveBody();
        audioBody.body_type = "1";
        // The horizontal strip is backed by the same selBeans list object, so changing selBeans in
        // place and calling notifyDataSetChanged refreshes it.
        reserve_rember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMembersAdapter = new ReserveMembersAdapter(this, selBeans);
        reserve_rember.setAdapter(mMembersAdapter);
        mMembersAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mItemBeans = new ArrayList<>();
        // Row 2 is type 2 and starts with the first burn option as its value. Every other row is
        // type 1 with an empty value. All rows start switched off.
        for (int i = 0, j = mItems.length; i < j; i++) {
            if (i == 2) {
                mItemBeans.add(new ReserveItemBean(LanguageUtils.getString(mItems[i]), BurnTimeUtils.getBurnSelectList().get(0), 2, false));
            } else {
                mItemBeans.add(new ReserveItemBean(LanguageUtils.getString(mItems[i]), "", 1, false));
            }
        }
        mAdapter = new ReserveAdapter(mItemBeans);
        reserve_item.setLayoutManager(new LinearLayoutManager(this));
        reserve_item.setAdapter(mAdapter);
        reserve_item.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        initListen();
    }

    private void initListen() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Row 2 opens a picker over the burn list. The chosen entry's display text is
                // stored in the row and parsed later by burnTextToTime.
                if (position == 2) {
                    final ReserveTimeDialog dialog = new ReserveTimeDialog(ReserveActivity.this
                            , BurnTimeUtils.getBurnSelectList());
                    dialog.show();
                    dialog.setTitle(LanguageUtils.getString(R.string.reserve_time_burn));
                    dialog.reserve_time_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // selItem is read when save is pressed. It indexes the same list that
                            // was passed to the dialog.
                            mAdapter.getData().get(position).setReserveValue(
                                    BurnTimeUtils.getBurnSelectList().get(dialog.selItem));
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                } else if (position == 4) {
                    final ReserveTimeDialog dialog = new ReserveTimeDialog(ReserveActivity.this
                            , BurnTimeUtils.getReserveTime());
                    dialog.show();
                    dialog.setTitle(LanguageUtils.getString(R.string.reserve_time_send));
                    dialog.reserve_time_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAdapter.getData().get(position).setReserveValue(
                                    BurnTimeUtils.getReserveTime().get(dialog.selItem));
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
        reserve_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is copied on every change, so content always matches the
                // field. It stays null until the user first types, and TextUtils.isEmpty treats
                // null and empty the same.
                textBody.content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        reserve_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The title is mirrored the same way. saveMessage rejects a null or empty title.
                reserveData.title = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Text mode starts selected. The two buttons below switch the selected state, the text
        // colours and the visible input together.
        reserve_button_text.setSelected(true);
        reserve_button_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserve_button_text.setSelected(true);
                reserve_button_text.setTextColor(getResources().getColor(R.color.white));
                reserve_button_video.setSelected(false);
                reserve_button_video.setTextColor(getResources().getColor(R.color.black_33));
                showText(true);
            }
        });
        reserve_button_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserve_button_video.setSelected(true);
                reserve_button_video.setTextColor(getResources().getColor(R.color.white));
                reserve_button_text.setSelected(false);
                reserve_button_text.setTextColor(getResources().getColor(R.color.black_33));
                showText(false);
            }
        });
        reserve_video_record.setOnRecordEnd(new SoundRecord.onRecordEnd() {
            @Override
            public void afterRecordEnd() {
                // The duration is in whole seconds, or -1 if the file is missing or unreadable.
                // For example, an 800 ms take gives 0, which is under 1, so the file is deleted
                // and the controls stay hidden.
                int duration = getRecordDuration(mAudioBean.getPath());

                if (duration < 1) {//删除记录
                    File file = new File(mAudioBean.getPath());
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                } else {//显示回复、播放按钮
                    reserve_video_reply.setVisibility(View.VISIBLE);
                    reserve_video_test.setVisibility(View.VISIBLE);
                    findViewById(R.id.reserve_video_test_title).setVisibility(View.VISIBLE);
                }
            }
        });
        // The test view's background must be an AnimationDrawable, otherwise this cast throws
        // while the screen is being set up.
        final AnimationDrawable drawable = (AnimationDrawable) reserve_video_test.getBackground();
        reserve_video_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reserve_video_record.startPlayRecord(new SoundRecord.onPlayEnd() {
                    @Override
                    public void onStart() {
                        drawable.start();
                    }

                    @Override
                    public void onEnd() {
                        // Selecting frame 0 before stopping resets the icon to its first frame
                        // instead of leaving it on whatever frame was showing.
                        drawable.selectDrawable(0);
                        drawable.stop();
                    }
                });
            }
        });
        reserve_video_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discarding a take hides the playback controls, deletes the file and gives the
                // recorder a new path. The next recording then starts fresh, and saveMessage no
                // longer finds the old audio.
                reserve_video_test.setVisibility(View.INVISIBLE);
                findViewById(R.id.reserve_video_test_title).setVisibility(View.INVISIBLE);
                reserve_video_reply.setVisibility(View.INVISIBLE);
                File file = new File(mAudioBean.getPath());
                if (file != null && file.exists()) {
                    file.delete();
                }
                mAudioBean = new AudioBean(PathUtils.createName());
                reserve_video_record.setFilePath(mAudioBean.getPath());
            }
        });
    }

    /**
     * Only visibility changes here. Text typed or audio recorded in the hidden mode is kept, and
     * saveMessage checks both whatever mode is showing.
     */
    public void showText(boolean isText) {
        if (isText) {
            reserve_video_layout.setVisibility(View.GONE);
            reserve_message.setVisibility(View.VISIBLE);
        } else {
            reserve_video_layout.setVisibility(View.VISIBLE);
            reserve_message.setVisibility(View.GONE);
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * The recipient and body lists are cleared before each attempt, so repeated taps after a
     * failed send do not pile up duplicate entries.
     */
    public void rightClick(View view) {
        reserveData.to_info.clear();
        reserveData.body.clear();
        saveMessage();
    }

    private void saveMessage() {
        // The checks run in this order: title, then recipients, then content. The first one that
        // fails shows a toast and nothing is sent.
        int size = selBeans.size();

        if (TextUtils.isEmpty(reserveData.title)) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve_title_empty));
        } else if (size == 0) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve_title_sender));
        } else {
            // Audio counts only if the recorder's current file exists and is not empty.
            boolean hasFile = true;
            File file = new File(reserve_video_record.getFilePath());
            if (!file.exists() || file.length() == 0) {
                hasFile = false;
            }
            if (!hasFile && TextUtils.isEmpty(textBody.content)) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_title_content));
            } else {
                showLoading();
                // count_down defaults to 0 and is read from row 4 only when the list has more than
                // four rows.
                int count_down = 0;

                if (mAdapter.getData().size() > 4) {
                    count_down = BurnTimeUtils.getReserveTimeValue(
                            mAdapter.getData().get(4).getReserveValue());
                }
                reserveData.count_down = count_down + "";
                // The timestamp is in whole seconds since the epoch, sent as a string.
                reserveData.timestamp = System.currentTimeMillis() / 1000 + "";
                if (mAdapter.getData().get(3).isReserveOpen()) {
                    reserveData.auto_send = "1";
                } else {
                    reserveData.auto_send = "0";
                }
                reserveData.from = Variables.getInstance().getJid();
                // A burn value of 0 marks every recipient as not burning. Any other value is
                // copied into each entry by margeGroup.
                long burn = BurnTimeUtils.burnTextToTime(mAdapter.getData().get(2).getReserveValue());

                // One to_info entry is added per selected recipient, and all of them share the
                // same burn setting.
                for (int i = 0; i < size; i++) {
                    ReserveSelBean bean = selBeans.get(i);
                    if (bean.type == 0) {
                        margeGroup(burn, bean.memberVm.getJid(), "0");
                    } else {
                        margeGroup(burn, bean.groupVm.getGroup().getGroupJid(), "1");
                    }
                }

                // A text-only message is sent at once. When there is audio, sending waits for the
                // upload, and sendMessage(true) then also includes any text.
                if (!TextUtils.isEmpty(textBody.content) && !hasFile) {
                    sendMessage(false);
                }

                if (hasFile) {
                    try {
                        // Both a failure reported by the callback and an exception thrown here end
                        // the loading state and show the same toast.
                        HttpManager.upAudioFile(UpFileSql.query().getUpFileToken(),
                                UpFileSql.query().getUserJid(), file.getName(), file.getPath(),
                                new HttpCallBack<String>() {
                                    @Override
                                    public void success(String zipPath) {
                                        // The path returned by the server becomes the audio
                                        // content. The duration is measured again from the file,
                                        // and the size is the file length in bytes, sent as a
                                        // string.
                                        audioBody.content = zipPath;
                                        audioBody.duration = getRecordDuration(mAudioBean.getPath()) + "";
                                        audioBody.size = file.length() + "";
                                        sendMessage(true);
                                    }

                                    @Override
                                    public void fail(String message) {
                                        dismissLoading();
                                        ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoading();
                        ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
                    }
                }

            }
        }
    }

    /**
     * Builds one recipient entry. group_chat is "0" for a member and "1" for a group. burn_time is
     * set only when burnTime is non-zero; for example, 0 gives is_burn "0" with burn_time left
     * unset, while 30 gives is_burn "1" with burn_time "30".
     */
    private void margeGroup(long burnTime, String to, String group_chat) {
        ReserveData.ReserveInfo memInfo = new ReserveData.ReserveInfo();

        memInfo.to = to;
        memInfo.xmlns = "bx:private_message";
        memInfo.handle_type = "0";
        memInfo.group_chat = group_chat;
        if (burnTime == 0) {
            memInfo.is_burn = "0";
        } else {
            memInfo.is_burn = "1";
            memInfo.burn_time = burnTime + "";
        }

        reserveData.to_info.add(memInfo);
    }

    /**
     * Text is added before audio, and an empty text is left out. The request goes out as an "add"
     * query, and its result arrives through onEventMainThread(ReserveResponse).
     */
    private void sendMessage(boolean hasAudio) {
        if (!TextUtils.isEmpty(textBody.content)) {
            reserveData.body.add(textBody);
        }
        if (hasAudio) {
            reserveData.body.add(audioBody);
        }

        XmppManager.getInstance().getReserveAbout("add", reserveData.toJson());
    }

    /**
     * Replaces the whole selection with the list carried by the event. A null event or a null list
     * leaves the current selection as it is.
     */
    public void onEventMainThread(ReserveEvent event) {
        if (event != null && event.chooseList != null) {
            selBeans.clear();
            selBeans.addAll(event.chooseList);
            mMemberChange();
        }
    }

    /**
     * The hint is shown only while no recipients are selected.
     */
    public void mMemberChange() {
        mMembersAdapter.notifyDataSetChanged();
        if (selBeans.size() == 0) {
            reserve_rember_hint.setVisibility(View.VISIBLE);
        } else {
            reserve_rember_hint.setVisibility(View.GONE);
        }
    }

    /**
     * A successful "add" that carries data is saved locally. A successful response of any other
     * query type is ignored, while a failed or null response ends loading and shows a toast. The
     * option flags are read from the rows when the response arrives, not when the request was
     * sent. The server timestamp goes through Long.valueOf, which throws if it is not numeric.
     */
    public void onEventMainThread(ReserveResponse response) {
        if (response != null && response.isState()) {
            if (response.getQuery_type().equals("add") && response.getData() != null) {
                //添加完成，进行本地保存
                UrgentModel urgentModel = new UrgentModel();
                urgentModel.setUserJid(Variables.getInstance().getJid());
                urgentModel.setTotalId(response.getData().total_id);
                urgentModel.setHidePrivate(mAdapter.getData().get(0).isReserveOpen());
                urgentModel.setHideAll(mAdapter.getData().get(1).isReserveOpen());
                urgentModel.setAutoSend(mAdapter.getData().get(3).isReserveOpen());
                urgentModel.setTime(Long.valueOf(response.getData().timestamp));
                if (urgentModel.getAutoSend() && mAdapter.getData().size() == 8) {
                    urgentModel.setSignOut(mAdapter.getData().get(6).isReserveOpen());
                    urgentModel.setDestroy(mAdapter.getData().get(7).isReserveOpen());
                    urgentModel.setDelaytime(Integer.valueOf(response.getData().count_down));
                }
                urgentModel.save();
                dismissLoading();
                finish();
            }
        } else {
            dismissLoading();
            ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
        }
    }

    /**
     * MediaPlayer is prepared synchronously to read the length in milliseconds, which is then
     * truncated to whole seconds. For example, 2700 ms gives 2. The method returns -1 when the
     * file does not exist or preparing it throws an IOException.
     */
    public int getRecordDuration(String path) {
        int time = -1;
        File file = new File(path);

        if (file.exists()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                time = mediaPlayer.getDuration() / 1000;
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return time;
    }
}
