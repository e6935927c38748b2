/*
 * Scans the app's file directories once, at construction, and builds a sorted list of non-empty
 * files, skipping temporary files and duplicate paths, while driving the loading and multi-select
 * flags. Checked items are kept in selectFileVms, and the count and formatted total-size label are
 * recomputed on every change. Deletion works on disk only; the list and the selection are left to
 * the caller.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageFileMangerVM {

    private static final String TAG = "MessageFileMangerVM";

    /**
     * Static, so it is shared by all instances; every initFileList clears it, and building a
     * second instance resets the paths seen by the first.
     */
    private static final Set<String> localPathSet = new HashSet<>();
    public final ObservableBoolean isLoading = new ObservableBoolean(true);
    public final ObservableBoolean isMultiSelect = new ObservableBoolean(false); //是否可以多选
    public final ObservableBoolean isOpenMultiSelect = new ObservableBoolean(false); //是否开启多选模式
    public final ObservableInt selectCount = new ObservableInt(0);
    public final ObservableField<String> selectedFileSize = new ObservableField<>("");
    public final ObservableField<List<ItemFileVm>> selectFileVms = new ObservableField<>();
    public final List<ItemFileVm> mFileList = new ArrayList<>();

    public MessageFileMangerVM() {
        // The label starts with an empty size string until something is selected.
        selectedFileSize.set(String.format(LanguageUtils.getString(R.string.selected_text_size), ""));
        initFileList();
    }

    private void initFileList() {
        mFileList.clear();
        localPathSet.clear();
        isLoading.set(true);
        isMultiSelect.set(false);
        for (File f : PathNewUtils.getReadFileDirs(PathNewUtils.DirType.APP_DIR)) {
            if (f == null) continue;
            // Null entries, missing paths and plain files in the directory list are skipped.
            if (!f.exists() || !f.isDirectory()) continue;
            File[] dirFiles = f.listFiles();
            if (dirFiles == null || dirFiles.length == 0) continue;
            for (File dirFile : dirFiles) {
                if (dirFile.exists() && !dirFile.isDirectory()) {
                    String name = dirFile.getName();
                    // The suffix is the text after the last dot: "a.tempfile" gives "tempfile". A
                    // name with no dot gives -1 + 1 = 0, so the whole name is used.
                    String sufName = name.substring(name.lastIndexOf(".") + 1);
                    // 过滤掉暂存的临时文件
                    if ("tempfile".equals(sufName)) {
                        continue;
                    }
                    //去重
                    if (localPathSet.contains(dirFile.getAbsolutePath())) {
                        continue;
                    }
                    long size = dirFile.length();
                    BLog.i(TAG, "file length: " + dirFile.length());
                    // Zero-length files are dropped and not recorded in localPathSet.
                    if (size != 0) {
                        localPathSet.add(dirFile.getAbsolutePath());
                        mFileList.add(new ItemFileVm(dirFile.getName(), "",
                                dirFile.getAbsolutePath(), size, dirFile.lastModified()));
                    }
                }
            }
        }
        if (!mFileList.isEmpty()) {
            // Uses ItemFileVm's natural ordering.
            Collections.sort(mFileList);
            BLog.i(TAG, "file list>>>>>>>>>>> " + mFileList.toString());
            isLoading.set(false);
            // Multi-select is only enabled when at least one file was found.
            isMultiSelect.set(true);
        } else {
            isLoading.set(false);
        }
    }

    public List<ItemFileVm> getFiles() {
        return mFileList;
    }

    /**
     * Returns false for null, for a missing path or a directory, and for any exception; mFileList
     * is not touched.
     */
    public boolean removeFile(ItemFileVm vm) {
        if (vm == null) return false;
        try {
            String filePath = vm.getFilePath();
            File file = new File(filePath);
            boolean isDelete = false;
            if (file.exists() && file.isFile()) {
                isDelete = file.delete();
            }
            return isDelete;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counts only successful deletes: with 3 items where one is already gone, the result is 2.
     */
    public int removeFile(List<ItemFileVm> list) {
        int deleteCount = 0;
        if (list == null || list.isEmpty()) return deleteCount;
        for (ItemFileVm vm : list) {
            if (removeFile(vm)) deleteCount++;
        }
        return deleteCount;
    }

    /**
     * Expects the caller to have set vm's check state already; the count and total size are then
     * recomputed from the whole list.
     */
    public void addOrRemovedItemFile(ItemFileVm vm) {
        List<ItemFileVm> list = selectFileVms.get();
        if (list == null) list = new ArrayList<>();
        if (vm.isCheck()) {
            if (!list.contains(vm)) list.add(vm);
        } else {
            list.remove(vm);
        }
        selectFileVms.set(list);
        selectCount.set(list.size());
        getSelectedFileSize(list);
    }

    public void clearSelects() {
        List<ItemFileVm> list = selectFileVms.get();
        if (list != null && !list.isEmpty()) {
            for (ItemFileVm vm : list) {
                // Unchecks every item before clearing, so item check states match the empty
                // selection.
                vm.setCheck(false);
            }
            list.clear();
        }
        selectFileVms.set(null);
        selectCount.set(0);
        selectedFileSize.set(String.format(LanguageUtils.getString(R.string.selected_text_size), ""));
    }

    private void getSelectedFileSize(List<ItemFileVm> list) {
        // Sizes are summed as a double and then formatted by StringUtils.getFileSize into the
        // localized label.
        double size = 0;
        for (ItemFileVm vm : list) {
            size += vm.getSize();
        }
        String fileSize = StringUtils.getFileSize(size);
        selectedFileSize.set(String.format(LanguageUtils.getString(R.string.selected_text_size), fileSize));
    }
}
