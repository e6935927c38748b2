/*
 * Lists a chat's file messages in one column, grouped under month headers. onCreateView builds the
 * adapter over fileInfos and starts SearchTask. SearchTask queries MessageSql in the background
 * with the signed-in user's jid and mChatJid, then passes the result to getFiltTitle on the main
 * thread. getFiltTitle builds header rows (item type 1) and file rows (item type 2), then swaps
 * them into fileInfos in place. Tapping a file row opens DownFileActivity for that message, and
 * header taps are ignored. mChatJid and mType must be set before the view is created, because the
 * task and the nickname lookup read them.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.activity.DownFileActivity;
import com.valdator.mchatmessenger.ui.adapter.FileGroupAdapter;
import com.valdator.mchatmessenger.ui.adapter.FileInfo;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileGroupFragment extends Fragment {


    /**
     * The adapter holds this same list, so updates clear and refill it rather than assigning a new
     * list.
     */
    private ArrayList<FileInfo> fileInfos = new ArrayList<>();
    private FileGroupAdapter fileGroupAdapter;
    private String mChatJid;
    private String mType;
    private RecyclerView recyclerView;
    /**
     * Holds the task started in onCreateView.
     */
    private AsyncTask asyncTask;

    /**
     * The values are kept in plain fields and in the arguments Bundle. A type of "0" means a
     * one-to-one chat, and any other value is treated as a group chat.
     */
    public static FileGroupFragment getInstance(String chatJid, String type) {
        FileGroupFragment fragment = new FileGroupFragment();
        fragment.mChatJid = chatJid;
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putString("chatJid", chatJid);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the fragment, it uses the no-argument constructor and the
        // fields set by getInstance are empty, so they are restored from the arguments Bundle.
        Bundle args = getArguments();
        if (args != null) {
            mChatJid = args.getString("chatJid");
            mType = args.getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_file_group, null);
        recyclerView = root.findViewById(R.id.recyclerView);
        // Clearing first means a rebuilt view shows the empty view rather than stale rows until
        // the query finishes again.
        fileInfos.clear();
        fileGroupAdapter = new FileGroupAdapter(fileInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(fileGroupAdapter);
        // BaseQuickAdapter shows this view while the list is empty, and it stays if the query
        // finds no files, because onPostExecute leaves the list untouched then.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.file_group_empty_view, null, false);
        TextView title = emptyView.findViewById(R.id.empty_title);
        title.setText(R.string.no_data);
        ImageView image = emptyView.findViewById(R.id.empty_image);
        image.setBackgroundResource(R.drawable.ic_no_file);
        fileGroupAdapter.setEmptyView(emptyView);
        fileGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = fileInfos.get(position);
                // Type 1 rows are month headers and have no message to open.
                if (fileInfo.getItemType() == 1) {
                    return;
                }
                startActivity(DownFileActivity.createStartIntent(getActivity(), fileInfo.getMsgId()));
            }
        });
        // The query runs on the shared thread pool, and the empty-string parameter is not read by
        // doInBackground.
        asyncTask = new SearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        return root;
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String timestampToTimeForService(long time) {
        // Produces the grouping key in the default time zone, so every message in the same
        // calendar month maps to one header title.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//这个是你要转成后的时间的格式
        return sdf.format(new Date(time));
    }


    private class SearchTask extends AsyncTask<String, Void, List<MessageModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MessageModel> doInBackground(String... msgs) {
            String jid = Variables.getInstance().getJid();
            // The third argument is true here, while ImageGroupFragment passes false for its media
            // list.
            return MessageSql.queryChatRecordByType(jid, mChatJid, true);
        }

        @Override
        protected void onPostExecute(List<MessageModel> messageModels) {
            // A null or empty result leaves fileInfos as it is, so the empty view remains.
            if (messageModels != null && messageModels.size() > 0) {
                getFiltTitle(messageModels);
            }
        }
    }

    /**
     * A header is added only the first time a month key appears, so grouping relies on the query
     * order. For example, messages from months A, B, A yield header A, row, header B, row, row,
     * and the last A row sits under header B.
     */
    private void getFiltTitle(List<MessageModel> fileList) {
        ArrayList<FileInfo> lastFileInfo = new ArrayList<>();
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < fileList.size(); i++) {
            MessageModel message = fileList.get(i);
            long time = message.getTime();
            String title = timestampToTimeForService(time);
            // A header object is built on every pass, but it is only added when its month is new.
            FileInfo header = new FileInfo();
            if (!map.containsKey(title)) {
                map.put(title, title);
                header.setTitle(title);
                header.setItemType(1);
                lastFileInfo.add(header);
            }
            FileInfo row = new FileInfo();
            row.setMsgId(message.getId());
            row.setFileName(message.getFileName());
            row.setTime(time);
            row.setItemType(2);
            row.setFilePath(message.getSavePath());
            row.setFileName(message.getFileName());
            row.setFileSize(formatSize(message.getFileSize()));
            row.setBodyType(message.getBodyType());
            // The nickname lookups below query the database on the main thread, because this
            // method runs from onPostExecute.
            String nickName = "";
            // 单聊
            if ("0".equals(mType)) {
                UserModel user = UserSql.queryUser(mChatJid);
                if (user != null) {
                    nickName = user.getNickName();
                }
            } else {  // 群聊
                // In a group, the sender is looked up as a member of the chat jid after
                // JidFactory.deleteService. An empty member nickname falls back to the user's
                // nickname, and an unknown member leaves the name blank.
                GroupMemberModel mGroupMember = GroupMemberSql.queryMember(JidFactory.deleteService(mChatJid), message.getUserJid());
                if (mGroupMember != null) {
                    if (TextUtils.isEmpty(mGroupMember.getNickName())) {
                        nickName = UserSql.queryNickName(message.getUserJid());
                    } else {
                        nickName = mGroupMember.getNickName();
                    }

                }
            }
            // Replaces a null name from the lookups with an empty string for display.
            if (TextUtils.isEmpty(nickName)) {
                nickName = "";
            }
            row.setFrom(nickName);
            // The full "yyyy-MM-dd HH:mm" time is shown on the row, and the month alone is used
            // for the header.
            row.setFileData(timestampToString(time));
            lastFileInfo.add(row);
        }
        // fileList is never empty here and each pass adds a row, so this branch is always taken.
        if (lastFileInfo.size() > 0) {
            fileInfos.clear();
            fileInfos.addAll(lastFileInfo);
            fileGroupAdapter.notifyDataSetChanged();
        }
    }

    public static String timestampToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//这个是你要转成后的时间的格式
        return sdf.format(new Date(time));
    }


    /**
     * An empty or non-numeric size string, such as "abc", is formatted as zero bytes instead of
     * throwing. Formatter picks the unit and number style from the context's locale.
     */
    private String formatSize(String fileSize) {
        long size = 0;
        if (!TextUtils.isEmpty(fileSize)) {
            try {
                size = Long.valueOf(fileSize);
            } catch (Exception e) {
            }
        }
        return Formatter.formatFileSize(getContext(), size);
    }

}
