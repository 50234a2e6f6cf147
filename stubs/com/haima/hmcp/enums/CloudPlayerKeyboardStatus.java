// Stand-in for the cloud-game SDK's CloudPlayerKeyboardStatus (a listener argument type; the project names no constant).
package com.haima.hmcp.enums;

public enum CloudPlayerKeyboardStatus {
}
