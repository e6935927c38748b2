/*
 * Watches incoming stanzas for roster IQs, reads the query element's first attribute and saves it
 * as the roster version through ReserveUtil. Each matching IQ's child XML is fed as a string into
 * one shared parser field that is reset for every packet, so calls on this listener must not
 * overlap. Item elements are matched, but nothing is read from them.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import android.content.Context;
import android.util.Xml;

import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;

import java.io.IOException;
import java.io.StringReader;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stores the roster version from roster IQs; one parser is created in the constructor and reused
 * for every packet.
 */
public class MyRosterStanzaListener implements StanzaListener {

    private XmlPullParser xmlPullParser;

    public MyRosterStanzaListener(Context ctx){
        xmlPullParser= Xml.newPullParser();
    }
    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (packet instanceof IQ){
            IQ iq= (IQ) packet;
            // Only the roster namespace is parsed; other IQs and non-IQ stanzas are ignored.
            if ("jabber:iq:roster".equals(iq.getChildElementNamespace())){
                // Only the child element is turned into text, so the document the parser sees
                // starts at the query element, not at the enclosing iq.
                String recieve=iq.getChildElementXML().toString();
                try {
                    // New input resets the shared parser, so each packet is read from its start
                    // wherever the previous one stopped.
                    xmlPullParser.setInput(new StringReader(recieve));
                    while (xmlPullParser.getEventType()!=XmlPullParser.END_DOCUMENT){
                        switch (xmlPullParser.getEventType()){
                            case XmlPullParser.START_TAG:
                                String nodeName=xmlPullParser.getName();
                                if ("query".equals(nodeName)){
                                    // 保存花名册版本号
                                    String rosterVersion=xmlPullParser.getAttributeValue(0);
                                    // Saved with the application-wide instance from BaseApp, not
                                    // the context given to the constructor.
                                    ReserveUtil.putRosterVersion(BaseApp.getInstance(),rosterVersion);
                                }else if ("item".equals(nodeName)){

                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                        }
                        // next() must run on every pass; the loop ends only at END_DOCUMENT.
                        xmlPullParser.next();
                    }
                } catch (XmlPullParserException e) {
                    // A parse error stops reading this packet, but a version already saved from
                    // its query element stays saved.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
