/*
 * Reads a file's contents as a string through FileRobustReader, as an operation of
 * ProcessSafeOperateAbstract whose lock path is that same file's absolute path. Both methods defer
 * to the Robust patch proxy first and run their own body only when no patch handles the call.
 */
package com.galvatra.mliao.hotfix.file.processSafeFile;

import com.galvatra.mliao.hotfix.file.FileRobustReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * 本类用于定义一个安全的读取文件的操作
 */
public class ProcessSafeReadFile extends ProcessSafeOperateAbstract<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private File file = null;

    public ProcessSafeReadFile(File paramFile) {
        super();
        this.file = paramFile;
    }

    @Override
    public String operate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3203, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The result is whatever FileRobustReader.readFile returns for this file; nothing is added
        // here.
        return FileRobustReader.readFile(file);

    }

    @Override
    public String getLockPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3204, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A ProcessSafeWriteFile built for the same file returns this same absolute path, so reads
        // and writes of one file share a lock path.
        return file.getAbsolutePath();
    }
}
