/*
 * Plain holder for three values, each read and written through its own getter and setter: an error
 * message string, a boolean finish-by-server flag and a tip string; the no-argument constructor
 * leaves them null, false and null.
 */
package com.brivofen.kuka.data.bean;

public class GameOverBean {
    private String errorMessage;
    private boolean finishByServer;
    private String finishTip;

    public GameOverBean() {
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isFinishByServer() {
        return this.finishByServer;
    }

    public void setFinishByServer(boolean finishByServer) {
        this.finishByServer = finishByServer;
    }

    public String getFinishTip() {
        return this.finishTip;
    }

    public void setFinishTip(String finishTip) {
        this.finishTip = finishTip;
    }
}
