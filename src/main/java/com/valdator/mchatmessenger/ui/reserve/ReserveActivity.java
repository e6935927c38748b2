/*
 * Activity for composing a reserve message. The user picks recipients, which arrive as a
 * ReserveEvent into the static selBeans list. They then enter a title and either text or a
 * recorded audio clip, and set options in a list of rows (burn time at row 2, auto send at row 3).
 * rightClick validates this input and builds ReserveData with one to_info entry per recipient. If
 * a non-empty recording exists it uploads the audio first, then sends an XMPP "add" query. A
 * successful ReserveResponse stores an UrgentModel built from the option rows and closes the
 * screen. The upload token comes from per-user SharedPreferences or is requested over XMPP and
 * cached when the ObtainTokenResponse arrives.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.dialog.ReserveTimeDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.callback.HttpCallBack;
import com.valdator.mchatmessenger.model.UrgentModel;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.ui.activity.BaseActivity;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.ReserveResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReserveActivity extends BaseActivity {
    private final String TAG = "ReserveActivity";
    /**
     * Shared, static list of chosen recipients. The members adapter is given this same list, so it
     * is changed in place (clear and addAll) rather than replaced.
     */
    public static List<ReserveSelBean> selBeans = new ArrayList<>();
    private EditText reserve_title;
    private RecyclerView reserve_rember;
    private TextView reserve_rember_hint;
    private Button reserve_button_text;
    private Button reserve_button_video;
    private LinearLayout reserve_video_layout;
    private EditText reserve_message;
    private ReserveMembersAdapter mMembersAdapter;
    private SoundRecord reserve_video_record;
    private TextView reserve_video_reply;
    private ImageView reserve_video_test;
    /**
     * Target file of the current recording; its path is handed to the recorder and it is swapped
     * for a fresh name on re-record.
     */
    private AudioBean mAudioBean;

    private RecyclerView reserve_item;
    /**
     * Labels of the option rows, in adapter order. The index picks the row kind: index 2 is the
     * burn time row (type 2), and the others are type 1 rows with an empty value.
     */
    private int[] mItems = {R.string.reserve_item_0, R.string.reserve_item_1,
            R.string.reserve_item_2, R.string.reserve_item_3};
    private ArrayList<ReserveItemBean> mItemBeans;
    private ReserveAdapter mAdapter;
    /**
     * Payload built up across the screen; title and content are mirrored from the inputs, while
     * recipients and bodies are rebuilt on each save.
     */
    private ReserveData reserveData;

    /**
     * Empty until read from preferences in onCreate or set from an ObtainTokenResponse; passed to
     * the audio upload.
     */
    private String mUploadToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        initView();
        // Preferences are named per user from the current jid. A cached token skips the server
        // request; otherwise loading is shown until the token response handler dismisses it.
        SharedPreferences sharedPreferences = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
        String jsonToken = sharedPreferences.getString("upload_file_token", "");
        if (TextUtils.isEmpty(jsonToken)) {
            showLoading();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            // The cached value is the whole token JSON written by the token response handler, so
            // it is parsed back into ObtainTokenBean here.
            ObtainTokenBean tokenBean = JSON.parseObject(jsonToken, ObtainTokenBean.class);
            mUploadToken = tokenBean.getToken();
        }
    }

    private void initView() {
        // Clears selections left over from an earlier open, since the list is static and outlives
        // the activity.
        selBeans.clear();
        mAudioBean = new AudioBean(PathUtils.createName());
        reserve_title = findViewById(R.id.reserve_title);
        reserve_rember = findViewById(R.id.reserve_rember);
        reserve_rember_hint = findViewById(R.id.reserve_rember_hint);
        reserve_button_text = findViewById(R.id.reserve_button_text);
        reserve_button_video = findViewById(R.id.reserve_button_video);
        reserve_video_layout = findViewById(R.id.reserve_video_layout);
        reserve_video_reply = findViewById(R.id.reserve_video_reply);
        reserve_video_reply.setVisibility(View.INVISIBLE);
        reserve_video_record = findViewById(R.id.reserve_video_record);
        // The recorder writes to this path; saveMessage later checks the file at the recorder's
        // path to decide whether audio is present.
        reserve_video_record.setFilePath(mAudioBean.getPath());
        reserve_video_test = findViewById(R.id.reserve_video_test);
        // Play and re-record controls stay hidden until a recording of at least one second exists.
        reserve_video_test.setVisibility(View.INVISIBLE);
        findViewById(R.id.reserve_video_test_title).setVisibility(View.INVISIBLE);
        reserve_message = findViewById(R.id.reserve_message);
        reserve_item = findViewById(R.id.reserve_item);
        initData();
    }

    private void initData() {
        reserveData = new ReserveData();
        reserveData.to_info = new ArrayList<>();
        reserveData.body = new ArrayList<>();
        // Text body type is "0" and audio body type is "1". Both objects are reused and only added
        // to reserveData.body when a message is sent.
        textBody = new ReserveData.ReserveBody();
        textBody.body_type = "0";
        audioBody = new ReserveData.ReserveBody();
        audioBody.body_type = "1";

        reserve_rember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMembersAdapter = new ReserveMembersAdapter(this, selBeans);
        reserve_rember.setAdapter(mMembersAdapter);
        mMembersAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mItemBeans = new ArrayList<>();
        // Example: i = 2 creates the burn row with the first burn option as its default; i = 0, 1
        // and 3 create type 1 rows.
        for (int i = 0, j = mItems.length; i < j; i++) {
            if (i == 2) {
                mItemBeans.add(new ReserveItemBean(LanguageUtils.getString(mItems[i]),
                        BurnTimeUtils.getBurnSelectList().get(0), 2, false));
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
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is the tapped adapter position and is captured by the save handler, which
                // writes the dialog's selected entry into that row's value and redraws the list.
                if (i == 2) {
                    ReserveTimeDialog timeDialog = new ReserveTimeDialog(ReserveActivity.this, BurnTimeUtils.getBurnSelectList());
                    timeDialog.show();
                    timeDialog.setTitle(LanguageUtils.getString(R.string.reserve_time_burn));
                    timeDialog.reserve_time_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ReserveItemBean bean = mAdapter.getData().get(i);
                            bean.setReserveValue(BurnTimeUtils.getBurnSelectList().get(timeDialog.selItem));
                            mAdapter.notifyDataSetChanged();
                            timeDialog.dismiss();
                        }
                    });
                } else if (i == 4) {
                    // Position 4 opens the send time list; this row only exists if the adapter
                    // data holds more than the four rows built in initData.
                    ReserveTimeDialog timeDialog = new ReserveTimeDialog(ReserveActivity.this, BurnTimeUtils.getReserveTime());
                    timeDialog.show();
                    timeDialog.setTitle(LanguageUtils.getString(R.string.reserve_time_send));
                    timeDialog.reserve_time_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ReserveItemBean bean = mAdapter.getData().get(i);
                            bean.setReserveValue(BurnTimeUtils.getReserveTime().get(timeDialog.selItem));
                            mAdapter.notifyDataSetChanged();
                            timeDialog.dismiss();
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
                // Mirrors the message text on every change, so clearing the field leaves an empty
                // string that later checks treat as no text.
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
                // Title is mirrored the same way and checked first in saveMessage.
                reserveData.title = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Text mode starts selected, matching the message field being the visible input.
        reserve_button_text.setSelected(true);
        reserve_button_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserve_button_text.setSelected(true);
                reserve_button_text.setTextColor(getResources().getColor(R.color.white));
                reserve_button_video.setSelected(false);
                reserve_button_video.setTextColor(getResources().getColor(R.color.black_33));
                // Switching mode only changes which input is visible; text already typed stays in
                // textBody and is still sent alongside audio.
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
                //录制完成
                int recordTime = getRecordDuration(mAudioBean.getPath());
                // Duration is in whole seconds, so an 800 ms clip gives 0 and is deleted. A
                // missing or unreadable file gives -1, which is also below 1.
                if (recordTime < 1) {//录音时间小于一秒，需要删除
                    File file = new File(mAudioBean.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    reserve_video_reply.setVisibility(View.VISIBLE);
                    reserve_video_test.setVisibility(View.VISIBLE);
                    findViewById(R.id.reserve_video_test_title).setVisibility(View.VISIBLE);
                }
            }
        });
        // The test icon's background must be an AnimationDrawable. Playback start runs it, and
        // playback end rewinds it to the first frame before stopping.
        final AnimationDrawable drawable = (AnimationDrawable) reserve_video_test.getBackground();
        reserve_video_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserve_video_record.startPlayRecord(new SoundRecord.onPlayEnd() {
                    @Override
                    public void onStart() {
                        drawable.start();
                    }

                    @Override
                    public void onEnd() {
                        drawable.selectDrawable(0);
                        drawable.stop();
                    }
                });
            }
        });
        // Re-record: hides the playback controls, deletes the current file and points the recorder
        // at a freshly named file.
        reserve_video_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserve_video_test.setVisibility(View.INVISIBLE);
                findViewById(R.id.reserve_video_test_title).setVisibility(View.INVISIBLE);
                reserve_video_reply.setVisibility(View.INVISIBLE);
                File file = new File(mAudioBean.getPath());
                if (file.exists()) {
                    file.delete();
                }
                mAudioBean = new AudioBean(PathUtils.createName());
                reserve_video_record.setFilePath(mAudioBean.getPath());
            }
        });
    }

    /**
     * true shows the text input and hides the recording area; false does the reverse.
     */
    public void showText(boolean sed) {
        if (sed) {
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
     * Clears recipients and bodies first, so a second tap after a failed send does not stack
     * duplicate entries.
     */
    public void rightClick(View view) {
        reserveData.to_info.clear();
        reserveData.body.clear();
        saveMessage();
    }

    private void saveMessage() {
        // Validation runs in order: title, recipients, then content. Each failure shows a toast
        // and returns before loading is shown.
        int size = selBeans.size();
        if (TextUtils.isEmpty(reserveData.title)) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve_title_empty));
            return;
        }
        if (size == 0) {
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve_title_sender));
            return;
        }
        File file = new File(reserve_video_record.getFilePath());
        // A zero-length file counts as no recording.
        boolean isHasFile = file.exists() && file.length() != 0;
        if (!isHasFile && TextUtils.isEmpty(textBody.content)) {//没文件没文字
            ToastUtils.toast(LanguageUtils.getString(R.string.reserve_title_content));
            return;
        }
        showLoading();
        // Send delay defaults to 0 and is only read from row 4 when the adapter has more than four
        // rows.
        int value = 0;
        if (mAdapter.getData().size() > 4) {
            ReserveItemBean itemBean = mAdapter.getData().get(4);
            value = BurnTimeUtils.getReserveTimeValue(itemBean.getReserveValue());
        }
        reserveData.count_down = "" + value;
        // Seconds since the epoch by integer division, for example 5999 ms becomes "5".
        reserveData.timestamp = "" + (System.currentTimeMillis() / 1000);
        ReserveItemBean itemBean1 = mAdapter.getData().get(3);
        // The row 3 toggle maps to "1" for on and "0" for off.
        if (itemBean1.isReserveOpen()) {
            reserveData.auto_send = "1";
        } else {
            reserveData.auto_send = "0";
        }
        reserveData.from = Variables.getInstance().getJid();
        ReserveItemBean itemBean2 = mAdapter.getData().get(2);
        // Burn time is parsed from row 2's displayed text; 0 means no burn when each recipient
        // entry is built.
        long time = BurnTimeUtils.burnTextToTime(itemBean2.getReserveValue());
        for (int i = 0; i < size; i++) {
            ReserveSelBean reserveSelBean = selBeans.get(i);
            // A member adds its own jid with group_chat "0"; any other type adds the group's jid
            // with "1".
            if (reserveSelBean.type == ReserveSelBean.TYPE_MEMBER) {
                margeGroup(time, reserveSelBean.memberVm.getJid(), "0");
            } else {
                margeGroup(time, reserveSelBean.groupVm.getGroup().getGroupJid(), "1");
            }
        }
        // Text-only messages are sent at once. When a file exists, the text waits and goes out
        // with the audio after the upload succeeds.
        if (!TextUtils.isEmpty(textBody.content) && !isHasFile) {
            sendMessage(false);
        }
        if (isHasFile) {
            try {
                // On success the returned string becomes the audio content, the duration is in
                // whole seconds and the size is the file length in bytes; failure hides loading
                // and toasts.
                HttpManager.upAudioFile(mUploadToken, UpFileSql.query().getUpFileToken(),
                        UpFileSql.query().getUserJid(), file.getName(), file.getPath(), new HttpCallBack<String>() {
                            @Override
                            public void success(String response) {
                                audioBody.content = response;
                                audioBody.duration = "" + getRecordDuration(mAudioBean.getPath());
                                audioBody.size = "" + file.length();
                                sendMessage(true);
                            }

                            @Override
                            public void fail(String msg) {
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

    private ReserveData.ReserveBody textBody;
    private ReserveData.ReserveBody audioBody;

    /**
     * Adds one recipient entry per call. Example: times 0 sets is_burn "0" with no burn_time;
     * times 30 sets is_burn "1" and burn_time "30".
     */
    private void margeGroup(long times, String to, String type) {
        ReserveData.ReserveInfo reserveInfo = new ReserveData.ReserveInfo();
        reserveInfo.to = to;
        reserveInfo.xmlns = "bx:private_message";
        reserveInfo.handle_type = "0";
        reserveInfo.group_chat = type;
        if (times == 0) {
            reserveInfo.is_burn = "0";
        } else {
            reserveInfo.is_burn = "1";
            reserveInfo.burn_time = "" + times;
        }
        reserveData.to_info.add(reserveInfo);
    }

    /**
     * Bodies are ordered text first, then audio. The reply to this "add" query arrives as a
     * ReserveResponse on the main thread.
     */
    private void sendMessage(boolean isFile) {
        if (!TextUtils.isEmpty(textBody.content)) {
            reserveData.body.add(textBody);
        }
        if (isFile) {
            reserveData.body.add(audioBody);
        }
        XmppManager.getInstance().getReserveAbout("add", reserveData.toJson());
    }

    /**
     * A recipient picker result replaces the list contents in place, so the adapter that shares
     * the list sees the change; a null list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserveEvent object) {
        if (object != null && object.chooseList != null) {
            selBeans.clear();
            selBeans.addAll(object.chooseList);
            mMemberChange();
        }
    }

    /**
     * Redraws the recipient strip and shows the hint only when no recipient is chosen.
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
     * A successful "add" with data saves the option flags from rows 0, 1 and 3 plus the server's
     * total_id and timestamp, then closes the screen. A false state hides loading and toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReserveResponse response) {
        if (response != null && response.isState()) {
            if (response.getQuery_type().equals("add")) {
                if (response.getData() != null) {//存数据库
                    UrgentModel urgentModel = new UrgentModel();
                    urgentModel.setUserJid(Variables.getInstance().getJid());
                    urgentModel.setTotalId(response.getData().total_id);
                    urgentModel.setHidePrivate(mAdapter.getData().get(0).isReserveOpen());
                    urgentModel.setHideAll(mAdapter.getData().get(1).isReserveOpen());
                    urgentModel.setAutoSend(mAdapter.getData().get(3).isReserveOpen());
                    urgentModel.setTime(Long.valueOf(response.getData().timestamp));
                    // Rows 6 and 7 and the countdown are stored only when auto send is on and the
                    // adapter holds exactly eight rows.
                    if (urgentModel.getAutoSend() && mAdapter.getData().size() == 8) {
                        urgentModel.setSignOut(mAdapter.getData().get(6).isReserveOpen());
                        urgentModel.setDestroy(mAdapter.getData().get(7).isReserveOpen());
                        urgentModel.setDelaytime(Integer.valueOf(response.getData().count_down));
                    }
                    urgentModel.save();
                    dismissLoading();
                    finish();
                }
            }
        } else {
            dismissLoading();
            ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
        }
    }

    /**
     * Returns whole seconds by integer division (2500 ms gives 2), or -1 when the file is missing
     * or preparing it throws IOException.
     */
    public int getRecordDuration(String sourcePath) {//获取录音时长
        if (!new File(sourcePath).exists()) {
            return -1;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        int duration = 0;
        try {
            mediaPlayer.setDataSource(sourcePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration() / 1000;
            mediaPlayer.reset();
            mediaPlayer.release();
        } catch (IOException e) {
            duration = -1;
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Token reply: loading is dismissed whatever the state. On success the raw JSON is cached
     * under the same key onCreate reads, so later opens skip the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        dismissLoading();
        if (response.isState()) {
            if ("get_upload_files_toke".equals(response.getAction())) {
                String content = response.getJsonContent();
                if (!TextUtils.isEmpty(content)) {
                    ObtainTokenBean tokenBean = JSON.parseObject(content, ObtainTokenBean.class);
                    mUploadToken = tokenBean.getToken();
                    SharedPreferences.Editor editor = SpUtils.getEditor(ReserveActivity.this, SpUtils.getStorageName(Variables.getInstance().getJid()));
                    editor.putString("upload_file_token", content).commit();
                    ToastUtil.show(ReserveActivity.this, LanguageUtils.getString(R.string.load_failed_retry), 0);
                }
            }
        } else {
            ToastUtil.show(ReserveActivity.this, getString(R.string.server_connection_failed_and_try_again_later), 0);
        }
    }
}
