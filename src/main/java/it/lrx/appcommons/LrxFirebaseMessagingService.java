/*
 * Subclasses Firebase's messaging service without overriding anything, so all behaviour is
 * inherited.
 */
package it.lrx.appcommons;

import com.google.firebase.messaging.FirebaseMessagingService;

public class LrxFirebaseMessagingService extends FirebaseMessagingService {

}
