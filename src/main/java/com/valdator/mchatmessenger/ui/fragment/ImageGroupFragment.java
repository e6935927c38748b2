/*
 * Shows a chat's image and video messages as a four-column grid grouped under full-width month
 * headers. It follows the same flow as the file list: onCreateView wires the adapter and starts
 * SearchTask, which queries MessageSql with false as the third argument. getFiltTitle turns the
 * result into header rows (type 1) and media rows (type 2) carrying thumbnail, original and video
 * fields. A span lookup sizes headers and cells, and a tap on a media row opens either the video
 * player or the album, depending on bodyType.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.ui.activity.AlbumActivity;
import com.valdator.mchatmessenger.ui.activity.PlayVideoActivity;
import com.valdator.mchatmessenger.ui.adapter.FileInfo;
import com.valdator.mchatmessenger.ui.adapter.ImageGroupAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGroupFragment extends Fragment {
    private final String TAG = "ImageGroupFragment";

    private ArrayList<FileInfo> fileInfos = new ArrayList<>();
    private ImageGroupAdapter fileGroupAdapter;
    private String mChatJid;
    private String mType;
    private RecyclerView recyclerView;
    private AsyncTask asyncTask;
    private ArrayList<MessageModel> imageList = new ArrayList<>();

    /**
     * chatJid and type go into the arguments Bundle so that onCreate can restore them after
     * recreation, when these direct field assignments are lost.
     */
    public static ImageGroupFragment getInstance(String chatJid, String type) {
        ImageGroupFragment fragment = new ImageGroupFragment();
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
        fileInfos.clear();
        Log.e("web", "size = " + fileInfos.size());
        fileGroupAdapter = new ImageGroupAdapter(fileInfos);
        // The 4 here must match the header span size returned below, or headers would no longer
        // fill a whole row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(fileGroupAdapter);
        // A header takes all four spans and a media cell takes one, giving four thumbnails per row
        // under each month title.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                FileInfo fileInfo = fileGroupAdapter.getItem(position);
                if (fileInfo != null) {
                    switch (fileInfo.getItemType()) {
                        case 1:
                            return 4;
                        case 2:
                            return 1;
                        default:
                            return 0;
                    }
                }
                // Any position with no FileInfo takes the full width.
                return 4;
            }
        });
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.file_group_empty_view, null, false);
        TextView title = emptyView.findViewById(R.id.empty_title);
        title.setText(R.string.no_data);
        ImageView image = emptyView.findViewById(R.id.empty_image);
        image.setBackgroundResource(R.drawable.ic_no_img);
        fileGroupAdapter.setEmptyView(emptyView);

        fileGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 rows are month headers, so taps on them do nothing.
                FileInfo fileInfo = fileInfos.get(position);
                if (fileInfo.getItemType() == 1) {
                    return;
                }
                // A bodyType of "2" is sent to the video player, and every other body type opens
                // the album at this message together with the user and chat jids.
                if ("2".equals(fileInfo.getBodyType())) {
                    startActivity(PlayVideoActivity.getStartIntent(getContext(), fileInfo.getMsgId()));
                } else {
                    AlbumActivity.startRecoed(view, getActivity(), Variables.getInstance().getJid(), mChatJid, fileInfo.getMsgId());
                }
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
            // false is passed here, while FileGroupFragment passes true for its file list.
            return MessageSql.queryChatRecordByType(jid, mChatJid, false);
        }

        @Override
        protected void onPostExecute(List<MessageModel> messageModels) {
            // A null or empty result keeps the empty view in place.
            if (messageModels != null && messageModels.size() > 0) {
                getFiltTitle(messageModels);
            }
        }
    }

    /**
     * Groups rows the same way as the file list, first occurrence of a month adding its header,
     * but copies media fields and does no nickname lookup.
     */
    private void getFiltTitle(List<MessageModel> fileList) {
        ArrayList<FileInfo> lastFileInfo = new ArrayList<>();
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < fileList.size(); i++) {
            MessageModel message = fileList.get(i);
            long time = message.getTime();
            String title = timestampToTimeForService(time);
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
            row.setThumbnail(message.getThumbnail());
            row.setThumbUrl(message.getThumbUrl());
            row.setOriginal(message.getOriginal());
            row.setOriginalUrl(message.getOriginalUrl());
            row.setVideoUrl(message.getVideoUrl());
            row.setVideoName(message.getVideoName());
            row.setVideoSize(message.getVideoSize());
            row.setVideoSavePath(message.getVideoSavePath());
            row.setVideoTime(message.getVideoTime());
            row.setBodyType(message.getBodyType());
            lastFileInfo.add(row);
        }
        // fileList is never empty here and each pass adds a row, so the list is always replaced
        // and the adapter notified.
        if (lastFileInfo.size() > 0) {
            fileInfos.clear();
            fileInfos.addAll(lastFileInfo);
            fileGroupAdapter.notifyDataSetChanged();
        }
    }
}
