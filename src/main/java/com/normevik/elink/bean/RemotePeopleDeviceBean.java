package com.normevik.elink.bean;

/**
 * A device of a remote family member, by its title.
 */
public class RemotePeopleDeviceBean {
    private final String title;

    public RemotePeopleDeviceBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
