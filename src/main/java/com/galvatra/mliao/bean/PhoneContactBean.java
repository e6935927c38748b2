/*
 * Serializable phone contact holding a name, a number and an optional head Bitmap. Since Bitmap
 * cannot go through default serialization, writeObject writes the two strings with contactsHead as
 * null, then appends the bitmap as PNG bytes or null. readObject reads the default fields, then
 * those bytes, and decodes them back into a Bitmap. The two methods must stay in step: whatever is
 * written after writeFields has to be read in the same order after defaultReadObject.
 */
package com.galvatra.mliao.bean;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

public class PhoneContactBean implements Serializable {
    /**
     * contactsName : 用户名
     * contactsNumber : 用户号码
     */

    private String contactsName;
    private String contactsNumber;
    private Bitmap contactsHead;

    public PhoneContactBean() {
    }

    public PhoneContactBean(String contactsName, String contactsNumber, Bitmap contactsHead) {
        this.contactsName = contactsName;
        this.contactsNumber = contactsNumber;
        this.contactsHead = contactsHead;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsNumber() {
        return contactsNumber;
    }

    public void setContactsNumber(String contactsNumber) {
        this.contactsNumber = contactsNumber;
    }

    public Bitmap getContactsHead() {
        return contactsHead;
    }

    public void setContactsHead(Bitmap contactsHead) {
        this.contactsHead = contactsHead;
    }

    /**
     * Java serialization calls this in place of the default field write.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("contactsName", contactsName);
        fields.put("contactsNumber", contactsNumber);
        // The Bitmap slot is written as null, and the image follows as bytes below.
        fields.put("contactsHead", null);
        out.writeFields();
        byte[] head = null;
        if (contactsHead != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect, and the head comes back at
            // its full pixel detail.
            contactsHead.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            head = bytes.toByteArray();
        }
        // Writes null when there is no head, so readObject always finds an object at this point.
        out.writeObject(head);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores name and number; contactsHead comes back null from the slot written as null.
        in.defaultReadObject();
        try {
            // Reads the byte array that writeObject appended; null means there is no head.
            byte[] head = (byte[]) in.readObject();
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so the head
            // may still be null.
            contactsHead = head == null ? null : BitmapFactory.decodeByteArray(head, 0, head.length);
        } catch (OptionalDataException e) {
            contactsHead = null;
        }
    }

    @Override
    public String toString() {
        // Robust hotfix patch dispatch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 350, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // The Bitmap is printed through its own toString, not its pixels.
            return "PhoneContactBean{" +
                    "contactsName='" + contactsName + '\'' +
                    ", contactsNumber='" + contactsNumber + '\'' +
                    ", contactsHead='" + contactsHead + '\'' +
                    '}';
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
