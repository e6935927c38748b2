/*
 * Builds the list of files exchanged in the user's chats so that some can be selected.
 * initFileList reads file messages from the local message table, resolves each one to a local
 * path, keeps only distinct paths that exist on disk, and sorts the result by ItemFileVm's
 * ordering. clickItem toggles an item's check state and keeps mSelectFiles in step, then refreshes
 * the bound selection count and total size.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.text.TextUtils;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.util.MD5Utils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.view.FileListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FileListVm extends BaseVm {
    private FileListView mView;
    private ArrayList<ItemFileVm> mFiles;
    private ArrayList<ItemFileVm> mSelectFiles;
    private String mChatJid, mChatType, mUserJid;

    public FileListVm(String chatJid, String chatType, FileListView view) {
        mFiles = new ArrayList<>();
        mSelectFiles = new ArrayList<>();
        mUserJid = Variables.getInstance().getJid();
        mChatJid = chatJid;
        mChatType = chatType;
        mView = view;
        initFileList();
    }

    /**
     * Rebuilds the list from scratch; when the query returns nothing, the list is simply left
     * empty.
     */
    public void initFileList() {
        mFiles.clear();
        List<MessageModel> fileLists = MessageSql.queryFile(mUserJid);
        if (fileLists == null || fileLists.size() == 0) {
            return;
        }
        HashSet<String> tempUrl = new HashSet<>();
        String path;
        int length = fileLists.size();
        for (int i = 0; i < length; i++) {
            MessageModel message = fileLists.get(i);
            if (!TextUtils.isEmpty(message.getFileUrl())) {
                // Messages of type 1 carry their own save path. For all others the path comes from
                // the MD5 of the file URL through PathUtils, so two messages with the same URL map
                // to one path.
                if (message.getMsgType() == 1) {
                    path = message.getSavePath();
                } else {
                    path = PathUtils.getFilePath(MD5Utils.getMD5(message.getFileUrl()));
                }
                // tempUrl holds paths, so the first message for each path wins and later
                // duplicates are skipped before any disk check.
                if (!tempUrl.contains(path) && !TextUtils.isEmpty(path)) {
                    tempUrl.add(path);
                    File file = new File(path);
                    if (file.exists()) {
                        // A missing or non-numeric size string falls back to 0 rather than
                        // dropping the file, so "2048" gives 2048 and "abc" gives 0.
                        int fileSize = 0;
                        try {
                            fileSize = Integer.valueOf(message.getFileSize());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ItemFileVm itemFileVm = new ItemFileVm(
                                message.getFileName(), message.getFileUrl(), path, fileSize, file.lastModified());
                        mFiles.add(itemFileVm);
                    }
                }
            }
        }
        // The order is set by ItemFileVm's compareTo.
        Collections.sort(mFiles);
    }

    public ArrayList<ItemFileVm> getFiles() {
        return mFiles;
    }

    /**
     * description:点击item
     */
    public void clickItem(int position) {
        // position must be a valid index into the list returned by getFiles.
        ItemFileVm vm = mFiles.get(position);
        if (vm.isCheck()) {
            vm.setCheck(false);
            // Removal relies on ItemFileVm equality, and here the checked state and membership in
            // mSelectFiles always change together.
            mSelectFiles.remove(vm);
        } else {
            vm.setCheck(true);
            mSelectFiles.add(vm);
        }
        // Both bound values that derive from the selection are refreshed after each toggle.
        notifyPropertyChanged(103);
        notifyPropertyChanged(104);
    }

    @Bindable
    public int getSelectCount() {
        return mSelectFiles.size();
    }

    @Bindable
    public double getSelectFileSize() {
        // Sums the sizes recorded for the selected items, in whatever unit their messages hold,
        // and returns 0 when nothing is selected.
        int count = mSelectFiles.size();
        double temp = 0;
        for (int i = 0; i < count; i++) {
            temp += mSelectFiles.get(i).getSize();
        }
        return temp;
    }

    public ArrayList<ItemFileVm> getSelectFiles() {
        return mSelectFiles;
    }
}
