package com.google.android.utils.bus;

/**
 * A bus message: a text and the object that sent it.
 */
public class MessageEvent {
    public String text;
    public Object sender;

    public MessageEvent(String text, Object sender) {
        this.text = text;
        this.sender = sender;
    }
}
