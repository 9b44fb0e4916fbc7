package com.normevik.elink.bean;

/**
 * One message of the message list.
 */
public class UserMessageDataBean {
}
