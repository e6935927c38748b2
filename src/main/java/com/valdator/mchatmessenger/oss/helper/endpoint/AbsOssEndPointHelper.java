/*
 * Resolves a bucket type to an upload or download client of type EP. It falls back to the main
 * client given at construction when the type has no entry or that side of the pair is null.
 * Subclasses fill the map from a bucket list and build each client with createEP.
 */
package com.valdator.mchatmessenger.oss.helper.endpoint;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.List;

public abstract class AbsOssEndPointHelper<EP, B, P> {
    protected static final String TAG = "AbsOssEndPointHelper";
    /**
     * Pair.first is the upload client and Pair.second the download client, keyed by bucket type;
     * either may be null.
     */
    protected final SparseArray<Pair<EP, EP>> END_POINT_MAP = new SparseArray<>();
    private final EP mMainEP;

    public AbsOssEndPointHelper(EP mainEP) {
        this.mMainEP = mainEP;
    }

    protected abstract EP createEP(Context context, String endPoint, P provider);

    /**
     * 根据endPointList初始化或更新二维桶＋端点映射表
     *
     * @param endPointList 用于读写终端
     * @param provider     认证存储
     * @return 核心类
     */
    public abstract AbsOssEndPointHelper<EP, B, P> initOrUpdateEndPoint(Context context, List<B> endPointList, P provider);

    /**
     * 通过桶的类型获取此桶的写端点, 在END_POINT_MAP中找不到将返回默认端点
     *
     * @param bucketType 桶类型
     * @return 获取写的端点
     */
    public EP getUploadEP(int bucketType) throws Exception {
        EP ep;
        if (END_POINT_MAP.indexOfKey(bucketType) < 0) {
            ep = mMainEP;
        } else {
            // E.g. with entry 2 → (A, null), getUploadEP(2) gives A, getDownloadEP(2) gives the
            // main client, and any unmapped type gives the main client.
            final Pair<EP, EP> pair = END_POINT_MAP.get(bucketType);
            ep = pair.first != null ? pair.first : mMainEP;
        }
        return ep;
    }

    /**
     * 通过桶的类型获取此桶的读端点, 在END_POINT_MAP中找不到将返回默认端点
     *
     * @param bucketType 桶类型
     * @return 获取读的端点
     */
    public EP getDownloadEP(int bucketType) throws Exception {
        EP ep;
        if (END_POINT_MAP.indexOfKey(bucketType) < 0) {
            ep = mMainEP;
        } else {
            final Pair<EP, EP> pair = END_POINT_MAP.get(bucketType);
            ep = pair.second != null ? pair.second : mMainEP;
        }
        return ep;
    }

}
