/*
 * Backs the forward search screen as a lifecycle ViewModel. Keyword searches and target conversion
 * go to a search repository, and sending goes to a send repository. The constructor picks the send
 * repository once, from the forward mode and the message ids. That repository also supplies the
 * preview text and image url.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.data.ForwardData;
import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.valdator.mchatmessenger.data.ItemForwardData;
import com.valdator.mchatmessenger.repository.ForwardMergeSendRep;
import com.valdator.mchatmessenger.repository.ForwardSearchRep;
import com.valdator.mchatmessenger.repository.ForwardSendRep;
import com.valdator.mchatmessenger.repository.ForwardSingleSendRep;

import java.util.ArrayList;
import java.util.List;

public class ForwardSearchVm extends ViewModel {

    public static final byte FORWARD_ONE_BY_ONE = 0;
    public static final byte FORWARD_MERGE = 1;

    private ForwardSearchRep mSearchRep;
    private ForwardSendRep mSendRep;
    /**
     * Created empty along with the view model; getForwardData returns this same instance on every
     * call.
     */
    private ForwardData mData = new ForwardData();

    public ForwardSearchVm(String userJid, byte forwardMode, List<Long> ids) {
        mSearchRep = new ForwardSearchRep(userJid);

        // Only FORWARD_MERGE selects merged sending; FORWARD_ONE_BY_ONE and any other byte value
        // send messages one at a time.
        if (forwardMode != FORWARD_MERGE) {
            mSendRep = new ForwardSingleSendRep(ids, userJid);
        } else {
            mSendRep = new ForwardMergeSendRep(ids, userJid);
        }
    }

    public LiveData<ArrayList<ItemForwardData>> search(String keyword) {
        return mSearchRep.search(keyword);
    }

    public ForwardData getForwardData() {
        return mData;
    }

    public String getForwardContent() {
        return mSendRep.getForwardContent();
    }

    public String getForwardImgUrl() {
        return mSendRep.getForwardImgUrl();
    }

    public LiveData<Boolean> forwardSend(List<ItemForwardContentData> list) {
        return mSendRep.forwardSend(list);
    }

    public List<ItemForwardContentData> convert(List<ForwardObjBean> forwardObjBeans) {
        return mSearchRep.convert(forwardObjBeans);
    }
}
