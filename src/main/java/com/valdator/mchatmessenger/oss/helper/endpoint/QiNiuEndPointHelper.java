/*
 * Builds Qiniu UploadManager instances per bucket type from a bucket list, for lookup through the
 * base-class upload and download getters.
 */
package com.valdator.mchatmessenger.oss.helper.endpoint;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.valdator.mchatmessenger.oss.model.AliOssReqBean;
import com.teltano.bxlib.log.BLog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.List;

public class QiNiuEndPointHelper extends AbsOssEndPointHelper<UploadManager, AliOssReqBean.BucketName, String> {

    public QiNiuEndPointHelper(UploadManager mainEP) {
        super(mainEP);
    }

    @Override
    public AbsOssEndPointHelper<UploadManager, AliOssReqBean.BucketName, String> initOrUpdateEndPoint(Context context, List<AliOssReqBean.BucketName> endPointList, String COS) {
        // Cleared first, so types dropped from the new list fall back to the main manager. A null
        // list fails on isEmpty, and a repeated bucket type keeps its last entry.
        END_POINT_MAP.clear();
        if (!endPointList.isEmpty()) {
            for (AliOssReqBean.BucketName bucketName : endPointList) {
                String uploadEp = bucketName.getUploadEndPoint();
                String downloadEp = bucketName.getDownloadEndPoint();
                END_POINT_MAP.put(bucketName.getBucketType(), new Pair<>(createEP(context, uploadEp, COS), createEP(context, downloadEp, COS)));
            }
        }
        BLog.i(TAG, "OSS>>> ossMapSize: " + END_POINT_MAP.size() + ", ossMapString: " + END_POINT_MAP.toString());
        return this;
    }

    @Override
    protected UploadManager createEP(Context context, String endPoint, String cos) {
        if (TextUtils.isEmpty(endPoint)) {
            return null;
        }
        final Configuration configuration = new Configuration.Builder().zone(new FixedZone(new String[]{endPoint})).build();
        return new UploadManager(configuration);
    }
}
