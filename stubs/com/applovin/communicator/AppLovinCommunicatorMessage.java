// Stand-in for the AppLovin SDK's communicator message, named only by the app's merged runnables.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
