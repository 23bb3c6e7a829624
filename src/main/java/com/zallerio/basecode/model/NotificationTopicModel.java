package com.zallerio.basecode.model;

/**
 * A push notification topic; selected is true when the user follows it.
 */
public class NotificationTopicModel {

    private String topic;
    private String label;
    private boolean selected;
    private String isDefault;

    public NotificationTopicModel(String topic, String label, boolean selected, String isDefault) {
        this.topic = topic;
        this.label = label;
        this.selected = selected;
        this.isDefault = isDefault;
    }

    public String getTopic() {
        return topic;
    }
}
