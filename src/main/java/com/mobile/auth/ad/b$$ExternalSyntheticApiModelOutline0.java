/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.mobile.auth.ad;

public final class b$$ExternalSyntheticApiModelOutline0 {
}
