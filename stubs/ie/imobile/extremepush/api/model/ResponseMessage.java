package ie.imobile.extremepush.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XtremePush SDK's parsed push API reply (the SDK is not served): its code,
 * message and the push messages it carries.
 */
public final class ResponseMessage {
    public final String code;
    public final String message;
    private final ArrayList<Message> messages;

    public ResponseMessage(String code, String message, ArrayList<Message> messages) {
        this.code = code;
        this.message = message;
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
