// Stand-in for the XtremePush push SDK (not served by any registry): a push or inbox message as the app reads it.
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Message implements Parcelable {
    /** The "open" value an inbox tap hands back to the activity. */
    public static final String OPEN = "open";

    public String id;
    public String title;
    public String text;
    public String icon;
    public String url;
    public String deeplink;
    public String type;
    public String inapp;
    public String picture;
    public String sound;
    public Map<String, String> data = new HashMap<>();
    public ArrayList<MessageAction> actions;

    public Message() {
    }

    protected Message(Parcel in) {
        id = in.readString();
        title = in.readString();
        text = in.readString();
        icon = in.readString();
        url = in.readString();
        deeplink = in.readString();
        type = in.readString();
        inapp = in.readString();
        picture = in.readString();
        sound = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            data.put(in.readString(), in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeString(deeplink);
        dest.writeString(type);
        dest.writeString(inapp);
        dest.writeString(picture);
        dest.writeString(sound);
        dest.writeInt(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
