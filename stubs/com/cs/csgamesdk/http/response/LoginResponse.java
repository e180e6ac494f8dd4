// Stand-in for the CS game SDK.
package com.cs.csgamesdk.http.response;

public class LoginResponse {
    private final String username, sessionId;

    public LoginResponse(String username, String sessionId) {
        this.username = username;
        this.sessionId = sessionId;
    }

    public String getUsername() { return username; }
    public String getSessionId() { return sessionId; }
}
