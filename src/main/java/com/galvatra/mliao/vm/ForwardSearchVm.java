/*
 * A lifecycle ViewModel that hands target search and conversion to a ForwardSearchRep and the
 * sending to a ForwardSendRep chosen in the constructor. FORWARD_MERGE selects the merge sender
 * and every other type selects the single sender. Both repositories are bound to the user jid, and
 * the sender also gets the message ids. convert turns picked ForwardObjBean targets into the items
 * that forwardSend takes. mData is created once per instance and shared by getForwardData.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.data.ForwardData;
import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.data.ItemForwardData;
import com.galvatra.mliao.repository.ForwardMergeSendRep;
import com.galvatra.mliao.repository.ForwardSearchRep;
import com.galvatra.mliao.repository.ForwardSendRep;
import com.galvatra.mliao.repository.ForwardSingleSendRep;

import java.util.ArrayList;
import java.util.List;

public class ForwardSearchVm extends ViewModel {
    public static final byte FORWARD_ONE_BY_ONE = 0;
    public static final byte FORWARD_MERGE = 1;
    private ForwardSearchRep mSearchRep;
    private ForwardData mData = new ForwardData();
    private ForwardSendRep mSendRep;

    /**
     * Any type other than FORWARD_MERGE, including unknown values, falls to the one-by-one sender.
     */
    public ForwardSearchVm(String userJid, byte type, List<Long> msgIds) {
        mSearchRep = new ForwardSearchRep(userJid);
        switch (type) {
            case FORWARD_MERGE:
                mSendRep = new ForwardMergeSendRep(msgIds, userJid);
                break;
            case FORWARD_ONE_BY_ONE:
            default:
                mSendRep = new ForwardSingleSendRep(msgIds, userJid);
                break;
        }
    }

    public LiveData<ArrayList<ItemForwardData>> search(String content) {
        return mSearchRep.search(content);
    }

    public ForwardData getForwardData() {
        return mData;
    }

    /**
     * Content and image url come from whichever sender the type chose, so they differ between
     * merged and one-by-one forwarding.
     */
    public String getForwardContent() {
        return mSendRep.getForwardContent();
    }

    public String getForwardImgUrl() {
        return mSendRep.getForwardImgUrl();
    }

    /**
     * The send result arrives asynchronously through the returned LiveData.
     */
    public LiveData<Boolean> forwardSend(@NonNull List<ItemForwardContentData> forwardItem) {
        return mSendRep.forwardSend(forwardItem);
    }

    public List<ItemForwardContentData> convert(List<ForwardObjBean> objBeans) {
        return mSearchRep.convert(objBeans);
    }
}
