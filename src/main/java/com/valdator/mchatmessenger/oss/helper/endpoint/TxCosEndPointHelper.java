/*
 * Builds Tencent COS services per bucket type from a bucket list, each using the shared credential
 * provider, for lookup through the base-class getters.
 */
package com.valdator.mchatmessenger.oss.helper.endpoint;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.valdator.mchatmessenger.oss.model.AliOssReqBean;
import com.teltano.bxlib.log.BLog;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.util.List;

public class TxCosEndPointHelper extends AbsOssEndPointHelper<CosXmlSimpleService, AliOssReqBean.BucketName, QCloudCredentialProvider> {

    public TxCosEndPointHelper(CosXmlSimpleService mainEP) {
        super(mainEP);
    }

    @Override
    public AbsOssEndPointHelper<CosXmlSimpleService, AliOssReqBean.BucketName, QCloudCredentialProvider> initOrUpdateEndPoint(Context context, List<AliOssReqBean.BucketName> endPointList, QCloudCredentialProvider COS) {
        // Cleared first, so types absent from the new list fall back to the main service. The list
        // must not be null, and a repeated bucket type keeps only its last entry.
        END_POINT_MAP.clear();
        if (!endPointList.isEmpty()) {
            for (AliOssReqBean.BucketName bucketName : endPointList) {
                String uploadEp = bucketName.getUploadEndPoint();
                String downloadEp = bucketName.getDownloadEndPoint();
                END_POINT_MAP.put(bucketName.getBucketType(), new Pair<>(createEP(context, uploadEp, COS), createEP(context, downloadEp, COS)));
            }
        }
        BLog.i(TAG, "COS_XML>>> cosMapSize: " + END_POINT_MAP.size() + ", cosMapString: " + END_POINT_MAP.toString());
        return this;
    }

    @Override
    protected CosXmlSimpleService createEP(Context context, String endPoint, QCloudCredentialProvider COS) {
        if (TextUtils.isEmpty(endPoint)) {
            return null;
        }
        CosXmlServiceConfig cosConfiguration = new CosXmlServiceConfig.Builder().setRegion(endPoint).builder();
        return new CosXmlSimpleService(context, cosConfiguration, COS);
    }
}
