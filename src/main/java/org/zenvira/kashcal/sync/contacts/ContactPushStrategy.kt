package org.zenvira.kashcal.sync.contacts

import unnamed.Contact
import unnamed.ContactDiff
import unnamed.ContactField
import unnamed.ContactMapping

/** True when the device and server contacts differ in nothing but their kind. */
public fun sameAsDevice(device: Contact, server: Contact): Boolean =
    ContactMapping.minusField(ContactDiff.changedFields(device, server), ContactField.KIND).isEmpty()
