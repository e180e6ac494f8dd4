/*
 * Unity method names for U3DInterface messages, used through name().
 */
package com.lanbevex.sstx;

public enum MessageType {
    ON_LOGIN, ON_LOGOUT
}
