// Smack fork: the SMS code IQ (namespace bx:sms) of the fork.
package org.jivesoftware.smack.packet;

/**
 * Asks for or verifies an SMS code: &lt;query xmlns='bx:sms' query_type='...'&gt; with the phone
 * and, for the verify requests, the code as child elements.
 */
public class SmsIQ extends IQ {

    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:sms";
    public static final String QUERY_TYPE = "query_type";

    private String queryType;
    private String phone;
    private String code;

    public SmsIQ() {
        super(ELEMENT, NAMESPACE);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();
        xml.optElement("phone", phone);
        xml.optElement("code", code);
        return xml;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "SmsIQ{queryType='" + queryType + "', phone='" + phone + "'}";
    }
}
