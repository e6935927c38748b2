/*
 * Feeds raw server XML to Smack's PacketParserUtils after XmppConfigure has registered the
 * program's providers, and checks that each stanza becomes the program's own class with its fields
 * filled. A group IQ must carry its id, type, query_type attribute and unescaped JSON content, and
 * an error reply must carry the error code. Rights IQs under one namespace are told apart by
 * query_type alone. A message's data element must hold an info extension followed by a complete
 * nested Message.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.xmpp.XmppConfigure;
import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.extension.InfoExtension;
import com.valdator.mchatmessenger.xmpp.extension.TextExtension;
import com.valdator.mchatmessenger.xmpp.iq.GradeRightIQ;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.iq.RightsIQ;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's replies and messages read through the program's providers. */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {

    @Before
    public void setUp() {
        // Registers the providers, as the connection's setup does.
        XmppConfigure.buildConfiguretion();
    }

    @Test
    public void groupReplyGivesQueryTypeContentAndErrorCode() throws Exception {
        // The &quot; entities in the XML become plain quotes in the JSON content.
        GroupIQ reply = (GroupIQ) PacketParserUtils.parseStanza("<iq type='result' id='g-1' from='mc'>"
                + "<query xmlns='bx:group' query_type='get_groups_v3'>{&quot;next&quot;:&quot;2&quot;}</query></iq>");
        assertEquals(IQ.Type.result, reply.getType());
        assertEquals("g-1", reply.getStanzaId());
        assertEquals("get_groups_v3", reply.getQueryType());
        assertEquals("{\"next\":\"2\"}", reply.getJsonContent());

        // The query here is empty, and the code is read from the sibling error element.
        GroupIQ error = (GroupIQ) PacketParserUtils.parseStanza("<iq type='error' id='g-2' from='mc'>"
                + "<query xmlns='bx:group' query_type='set_group_name'/><error code='1037' type='cancel'/></iq>");
        assertEquals(IQ.Type.error, error.getType());
        assertEquals(1037, error.getError().getCode());
    }

    @Test
    public void rightsReplyIsReadByItsQueryType() throws Exception {
        // Both replies share one namespace. The casts below fail with ClassCastException if the
        // provider picks the class by anything other than query_type.
        IQ total = (IQ) PacketParserUtils.parseStanza("<iq type='result' id='r-1'>"
                + "<query xmlns='bx:user:rights' query_type='get_total_rights'>{}</query></iq>");
        IQ detail = (IQ) PacketParserUtils.parseStanza("<iq type='result' id='r-2'>"
                + "<query xmlns='bx:user:rights' query_type='get_detail_rights'>[]</query></iq>");
        assertEquals("{}", ((RightsIQ) total).getJsonContent());
        assertEquals("[]", ((GradeRightIQ) detail).getJsonContent());
    }

    @Test
    public void forwardedMessagesComeBackInsideData() throws Exception {
        // The nested message sits inside data, so the data provider must parse a whole message
        // stanza, attributes and children included.
        Message message = (Message) PacketParserUtils.parseStanza("<message xmlns='bx:message' from='bob@mc/mobile'"
                + " to='alice@mc' id='f-1' body_type='27'><data><info>{&quot;title&quot;:&quot;chat&quot;}</info>"
                + "<message from='carol@mc' to='bob@mc' id='o-1' body_type='0' timestamp='5'><text>old</text>"
                + "</message></data></message>");

        // The data extension is looked up by element name with an empty namespace.
        DataExtension data = (DataExtension) message.getExtension("data", "");
        assertEquals("{\"title\":\"chat\"}", ((InfoExtension) data.getElements().get(0)).getData());
        // Element 0 of the data is the info and element 1 the forwarded message. Its body type and
        // timestamp stay strings.
        Message forwarded = (Message) data.getElements().get(1);
        assertEquals("o-1", forwarded.getId());
        assertEquals("0", forwarded.getBodyType());
        assertEquals("5", forwarded.getTimestamp());
        // The nested text child becomes the forwarded message's first extension.
        assertTrue(forwarded.getExtensions().get(0) instanceof TextExtension);
        assertEquals("old", ((TextExtension) forwarded.getExtensions().get(0)).getText());
    }
}
