/*
 * Carries an audio element that has a duration attribute, a transpond attribute and escaped text
 * content. setParser fills the fields from an incoming element and toXML writes them back out.
 * transpond starts as "0" but is replaced by whatever the parser finds.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类描述：语音消息扩展
 */
public class AudioExtension implements BaseExtension {

    public static final String TAG_AUDIO = "audio";
    //消息原始语音
    private String audio;
    //消息语音时长
    private static final String DURATION="duration";
    private String audioTime;
    private static final String TRANSPOND = "transpond";
    private String transpond = "0";

    @Override
    public void setParser(XmlPullParser parser) {
        // Attributes must be read while the parser is still on the start tag, because nextText
        // moves past it.
        audioTime=parser.getAttributeValue(null, DURATION);
        // When the attribute is absent this stores null, replacing the "0" default.
        transpond = parser.getAttributeValue(null, TRANSPOND);
        try {
            audio=parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence toXML() {

        XmlStringBuilder audioXml=new XmlStringBuilder();
        audioXml.halfOpenElement(getElementName());
        // String.valueOf turns a null audioTime into the text "null", so the attribute is written
        // as duration="null" instead of being left out.
        audioXml.optAttribute(DURATION, String.valueOf(audioTime));
        audioXml.optAttribute(TRANSPOND,transpond);
        audioXml.rightAngleBracket();
        // escape makes characters such as '<' and '&' in the audio text safe inside the element.
        audioXml.escape(audio);
        audioXml.closeElement(getElementName());
        return audioXml;
    }
    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getTranspond() {
        return transpond;
    }

    public void setTranspond(String transpond) {
        this.transpond = transpond;
    }

    @Override
    public String getElementName() {
        return TAG_AUDIO;
    }

    @Override
    public String getNamespace() {
        return "";
    }
}
