/*
 * Model side of adding a contact: start an add by name and register a listener.
 */
package com.sellerio.lc.maiwang.contactmodule.model;

public interface AddContactModel {
    void addContact(String nickname);
    void setContactListener();
}
