// Stand-in for the cloud-game SDK's ErrorType (a listener argument type; the project names no constant).
package com.haima.hmcp.enums;

public enum ErrorType {
}
