/* Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): downloads an object into a file. */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

public class GetObjectRequest {
    private final String bucket;
    private final String cosPath;
    private final String savePath;
    private final String saveFileName;
    private CosXmlProgressListener progressListener;

    /** The object is saved as savePath/saveFileName (the object's own name when null). */
    public GetObjectRequest(String bucket, String cosPath, String savePath, String saveFileName) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.savePath = savePath;
        this.saveFileName = saveFileName;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSaveFileName() {
        if (saveFileName != null) {
            return saveFileName;
        }
        int slash = cosPath == null ? -1 : cosPath.lastIndexOf('/');
        return slash >= 0 ? cosPath.substring(slash + 1) : cosPath;
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }
}
