/*
 * Loads the device's phone contacts into a full list and a filtered display list, and learns which
 * numbers are registered. loadPhoneContact starts a LoadDataContact task: it first shows the
 * contacts already saved in PhoneContactSql, then reads numbers from the contacts provider, saves
 * each one, asks XmppManager which numbers without a jid are registered, and on completion
 * replaces both lists. The RegisterRes answer reaches onEventMainThread, which writes the returned
 * jids to the database and to the matching items. Search text filters mAllContacts into
 * mShowContacts by phone substring, and every display change resorts, recomputes letter headers
 * and positions for getLetterIndex, and notifies the view.
 */
package com.galvatra.mliao.vm;

import android.content.ContentResolver;
import android.database.Cursor;
import android.databinding.Bindable;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galvatra.mliao.model.PhoneContactModel;
import com.galvatra.mliao.model.sql.PhoneContactSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.view.PhoneContactView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.RegisterRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneContactVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String searchContent;
    private PhoneContactView mView;

    /**
     * Source list for searches; mShowContacts holds the same item objects, so a jid set on an item
     * here also shows in the display list.
     */
    private ArrayList<ItemPhoneContactVm> mAllContacts = new ArrayList<>();

    /**
     * Maps each letter to the index in mShowContacts of the first shown contact with that letter,
     * and is rebuilt by showOrHideLetter.
     */
    private HashMap<String, Integer> mLetterMap = new HashMap<>();
    /**
     * The latest load task; starting a new load cancels it if it is still running.
     */
    private LoadDataContact mLoadTask;

    public PhoneContactVm(PhoneContactView view) {
        mView = view;
    }

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String search) {
        if (PatchProxy.proxy(new Object[]{search}, this, changeQuickRedirect, false, 8325, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text is stored, the list filtered, and then the bound property is notified by its
        // numeric id.
        this.searchContent = search;
        searchPhone(search);
        notifyPropertyChanged(100);
    }

    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty search restores the full list.
        setSearchContent("");
    }

    private void searchPhone(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 8327, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first; a null or empty query shows everyone, otherwise a number matches when it
        // contains the query anywhere, so "138" matches both "13800001111" and "01380".
        mShowContacts.clear();
        if (TextUtils.isEmpty(phone)) {
            mShowContacts.addAll(mAllContacts);
        } else {
            int count = mAllContacts.size();
            for (int i = 0; i < count; i++) {
                if (mAllContacts.get(i).getPhone().contains(phone)) {
                    mShowContacts.add(mAllContacts.get(i));
                }
            }
        }
        notifyShowData();
    }

    private ArrayList<ItemPhoneContactVm> mShowContacts = new ArrayList<>();

    public void loadPhoneContact() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a RUNNING task is cancelled; a pending or finished one is simply replaced.
        if (mLoadTask != null && mLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            mLoadTask.cancel(true);
        }
        mLoadTask = new LoadDataContact();
        // Runs on the thread pool so the load does not wait behind other AsyncTasks on the default
        // serial executor.
        mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mLoadTask is cleared only when a running task was cancelled.
        if (mLoadTask != null && mLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            mLoadTask.cancel(true);
            mLoadTask = null;
        }
    }

    @Bindable
    public ArrayList<ItemPhoneContactVm> getContacts() {
        return mShowContacts;
    }

    /**
     * Column order sets the index constants below: name at 0, number at 1, so changing the array
     * means changing both.
     */
    private static final String[] PHONES_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

    private static final int PHONES_DISPLAY_NAME_INDEX = 0;

    private static final int PHONES_NUMBER_INDEX = 1;

    //处理xmppResponse
    public void onEventMainThread(RegisterRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8330, new Class[]{RegisterRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a successful "isRegisterArray" answer is handled; its result is a JSON array of
        // objects mapping phone numbers to jids, for example [{phoneA: jidA}, {phoneB: jidB}].
        switch (res.getAction()) {
            case "isRegisterArray": {
                if (!res.isState()) {
                    break;
                }
                String str = res.getResult();
                JSONArray list = JSON.parseArray(str);
                for (int j = 0; j < list.size(); j++) {
                    JSONObject object = list.getJSONObject(j);
                    for (Map.Entry<String, Object> entry : object.entrySet()) {
                        String phone = entry.getKey();
                        // Each value must be a string, or the cast fails.
                        String jid = (String) entry.getValue();
                        // Each pair updates the database, then the first item in mAllContacts
                        // whose phone equals the number exactly, and finally asks XmppManager to
                        // load that jid's vCard if it has none.
                        PhoneContactSql.updateJid(phone, jid);
                        int count = mAllContacts.size();
                        for (int i = 0; i < count; i++) {
                            if (mAllContacts.get(i).getPhone().equals(phone)) {
                                mAllContacts.get(i).setPhoneContactJid(jid);
                                break;
                            }
                        }
                        XmppManager.getInstance().loadVCardIfNull(jid);
                    }
                }
            }
            break;
        }
    }

    private void initAllContact() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds mAllContacts from the saved rows; mShowContacts is left as it was.
        List<PhoneContactModel> list = PhoneContactSql.query();
        mAllContacts.clear();
        addAllContact(list);
    }

    private void addAllContact(List<PhoneContactModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8332, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list adds nothing, so after a caller's clear the full list stays empty.
        if (list == null || list.isEmpty()) {
            return;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            mAllContacts.add(new ItemPhoneContactVm(list.get(i)));
        }
    }

    private void notifyShowData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sorting comes before showOrHideLetter because header marking relies on equal letters
        // being adjacent; the bound contacts property is then notified by its numeric id.
        Collections.sort(mShowContacts);
        showOrHideLetter();
        mView.notifyData();
        notifyPropertyChanged(25);
    }

    public Integer getLetterIndex(String letter) {
        // Value-returning methods ask isSupport first and return the redirected result from
        // accessDispatch.
        if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, 8334, new Class[]{String.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{letter}, this, changeQuickRedirect, false, 8334, new Class[]{String.class}, Integer.class);
        }
        // Returns null when no shown contact has that letter.
        return mLetterMap.get(letter);
    }

    private void showOrHideLetter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLetterMap.clear();
        int count = mShowContacts.size();
        if (count == 0) {
            return;
        }
        // Starting from an empty string gives the first item a header; for example letters A, A, B
        // mark headers true, false, true and store {A: 0, B: 2}.
        String letter = "";
        ItemPhoneContactVm itemVm;
        for (int i = 0; i < count; i++) {
            itemVm = mShowContacts.get(i);
            if (letter.equals(itemVm.getLetter())) {
                itemVm.setShowLetter(false);
            } else {
                itemVm.setShowLetter(true);
                letter = itemVm.getLetter();
                mLetterMap.put(itemVm.getLetter(), i);
            }
        }
    }

    /**
     * Runs the two-stage load: the cached rows are published on the UI thread first, then the
     * provider rows are read in the background and applied in onPostExecute.
     */
    private class LoadDataContact extends AsyncTask<Void, Void, ArrayList<PhoneContactModel>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private XmppManager xmppManager = XmppManager.getInstance();
        /**
         * Read on the background thread and consumed by onProgressUpdate on the UI thread.
         */
        private List<PhoneContactModel> mCachedList;

        @Override
        public void onPreExecute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8336, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        public void onCancelled() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8337, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onCancelled();
            mView.dismissLoading();
        }

        @Override
        public ArrayList<PhoneContactModel> doInBackground(Void... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 8338, new Class[]{Void[].class}, ArrayList.class)) {
                return (ArrayList<PhoneContactModel>) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 8338, new Class[]{Void[].class}, ArrayList.class);
            }
            mCachedList = PhoneContactSql.query();
            // Publishing here shows the saved contacts before the slower provider query runs.
            publishProgress();
            ContentResolver resolver = BaseApp.getInstance().getApplicationContext().getContentResolver();
            // A missing resolver gives a null result; when the task was cancelled, onCancelled
            // runs instead of onPostExecute, and both dismiss the loading view.
            if (resolver == null || isCancelled()) {
                return null;
            }
            // Reads one row per phone number, so a contact with several numbers yields several
            // rows.
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
            return assembleContact(phoneCursor);
        }

        @Override
        public void onPostExecute(ArrayList<PhoneContactModel> result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8339, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPostExecute(result);
            mView.dismissLoading();
            // An empty result keeps whatever the progress update already showed.
            if (result == null || result.isEmpty()) {
                return;
            }
            mAllContacts.clear();
            addAllContact(result);
            // The display list is reset to every contact, without reapplying the current search
            // text.
            mShowContacts.clear();
            mShowContacts.addAll(mAllContacts);
            notifyShowData();
        }

        private ArrayList<PhoneContactModel> assembleContact(Cursor phoneCursor) {
            if (PatchProxy.isSupport(new Object[]{phoneCursor}, this, changeQuickRedirect, false, 8340, new Class[]{Cursor.class}, ArrayList.class)) {
                return (ArrayList<PhoneContactModel>) PatchProxy.accessDispatch(new Object[]{phoneCursor}, this, changeQuickRedirect, false, 8340, new Class[]{Cursor.class}, ArrayList.class);
            }
            if (phoneCursor == null) {
                return null;

            }
            int count = phoneCursor.getCount();
            // An empty cursor is closed before returning null.
            if (count == 0) {
                phoneCursor.close();
                return null;
            }
            ArrayList<String> isRegisterList = new ArrayList<>();
            ArrayList<PhoneContactModel> contactList = new ArrayList<>();

            while (phoneCursor.moveToNext()) {
                String number = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // Rows without a number are skipped.
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                String name = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                // Each number is saved and its model returned; only models with no jid yet are
                // queued for the registration query.
                PhoneContactModel model = PhoneContactSql.save(number, name);
                if (model != null) {
                    contactList.add(model);
                    if (TextUtils.isEmpty(model.getJid())) {
                        isRegisterList.add(number);
                    }
                }
            }
            phoneCursor.close();
            // One batch request per load, sent even when the list is empty; its answer comes back
            // as a RegisterRes to onEventMainThread.
            xmppManager.isRegisterArray(isRegisterList);
            return contactList;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 8341, new Class[]{Void[].class}, Void.TYPE).isSupported) {
                return;
            }
            super.onProgressUpdate(values);
            // Fills the lists from the cached rows on the UI thread, and shows nothing new when
            // there are none.
            mAllContacts.clear();
            addAllContact(mCachedList);
            if (mAllContacts.isEmpty()) {
                return;
            }
            mShowContacts.addAll(mAllContacts);
            notifyShowData();
        }
    }
}
