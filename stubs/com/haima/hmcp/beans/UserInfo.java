// Stand-in for the cloud-game SDK's UserInfo: the player's id and token.
package com.haima.hmcp.beans;

public class UserInfo {
    public String userId;
    public String userToken;
}
