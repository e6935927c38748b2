/*
 * Declares an iq in the bx:history namespace whose query element carries only its namespace, with
 * no query_type attribute and no body.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * iq format:
 * <iq  type="set" id="">
 *   <query xmlns="bx:history" query_type="upload"/>
 *         <json><![CDATA{}]></json>
 * </iq>
 */
public class UpMsgIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:history";
    public static final String QUERY_TYPE = "query_type";

    public UpMsgIQ(){
        super(ELEMENT, NAMESPACE);
    }

    /**
     * Closes the query start tag that the builder arrives with and adds nothing else, so the
     * element stays empty.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        return xml;
    }

}
