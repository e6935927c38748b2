/*
 * Models an <audio> message extension with no namespace. setParser reads the duration and
 * transpond attributes and then the element text, and toXML writes the same attributes and text
 * back out. transpond starts as "0", but parsing overwrites it with the attribute value.
 */
package com.galvatra.mliao.xmpp.extension;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AudioExtension implements BaseExtension {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static final String TAG_AUDIO = "audio";

	private static final String DURATION = "duration";
	private static final String TRANSPOND = "transpond";
	private String audio;
	private String audioTime;
	/*是否为转发消息 0:不是1:是*/
	private String transpond = "0";

	@Override
	public void setParser(XmlPullParser parser) {
		if(PatchProxy.proxy(new Object[]{parser},this,changeQuickRedirect,false,8947,new Class[]{XmlPullParser.class},void.class).isSupported){
			return;
		}
		//parser 此时位于 '<audio' 开始标签，先读取其 Attribute
		audioTime = parser.getAttributeValue(null,DURATION);
		// Replaces the default "0"; a missing attribute leaves transpond null.
		transpond = parser.getAttributeValue(null, TRANSPOND);
		try {
			// nextText reads the text and leaves the parser on the closing tag; if it fails, audio
			// keeps its earlier value and the error is only printed.
			audio = parser.nextText();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getElementName() {
		return TAG_AUDIO;
	}

	@Override
	public CharSequence toXML() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8948,new Class[0],CharSequence.class);
		if(proxyResult.isSupported){
			return (CharSequence) proxyResult.result;
		}
		XmlStringBuilder buf = new XmlStringBuilder();
		buf.halfOpenElement(getElementName());
		// String.valueOf turns a null audioTime into the text "null", so duration="null" is
		// written. A null transpond is left out, because optAttribute skips null values.
		buf.optAttribute(DURATION,String.valueOf(audioTime));
		buf.optAttribute(TRANSPOND,transpond);
		buf.rightAngleBracket();
		// Escapes XML special characters, for example a&b becomes a&amp;b.
		buf.escape(audio);
        buf.closeElement(getElementName());
        return buf;
    }

	@Override
	public String getNamespace() {
		return "";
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
}
