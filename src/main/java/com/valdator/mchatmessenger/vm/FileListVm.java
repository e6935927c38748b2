/*
 * Lists the files kept in the app's readable directories so the user can pick some. The
 * constructor scans once. clickItem() toggles an item and keeps mSelectFiles in step, and the
 * bindable count and total size are computed from that list.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.view.FileListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description: File List Vm
 */

public class FileListVm extends BaseVm {
    private static final String TAG = "FileListVm";
    private String mChatJid;
    private String mChatType;
    private FileListView mView;
    private String mUserJid = Variables.getInstance().getJid();
    private ArrayList<ItemFileVm> mFiles = new ArrayList<>();
    private ArrayList<ItemFileVm> mSelectFiles = new ArrayList<>();
    /**
     * Static, so all instances share it. It is cleared at the start of each scan and only stops
     * the same absolute path from being listed twice.
     */
    private static final Set<String> localPathSet = new HashSet<>();
    public FileListVm(String chatJid, String chatType, FileListView view) {
        mChatJid = chatJid;
        mChatType = chatType;
        mView = view;
        initFileList();
    }

    private void initFileList() {
        mFiles.clear();
        localPathSet.clear();
        for (File dir:PathNewUtils.getReadFileDirs(PathNewUtils.DirType.APP_DIR)){
            if (dir == null || !dir.exists() || !dir.isDirectory()) continue;
            File[] paths = dir.listFiles();
            if (paths == null || paths.length == 0) continue;
            for (File path : paths){
                if (!path.exists() || path.isDirectory()) continue;
                String tempName = path.getName();
                // Takes the text after the last dot, so a.tempfile gives tempfile. With no dot,
                // lastIndexOf returns -1 and the whole name is used.
                String suffix = tempName.substring(tempName.lastIndexOf(".") + 1);
                if("tempfile".equals(suffix)){
                    continue;
                }
                if (localPathSet.contains(path.getAbsolutePath())) continue;
                long size = path.length();
                // Empty files are left out and not recorded as seen.
                if (size == 0) continue;
                localPathSet.add(path.getAbsolutePath());
                // add bean
                ItemFileVm findFileBean = new ItemFileVm(path.getName(), "", path.getAbsolutePath(), size, path.lastModified());
                mFiles.add(findFileBean);
            }
        }


        // The order comes from ItemFileVm's own compareTo.
        if (!mFiles.isEmpty()) Collections.sort(mFiles);
    }

    public ArrayList<ItemFileVm> getFiles() {
        return mFiles;
    }

    /**
     * position must be a valid index into getFiles(). Toggling twice returns the item to
     * unselected and removes it from the selection.
     */
    public void clickItem(int position) {
        ItemFileVm bean = mFiles.get(position);
        if (bean.isCheck()){
            bean.setCheck(false);
            mSelectFiles.remove(bean);
        }else {
            bean.setCheck(true);
            mSelectFiles.add(bean);
        }
        notifyPropertyChanged(113);
        notifyPropertyChanged(114);
    }

    @Bindable
    public int getSelectCount(){
        return mSelectFiles.size();
    }

    @Bindable
    public double getSelectFileSize(){
        int size = mSelectFiles.size();
        double fileSize = 0;
        ItemFileVm vm;
        for (int i = 0; i < size; i++){
            vm = mSelectFiles.get(i);
            fileSize += vm.getSize();
        }
        return fileSize;
    }

    public ArrayList<ItemFileVm> getSelectFiles() {
        return mSelectFiles;
    }
}
