/*
 * Writes a string to a file through FileRobustReader.writeFile, as an operation of
 * ProcessSafeOperateAbstract, and reports that helper's boolean result. The lock path is the
 * target file's absolute path, matching ProcessSafeReadFile for the same file. Each method yields
 * to the Robust patch proxy when it reports a patched result.
 */
package com.galvatra.mliao.hotfix.file.processSafeFile;

import com.galvatra.mliao.hotfix.file.FileRobustReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * 本类用于定义一个安全的文件的写操作
 */
public class ProcessSafeWriteFile extends ProcessSafeOperateAbstract<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private File file;
    private String content;

    public ProcessSafeWriteFile(File file, String content) {
        this.file = file;
        this.content = content;
    }

    @Override
    public Boolean operate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3205, new Class[0],
                Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Unlike the download operation, exceptions from the write helper are not caught here and
        // reach the caller.
        return FileRobustReader.writeFile(file, content);
    }

    @Override
    public String getLockPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3206, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return file.getAbsolutePath();
    }


}
