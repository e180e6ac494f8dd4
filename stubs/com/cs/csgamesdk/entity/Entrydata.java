// Stand-in for the CS game SDK.
package com.cs.csgamesdk.entity;

public class Entrydata {
    public final String userName;

    public Entrydata(String userName) { this.userName = userName; }
}
