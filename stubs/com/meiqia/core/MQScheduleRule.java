package com.meiqia.core;

/**
 * Stand-in for the chat SDK's rule of how a client is routed to an agent. Only the rule the
 * client uses is here; it is sent to the chat server as its name.
 */
public enum MQScheduleRule {
    REDIRECT_ENTERPRISE
}
