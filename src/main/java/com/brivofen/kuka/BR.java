package com.brivofen.kuka;

/**
 * Binding variable ids (what the data binding compiler would generate).
 */
public class BR {
    /**
     * 0 is the id meaning every variable, so viewModel must never reuse it.
     */
    public static final int _all = 0;
    public static final int viewModel = 3;
}
