// Stand-in for the chat server's WebRTC call signalling (bx:rtc_signalling): a client sends each
// signal (its SDP bean as JSON: init, offer, answer, candidate, reject, ...) as a trans_signalling
// query addressed to the other account; the other account's program reads signals from chat
// messages of body_type 12 whose text is that JSON, so the server hands the signal on as such a
// message (not stored, not queued for offline sync) and answers the sender's query.
package backend;

final class RtcSignalling {

    static final String NAMESPACE = "bx:rtc_signalling";

    private final Store store;
    private final XmppServer server;

    RtcSignalling(Store store, XmppServer server) {
        this.store = store;
        this.server = server;
    }

    /**
     * Hands a signal on to the account it is addressed to; false when that account is unknown or
     * has no bound session, so the caller answers as for any IQ it cannot deliver.
     */
    boolean carry(String from, String to, Xml.Element query) {
        Store.Account target = store.account(to);
        if (target == null || !server.isOnline(target.id)) {
            return false;
        }
        Xml.Element message = new Xml.Element("message").attr("id", store.randomId()).attr("type", "chat")
                .attr("from", from).attr("body_type", "12").attr("group_chat", "0").attr("handle_type", "0")
                .attr("is_burn", "0").attr("burn_time", "0")
                .attr("timestamp", String.valueOf(System.currentTimeMillis()))
                .add(new Xml.Element("text").text(query.text()));
        server.sendTo(target, message);
        Backend.log("rtc: signal from " + from + " to " + target.jid());
        return true;
    }
}
