// Stand-in for the AppLovin SDK's messaging service, named only by the app's merged runnables.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    /** An SDK-internal call; nothing to do here. */
    public static void b(AppLovinCommunicatorMessage message) {
    }
}
