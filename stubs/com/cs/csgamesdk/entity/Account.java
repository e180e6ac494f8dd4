// Stand-in for the CS game SDK.
package com.cs.csgamesdk.entity;

public class Account {
    public final String userName;

    public Account(String userName) { this.userName = userName; }

    @Override
    public String toString() { return "Account " + userName; }
}
